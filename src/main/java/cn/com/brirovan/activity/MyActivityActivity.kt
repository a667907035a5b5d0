/*
 * Shows the user's activities in a paged RecyclerView. initView binds the header and empty-state
 * views, gives the adapter the same activityList the screen appends to, runs the first load and
 * loads again when scrolling hits the bottom. loadActivities sends the last item's addtime as a
 * "timestamp" cursor and appends each new page to the shared list. Because the adapter reads that
 * same list, each append is announced with notifyItemRangeInserted rather than a new adapter.
 */
package cn.com.brirovan.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.adapter.MyActivityAdapter
import cn.com.brirovan.customview.LoadMoreRecycleview
import cn.com.brirovan.model.MyActivityModel
import cn.com.brirovan.network.ParamSigner
import cn.com.brirovan.network.ApiTransformer
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import org.json.JSONObject
import cn.com.brirovan.subscriber.ApiSubscriber

class MyActivityActivity : BaseActivity() {
    private val pageName:String = "Activity"
    private lateinit var headViewBack:ImageView
    private lateinit var headViewBackT:TextView
    private lateinit var headViewTitle:TextView
    private lateinit var nothingImg:ImageView
    private lateinit var nothingTxt:TextView
    private lateinit var myActivityNothingTosee:TextView // 点击去看看
    private lateinit var myActivityRv: LoadMoreRecycleview
    /**
     * Shared with MyActivityAdapter and only ever appended to, so inserted ranges line up with
     * adapter positions.
     */
    private var activityList:ArrayList<MyActivityModel> = arrayListOf()
    /**
     * Reused for every request; only the "timestamp" key is set, and it is overwritten each call.
     */
    private var requestParams = hashMapOf<String,String>()

    override fun getTrackProperties(): JSONObject? {
        val jsonObject = JSONObject()
        jsonObject.put("\$title", "我的活动页")
        return jsonObject
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_activity)
        setWhiteStatusBar()
        initView()

    }

    private fun initView(){
        headViewBack = findViewById(R.id.head_view_back)
        headViewBackT = findViewById(R.id.head_view_back_t)
        headViewTitle = findViewById(R.id.head_view_title)
        headViewTitle.text = getString(R.string.my_center_trial)
        headViewBackT.setOnClickListener { finish(); SensorsDataAutoTrackHelper.trackViewOnClick(it) }
        headViewBack.setOnClickListener { finish(); SensorsDataAutoTrackHelper.trackViewOnClick(it) }
        nothingImg = findViewById(R.id.my_activity_nothing_img)
        nothingTxt = findViewById(R.id.my_activity_nothing_txt)
        myActivityNothingTosee = findViewById(R.id.my_activity_nothing_tosee)
        myActivityNothingTosee.setOnClickListener {
            // Opens MainActivity with the extra "gogogo" set to 1.
            val intent = Intent(this,MainActivity::class.java)
            intent.putExtra("gogogo",1)
            startActivity(intent)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        myActivityRv = findViewById(R.id.my_activity_rv)
        myActivityRv.layoutManager = LinearLayoutManager(this)
        myActivityRv.adapter = MyActivityAdapter(activityList,this@MyActivityActivity)

        loadActivities(true)
        myActivityRv.setOnScrollUpListener { isScrollToBottom ->
            if (isScrollToBottom && activityList.size > 0) {
                // More is requested only when the count is a multiple of 10. For example, 20 items
                // triggers a request, while 17 means the last page came back short, so paging
                // stops.
                if (activityList.size % 10 == 0) loadActivities(false) // 取模为0，数据条数大于0
            }
        }
    }
    private fun loadActivities(refresh:Boolean){
        // The cursor is an empty string on refresh or when nothing is loaded yet; otherwise it is
        // the last item's addtime.
        val listdesc = when{
            refresh -> { "" }
            activityList.isNotEmpty() -> {  activityList.last().addtime.toString() }
            else -> { "" }
        }
        requestParams["timestamp"] = listdesc
        MyApp.mainApiClient.getMineApi().getMyActivities(ParamSigner.signParams(requestParams)).
        compose(ApiTransformer.apiTransformer()).
        subscribe(object : ApiSubscriber<ArrayList<MyActivityModel>>(this@MyActivityActivity){
            override fun onError(e: Throwable) {
                Log.d("$pageName===onError=", e.toString())
                // Any error hides the whole list, even items that were already loaded.
                myActivityRv.visibility = View.GONE
            }

            override fun onCompleted() {
                Log.d("$pageName===onComp=", "onCompleted")
            }

            override fun onNext(newxtData: ArrayList<MyActivityModel>) {
                when{
                    newxtData.isNotEmpty() -> {
                        // If the page's first item is already in the list (compared with equals),
                        // the whole page is dropped. This keeps repeated bottom-scroll events from
                        // adding the same page twice.
                        if (activityList.contains(newxtData[0])){ // 已经有数据了
                            return
                        }else{
                            myActivityRv.visibility = View.VISIBLE
                            activityList.addAll(newxtData)
                            // The start index is the size after appending minus the new count. For
                            // example, 10 existing plus 10 new gives an insert at 10 with a count
                            // of 10.
                            myActivityRv.adapter?.notifyItemRangeInserted(activityList.size - newxtData.size, newxtData.size)
                        }
                    }
                    else -> {
                        // An empty page hides the list only when nothing was loaded before;
                        // otherwise the existing items stay visible.
                        if (activityList.isEmpty()){
                            myActivityRv.visibility = View.GONE
                        }
                    }
                }
            }

        })
    }
}
