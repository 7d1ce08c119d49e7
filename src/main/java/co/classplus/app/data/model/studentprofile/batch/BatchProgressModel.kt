/*
 * Holds a batch name, a boolean status, and an action id and title.
 */
package co.classplus.app.data.model.studentprofile.batch

class BatchProgressModel(val batchName: String, val status: Boolean, val actionId: Int, val actionTitle: String)
