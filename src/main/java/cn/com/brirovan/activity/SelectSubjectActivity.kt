/*
 * Lets the user pick a topic from a paged server list, or pick none, and returns the choice to the
 * caller through setResult with EXTRA_SUBJECT_TITLE and EXTRA_SUBJECT_ID. The subject_id from the
 * starting intent goes with every request and to the adapter. Pull-to-refresh resets to page 1 and
 * load-more advances currentPage. loadSubjects fetches a page and reports the outcome to the
 * refresh layout through updateLoadState.
 */
package cn.com.brirovan.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import app.databinding.FragmentSelectsubjectBinding

import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.adapter.SelectSubjectAdapter
import cn.com.brirovan.model.SubjectData
import cn.com.brirovan.network.ApiTransformer
import cn.com.brirovan.network.ParamSigner

import com.chad.library.adapter.base.BaseQuickAdapter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import cn.com.brirovan.subscriber.ApiSubscriber
import com.scwang.smart.refresh.layout.api.RefreshLayout

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class SelectSubjectActivity : BaseActivity(), View.OnClickListener,
    BaseQuickAdapter.OnItemClickListener, OnRefreshLoadMoreListener {

    private lateinit var binding: FragmentSelectsubjectBinding
    /**
     * Backing list shared with the adapter. It is changed in place and followed by
     * notifyDataSetChanged, never replaced.
     */
    private var subjectList:ArrayList<SubjectData> = ArrayList()
    /**
     * Page last requested, starting at 1. onNext reads it to decide whether to clear the list
     * first.
     */
    private var currentPage = 1
    private var subjectId = ""
    private var adapter:SelectSubjectAdapter?=null
    companion object{
        const val EXTRA_SUBJECT_TITLE="extra_subject_title"
        const val EXTRA_SUBJECT_ID="extra_subject_id"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentSelectsubjectBinding.inflate(layoutInflater)
        setWhiteStatusBar()
        setContentView(binding.root)
        binding.headerTry.headViewTitle.setText(R.string.public_add_topic)
        binding.headerTry.headViewBack.setOnClickListener(this)
        binding.headerTry.headViewCommit.setOnClickListener(this)
        binding.headerTry.headViewCommit.visibility = View.INVISIBLE
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableLoadMore(true)
        // A missing extra becomes an empty string, which the header check below treats as no topic
        // given.
        subjectId = intent.getStringExtra("subject_id") ?: ""
        adapter=SelectSubjectAdapter(R.layout.item_subject_text,subjectList,subjectId)
        adapter?.setOnItemClickListener(this)
        val headView = View.inflate(this, R.layout.sub_head_view, null)
        val rightIv = headView?.findViewById<ImageView>(R.id.head_view_right)
        // The header's right-hand icon is shown only when no subject_id came in.
        if (TextUtils.isEmpty(subjectId) && rightIv != null) {
            rightIv.visibility = View.VISIBLE
        }
        // Choosing the header row returns an empty title and id instead of a list item.
        headView?.setOnClickListener { view ->
            val intent = Intent()
            intent.putExtra(EXTRA_SUBJECT_TITLE, "")
            intent.putExtra(EXTRA_SUBJECT_ID,"")
            setResult(Activity.RESULT_OK,intent)
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        adapter?.addHeaderView(headView)
        binding.subjectRv.adapter = adapter
        showLoading()
        // Type 0 matches neither branch of updateLoadState. The first load only fills the list and
        // hides the spinner.
        loadSubjects(subjectId,currentPage,0)
    }

    override fun onClick(view: View?) {
        when(view?.id){
            R.id.head_view_back,R.id.head_view_back_t->{
                finish()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The clicked item's title and id go back as the result; a null entry sends null extras.
        val data=adapter?.data?.get(position) as SubjectData?
        val intent=Intent()
        intent.putExtra(EXTRA_SUBJECT_TITLE,data?.title)
        intent.putExtra(EXTRA_SUBJECT_ID,data?.id)
        setResult(Activity.RESULT_OK,intent)
        finish()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting to 1 makes onNext clear the list before adding the fresh page.
        currentPage=1
        loadSubjects(subjectId,currentPage,1)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page counter is incremented before the request and is not rolled back if the request
        // yields nothing; a failed request rolls it back.
        currentPage++
        loadSubjects(subjectId,currentPage,2)
    }

    private fun loadSubjects(subject_id: String, page:Int,type:Int){
        val params = HashMap<String, String>()
        params["subject_id"] = subject_id
        params["keyword"] = ""
        params["page"] = page.toString()
        val subscriber: ApiSubscriber<ArrayList<SubjectData>> = object:ApiSubscriber<ArrayList<SubjectData>>(this){
            override fun onNext(t: ArrayList<SubjectData>?) {
                // A null or empty page ends loading with the no-more-data state. For example,
                // load-more on page 3 returning [] stops further load-more.
                if (t == null || t.isEmpty()) {
                    updateLoadState(type,false)
                } else {
                    if(currentPage==1){
                        subjectList.clear()
                    }
                    subjectList.addAll(t)
                    adapter?.notifyDataSetChanged()
                    updateLoadState(type,true)
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                // Only a load-more failure steps the page back, so the next load-more asks for the
                // same page. The layout still finishes normally.
                if (type == 2) currentPage--
                updateLoadState(type,true)
                dismissLoading()
            }

            // The spinner shown in onCreate is dismissed here or in onError.
            override fun onCompleted() {
                super.onCompleted()
                dismissLoading()
            }
        }

        // Params are signed before sending. The response passes through the shared API transformer
        // to the subscriber above.
        MyApp.mainApiClient.getApi().selectTryReport(ParamSigner.signParams(params))
            .compose(ApiTransformer.apiTransformer())
            .subscribe(subscriber)
    }

    // type: 1 refresh, 2 load more
    private fun updateLoadState(type:Int,sucess:Boolean){
        // A true sucess finishes the refresh or load-more normally. False finishes it and marks
        // the layout as having no more data.
        if(sucess){
            when(type){
                1->{
                    binding.refreshLayout?.finishRefresh()
                }
                2->{
                    binding.refreshLayout?.finishLoadMore()
                }
            }
        }else{
            when(type){
                1->{
                    binding.refreshLayout?.finishRefreshWithNoMoreData()
                }
                2->{
                    binding.refreshLayout?.finishLoadMoreWithNoMoreData()
                }
            }
        }
    }
}
