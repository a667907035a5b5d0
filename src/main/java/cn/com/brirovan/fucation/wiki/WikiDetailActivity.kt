/*
 * Shows the detail screen for one wiki entry. It reads an id from the launching intent, asks
 * WikiViewModel to load that entry, and renders the result when the ViewModel's wikiDetail
 * LiveData emits. onCreate runs initViews, then initEvents, then observeData: initViews creates
 * the ViewModel, sets up the WebView and starts the load, and the other two attach click handlers
 * and rendering. The loaded WikiBean is kept in wikiBean and read by the share, collect, praise,
 * supplement and tracking handlers; collect and praise change its counters in place, so later taps
 * see the new state. Viewing time is measured from onStart to onStop, and the banner image URLs
 * are kept so a banner tap opens a full-screen gallery.
 */
package cn.com.brirovan.fucation.wiki

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.WikiDetailBinding
import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.activity.BaseActivity
import cn.com.brirovan.activity.FoodImageActivity
import cn.com.brirovan.bean.FoodViewPic
import cn.com.brirovan.customview.BannerLayout
import cn.com.brirovan.model.WikiBean
import cn.com.brirovan.util.ActionRequest
import cn.com.brirovan.util.AppNavigator
import cn.com.brirovan.util.CollectHelper
import cn.com.brirovan.util.LoginUtil
import cn.com.brirovan.util.ShareApi
import cn.com.brirovan.util.SharePopupHelper
import cn.com.brirovan.util.TextSpanUtils
import cn.com.brirovan.util.ToastHelper
import cn.com.brirovan.util.WebViewUtil
import com.jakewharton.rxbinding.view.RxView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import java.util.concurrent.TimeUnit
import app.ui.callback.ActionCallback

/**
 * Implements OnBannerItemClickListener so that banner taps, registered in initViews, arrive in
 * onItemClick.
 */
class WikiDetailActivity: BaseActivity(), BannerLayout.OnBannerItemClickListener {

    private lateinit var binding: WikiDetailBinding
    private lateinit var mModel: WikiViewModel
    /**
     * Stays "0" when the intent carries no "id" extra, and is passed unchanged to loadWikiDetail.
     */
    private var wikiId: String = "0"
    /**
     * Null until the first wikiDetail emission. Handlers wrapped in let do nothing before then,
     * while string templates such as "${wikiBean?.id}" produce the text "null".
     */
    private var wikiBean: WikiBean? =null
    private var foodAdapter: WikiFoodAdapter? = null
    private var referenceAdapter: WikiReferenceAdapter? = null
    private var keywordAdapter: WikiKeyWordAdapter? = null
    private var shortContributionAdapter: WikiContributorPreviewAdapter? = null
    private var contributionAdapter: WikiContributorAdapter? = null
    /**
     * Replaced only when the loaded entry has images; onItemClick builds the gallery list from it,
     * so before that a tap sends an empty list.
     */
    private var imageUrls = ArrayList<String>()

