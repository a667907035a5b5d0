/*
 * Routes a dialog's confirm and cancel results to the honor and experience create activity,
 * picking an action by the type string given at construction. Confirming a delete type asks the
 * view model to delete the current record. Confirming "edit_honor_or_exp" saves the form's fields.
 * Cancelling a create or edit type closes the activity.
 */
package cn.com.brirovan.fucation.honorandexperience.activity

import dialog.DialogCallback

class HonOrExpCreateCallback(type: String, activity: HonOrExpCreateActivity) : DialogCallback {
    private var type: String = ""
    private val activity: HonOrExpCreateActivity

    /**
     * The !! on recordId and recordType throws if the activity has not set them before the dialog
     * is confirmed.
     */
    private fun doDelete() {
        activity.showLoading()
        activity.viewModel.deleteExp(activity.recordId!!, activity.recordType!!)
    }

    /**
     * For record type "1", one trimmed field is saved as an honor with honorTime. For "2", two
     * fields go to saveWorkExp with startTime and endTime as company and post.
     */
    private fun doSave() {
        activity.showLoading()
        if (activity.recordType == "1") {
            val honor: String = activity.binding.etContent1.getText().toString().trim()
            activity.viewModel.saveHonor(activity.recordId!!, activity.honorTime!!, honor)
        } else if (activity.recordType == "2") {
            val company: String = activity.binding.etContent1.getText().toString().trim()
            val post: String = activity.binding.etContent2.getText().toString().trim()
            activity.viewModel.saveWorkExp(activity.recordId!!, activity.startTime!!, activity.endTime!!, company, post)
        }
    }

    /**
     * Delete types fall through here, so cancelling a delete leaves the activity open.
     */
    override fun onCancel(obj: String?) {
        if ((type == "create_honor_or_exp") || (type == "edit_honor_or_exp")) {
            activity.finish()
        }
    }

    override fun onConfirm(obj: String?) {
        if ((type == "delete_honor") || (type == "delete_exp")) {
            doDelete()
        } else if (type == "edit_honor_or_exp") {
            doSave()
        } else if (type == "create_honor_or_exp") {
        }
    }

    fun onError() {
    }

    override fun onCancel() {
    }

    init {
        this.type = type
        this.activity = activity
    }
}
