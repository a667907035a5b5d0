/*
 * Shows one wiki submission awaiting audit, chosen by the "id" intent extra, and lets the reviewer
 * pass or refuse it. onCreate wires the click handlers and the WikiViewModel LiveData observers,
 * then requests the details. The feedback observer fills the screen and stores wikiId and langId
 * for the header button. Passing calls deleteWiki; refusing opens a dialog whose content comes
 * back as a WikiAuditRefuseContentEvent to onRefuse, which calls editWiki. On success, or on an
 * HttpcodeException with code 998, the activity posts WikiAuditResultEvent("remove_item", …) with
 * true or false respectively and finishes.
 */
package cn.com.brirovan.fucation.wiki.audit

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.activity.BaseActivity
import cn.com.brirovan.event.WikiAuditRefuseContentEvent
import cn.com.brirovan.event.WikiAuditResultEvent
import cn.com.brirovan.exception.HttpcodeException
import cn.com.brirovan.fucation.wiki.WikiDetailFragment
import cn.com.brirovan.fucation.wiki.WikiViewModel
import cn.com.brirovan.util.ToastHelper
import cn.com.brirovan.widget.WikiAuditRefuseDialog
import app.databinding.WikiAuditDetailBinding
import com.jakewharton.rxbinding.view.RxView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.TimeUnit

class WikiAuditDetailActivity : BaseActivity() {
    private lateinit var binding: WikiAuditDetailBinding
    private lateinit var mModel: WikiViewModel
    private lateinit var refuseDialog: WikiAuditRefuseDialog
    /**
     * Both stay empty until the first feedback arrives, so a header tap before then passes empty
     * strings to WikiDetailFragment.
     */
    private var wikiId: String = ""
    private var langId: String = ""
    /**
     * Empty when the extra is absent; used as the key for loading, deleting and editing.
     */
    private lateinit var id: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WikiAuditDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setWhiteStatusBar()

        id = intent.getStringExtra("id") ?: ""
        mModel = ViewModelProvider(this).get(WikiViewModel::class.java)

        binding.headView.headViewTitle.text = getString(R.string.wiki_audit_detail_title)

        initClickListeners()
        initObservers()
        loadWikiDetail()
    }

    /**
     * The pass path: loading stays up until the deleteResult or deleteError observer dismisses it.
     */
    private fun refreshDetail() {
        showLoading()
        mModel.deleteWiki(id)
    }
    /**
     * With an empty id no request is sent, so the loading view stays visible and no observer
     * fires.
     */
    private fun loadWikiDetail() {
        binding.loading.root.visibility = View.VISIBLE
        binding.errorNet.root.visibility = View.GONE
        if (id.isNotEmpty()) {
            mModel.loadFeedback(id)
        }
    }

    private fun initClickListeners() {
        with(binding) {
            headView?.headViewBack?.setOnClickListener { finish() }
            headView?.headViewCommit?.setOnClickListener {
                // Uses whatever wikiId and langId the latest feedback stored.
                WikiDetailFragment.newInstance(wikiId, 2,langId).show(supportFragmentManager, "")
            }
            // A fresh dialog is created on each tap; its submitted content returns through
            // onRefuse rather than a callback.
            tvRefuse?.setOnClickListener {
                refuseDialog = WikiAuditRefuseDialog(this@WikiAuditDetailActivity).apply {
                    show()
                }
            }
            // The error view doubles as a retry button.
            errorNet?.root?.setOnClickListener { loadWikiDetail() }

            // throttleFirst drops clicks within one second of an accepted one, so a double tap
            // sends a single deleteWiki.
            RxView.clicks(tvPass)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe { refreshDetail() }
        }
    }

    private fun initObservers() {
        // Null wiki_id or lang_id become empty strings; the header submit button is shown only
        // once details exist.
        mModel.feedback.observe(this) { details ->
            binding.loading.root.visibility = View.GONE
            binding.errorNet.root.visibility = View.GONE
            wikiId = details.wiki_id ?: ""
            langId = details.lang_id ?: ""

            binding.headView.headViewCommit.visibility = View.VISIBLE
            binding.headView.headViewCommit.text = getString(R.string.wiki_audit_detail_submit)

            binding.apply {
                tvName.text = details.title
                MyApp.appHelper.loadUrlOnly(
                    ivHeadPic,
                    details.user?.usr_pic,
                )
                tvUserName.text = details.user?.nick_name
                tvSubmitTime.text = details.created_at
                tvAddType.text = details.category
                tvBelongTitle.text = details.category_second
                tvContent.text = details.content
            }
        }

        // Any load error shows the retry view; only code 998 also posts a false remove_item event
        // and closes.
        mModel.feedbackError.observe(this) { error ->
            error?.let {
                binding.loading.root.visibility = View.GONE
                binding.errorNet.root.visibility = View.VISIBLE
                if(it is HttpcodeException && it.code == 998){
                    EventBus.getDefault().post(WikiAuditResultEvent("remove_item", false))
                    finish()
                }
            }
        }

        // Refusal succeeded: the dialog is closed if still open, and true tells listeners to drop
        // the item.
        mModel.editResult.observe(this) {
            dismissLoading()
            ToastHelper.showCenterToast(this, getString(R.string.wiki_audit_refuse_toast_success))
            if (refuseDialog.isShowing) refuseDialog.dismiss()
            // 发送事件通知全局处理
            EventBus.getDefault().post(WikiAuditResultEvent("remove_item",true))
            finish()
        }

        // Errors other than code 998 only hide loading, leaving the dialog open for another
        // attempt.
        mModel.editError.observe(this) { error ->
            error?.let {
                dismissLoading()
                if(it is HttpcodeException && it.code == 998){
                    if (refuseDialog.isShowing) refuseDialog.dismiss()

                    EventBus.getDefault().post(WikiAuditResultEvent("remove_item", false))
                    finish()
                }
            }
        }

        // Same outcome as a successful refusal, without a dialog to close.
        mModel.deleteResult.observe(this){
            dismissLoading()
            ToastHelper.showCenterToast(this, getString(R.string.wiki_audit_refuse_toast_success))
            // 发送事件通知全局处理
            EventBus.getDefault().post(WikiAuditResultEvent("remove_item",true))
            finish()
        }

        // Non-998 failures keep the reviewer on this screen.
        mModel.deleteError.observe(this) { error ->
            error?.let {
                dismissLoading()
                if(it is HttpcodeException && it.code == 998){
                    // 发送事件通知全局处理
                    EventBus.getDefault().post(WikiAuditResultEvent("remove_item", false))
                    finish()
                }
            }
        }

    }

    /**
     * Runs on the main thread; a null event is ignored, otherwise the dialog's category and
     * content are sent with this item's id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefuse(event: WikiAuditRefuseContentEvent?) {
        event?.let {
            showLoading()
            mModel.editWiki(it.category, it.content, id)
        }
    }


}
