/*
 * Shows one wiki entry as a bottom-sheet dialog, 90% of the screen tall, with a banner, an HTML
 * body and lists of recommendations, contributors, keywords and references. Arguments from
 * newInstance are read in onCreate, and onActivityCreated then creates the WikiViewModel, starts
 * the load, wires the click handlers and observes the result. Each result fills the views and is
 * stored in bean, which the collect, like, share and correction handlers read when clicked, so
 * before the first result they do nothing or send "null" ids. Only type 1 gets view tracking,
 * recommendations, contributors and like/collect counters; other types hide the share row and the
 * bottom view.
 */
package cn.com.brirovan.fucation.wiki

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.callback.ActionCallback
import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.activity.FoodImageActivity
import cn.com.brirovan.bean.FoodViewPic
import cn.com.brirovan.customview.BannerLayout
import cn.com.brirovan.model.WikiBean
import cn.com.brirovan.util.ActionRequest
import cn.com.brirovan.util.AppNavigator
import cn.com.brirovan.util.CollectHelper
import cn.com.brirovan.util.ScreenUtils
import cn.com.brirovan.util.ShareApi
import cn.com.brirovan.util.SharePopupHelper
import cn.com.brirovan.util.TextSpanUtils
import cn.com.brirovan.util.ToastHelper
import cn.com.brirovan.util.WebViewUtil
import cn.com.brirovan.util.LoginUtil
import com.jakewharton.rxbinding.view.RxView
import app.databinding.FragmentWikiDetailBinding
import java.util.concurrent.TimeUnit

/**
 * Implements the banner click listener so taps on banner images arrive in onItemClick with the
 * tapped index.
 */
class WikiDetailFragment : DialogFragment(), BannerLayout.OnBannerItemClickListener {

    /**
     * Assigned in onActivityCreated; any use before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mModel: WikiViewModel

    /**
     * The adapters are rebuilt on every emission of the detail LiveData rather than updated in
     * place.
     */
    private var foodAdapter: WikiFoodAdapter? = null
    private var referenceAdapter: WikiReferenceAdapter? = null
    private var keywordAdapter: WikiKeyWordAdapter? = null
    private var contributorPreviewAdapter: WikiContributorPreviewAdapter? = null
    private var contributorAdapter: WikiContributorAdapter? = null


    /**
     * The "0" default never survives onCreate, which replaces it with the argument or with "" when
     * there is none.
     */
    private var wikiId = "0"

    /**
     * Always overwritten in onCreate: Bundle.getInt gives 0 for a missing key, and a null
     * arguments bundle also gives 0.
     */
    private var type = 1
    private var langId = ""


    /**
     * Banner URLs kept for onItemClick to build the full-screen viewer list; it keeps its old
     * value when a later entry has no images.
     */
    private var images: java.util.ArrayList<String> = ArrayList()


    /**
     * Set in onCreateView; requireBinding throws NullPointerException if read while this is null.
     */
    private var binding:FragmentWikiDetailBinding?=null
    private val requireBinding
    get() = binding!!

    /**
     * Latest entry from the ViewModel, null until the first emission; collect and like change its
     * fields in place to match the UI.
     */
    private var bean:WikiBean?=null




    companion object WikiDetailFactory {
        /**
         * The keys "id", "type" and "langId" written here must match the ones read in onCreate.
         */
        fun newInstance(id: String, type: Int, langId: String): WikiDetailFragment {
            val bundle = Bundle()
            bundle.putString("id", id)
            bundle.putInt("type", type)
            bundle.putString("langId", langId)
            val fragment = WikiDetailFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        wikiId = arguments?.getString("id") ?: ""
        type = arguments?.getInt("type") ?: 0
        langId = arguments?.getString("langId") ?: ""

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Window features must be requested before the dialog's content is set, and here this runs
        // before the inflated view is attached.
        dialog?.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }

        // attachToParent is false because the DialogFragment places the returned root into the
        // dialog itself.
        binding = FragmentWikiDetailBinding.inflate(inflater,container,false)

        return requireBinding.root

    }