    /**
     * initViews must run before observeData because mModel is lateinit and is assigned there;
     * reading it earlier would throw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WikiDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setWhiteStatusBar()
        initViews()
        initEvents()
        observeData()
    }

    override fun onStart() {
        super.onStart()
        // Starts the timer that trackWikiViewDuration reports in onStop, so every visible period
        // is timed separately.
        ShareApi.getInstance().trackTimerStart2("WikiView_duration") //开始计时
    }

    override fun onStop() {
        super.onStop()
        // If the detail never loaded, the id is sent as "null" and the title as null.
        ShareApi.getInstance().trackWikiViewDuration("${wikiBean?.id}",wikiBean?.title,"wiki")
    }

    private fun initEvents() {
        binding.ivBack.setOnClickListener(this::onBackClick)
        binding.ivClose.setOnClickListener(this::onCloseClick)
        binding.ivShare.setOnClickListener(this::onShareButtonClick)
        binding.ivShare2.setOnClickListener(this::onShareIconClick)

        //我要补充
        RxView.clicks(binding.ivProductUser)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe({
                // throttleFirst keeps only the first tap in each one-second window. Users who are
                // not logged in are sent to login instead of seeing the dialog.
                if (LoginUtil.isLoggedIn()) {
                    wikiBean?.let {
                        ShareApi.getInstance().trackWikiViewButtonClick("${it.id}", it.title,"wiki", "我要补充")

                        // Passes the loaded bean and the argument 1 to the dialog; nothing happens
                        // until the bean has loaded.
                        var correction = WikiCorrectionDialog.newInstance(it,1)
                        correction.show(supportFragmentManager, "")
                    }
                } else {
                    LoginUtil.requireLogin(this)
                }
            })
        binding.llMoreData.setOnClickListener(this::onRelatedMoreClick)

        //收藏
        RxView.clicks(binding.ivCollection)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe({
                // Same one-second throttle, so rapid taps cannot toggle the collect state twice.
                collect()
            })
        //点赞
        RxView.clicks(binding.ivZan)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe({
                praise()
            })

        //Wiki链接
        RxView.clicks(binding.tvWikiLink)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe({
                // Opens audit_desc_link as an h5 route; before loading, the link passed is null.
                AppNavigator.handleRoute("h5", "", wikiBean?.audit_desc_link, this)
            })


    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initViews() {
        binding.tvTitle.text = getString(R.string.tv_mc_wiki)

        // A missing extra falls back to "0", matching the field's default.
        wikiId = intent.getStringExtra("id") ?: "0"

        // 使用默认 ViewModelStoreOwner（即当前 Activity）
        mModel = ViewModelProvider(this).get(WikiViewModel::class.java)

        binding.bannerLayout.setOnBannerItemClickListener(this)

        // JavaScript is switched on after the basic setup, and the user agent gets the app version
        // as a prefix so served pages can recognise the app.
        WebViewUtil.initWebViewBasic(binding.webView, this)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.userAgentString = "brirovan/${MyApp.getVersionName()} ${binding.webView.settings.userAgentString}"

        // The result is not returned here; it arrives through wikiDetail, which observeData
        // subscribes to.
        mModel.loadWikiDetail(wikiId, TextSpanUtils.getLanguageCode())
    }

    @SuppressLint("StringFormatInvalid")
    private fun observeData() {
        mModel.wikiDetail.observe(this) {

            // Stored first so every handler and onStop work with the entry that was just rendered.
            wikiBean = it
            //Wiki View事件
            ShareApi.getInstance().trackWikiView("${it.id}",it.title,"wiki")

            //轮播图
            if(it.images.isNullOrEmpty()){
                // With no images there is no banner to fade over, so the plain top view shows and
                // the toolbar is fully opaque from the start.
                binding.viewTop.visibility=View.VISIBLE
                binding.toolbar.alpha = 1F
            }else{
                binding.toolbarLayout.visibility=View.VISIBLE
                // it.images is non-empty in this branch; the fallback only satisfies the non-null
                // type.
                this.imageUrls = it.images ?: ArrayList()
                binding.bannerLayout.setViewtrialUrls(it.images)
                //滚动透明度改变
                binding.anchorBodyContainer.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->     //渐变值
                    val alpha = binding.anchorBodyContainer.scrollY.toFloat() /MyApp.dpToPx(230) // scrollY为滑动距离，230为监听范围
                    binding.toolbar.alpha=alpha
                })
            }
            //标题
            binding.tvName.text=it.title
            //简介
            binding.tvIntro.text = TextSpanUtils.colorBrackets(it.intro,Color.parseColor("#999999"))
            // Sets counters and icon states from the same bean; collect and praise later update
            // them in place.
            bindLikeCounts(it)


            //Anchor 文案内容
            if(it.content.isNullOrEmpty()){
                // Without content both the WebView and its header are hidden instead of showing an
                // empty page.
                binding.webViewTop.visibility=View.GONE
                binding.webView.visibility=View.GONE
            }else{
                val  unEncodedHtml= it.content ?: ""
                JSHookAop.loadDataWithBaseURL(binding.webView, null, unEncodedHtml, "text/html", "utf-8",null)
                // The HTML is loaded with a null base URL, so the page has no origin to resolve
                // relative links against.
                binding.webView.loadDataWithBaseURL(null,unEncodedHtml,"text/html","utf-8",null)
            }


            //相关产品
            if(it.recommends.isNullOrEmpty()){

            }else{
                // A horizontal list appears only when there are recommendations; otherwise
                // layoutFood keeps its layout visibility.
                binding.ryFood.layoutManager=LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
                binding.layoutFood.visibility=View.VISIBLE
                foodAdapter = WikiFoodAdapter(it.recommends)
                binding.ryFood.adapter = foodAdapter
                foodAdapter?.apply {
                    setOnItemClickListener { _, _, position ->
                        //相关商品详情页
                        AppNavigator.handleRoute(it.recommends?.get(position)?.des, it.recommends?.get(position)?.id, "", this@WikiDetailActivity)
                    }
                }
            }

            //引言关键词
            keywordAdapter = WikiKeyWordAdapter(it.intro_keyword)
            // Set even when intro_keyword is null or empty, unlike the sections around it.
            binding.ryIntroKeyword.adapter = keywordAdapter

            //参考文献
            if(it.reference.isNullOrEmpty()){
            }else{
                binding.lyReferenceDet.visibility=View.VISIBLE
                referenceAdapter = WikiReferenceAdapter(it.reference)
                binding.ryReference.adapter = referenceAdapter
                referenceAdapter?.apply {
                    setOnItemClickListener { _, _, position ->
                        //html
                        AppNavigator.handleRoute("h5", "", it.reference?.get(position)?.link, this@WikiDetailActivity)
                    }
                }
            }

            //贡献者
            if(it.contribution.isNullOrEmpty()){

            }else{
                binding.lyContributorDet.visibility=View.VISIBLE
                // Two or fewer contributors are listed in full with item_wiki_user rows, and the
                // count and "more" controls are hidden.
                if (2 >= it.contribution!!.size) {
                    val layoutId=R.layout.item_wiki_user
                    contributionAdapter = WikiContributorAdapter(this,  it.contribution,layoutId)
                    binding.ryContributor.adapter =contributionAdapter
                    binding.ryContributor.visibility =View.VISIBLE
                    binding.tvContributorNum.visibility =View.GONE
                    binding.tvContributorTitle.visibility =View.GONE
                    binding.layoutConMore.visibility =View.GONE
                }else{
                    // Larger lists show a preview of at most five. For example, eight contributors
                    // show the first five, while the count text still says 8.
                    if(it.contribution!!.size>5){
                        // wikiBean is the same object as it here, since it was assigned at the top
                        // of this observer.
                        shortContributionAdapter = WikiContributorPreviewAdapter(wikiBean?.contribution?.subList(0, 5))
                    }else{
                        shortContributionAdapter = WikiContributorPreviewAdapter(wikiBean?.contribution)
                    }
                    binding.ryContributorMore.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
                    binding.ryContributorMore.adapter = shortContributionAdapter
                    binding.ryContributor.visibility =View.GONE
                    binding.tvContributorNum.visibility =View.VISIBLE
                    binding.tvContributorTitle.visibility =View.VISIBLE
                    binding.layoutConMore.visibility =View.VISIBLE

                    binding.tvContributorNum.text = getString(R.string.tv_wiki_contributor_num,"${it.contribution?.size}")

                    // Any finger release on the preview list opens the full contributor dialog.
                    // Returning false lets the RecyclerView still receive the touch for scrolling.
                    binding.ryContributorMore.setOnTouchListener { v, event ->
                        if (event.action == MotionEvent.ACTION_UP) {
                            ShareApi.getInstance().trackWikiViewButtonClick("${wikiBean?.id}",wikiBean?.title,"wiki","贡献者更多")
                            var contributorDialog = WikiContributorDialog(this)
                            contributorDialog.showContributors(it.contribution)
                            contributorDialog.show()
                        }
                        false
                    }
                    // The arrow opens the same dialog through onContributorMoreClick.
                    binding.ivContributorMore.setOnClickListener(this::onContributorMoreClick)
                }
            }

            // The included layout is hidden only after all sections have been bound.
            binding.include.root.visibility=View.GONE
        }
    }

    /**
     * A count of zero leaves the text as it already was. For the is_like and is_zan flags, any
     * non-zero value shows the selected icon.
     */
    private fun bindLikeCounts(wikiBean:WikiBean) {
        //收藏与点赞数量
        if (wikiBean?.like == 0) {

        } else {
            binding.tvCollectionNum.text = "${wikiBean?.like}"
        }
        if (wikiBean?.zan == 0) {

        } else {
            binding.tvZanNum.text = "${wikiBean?.zan}"
        }
        //收藏
        if (wikiBean?.is_like == 0) {
            binding.ivCollection.setBackgroundResource(R.mipmap.teb_collection1)
        } else {
            binding.ivCollection.setBackgroundResource(R.mipmap.teb_collection_selected1)
        }
        //点赞
        if (wikiBean?.is_zan == 0) {
            binding.ivZan.setBackgroundResource(R.mipmap.icon_new_zan)
        } else {
            binding.ivZan.setBackgroundResource(R.mipmap.icon_new_zan_selected)
        }
    }
    /**
     * Both share buttons anchor the popup to ivShare.
     */
    private fun share() {
        SharePopupHelper.createUserSharePopup(this, binding.ivShare, wikiBean?.share, "${wikiBean?.id}", "",false)
        ShareApi.getInstance().trackWikiViewButtonClick("${wikiBean?.id}",wikiBean?.title,"wiki","分享")
    }

