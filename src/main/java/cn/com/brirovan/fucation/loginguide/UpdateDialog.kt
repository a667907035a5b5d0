/*
 * Shows an update prompt for a Version and runs the app download from it. setupDialog fills the
 * title and body from the version's HTML, then builds a NotificationChannelBuilder that carries
 * downloadListener and fetches the DownloadManager. The confirm tap passes the version URL and
 * that configuration to the manager and starts the download. The listener's callbacks then show
 * the percentage on the confirm button, restore it on error and dismiss the dialog on completion.
 * The close icon cancels the download and dismisses, but it is hidden for a forced update.
 */
package cn.com.brirovan.fucation.loginguide

import android.app.Activity
import android.content.Context
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.lifecycle.DownloadCallbackAdapter
import app.notification.NotificationChannelBuilder
import cn.com.brirovan.R
import cn.com.brirovan.bean.Version
import cn.com.brirovan.widget.BaseDialog
import com.azhon.appupdate.manager.DownloadManager
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import java.io.File

class UpdateDialog(context: Context, version: Version, forceUpdate: Boolean) :
        BaseDialog(context), View.OnClickListener {

    /**
     * Assigned in init only after setupDialog returns, so setupDialog works from its parameters;
     * onClick reads version for the download URL.
     */
    private var version: Version? = null
    private var forceUpdate: Boolean? = null

    private var updateManager: DownloadManager? = null
    private var updateConfig: NotificationChannelBuilder? = null

    private lateinit var ivClose: ImageView
    private lateinit var tvTitle: TextView
    private lateinit var tvContent: TextView
    private lateinit var tvConfirm: TextView


    /**
     * Declared above the init block, so it is already built when initUpdater, called from init,
     * adds it to the configuration.
     */
    private var downloadListener: DownloadCallbackAdapter = object : DownloadCallbackAdapter() {
        override fun onProgress(max: Int, progress: Int) {
            // Percent done, taking max as the total and progress as the amount so far. For example,
            // max=200 and progress=50 give 25.
            val p: Int = ((progress.toDouble() / max.toDouble()) * 100L).toInt()
            // While progress is reported the confirm button stays disabled, so further taps cannot
            // start the download chain again; onError enables it again.
            tvConfirm.isEnabled = false
            tvConfirm.text = this@UpdateDialog.context.getString(R.string.update_dialog_updating) + "  " + p + "%"
        }

        override fun onError(e: Exception?) {
            // A download that breaks off gives the confirm button back, so the update can be
            // started again; a forced update stays forced.
            tvConfirm.isEnabled = true
            tvConfirm.text = this@UpdateDialog.context.getString(R.string.update_dialog_ok)
        }

        // The dialog closes before the adapter's own completion handling receives the file.
        override fun onComplete(file: File?) {
            dismiss()
            super.onComplete(file)
        }
    }

    init {
        setupDialog(context, version, forceUpdate)
        this.version = version
        this.forceUpdate = forceUpdate
    }

    fun setupDialog(context: Context?, version: Version, forceUpdate: Boolean) {
        // Runs before initViews, so the findViewById lookups there find the dialog's views.
        super.applyContent(context)
        initViews()
        // Back presses and outside touches never close the dialog; only the close icon or a
        // finished download does.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        ivClose.setOnClickListener(this)
        tvConfirm.isEnabled = true
        tvConfirm.setOnClickListener(this)
        tvTitle.text = Html.fromHtml(version.title)
        tvContent.text = Html.fromHtml(version.info)
        // With forceUpdate true there is no close icon, so only a completed download dismisses the
        // dialog.
        if (forceUpdate) {
            ivClose.visibility = View.GONE
        } else {
            ivClose.visibility = View.VISIBLE
        }
        initUpdater(context)
    }

    private fun initUpdater(context: Context?) {
        updateConfig = NotificationChannelBuilder()
                .setLegacyMode(true)
                .setEnabled(true)
                .addAction(downloadListener)
        // The context must be an Activity or null; any other context makes this cast throw
        // ClassCastException.
        updateManager = DownloadManager.getInstance(context as Activity?)
    }

    override fun getLayoutId(): Int = R.layout.dialog_update

    private fun initViews() {
        ivClose = findViewById(R.id.iv_close)
        tvTitle = findViewById(R.id.tv_title)
        tvContent = findViewById(R.id.tv_content)
        tvConfirm = findViewById(R.id.tv_confirm)
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_confirm -> {
                // If updateManager is null the chain stops and nothing starts. The apk name is
                // fixed, and updateConfig carries downloadListener so progress reaches the button.
                updateManager?.setApkName("cookbook.apk")
                        ?.setApkUrl(version?.url)
                        ?.setConfiguration(updateConfig)
                        ?.setSmallIcon(R.mipmap.app_icon)
                        ?.download()
            }
            R.id.iv_close -> {
                // Cancels any running download before closing, so no download outlives the dialog.
                updateManager?.cancel()
                dismiss()
            }
        }
        // Tracked for every click, including ids not matched above.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