    /**
     * Forwards the dismissal to the hosting activity when it implements OnDismissListener, so the
     * activity learns when the sheet closes.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val activity = activity
        if (activity is DialogInterface.OnDismissListener) {
            val dismissListener: DialogInterface.OnDismissListener = activity as DialogInterface.OnDismissListener
            dismissListener.onDismiss(dialog)
        }
    }

    @SuppressLint("StringFormatInvalid")
    private fun observeData() {
        // Each emission redraws every section from the new WikiBean; the fragment itself is the
        // lifecycle owner of this observer.
        mModel.wikiDetail.observe(
            this
        ) { wikiBean ->

            bean = wikiBean

            //添加banner
            if (wikiBean.images.isNullOrEmpty()) {
                // With no images the banner is hidden, and images keeps whatever it held before.
                requireBinding.bannerLayout.visibility = View.GONE
            } else {
                images = wikiBean.images ?: ArrayList()
                requireBinding.bannerLayout.setViewtrialUrls(wikiBean.images)
            }

            requireBinding.tvName.text = wikiBean.title
            requireBinding.tvIntro.text = TextSpanUtils.colorBrackets(wikiBean.intro, Color.parseColor("#999999"))
            // 加载正文h5内容
            if (wikiBean.content.isNullOrEmpty()) {
                requireBinding.webViewTop.visibility = View.GONE
                requireBinding.webView.visibility = View.GONE
            } else {
                val data = wikiBean.content ?: ""
                requireBinding.webView.loadDataWithBaseURL(null, data, "text/html",  "utf-8", null)
            }

            if (type == 1) {
                val sensorsTracker = ShareApi.getInstance()
                sensorsTracker
                    .trackWikiView("" + wikiBean.id, wikiBean.title, "food")
                // The click position indexes the same recommends list that was given to the
                // adapter, so des and id belong to the tapped item.
                if (!wikiBean.recommends.isNullOrEmpty()) {
                    // 更多推荐RecyclerView
                    requireBinding.ryFood.layoutManager =
                        LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
                    requireBinding.layoutFood.visibility = View.VISIBLE
                    foodAdapter = WikiFoodAdapter(wikiBean.recommends)
                    requireBinding.ryFood.adapter = foodAdapter
                    foodAdapter?.setOnItemClickListener { _, _, position ->
                        val des = wikiBean.recommends?.get(position)?.des
                        val id = wikiBean.recommends?.get(position)?.id
                        AppNavigator.handleRoute(des, id, "", activity)
                    }
                }
                if (!wikiBean.contribution.isNullOrEmpty()) {
                    requireBinding.lyContributorDet.visibility = View.VISIBLE
                    // Up to two contributors are listed in full in ryContributor; with more, a
                    // preview of at most five is shown with the total count and a "more" control.
                    // For 8 contributors, the preview holds 5, the count text gets "8" and the
                    // dialog lists all 8.
                    if (2 >= (wikiBean.contribution?.size ?: 0)) {
                        contributorAdapter = WikiContributorAdapter(
                            activity, wikiBean.contribution,
                            R.layout.item_wiki_user
                        )
                        requireBinding.ryContributor.adapter = contributorAdapter
                        requireBinding.ryContributor.visibility = View.VISIBLE
                        requireBinding.tvContributorNum.visibility = View.GONE
                        requireBinding.tvContributorTitle.visibility = View.GONE
                        requireBinding.layoutConMore.visibility = View.GONE
                    } else {
                        // The elvis operator binds tighter than ">", so this reads (size ?: 0) >
                        // 5; subList(0, 5) is a view of the first five entries.
                        contributorPreviewAdapter = WikiContributorPreviewAdapter(
                            if (wikiBean.contribution
                                    ?.size
                                    ?: 0 > 5
                            ) wikiBean.contribution?.subList(
                                0,
                                5
                            ) else wikiBean.contribution
                        )
                        requireBinding.ryContributorMore.layoutManager =
                            LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
                        requireBinding.ryContributorMore.adapter = contributorPreviewAdapter
                        requireBinding.ryContributor.visibility = View.GONE
                        requireBinding.tvContributorNum.visibility = View.VISIBLE
                        requireBinding.tvContributorTitle.visibility = View.VISIBLE
                        requireBinding.layoutConMore.visibility = View.VISIBLE
                        requireBinding.tvContributorNum.text = getString(
                            R.string.tv_wiki_contributor_num,
                            "" + wikiBean.contribution?.size
                        )

                        // Opens the full contributor dialog on each ACTION_UP that reaches the
                        // list; returning false leaves the event for the RecyclerView so scrolling
                        // still works.
                        requireBinding.ryContributorMore.setOnTouchListener { v: View?, event: MotionEvent ->
                            if (event.action == MotionEvent.ACTION_UP) {
                                ShareApi.getInstance()
                                    .trackWikiViewButtonClick(
                                        "" + bean?.id?.toString(),
                                        bean?.title, "food",
                                        "贡献者更多"
                                    )
                                val dialog =
                                    WikiContributorDialog(requireActivity())
                                dialog.showContributors(wikiBean.contribution)
                                dialog.show()
                            }
                            false
                        }

                        // Reads bean at click time instead of the captured wikiBean; both are the
                        // same entry once this emission has been stored.
                        requireBinding.ivContributorMore.setOnClickListener {
                            ShareApi.getInstance()
                                .trackWikiViewButtonClick(
                                    "" + bean?.id?.toString(),
                                    bean?.title, "food",
                                    "贡献者更多"
                                )
                            val dialog = WikiContributorDialog(requireActivity())
                            dialog.showContributors(bean?.contribution)
                            dialog.show()
                        }
                    }
                }
                // The like/collect counters and icons are only refreshed for type 1.
                updateActionStates(wikiBean)
            } else {
                requireBinding.ryShare.visibility = View.GONE
                requireBinding.viewBottom.visibility = View.GONE
            }
            // Keywords and references are filled for every type, not only type 1.
            keywordAdapter = WikiKeyWordAdapter(wikiBean.intro_keyword)
            requireBinding.ryIntroKeyword.adapter = keywordAdapter
            // 参考资料RecyclerView
            if (!wikiBean.reference.isNullOrEmpty()) {
                requireBinding.lyReferenceDet.visibility = View.VISIBLE
                referenceAdapter = WikiReferenceAdapter(
                    wikiBean.reference
                )
                requireBinding.ryReference.adapter = referenceAdapter
                // References open through the "h5" route, with the reference link passed as the
                // third argument.
                referenceAdapter?.setOnItemClickListener { _, _, position ->
                    AppNavigator.handleRoute(
                        "h5", "",
                        wikiBean.reference?.get(position)?.link, activity
                    )
                }
            }
            // Hidden once the first result arrives, and again on every later one.
            requireBinding.includeLayout.root.visibility = View.GONE
        }
    }

    /**
     * Runs before any data has arrived, so every handler reads bean at click time instead of
     * capturing it.
     */
    private fun initView() {
        requireBinding.bannerLayout.setOnBannerItemClickListener(this)

        WebViewUtil.initWebViewBasic(requireBinding.webView,activity)
        // Set after initWebViewBasic so this value is the one that holds.
        requireBinding.webView.settings.javaScriptEnabled = true
        var userAgent = requireBinding.webView.settings.userAgentString
        val stringBuilder = StringBuilder()
        // The app name and version are put in front of the WebView's own agent, e.g.
        // "brirovan/3.1 Mozilla/5.0 ...", so pages can detect the app.
        stringBuilder.append("brirovan/").append(MyApp.getVersionName()).append(" ").append(userAgent)
        userAgent = stringBuilder.toString()
        requireBinding.webView.settings.userAgentString = userAgent

        requireBinding.ivClose.setOnClickListener {
            dismiss()
        }
        requireBinding.ivShare.setOnClickListener {
            share()

        }
        // throttleFirst lets only the first click in each one-second window through; logged-out
        // users get the login screen, and the correction dialog opens only once bean is loaded.
        RxView.clicks(requireBinding.productUserLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            if(!LoginUtil.isLoggedIn()){
                LoginUtil.requireLoginFragment(this)
                return@subscribe
            }

            if (bean != null) {
                ShareApi.getInstance()
                    .trackWikiViewButtonClick(
                        "" + bean?.id?.toString(),
                        bean?.title, "food",
                        "我要补充"
                    )
                WikiCorrectionDialog.newInstance(bean, 2)
                    .show(
                        requireActivity().supportFragmentManager,
                        ""
                    )
            }
        }
        requireBinding.llMoreData.setOnClickListener {
            ShareApi.getInstance()
                .trackWikiViewButtonClick(
                    "" + bean?.id?.toString(),
                    bean?.title, "food",
                    "相关推荐更多"
                )
            // With bean still null, "" + null gives the string "null" for both ids.
            AppNavigator.openWikiGoods(activity, "" + bean?.id?.toString(),"" + bean?.lang_id?.toString())
        }
        // Both buttons are throttled to one handled click per second, which stops quick double
        // taps from toggling twice.
        RxView.clicks(requireBinding.ivCollection).throttleFirst(1, TimeUnit.SECONDS).subscribe { collect() }
        RxView.clicks(requireBinding.ivZan).throttleFirst(1, TimeUnit.SECONDS).subscribe { like() }

        RxView.clicks(requireBinding.tvWikiLink).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            // The local copy shadows the property so the route gets the entry as it was when the
            // click arrived.
            val bean = bean
            AppNavigator.handleRoute(
                "h5", "",
                bean?.audit_desc_link, activity
            )
        }

    }

    /**
     * Counts are written only when they are not exactly 0, so a 0 leaves the layout's own text.
     * For the icons, only a flag of exactly 0 shows the unselected image; null counts as selected.
     */
    private fun updateActionStates(bean: WikiBean) {
        if (bean.zan == null || bean.zan != 0) {
            requireBinding.tvZanNum.text = bean.zan.toString()
        }

        if (bean.like == null || bean.like != 0) {
            requireBinding.tvCollectionNum.text = bean.like.toString()
        }

        if (bean.is_like == null || bean.is_like != 0) {
            requireBinding.ivCollection.setBackgroundResource(R.mipmap.teb_collection_selected1)
        } else {
            requireBinding.ivCollection.setBackgroundResource(R.mipmap.teb_collection1)
        }

        if (bean.is_zan == null || bean.is_zan != 0) {
            requireBinding.ivZan.setBackgroundResource(R.mipmap.icon_new_zan_selected)
        } else {
            requireBinding.ivZan.setBackgroundResource(R.mipmap.icon_new_zan)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // ViewModelProvider(this) scopes the model to this fragment. wikiDetail is LiveData, so a
        // result posted before observeData registers is still delivered when observation starts.
        mModel = ViewModelProvider(this)[WikiViewModel::class.java]
        mModel.loadWikiDetail(wikiId, langId)
        initView()
        observeData()
    }

    /**
     * Does nothing until bean is loaded. Inside apply, id, title, is_like and like are bean's own
     * fields.
     */
    private fun collect() {
        bean?.apply {
            val sensorsTracker = ShareApi.getInstance()
            sensorsTracker
                .trackWikiViewButtonClick(
                    "" + id.toString(),
                    title, "food",
                    "收藏"
                )
            // 结果为 "收藏状态-收藏数"
            val s = CollectHelper.toggleCollectDualButtonAlt(
                activity,"13", "" + id.toString(), "" + is_like.toString(), "" + like.toString(), requireBinding.ivCollection, requireBinding.tvCollectionNum,requireBinding.btCollectAnimation,requireBinding.llCollectAnimation
            ).split("-")
            // With a result of "1-13" from the helper, is_like becomes 1 and like becomes 13. A
            // part that is not a number throws NumberFormatException.
            bean?.is_like= s[0].toInt()
            bean?.like = s[1].toInt()
        }
    }

    /**
     * Runs even when bean is null, passing a null share payload and the id "null".
     */
    private fun share() {
        ShareApi.getInstance()
            .trackWikiViewButtonClick(
                "" + bean?.id?.toString(),
                bean?.title, "food",
                "分享"
            )
        SharePopupHelper.createUserSharePopup(
            activity,requireBinding.ivShare,
            bean?.share,"" + bean?.id?.toString(), "",false
        )
    }

    /**
     * The click is tracked before the login check, so logged-out taps are tracked too. An entry
     * already liked (is_zan == 1) only shows a toast and sends no request.
     */
    private fun like() {
        val this_wiki = bean ?: return
        ShareApi.getInstance().trackWikiViewButtonClick("" + this_wiki.id.toString(), this_wiki.title, "food", "点赞")
        if (!LoginUtil.isLoggedIn()) {
            LoginUtil.requireLogin(requireActivity())
            return
        }
        if (this_wiki.is_zan == 1) {
            ToastHelper.showCenterToast(activity, getString(R.string.zan_past))
            return
        }


        ActionRequest.sendActionWithCallback(activity, this_wiki.id.toString(), "11", object :
            ActionCallback {

            // Marks the entry as liked and adds one to its count, for example 4 becomes 5, keeping
            // bean and the views in step.
            override fun onSuccess() {
                bean?.is_zan= 1
                // A null count is treated as 0 before the increment.
                val zan = (bean?.zan ?: 0) + 1
                bean?.zan = zan
                requireBinding.ivZan.setBackgroundResource(R.mipmap.icon_new_zan_selected)
                requireBinding.tvZanNum.text = zan.toString()
            }

            // Errors are ignored, so the icon and count stay as they were.
            override fun onError(e: Throwable?) {

            }
        })


    }


    /**
     * The tapped index goes as a String extra. Each banner URL fills both of the first two fields
     * of its FoodViewPic, and the list is passed as Serializable.
     */
    override fun onItemClick(position: Int) {

        val intent = Intent(activity, FoodImageActivity::class.java)
        intent.putExtra("position", "" + position)
        val bundle = Bundle()
        val piclist: MutableList<FoodViewPic> = ArrayList()
        for (s in images) {
            val viewPic = FoodViewPic("" + s, "" + s, "")
            piclist.add(viewPic)
        }
        // The cast succeeds because piclist was created as an ArrayList.
        bundle.putSerializable("piclist", piclist as ArrayList<FoodViewPic>?)
        intent.putExtras(bundle)
        startActivity(intent)


    }

    /**
     * Window layout is set again on each start: bottom gravity, full width, and 90% of the screen
     * height, so a 2000px screen gives an 1800px sheet.
     */
    override fun onStart() {
        super.onStart()

        dialog?.window?.apply {
            var p = attributes  // 获取对话框当前的参数值
            p.gravity = Gravity.BOTTOM;
            p.width = WindowManager.LayoutParams.MATCH_PARENT //宽度填充屏幕
            p.height =( ScreenUtils.getScreenHeight(activity)*0.9).toInt();
            attributes = p     //设置生效
            setWindowAnimations(R.style.BottomDialog_Animation)
            setBackgroundDrawableResource(R.drawable.circle_16_16_ffffff_topleft_topright)
        }

        // For type 1, the duration timer started here is ended by trackWikiViewDuration in onStop,
        // so each start and stop pair records one viewing.
        if (type==1) {
            ShareApi.getInstance().trackTimerStart2("WikiView_duration")
        }
    }

    /**
     * If the entry never loaded, the duration is recorded with the id "null" and a null title.
     */
    override fun onStop() {
        super.onStop()
        if (type == 1) {
            ShareApi.getInstance().trackWikiViewDuration("" +bean?.id?.toString(), bean?.title, "food")
        }
    }

}