    //收藏
    private fun collect() {
        wikiBean?.let {
            ShareApi.getInstance().trackWikiViewButtonClick("${it.id}", it.title,"wiki", "收藏")
            // The helper toggles the state and returns "status-count". For example, "1-13" sets
            // is_like to 1 and like to 13; other formats would fail in split indexing or toInt.
            val collectStatus = CollectHelper.toggleCollectDualButtonAlt(
                this, "13","${ it.id}", "${wikiBean?.is_like}", "${wikiBean?.like}",binding.ivCollection,binding.tvCollectionNum,
                binding.btCollectAnimation,
                binding.llCollectAnimation
            )
            val arr = collectStatus.split("-")
            val isCollect = arr[0]
            val collectCount = arr[1]
            // Writing back keeps the bean in step, so the next toggle sends the current state
            // rather than the loaded one.
            it.is_like = isCollect.toInt()
            it.like = collectCount.toInt()

        }
    }

    //点赞
    private fun  praise(){
        wikiBean?.let {
            ShareApi.getInstance().trackWikiViewButtonClick("${it.id}", it.title,"wiki", "点赞")
            if(LoginUtil.isLoggedIn()){
                // Likes only go one way: once is_zan is 1, the request is not sent again and a
                // toast is shown instead.
                if (wikiBean?.is_zan==1){
                    ToastHelper.showCenterToast(this, getString(R.string.zan_past))
                }else{
                    ActionRequest.sendActionWithCallback(
                        this,
                        "${wikiBean?.id}",
                        "11",
                        object : ActionCallback {
                            override fun onSuccess() {
                                wikiBean?.is_zan = 1
                                // The count is raised locally only after the server accepts the
                                // like. For example, 4 becomes 5. A null zan here would throw.
                                val zan = wikiBean?.zan!!
                                wikiBean?.zan = zan+1
                                binding.ivZan.setBackgroundResource(R.mipmap.icon_new_zan_selected)
                                binding.tvZanNum.text="${zan+1}"
                            }

                            // On failure the icon and count stay unchanged.
                            override fun onError(throwable: Throwable?) {
                            }
                        }
                    )
                }
            }else{
                LoginUtil.requireLogin(this)
            }
        }
    }
    //查看更多商品
    @SensorsDataInstrumented
    private fun onRelatedMoreClick(view: View) {
        ShareApi.getInstance().trackWikiViewButtonClick("${wikiBean?.id}",wikiBean?.title,"wiki","相关推荐更多")
        // Opens the goods list for this entry using its id and language id.
        AppNavigator.openWikiGoods(this,"${wikiBean?.id}","${wikiBean?.lang_id}")
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    //底部弹起贡献者列表
    @SensorsDataInstrumented
    private fun onContributorMoreClick(view: View) {
        ShareApi.getInstance().trackWikiViewButtonClick("${wikiBean?.id}",wikiBean?.title,"wiki","贡献者更多")
        var contributorDialog = WikiContributorDialog(this)
        contributorDialog.showContributors(wikiBean?.contribution)
        contributorDialog.show()
        // The analytics click is recorded after the dialog is shown.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onBackClick(view: View)  {
        // Back and close behave the same: both finish the screen.
        finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
    @SensorsDataInstrumented
    private fun onCloseClick(view: View)  {
        finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onShareButtonClick(view: View)  {
        share()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onShareIconClick(view: View)  {
        share()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun onItemClick(position: Int) {
        // 处理轮播图点击事件
        val intent=Intent(this, FoodImageActivity::class.java)
        // Position is sent as a String, so the receiver must read it as a string extra.
        intent.putExtra("position","$position")
        val bundle= Bundle()
        val imageDtos=ArrayList<FoodViewPic>()
        for (value in imageUrls){
            // Each URL fills both of the first two FoodViewPic fields, with an empty third field.
            imageDtos.add( FoodViewPic(value,value,""))
        }
        bundle.putSerializable("piclist",imageDtos)
        intent.putExtras(bundle)
        startActivity(intent)
    }


}
