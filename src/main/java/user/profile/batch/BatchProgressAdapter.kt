/*
 * Shows batch progress rows, each a checkbox labelled with the batch name plus an action button
 * that compact mode hides. The adapter keeps its own list, refilled by setItems, and on bind hands
 * each row's model and the current callback to the view holder. Clicks go back through that
 * callback. Since bind captures the callback, a later setCallback reaches only rows bound
 * afterwards.
 */
package user.profile.batch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.data.model.studentprofile.batch.BatchProgressModel
import co.stan.iitm.R

class BatchProgressAdapter(@JvmField val compact: Boolean) : RecyclerView.Adapter<BatchProgressViewHolder>() {

    @JvmField
    var items: ArrayList<BatchProgressModel> = ArrayList(0)

    @JvmField
    var callback: BatchProgressCallback? = null


    override fun getItemCount() = items.size

    fun setItems(items: ArrayList<BatchProgressModel>) {
        // Copying elements rather than keeping the caller's list means later edits to that list
        // don't reach the adapter.
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BatchProgressViewHolder, position: Int) {
        val model = items[position]
        holder.bind(model, callback)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BatchProgressViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.layout_user_profile_batch_item, parent, false), compact
    )

    fun setCallback(callback: BatchProgressCallback) {
        this.callback = callback
    }

    interface BatchProgressCallback {
        fun onActionClicked(actionId: Int, actionTitle: String, position: Int, batchName: String)
        fun onStatusChanged(status: Boolean, batchName: String)
    }
}

class BatchProgressViewHolder(view: View, compact: Boolean) : RecyclerView.ViewHolder(view) {
    val status = view.findViewById<CheckBox>(R.id.status)!!
    val action = view.findViewById<Button>(R.id.action)!!.apply { if (compact) visibility = View.GONE }

    fun bind(model: BatchProgressModel, callback: BatchProgressAdapter.BatchProgressCallback?) {
        status.text = model.batchName
        status.isChecked = model.status
        action.text = model.actionTitle
        // isChecked here is the state after the tap toggled it; the model's status is not updated.
        status.setOnClickListener { callback?.onStatusChanged(status.isChecked, model.batchName) }
        action.setOnClickListener {
            // Read at click time, so it reflects moves since binding, and is -1 (NO_POSITION)
            // while the row is being removed.
            callback?.onActionClicked(model.actionId, model.actionTitle, bindingAdapterPosition, model.batchName)
        }
    }
}
