/*
 * Loads one goods record by the id from the launching intent and fills the page with it: a banner,
 * the titles, the vendor info, a horizontal list of food works, tags, an HTML body and a parameter
 * list. onCreate inflates the binding, then initView creates the OrderViewModel and starts the
 * load, and observeData subscribes to goodsDetailData and favoriteResult. The observer stores each
 * result in goodsDetail, which the click handlers, shareGoods, updateTrialButtons and onStop then
 * read. Until the first result arrives goodsDetail is null, so any string built from it by
 * interpolation holds the text "null".
 */
package cn.com.brirovan.fucation.order.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.GoodsDetailBinding
import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.activity.BaseActivity
import cn.com.brirovan.activity.FoodImageActivity
import cn.com.brirovan.bean.FoodViewPic
import cn.com.brirovan.customview.BannerLayout
import cn.com.brirovan.fucation.flowview.FlowLayout
import cn.com.brirovan.fucation.order.adapter.GoodsFoodAdapter
import cn.com.brirovan.fucation.order.adapter.GoodsProductAdapter
import cn.com.brirovan.fucation.order.viewmodel.OrderViewModel
import cn.com.brirovan.model.GoodsDetail
import cn.com.brirovan.util.AppNavigator
import cn.com.brirovan.util.ShareApi
import cn.com.brirovan.util.SharePopupHelper
import cn.com.brirovan.util.WebViewUtil
import cn.com.brirovan.widget.MessageDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop

/**
 * Also implements the banner item callback, so a tap on a banner picture opens the picture viewer
 * at that position.
 */
class GoodsDetailActivity : BaseActivity(), BannerLayout.OnBannerItemClickListener {

    private lateinit var binding: GoodsDetailBinding
    private lateinit var viewModel: OrderViewModel

    /**
     * Last value delivered by goodsDetailData; it is null until the first load completes.
     */
    private var goodsDetail: GoodsDetail? = null
    private var foodAdapter: GoodsFoodAdapter? = null
    private var productAdapter: GoodsProductAdapter? = null

    /**
     * Set from the "id" intent extra in initView; it stays "0" when the extra is missing, and that
     * value is still sent to loadGoodsDetail.
     */
    private var goodsId: String = "0"
    /**
     * Banner URLs kept for the picture viewer; before data arrives it is empty, so a banner tap
     * then opens the viewer with no pictures.
     */
    private var goodsPics: ArrayList<String> = arrayListOf()
    /**
     * Tag titles given to GoodsTagAdapter; a tag with a null title adds an empty string, so
     * entries stay aligned with the tags.
     */
    private val tagList: ArrayList<String> = arrayListOf()


