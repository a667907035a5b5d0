/*
 * Shows interest options from the server in a three-column grid, then sends the checked titles to
 * the router endpoint when Next or Skip is tapped and moves to whatever step the response names.
 * The "from" intent extra, kept in fromRouter, decides several things: whether the back arrow
 * shows, the step counter text, which earlier profile screens are closed after submitting, and
 * whether back works at all. onCreate inflates the binding before setupViews and
 * bindClickListeners read it, and loads the options last. The loaded list is kept in interestList,
 * and the submit handlers read the check flags from it.
 */
package cn.com.brirovan.fucation.cuisine.activity

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import app.databinding.ActivityCompleteInterestBinding

import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.activity.BaseActivity
import cn.com.brirovan.activity.CompleteBaseInfoActivity
import cn.com.brirovan.activity.CompleteCareerActivity
import cn.com.brirovan.bean.InterestContentBean
import cn.com.brirovan.fucation.cuisine.InterestContentGvAdapter
import cn.com.brirovan.model.BackData
import cn.com.brirovan.network.ApiTransformer
import cn.com.brirovan.network.ParamSigner
import cn.com.brirovan.util.AppNavigator
import cn.com.brirovan.util.ShareApi

import com.google.gson.JsonArray
import com.jakewharton.rxbinding.view.RxView

import manager.ActivityStack

import org.json.JSONException
import org.json.JSONObject

import cn.com.brirovan.subscriber.ApiSubscriber
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit

class CompleteInterestActivity : BaseActivity() {
    // interest
    private lateinit var binding: ActivityCompleteInterestBinding
    /**
     * Starts empty, so a tap before loading finishes submits "[]".
     */
    private var interestList: List<InterestContentBean> = ArrayList()

    private lateinit var interestAdapter: InterestContentGvAdapter
    /**
     * Becomes "" when the extra is missing, which onBackPressed treats as no way back.
     */
    private var fromRouter: String? = ""
    private fun bindClickListeners() {
        binding.run {
            // The titles of checked items go into a JSON array string, for example items "Music"
            // and "Art" checked give ["Music","Art"].
            RxView.clicks(tvNext).throttleFirst(2000, TimeUnit.MILLISECONDS).subscribe {
                val jsonArray = JsonArray()
                interestList.forEach {
                    if (it.check) {
                        jsonArray.add(it.title)
                    }
                }
                showLoading()
                submitInterests(jsonArray.toString())
                ShareApi.getInstance()
                    .trackNamedEvent("Interests_NextStep_Click", "Interests")
            }

            // Skip sends the same checked titles as Next; only the throttle window and the tracked
            // event name differ.
            RxView.clicks(tvSkip).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe {
                val jsonArray = JsonArray()
                interestList.forEach {
                    if (it.check) {
                        jsonArray.add(it.title)
                    }
                }
                showLoading()
                submitInterests(jsonArray.toString())
                ShareApi.getInstance()
                    .trackNamedEvent("Interests_Skip_Click", "Interests")
            }
            RxView.clicks(headBack).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe {
               onBackPressed()
            }
        }

    }

    private fun setupViews() {

        val gridLayoutManager = GridLayoutManager(this, 3)
        binding.run {
            interestContent.layoutManager = gridLayoutManager
            // The back arrow appears only when arriving from the basic-info or job-info step.
            if ("gc_router_basic_info" == fromRouter || "gc_router_job_info" == fromRouter) {
                headBack.visibility = View.VISIBLE
            }
            // When the role is not "1", or the screen was reached from basic info, the counter
            // reads 2/2; otherwise the layout's own text stays.
            if ("1" != MyApp.userInfo.role || "gc_router_basic_info" == fromRouter) {
                tvSkipCur.text = "2"
                tvSkipTotal.text = "/2"
            }

        }


    }

    private fun submitInterests(content: String) {
        val params = HashMap<String, String>().apply {
            // router_name tells the server which step is being saved; open_router is sent empty.
            this["router_name"] = "gc_router_interest_content"
            this["open_router"] = ""
            this["content"] = content
        }
        val subscriber = object : ApiSubscriber<BackData>(this) {
            override fun onNext(t: BackData?) {
                // The check is a substring match, so any "from" value containing the router name
                // closes that earlier screen before moving on.
                if (fromRouter != null && fromRouter!!.contains("gc_router_basic_info")) {
                    ActivityStack.getInstance().finishActivity(CompleteBaseInfoActivity::class.java)
                }
                if (fromRouter != null && fromRouter!!.contains("gc_router_job_info")) {
                    ActivityStack.getInstance().finishActivity(CompleteCareerActivity::class.java)
                }

                // The next screen comes from next_router in the response; the score values pass
                // through as null when the alert data is absent.
                AppNavigator.routeGcRouter(this@CompleteInterestActivity, t?.next_router,
                    t?.button_msg, "",
                    t?.integral_info_alert_msg?.score_a, t?.integral_info_alert_msg?.score_b
                )
                finish()
            }

            override fun onError(e: Throwable?) {
                super.onError(e)

            }
        }
        MyApp.mainApiClient.getApi().submitRouterInfo(ParamSigner.signParams(params))
            .compose(ApiTransformer.apiTransformer()).subscribe(subscriber)
    }

    @Throws(JSONException::class)
    override fun getTrackProperties(): JSONObject? {
        return JSONObject().apply {
            // The backslash keeps "$title" a literal key instead of a Kotlin string template.
            put("\$title", "完善资料-选择感兴趣内容页")
        }
    }

    fun loadInterestContent() {

        // No fields are added, but the empty map is still signed like every other request.
        val params = HashMap<String, String>().apply {

        }
        val subscriber = object : ApiSubscriber<ArrayList<InterestContentBean>?>(this) {
            override fun onNext(t: ArrayList<InterestContentBean>?) {
                dismissLoading()
                // A null body leaves the grid empty; otherwise the same list instance is given to
                // the adapter and kept for the submit handlers.
                t?.let {
                    interestList = it
                    interestAdapter = InterestContentGvAdapter(R.layout.layout_interest_content_item, it)
                    binding.interestContent.adapter = interestAdapter
                }
            }

            override fun onError(e: Throwable?) {
                dismissLoading()
                super.onError(e)
            }
        }
        MyApp.mainApiClient.getApi().getInterestContent(ParamSigner.signParams(params)).compose(ApiTransformer.apiTransformer())
            .subscribe(subscriber)
    }

    override fun onBackPressed() {
        // With fromRouter empty, back presses are ignored and the screen stays open.
        if ("" != fromRouter) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCompleteInterestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        fromRouter = intent.getStringExtra("from") ?: ""
        setupViews()
        bindClickListeners()
        setWhiteStatusBar()
        loadInterestContent()
    }
}