    // 初始化 ViewModel + StatusBar + DataObserver
    // ========================= 生命周期 =========================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GoodsDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setWhiteStatusBar()
        // initView must run before observeData because it assigns the lateinit viewModel; if the
        // two calls were swapped, the first access to viewModel would throw.
        initView()
        bindClickListeners()
        observeData()
    }

    override fun onStart() {
        super.onStart()
        // 神策：商品页停留
        ShareApi.getInstance().trackTimerStart2("GoodsView_duration")
    }

    /**
     * onStart starts the named timer and onStop closes it with the goods fields, so each visible
     * period is reported as its own duration; with no data yet, the id is sent as the text "null".
     */
    override fun onStop() {
        super.onStop()
        // 神策：停止商品页停留
        ShareApi.getInstance().trackGoodsViewDuration(
            goodsDetail?.id.toString(),
            goodsDetail?.goods_title,
            goodsDetail?.vendor_info?.nick_name,
            "${goodsDetail?.vendor_info?.uid}"
        )
    }


    // ========================= 点击事件绑定 =========================

    private fun bindClickListeners() {

        // ivShare and ivShare2 share one handler, and ivProductUser and tvProductName both open
        // the vendor's user page.
        binding.ivBack.setOnClickListener { onBackClick(it) }
        binding.ivClose.setOnClickListener { onCloseClick(it) }
        binding.ivShare.setOnClickListener { onShareClick(it) }
        binding.ivShare2.setOnClickListener { onShareClick(it) }
        binding.ivProductUser.setOnClickListener { onChatClick(it) }
        binding.tvProductName.setOnClickListener { onConsultClick(it) }
        binding.tvApplyType.setOnClickListener { onTrialApplyClick(it) }
        binding.tvApplyType2.setOnClickListener { onWantClick(it) }
        binding.llMoreData.setOnClickListener { onMoreWorksClick(it) }
        // tvApplyType3 appears when the trial is not open or after a favorite result arrives;
        // tapping it only shows the apply notice dialog again.
        binding.tvApplyType3.setOnClickListener { onRetryClick(it) }
    }

    @SensorsDataInstrumented
    private fun onBackClick(view: View) {
        finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onCloseClick(view: View) {
        finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onShareClick(view: View) {
        shareGoods()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onChatClick(view: View) {
        // The uid is interpolated into a string, so a missing vendor passes the text "null"
        // instead of a null argument.
        AppNavigator.openUserPage("${goodsDetail?.vendor_info?.uid}", this)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onConsultClick(view: View) {
        AppNavigator.openUserPage("${goodsDetail?.vendor_info?.uid}", this)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onTrialApplyClick(view: View) {
        // trial_id is passed as text; this button only becomes visible when trial_id is not 0.
        AppNavigator.openTrialDetail(this, "${goodsDetail?.trial_id}")

        // 神策：点击按钮
        val sensors = ShareApi.getInstance()
        sensors.trackGoodsViewButtonClick(
            "${goodsDetail?.id}", goodsDetail?.goods_title, goodsDetail?.vendor_info?.nick_name,
            "${goodsDetail?.vendor_info?.uid}", "申请试用"
        )
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onWantClick(view: View) {
        // If the detail or its id is null, no favorite request is sent and no button event is
        // tracked, but the generic click is still reported. The outcome of the request comes back
        // through favoriteResult.
        goodsDetail?.id?.let {
            viewModel.favoriteGoods(it.toInt())

            // 神策：点击按钮
            val sensors = ShareApi.getInstance()
            sensors.trackGoodsViewButtonClick(
                "${goodsDetail?.id}", goodsDetail?.goods_title, goodsDetail?.vendor_info?.nick_name,
                "${goodsDetail?.vendor_info?.uid}", "我想要"
            )
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onMoreWorksClick(view: View) {
        AppNavigator.openGoodsBack(
            this, "${goodsDetail?.id}", goodsDetail?.goods_title,
            goodsDetail?.vendor_info?.nick_name, "${goodsDetail?.vendor_info?.uid}"
        )

        // 神策：点击按钮
        val sensors = ShareApi.getInstance()
        sensors.trackGoodsViewButtonClick(
            "${goodsDetail?.id}", goodsDetail?.goods_title, goodsDetail?.vendor_info?.nick_name,
            "${goodsDetail?.vendor_info?.uid}", "更多作品"
        )
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onRetryClick(view: View) {
        showApplyDialog()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }


    // ========================= 配置控件 =========================

    @SuppressLint("SetJavaScriptEnabled")
    private fun initView() {
        goodsId = intent.getStringExtra("id") ?: "0"
        // Scoped to this activity, so the same instance, with its goodsDetailData, is kept across
        // configuration changes.
        viewModel = ViewModelProvider(this).get(OrderViewModel::class.java)
        binding.bannerLayout.setOnBannerItemClickListener(this)

        WebViewUtil.initWebViewBasic(binding.webView, this)
        binding.webView.settings.javaScriptEnabled = true
        // The app's version tag is placed in front of the WebView's default user agent, so pages
        // can identify the app while the default part is kept.
        binding.webView.settings.userAgentString = "mealhub/" + MyApp.getVersionName() + " " + binding.webView.settings.userAgentString

        // The load starts before observeData subscribes; LiveData still delivers the latest value
        // once the observer is added and the activity is started.
        viewModel.loadGoodsDetail(goodsId)
        binding.anchorBodyContainer.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY)
        })
        // The horizontal layout manager is set here, and the adapter is attached later in
        // observeData when food data exists.
        binding.ryFoodBack.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
    }

    private fun onScrollChanged(
        v: androidx.core.widget.NestedScrollView,
        scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int
    ) {
        // The toolbar fades in as the page scrolls: alpha is the scroll distance divided by the
        // pixel size of 230 dp. For example, if dpToPx(230) returns 690 and the view has scrolled
        // 345 px, alpha is 0.5.
        val alpha = binding.anchorBodyContainer.scrollY.toFloat() / MyApp.dpToPx(230)
        binding.toolbar.alpha = alpha
    }

    // ========================= 监听网络接口返回 + 初始化界面 =========================

    private fun observeData() {
        // Each emission replaces goodsDetail, reports a goods view event and rebuilds the page;
        // hiding the loading overlay is the last step.
        viewModel.goodsDetailData.observe(this) {
            goodsDetail = it

            // 神策：商品页
            val sensors = ShareApi.getInstance()
            sensors.trackGoodsView(
                "${goodsDetail?.id}", goodsDetail?.goods_title,
                goodsDetail?.vendor_info?.nick_name, "${goodsDetail?.vendor_info?.uid}"
            )

            // 初始化Banner
            goodsPics = it.goods_pic ?: arrayListOf()
            // The banner gets the raw list, while goodsPics replaces null with an empty list, so
            // the picture viewer never receives null.
            binding.bannerLayout.setViewtrialUrls(it.goods_pic)

            // 初始化标题
            binding.tvTitle.text = it.goods_title
            binding.tvTitleContent.text = it.goods_title

            // 初始厨师信息
            MyApp.appHelper.loadUrlOnly(binding.ivProductUser, it.vendor_info?.usr_pic)
            MyApp.appHelper.loadUrlOnly(binding.ivAuthIcon, it.vendor_info?.auth_pic)
            binding.tvProductName.text = it.vendor_info?.nick_name

            // 初始化使用的产品列表
            if (!it.back_food.isNullOrEmpty()) {
                // The food section keeps its layout default unless back_food has at least one
                // entry.
                binding.layoutFoodBack.visibility = View.VISIBLE
                foodAdapter = GoodsFoodAdapter(it.back_food)
                binding.ryFoodBack.adapter = foodAdapter
                // position indexes the same back_food list the adapter was built from. Inside this
                // lambda, `it` is the goods detail captured by the outer observer, not the
                // adapter.
                foodAdapter?.setOnItemClickListener { adapter, view, position ->

                    AppNavigator.handleRoute(
                        it.back_food?.get(position)?.des,
                        "${it.back_food?.get(position)?.id}", "", appContext
                    )

                    // 神策：点击作品
                    val sensors = ShareApi.getInstance()
                    sensors.trackGoodsViewFoodClick("${goodsDetail?.id}", goodsDetail?.goods_title,
                            goodsDetail?.vendor_info?.nick_name, "${goodsDetail?.vendor_info?.uid}",
                        it.back_food?.get(position)?.id, it.back_food?.get(position)?.food_name,"商品详情")
                }
            }

            // 初始化按钮状态
            updateTrialButtons()

            // 初始化商品标签
            it.tags?.forEach { tag ->
                tagList.add(tag.title ?: "")
            }
            binding.flTag.adapter = GoodsTagAdapter(tagList)

            // 初始化详情内容
            JSHookAop.loadDataWithBaseURL(
                binding.webView,
                null, it.content ?: "", "text/html", "utf-8", null
            )
            binding.webView.loadDataWithBaseURL(
                null,
                it.content ?: "",
                "text/html",
                "utf-8",
                null
            )// 加载页面

            // 初始化产品参数
            binding.flTag.adapter.setCheckState(false, 2023)
            // The parameter list is shown only when it is non-empty. Adapter creation is posted
            // 400 ms later and uses the detail captured here.
            if (it.parameters.isNullOrEmpty().not()) {
                binding.lyProductDet.postDelayed({
                    setupProductList(it)
                }, 400)
            }

            // 取消遮罩
            binding.include.root.visibility = View.GONE
        }

        viewModel.favoriteResult.observe(this) {
            // Whatever value favoriteResult holds, it swaps the want button for tvApplyType3 and
            // shows the apply notice.
            showLoadFailed(it)
        }
    }

    /**
     * After this swap, a later tap reaches onRetryClick, which shows the same dialog again.
     */
    private fun showLoadFailed(it: Any?) {
        binding.tvApplyType2.visibility = View.GONE
        binding.tvApplyType3.visibility = View.VISIBLE
        showApplyDialog()
    }


    // ========================= 显示产品参数列表 =========================

    private fun setupProductList(goodsDetail: GoodsDetail?) {
        // The parameters go to the adapter as they are, and the section becomes visible only after
        // the adapter is attached.
        productAdapter = GoodsProductAdapter(goodsDetail?.parameters)
        binding.ryProductDet.adapter = productAdapter
        binding.lyProductDet.visibility = View.VISIBLE
    }


    // ========================= 启动 Banner 界面 =========================
    override fun onItemClick(position: Int) {
        goToPhotoActivity(position)
    }

    private fun goToPhotoActivity(position: Int) {
        val intent = Intent(this, FoodImageActivity::class.java)
        // The position is sent as text; for example, a tap on the third picture sends "2".
        intent.putExtra("position", position.toString() + "")
        val goodsPicList = ArrayList<FoodViewPic>()
        for (url in goodsPics) {
            // Each URL fills both of the first two FoodViewPic fields, with an empty third; two
            // URLs give two entries in banner order.
            goodsPicList.add(FoodViewPic(url, url, ""))
        }
        val bundle = Bundle()
        // The list travels as a Serializable under "piclist", next to the "position" extra.
        bundle.putSerializable("piclist", goodsPicList)
        intent.putExtras(bundle)
        startActivity(intent)
    }


    // ========================= 分享 =========================

    /**
     * 分享
     */
    private fun shareGoods() {
        val shareData = goodsDetail?.share
        // The popup is always anchored at ivShare, even when ivShare2 was tapped; before data
        // arrives, shareData is null.
        SharePopupHelper.createUserSharePopup(
            this,
            binding.ivShare,
            shareData,
            "${goodsDetail?.id}",
            "",
            false
        )

        // 神策：点击分享
        val sensors = ShareApi.getInstance()
        sensors.trackGoodsViewButtonClick(
            "${goodsDetail?.id}", goodsDetail?.goods_title, goodsDetail?.vendor_info?.nick_name,
            "${goodsDetail?.vendor_info?.uid}", "分享"
        )
    }

    // ========================= 弹窗 =========================

    /**
     * 弹出试用提示
     */
    private fun showApplyDialog() {
        // A single-button notice: the title and the no button are hidden, and the yes button only
        // dismisses the dialog.
        val dialog = MessageDialog(this)
        dialog.setMessage(getString(R.string.tv_goods_apply))
        dialog.setHideNoButton(true)
        dialog.setHideTitle(true)
        dialog.setYesButton(getString(R.string.tv_goods_apply_ok)) {
            dialog.dismiss()
        }
        dialog.show()
    }


    // ========================= 按钮状态判断 =========================

    /**
     * 处理申请按钮/申请试用
     */
    private fun updateTrialButtons() {
        // trial_id 0 with is_apply_open_trial 0 shows the want button (tvApplyType2); trial_id 0
        // with any other flag shows tvApplyType3; any other trial_id, including null, shows the
        // trial apply button (tvApplyType).
        if (goodsDetail?.trial_id == 0) {
            if (goodsDetail?.is_apply_open_trial == 0) {
                binding.tvApplyType2.visibility = View.VISIBLE
            } else {
                binding.tvApplyType3.visibility = View.VISIBLE
            }
        } else {
            binding.tvApplyType.visibility = View.VISIBLE
        }
    }

    /**
     * Flow layout tag adapter that turns each title string into a TextView.
     */
    class GoodsTagAdapter(values: ArrayList<String>) :
        cn.com.brirovan.fucation.flowview.TagAdapter<String>(values) {

        override fun createTagView(parent: FlowLayout?, position: Int, data: String?): View {
            // Inflated with the application context and a null parent, so layout_ attributes on
            // the item's root are not applied.
            val tv = LayoutInflater.from(MyApp.getAppContext())
                .inflate(R.layout.item_tag_goods, null) as TextView
            tv.text = data
            return tv
        }
    }
}
