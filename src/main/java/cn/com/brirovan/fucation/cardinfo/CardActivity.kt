/*
 * Shows the user's personal card, lets them pick one of six card templates, fills it from the
 * server profile, and uploads the finished card image before saving the choice. loadCardInfo
 * fetches a CardInfo. The screen then shows the already saved composed image, or opens the
 * template editor through showCardType. showCardType lazily inflates and caches each template
 * view, and bindProgress checks the fan and time counts against the thresholds for that template.
 * When the user confirms, selectCardType captures bitmaps and uploads them to OSS. onUploadSuccess
 * then chains a second upload or calls savePersonalCard. The fields cardType, composePicName,
 * uploadPicName, picUrl and sayText carry state between these asynchronous steps, so they must be
 * set before the upload that reads them.
 */
package cn.com.brirovan.fucation.cardinfo

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.activity.BaseActivity
import cn.com.brirovan.bean.OssUploadImage
import cn.com.brirovan.customview.BaseDragZoomImageView
import cn.com.brirovan.fucation.bean.CardInfo
import cn.com.brirovan.network.ApiTransformer
import cn.com.brirovan.network.ParamSigner
import cn.com.brirovan.util.AppConstants
import cn.com.brirovan.util.AppNavigator
import cn.com.brirovan.util.CacheHelper
import cn.com.brirovan.util.CardTypeUtils
import cn.com.brirovan.util.SharePopupHelper
import cn.com.brirovan.util.OssServiceUtil
import cn.com.brirovan.util.PermissionUtil
import cn.com.brirovan.util.ToastHelper
import cn.com.brirovan.widget.PopupWindows

import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.google.gson.Gson
import com.jakewharton.rxbinding.view.RxView

import app.databinding.CardActivityBinding
import cn.com.brirovan.subscriber.ApiSubscriber
import java.util.concurrent.TimeUnit

import com.android.bottom.BottomDialog

/**
 * Registers itself as the OssServiceUtil upload callback in initClick and unregisters in
 * onDestroy. Every OSS upload started here therefore reports back through onUploadSuccess or
 * onUploadFailure.
 */
class CardActivity : BaseActivity(), OssServiceUtil.UploadCallback {

    private lateinit var binding: CardActivityBinding
    private lateinit var bottomDialog: BottomDialog

    /**
     * Zero-based template index from 0 to 5. It matches the thumbnail position in imageAdapter,
     * while the server's card_type is one-based: the server sends "4" for index 3.
     */
    private var cardType = 0
    private var cardInfo: CardInfo? = null
    /**
     * Cached template views, null until showCardType first displays that template. They are reused
     * afterwards, so text edits and chosen backgrounds survive switching between templates.
     */
    private var cardMc1: View? = null
    private var cardMc2: View? = null
    private var cardMc3: View? = null
    private var cardMc4: View? = null
    private var cardMc5: View? = null
    private var cardMc6: View? = null
    /**
     * Set by the most recent bindProgress call: the fan count and the look time each reached the
     * threshold of the template that call was made for.
     */
    private var fundsReached = false
    private var timeReached = false
    /**
     * Whether a background image has been loaded into the matching template, from the saved card
     * or from a picked photo. For templates 2 to 5 the done button is enabled only when this is
     * true.
     */
    private var bgSetMc3 = false
    private var bgSetMc4 = false
    private var bgSetMc5 = false
    private var bgSetMc6 = false

    private val imageAdapter: CardImageAdapter by lazy { CardImageAdapter() }
    private val infoAdapter: CardInfoAdapter by lazy { CardInfoAdapter() }
    /**
     * Six thumbnails, one per template, so list position n selects cardType n.
     */
    private var chefDefaultIcons = mutableListOf(
        R.mipmap.chef01_default,
        R.mipmap.chef02_default,
        R.mipmap.chef03_default,
        R.mipmap.chef04_default,
        R.mipmap.chef05_default,
        R.mipmap.chef06_default
    )

    /**
     * Values gathered in selectCardType and the upload steps and sent together by the
     * savePersonalCard request in onUploadSuccess.
     */
    private var sayText = ""
    private var cardTypeValue = ""
    private var picUrl = ""
    private var uploadPicName = ""
    /**
     * An empty value means no composed-card upload is in flight. onUploadSuccess then treats a
     * finished upload as the background stage. A non-empty value means it is the final stage, and
     * the save request is sent.
     */
    private var composePicName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CardActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initClick()
    }

    private fun initView() {
        binding.cardList.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        binding.cardList.adapter = imageAdapter
        // Thumbnails go in before the network call, so the picker is visible while the card info
        // loads.
        imageAdapter.addData(chefDefaultIcons)
        showLoadingWithText(getString(R.string.loading))
        loadCardInfo()
    }

    private fun loadCardInfo() {
        showLoading()
        // The request carries no parameters of its own; signParams adds whatever signing fields it
        // produces to the empty map.
        val map = ParamSigner.signParams(HashMap<String, String>()) as HashMap<String, String>
        MyApp.mainApiClient.getMineApi().getCardInfo(map)
            .compose(ApiTransformer.apiTransformer())
            .subscribe(object : ApiSubscriber<CardInfo>(this) {
                override fun onNext(info: CardInfo?) {
                    loadingDialog?.dismiss()
                    if (info != null) {
                        cardInfo = info
                        // The adapter receives the fan count and look time, falling back to 0 when
                        // the server omits them.
                        imageAdapter.score = info.funs_count ?: 0
                        imageAdapter.coins = info.look_time ?: 0
                        // A saved composed image exists. It is shown in place of the editor, and
                        // the editing controls are hidden. No template view is inflated here; that
                        // waits until layoutNo is tapped.
                        if (!info.personal_card?.compose_pic.isNullOrEmpty()) {
                            binding.layoutYes.visibility = View.VISIBLE
                            MyApp.appHelper.loadUrlAlt(binding.cardInfoPic, info.personal_card?.compose_pic)
                            binding.cardEdit.visibility = View.GONE
                            binding.cardPhoto.visibility = View.GONE
                            binding.cardList.visibility = View.GONE
                            binding.layoutNo.visibility = View.VISIBLE
                            binding.doneButton.visibility = View.GONE
                            // Converts the saved one-based type to the index: card_type "3" gives
                            // cardType 2. If card_type is absent, cardType keeps its current
                            // value.
                            info.personal_card?.card_type?.let { cardType = it.toInt() - 1 }
                        } else {
                            // With no saved card, the editor opens on the first template, which
                            // also sets cardType to 0.
                            showCardType(0)
                        }
                        // Highlights the thumbnail of the saved or default template.
                        imageAdapter.selectedPosition = cardType
                        imageAdapter.notifyDataSetChanged()
                    }
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    // Only dismisses the loading dialog; cardInfo stays null and the screen keeps
                    // the default thumbnails.
                    loadingDialog?.dismiss()
                }
            })
    }

    private fun initClick() {
        val millis = TimeUnit.MILLISECONDS
        // Each button ignores further taps for one second after a tap it handles, so one double
        // tap cannot start two uploads or open two dialogs.
        RxView.clicks(binding.doneButton)
            .throttleFirst(1000L, millis)
            .subscribe { selectCardType(cardType) }

        RxView.clicks(binding.layoutNo)
            .throttleFirst(1000L, millis)
            .subscribe {
                // Leaves the saved-image view and restores the editor on the current template,
                // re-running its threshold check.
                binding.layoutYes.visibility = View.GONE
                binding.cardList.visibility = View.VISIBLE
                binding.layoutNo.visibility = View.GONE
                binding.doneButton.visibility = View.VISIBLE
                showCardType(cardType)
            }

        RxView.clicks(binding.closeImage)
            .throttleFirst(1000L, millis)
            .subscribe { finish() }

        RxView.clicks(binding.cardEdit)
            .throttleFirst(1000L, millis)
            .subscribe { showBottomDialog() }

        RxView.clicks(binding.cardPhoto)
            .throttleFirst(1000L, millis)
            .subscribe {
                // Clears the picked-photo list before picking. onActivityResult reads index 1 of
                // this list after the picker returns.
                MyApp.getInstance().getFoodPicStates().clear()
                // Runtime permissions exist only from API 23. Older devices open the single-photo
                // picker directly with request parameters "pic" and 1.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PermissionUtil.requestPermissionsWithNotice(
                        this,
                        CameraPermissionCallback(this@CardActivity),
                        *AppConstants.PUBLISH_PERMISSION
                    )
                } else {
                    AppNavigator.openMultiPhotoPick(this@CardActivity, "pic", 1)
                }
            }

        RxView.clicks(binding.shareButton)
            .throttleFirst(1000L, millis)
            .subscribe {
                // Shares a bitmap of the displayed composed card image, not of the template being
                // edited.
                val bitmap = CardTypeUtils.getViewBitmap(binding.cardInfoPic)
                SharePopupHelper.createSharePopup(this@CardActivity, binding.shareButton, bitmap, MyApp.getH5Url(), "cardType", false)
            }

        RxView.clicks(binding.cardGuide)
            .throttleFirst(1000L, millis)
            .subscribe {
                binding.cardGuideLayout.visibility = View.GONE
                // Stores that the photo guide was dismissed, so onActivityResult stops showing it.
                CacheHelper.putBoolean(this, "key_first_cardphoto", false)
            }

        imageAdapter.setOnItemClickListener { _, _, position ->
            imageAdapter.selectedPosition = position
            imageAdapter.notifyDataSetChanged()
            // Switches the preview to the tapped template; showCardType also updates cardType.
            showCardType(position)
        }

        // Must be registered before any upload starts. Otherwise results from asyncPutImage have
        // no receiver in this activity.
        OssServiceUtil.getInstance().setCallback(this)
    }

    private fun selectCardType(cardType: Int) {
        // Converts back to the server's one-based type: cardType 4 is sent as "5".
        cardTypeValue = (cardType + 1).toString()
        showLoadingWithText(getString(R.string.loading))
        when (cardType) {
            0 -> {
                sayText = cardMc1?.findViewById<TextView>(R.id.tv_say)?.text.toString()
                showCardBottom(cardMc1)
                // For templates 0 and 1 the whole card is uploaded in one step. The capture is
                // posted to run after the visibility changes made by showCardBottom, and
                // uploadMc1Photo sets composePicName so onUploadSuccess goes straight to saving.
                cardMc1?.post { uploadMc1Photo(this) }
            }
            1 -> {
                sayText = cardMc2?.findViewById<TextView>(R.id.tv_say)?.text.toString()
                showCardBottom(cardMc2)
                cardMc2?.post { uploadMc2Photo(this) }
            }
            2 -> {
                // Template 2 has no editable quote here, so the saved card's info text is sent
                // instead.
                sayText = cardInfo?.personal_card?.info.toString()
                showCardBottom(cardMc3)
                // For templates 2 to 5 only the background image is uploaded first.
                // onUploadSuccess, seeing composePicName empty, then uploads the whole card as a
                // second stage.
                uploadCardBackground(cardMc3)
            }
            3 -> {
                sayText = cardMc4?.findViewById<TextView>(R.id.tv_say)?.text.toString()
                showCardBottom(cardMc4)
                uploadCardBackground(cardMc4)
            }
            4 -> {
                sayText = cardMc5?.findViewById<TextView>(R.id.tv_say)?.text.toString()
                showCardBottom(cardMc5)
                uploadCardBackground(cardMc5)
            }
            5 -> {
                sayText = cardMc6?.findViewById<TextView>(R.id.tv_say)?.text.toString()
                showCardBottom(cardMc6)
                uploadCardBackground(cardMc6)
            }
        }
    }

    private fun showBottomDialog() {
        // The dialog is stored in the field before its listeners run, because both the close
        // button and item clicks dismiss it through that field.
        bottomDialog = BottomDialog.create(supportFragmentManager)
            .setViewListener { view ->
                view?.findViewById<ImageView?>(R.id.img_close)?.setOnClickListener {
                    bottomDialog.dismiss()
                }
                val recyclerView = view?.findViewById<RecyclerView?>(R.id.rvInfo)
                recyclerView?.layoutManager = LinearLayoutManager(this)
                recyclerView?.adapter = infoAdapter

                // Templates 0 and 1 offer soup_content quotes, and 3 to 5 offer the list entries.
                // Template 2 has no branch, which matches showCardType never showing the edit
                // button for it. The current quote text is preselected.
                when (cardType) {
                    0 -> {
                        cardInfo?.soup_content?.let { infoAdapter.replaceData(it) }
                        infoAdapter.selectedType = cardMc1?.findViewById<TextView>(R.id.tv_say)?.text.toString()
                    }
                    1 -> {
                        cardInfo?.soup_content?.let { infoAdapter.replaceData(it) }
                        infoAdapter.selectedType = cardMc2?.findViewById<TextView>(R.id.tv_say)?.text.toString()
                    }
                    3 -> {
                        cardInfo?.list?.let { infoAdapter.replaceData(it) }
                        infoAdapter.selectedType = cardMc4?.findViewById<TextView>(R.id.tv_say)?.text.toString()
                    }
                    4 -> {
                        cardInfo?.list?.let { infoAdapter.replaceData(it) }
                        infoAdapter.selectedType = cardMc5?.findViewById<TextView>(R.id.tv_say)?.text.toString()
                    }
                    5 -> {
                        cardInfo?.list?.let { infoAdapter.replaceData(it) }
                        infoAdapter.selectedType = cardMc6?.findViewById<TextView>(R.id.tv_say)?.text.toString()
                    }
                }

                // Prepends a "none" entry, so adapter position 0 means clearing the quote. Real
                // entries shift by one, and item clicks read infoAdapter.data, which already
                // contains this entry.
                infoAdapter.addData(0, getString(R.string.card_none))
                infoAdapter.notifyDataSetChanged()

                infoAdapter.setOnItemClickListener { _, _, position ->
                    if (position == 0) {
                        infoAdapter.selectedType = ""
                    } else {
                        infoAdapter.selectedType = infoAdapter.data[position]
                    }

                    infoAdapter.notifyDataSetChanged()
                    bottomDialog.dismiss()

                    // Writes the choice back into the template that was showing when the dialog
                    // opened. selectCardType later reads it from the same TextView as sayText.
                    when (cardType) {
                        0 -> cardMc1?.findViewById<TextView>(R.id.tv_say)?.text = infoAdapter.selectedType
                        1 -> cardMc2?.findViewById<TextView>(R.id.tv_say)?.text = infoAdapter.selectedType
                        3 -> {
                            cardMc4?.findViewById<TextView>(R.id.tv_say)?.text = infoAdapter.selectedType
                            val textView = cardMc4?.findViewById<TextView>(R.id.tv_say)
                            // Templates 3 and 4 hide an empty quote with INVISIBLE, which keeps
                            // its space in the layout so the card's other elements do not move.
                            textView?.visibility = if (infoAdapter.selectedType.isEmpty()) View.INVISIBLE else View.VISIBLE
                        }
                        4 -> {
                            cardMc5?.findViewById<TextView>(R.id.tv_say)?.text = infoAdapter.selectedType
                            val textView = cardMc5?.findViewById<TextView>(R.id.tv_say)
                            textView?.visibility = if (infoAdapter.selectedType.isEmpty()) View.INVISIBLE else View.VISIBLE
                        }
                        5 -> {
                            cardMc6?.findViewById<TextView>(R.id.tv_say)?.text = infoAdapter.selectedType
                        }
                    }
                }
            }
            .setLayoutRes(R.layout.dialog_card_info)
            .setDimAmount(0.5f)
            .setCancelOutside(true)
            .setTag("BottomDialog")
        bottomDialog.show()
    }

    private fun showCardType(cardType: Int) {
        // Detaches the previous template first, because the cached views are added again later and
        // a View that still has a parent cannot be added to another.
        binding.bgLayout.removeAllViews()
        this.cardType = cardType
        when (cardType) {
            0 -> {
                // For templates 0 to 3 a freshly inflated view keeps the bottom-section visibility
                // from its layout. Only a reused view is explicitly hidden. Templates 4 and 5 are
                // hidden in both cases.
                if (cardMc1 == null) {
                    inflateCardMc1()
                } else {
                    hideCardBottom(cardMc1)
                }
                binding.bgLayout.addView(cardMc1)
                // Templates 0 and 1 need 100 fans and a look time of 100. Templates 2 and 3 need
                // 1000 and 2000, and templates 4 and 5 need 3000 and 6000.
                bindProgress(R.string.card_100, 100, 100)
                binding.cardEdit.visibility = View.VISIBLE
                binding.cardPhoto.visibility = View.GONE
            }
            1 -> {
                if (cardMc2 == null) {
                    inflateCardMc2()
                } else {
                    hideCardBottom(cardMc2)
                }
                binding.bgLayout.addView(cardMc2)
                bindProgress(R.string.card_100, 100, 100)
                binding.cardEdit.visibility = View.VISIBLE
                binding.cardPhoto.visibility = View.GONE
            }
            2 -> {
                if (cardMc3 == null) {
                    inflateCardMc3()
                } else {
                    hideCardBottom(cardMc3)
                }
                binding.bgLayout.addView(cardMc3)
                bindProgress(R.string.card_1000, 1000, 2000)
                binding.cardList.scrollToPosition(0)
                binding.cardEdit.visibility = View.GONE
                binding.cardPhoto.visibility = View.VISIBLE
                // Runs after bindProgress and overrides its done-button state. Background
                // templates also need a chosen background before they can be confirmed.
                updateCardButton(bgSetMc3, cardMc3)
            }
            3 -> {
                if (cardMc4 == null) {
                    inflateCardMc4()
                } else {
                    hideCardBottom(cardMc4)
                }
                binding.bgLayout.addView(cardMc4)
                bindProgress(R.string.card_1000, 1000, 2000)
                binding.cardList.scrollToPosition(5)
                binding.cardEdit.visibility = View.GONE
                binding.cardPhoto.visibility = View.VISIBLE
                // The quote editor is offered on templates 3 to 5 only when the server sent list
                // entries to choose from.
                if (!cardInfo?.list.isNullOrEmpty()) {
                    binding.cardEdit.visibility = View.VISIBLE
                }
                updateCardButton(bgSetMc4, cardMc4)
            }
            4 -> {
                if (cardMc5 == null) {
                    inflateCardMc5()
                }
                hideCardBottom(cardMc5)
                binding.bgLayout.addView(cardMc5)
                binding.cardList.scrollToPosition(5)
                bindProgress(R.string.card_3000, 3000, 6000)
                binding.cardEdit.visibility = View.GONE
                binding.cardPhoto.visibility = View.VISIBLE
                if (!cardInfo?.list.isNullOrEmpty()) {
                    binding.cardEdit.visibility = View.VISIBLE
                }
                updateCardButton(bgSetMc5, cardMc5)
            }
            5 -> {
                if (cardMc6 == null) {
                    inflateCardMc6()
                }
                binding.cardList.scrollToPosition(5)
                hideCardBottom(cardMc6)
                binding.bgLayout.addView(cardMc6)
                bindProgress(R.string.card_3000, 3000, 6000)
                binding.cardEdit.visibility = View.GONE
                binding.cardPhoto.visibility = View.VISIBLE
                if (!cardInfo?.list.isNullOrEmpty()) {
                    binding.cardEdit.visibility = View.VISIBLE
                }
                updateCardButton(bgSetMc6, cardMc6)
            }
        }
    }

    private fun loadBackgroundImage(imageView: BaseDragZoomImageView?, path: String?) {
        // During inflation this reads the flags left by the previous bindProgress call, because
        // showCardType inflates before it calls bindProgress. updateCardButton sets the same scale
        // type again once the current template's flags are known.
        if (fundsReached && timeReached) {
            imageView?.scaleType = ImageView.ScaleType.MATRIX
        }
        imageView?.let { MyApp.appHelper.loadUrlAlt(it, path) }
    }

    private fun inflateCardMc1() {
        // Inflated without a parent, so the layout parameters on the layout's root element are not
        // applied; the view only gains a parent in showCardType.
        cardMc1 = LayoutInflater.from(this).inflate(R.layout.view_card_mc1, null)
        bindCardCommon(cardMc1)
        // Template 1 abbreviates the look time and shows the fan count in full. Template 2 does
        // the reverse.
        cardMc1?.findViewById<TextView>(R.id.tv_llTime)?.text = abbreviateCount(cardInfo?.look_time.toString())
        cardMc1?.findViewById<TextView>(R.id.tv_zcTime)?.text = cardInfo?.join_day
        cardMc1?.findViewById<TextView>(R.id.tv_fsNum)?.text = cardInfo?.funs_count.toString()
        // The saved quote is used only if the saved card is this template. Otherwise the first
        // soup_content entry is used, and if there is none the layout's own text stays.
        if (1 == cardInfo?.personal_card?.card_type?.toInt()) {
            cardMc1?.findViewById<TextView>(R.id.tv_say)?.text = cardInfo?.personal_card?.info
        } else if (!cardInfo?.soup_content.isNullOrEmpty()) {
            cardMc1?.findViewById<TextView>(R.id.tv_say)?.text = cardInfo?.soup_content?.get(0)
        }
        cardMc1?.findViewById<TextView>(R.id.tv_date)?.text = CardTypeUtils.getCurrentDate("MMM d, yyyy")
        MyApp.appHelper.loadUrlAlt(cardMc1?.findViewById(R.id.im_card_heard), cardInfo?.head_pic)
        MyApp.appHelper.loadUrlAlt(cardMc1?.findViewById(R.id.im_cardFood), cardInfo?.food_pic)
        if (!cardInfo?.auth_icon.isNullOrEmpty()) {
            cardMc1?.findViewById<View>(R.id.im_auth1)?.visibility = View.VISIBLE
            cardMc1?.findViewById<View>(R.id.im_auth2)?.visibility = View.VISIBLE
        }
    }

    private fun inflateCardMc2() {
        cardMc2 = LayoutInflater.from(this).inflate(R.layout.view_card_mc2, null)
        bindCardCommon(cardMc2)
        cardMc2?.findViewById<TextView>(R.id.tv_llTime)?.text = cardInfo?.look_time.toString()
        cardMc2?.findViewById<TextView>(R.id.tv_zcTime)?.text = cardInfo?.join_day
        cardMc2?.findViewById<TextView>(R.id.tv_fsNum)?.text = abbreviateCount(cardInfo?.funs_count.toString())
        if (2 == cardInfo?.personal_card?.card_type?.toInt()) {
            cardMc2?.findViewById<TextView>(R.id.tv_say)?.text = cardInfo?.personal_card?.info
        } else if (!cardInfo?.soup_content.isNullOrEmpty()) {
            cardMc2?.findViewById<TextView>(R.id.tv_say)?.text = cardInfo?.soup_content?.get(0)
        }
        cardMc2?.findViewById<TextView>(R.id.tv_date)?.text = CardTypeUtils.getCurrentDate("MMM d, yyyy")
        MyApp.appHelper.loadUrlAlt(cardMc2?.findViewById(R.id.im_card_heard), cardInfo?.head_pic)
        MyApp.appHelper.loadUrlAlt(cardMc2?.findViewById(R.id.im_cardFood), cardInfo?.food_pic)
        if (!cardInfo?.auth_icon.isNullOrEmpty()) {
            cardMc2?.findViewById<View>(R.id.im_auth2)?.visibility = View.VISIBLE
        }
    }

    private fun inflateCardMc3() {
        cardMc3 = LayoutInflater.from(this).inflate(R.layout.view_card_mc3, null)
        bindCardCommon(cardMc3)
        cardMc3?.findViewById<TextView>(R.id.tv_zpNum)?.text = cardInfo?.food_count
        cardMc3?.findViewById<TextView>(R.id.tv_hzNum)?.text = abbreviateCount(cardInfo?.zan_count)
        cardMc3?.findViewById<TextView>(R.id.tv_scNum)?.text = abbreviateCount(cardInfo?.like_count)
        // Unlike the other templates, this date pattern has no comma.
        cardMc3?.findViewById<TextView>(R.id.tv_date)?.text = CardTypeUtils.getCurrentDate("MMM d yyyy")
        // A saved card of this type restores its background, and marks it chosen so the done
        // button can be enabled.
        val isBackground = 3 == cardInfo?.personal_card?.card_type?.toInt()
        if (isBackground) {
            bgSetMc3 = true
            loadBackgroundImage(cardMc3?.findViewById(R.id.view_mc_bg), cardInfo?.personal_card?.pic)
        }
    }

    private fun inflateCardMc4() {
        cardMc4 = LayoutInflater.from(this).inflate(R.layout.view_card_mc4, null)
        bindCardCommon(cardMc4)
        cardMc4?.findViewById<TextView>(R.id.tv_food)?.text = cardInfo?.food_name
        if (cardInfo?.food_name.isNullOrEmpty()) {
            cardMc4?.findViewById<TextView>(R.id.tv_food)?.visibility = View.INVISIBLE
        }
        cardMc4?.findViewById<TextView>(R.id.tv_date)?.text = CardTypeUtils.getCurrentDate("MMM d, yyyy")
        // The first list entry is the default quote, made visible only when the list has entries.
        if (!cardInfo?.list.isNullOrEmpty()) {
            cardMc4?.findViewById<TextView>(R.id.tv_say)?.visibility = View.VISIBLE
            cardMc4?.findViewById<TextView>(R.id.tv_say)?.text = cardInfo?.list?.get(0)
        }
        val isBackground = 4 == cardInfo?.personal_card?.card_type?.toInt()
        if (isBackground) {
            bgSetMc4 = true
            loadBackgroundImage(cardMc4?.findViewById(R.id.view_mc_bg), cardInfo?.personal_card?.pic)
            // A saved card of this type overrides the default quote with its stored info, hiding
            // the field when that info is empty.
            cardMc4?.findViewById<TextView>(R.id.tv_say)?.text = cardInfo?.personal_card?.info
            if (cardInfo?.personal_card?.info.isNullOrEmpty()) {
                cardMc4?.findViewById<TextView>(R.id.tv_say)?.visibility = View.INVISIBLE
            }
        }
    }

    private fun inflateCardMc5() {
        cardMc5 = LayoutInflater.from(this).inflate(R.layout.view_card_mc5, null)
        bindCardCommon(cardMc5)
        cardMc5?.findViewById<TextView>(R.id.tv_food)?.text = cardInfo?.food_name
        cardMc5?.findViewById<TextView>(R.id.tv_hot)?.text = abbreviateCount(cardInfo?.food_hot)
        if (cardInfo?.food_name.isNullOrEmpty()) {
            cardMc5?.findViewById<TextView>(R.id.tv_food)?.visibility = View.INVISIBLE
        }
        if (!cardInfo?.list.isNullOrEmpty()) {
            // Same defaulting as template 4: the first list entry, then the saved info if the
            // saved card is this type.
            cardMc5?.findViewById<TextView>(R.id.tv_say)?.text = cardInfo?.list?.get(0)
            cardMc5?.findViewById<TextView>(R.id.tv_say)?.visibility = View.VISIBLE
        }
        val isBackground = 5 == cardInfo?.personal_card?.card_type?.toInt()
        if (isBackground) {
            bgSetMc5 = true
            loadBackgroundImage(cardMc5?.findViewById(R.id.view_mc_bg), cardInfo?.personal_card?.pic)
            cardMc5?.findViewById<TextView>(R.id.tv_say)?.text = cardInfo?.personal_card?.info
            if (cardInfo?.personal_card?.info.isNullOrEmpty()) {
                cardMc5?.findViewById<TextView>(R.id.tv_say)?.visibility = View.INVISIBLE
            }
        }
    }

    private fun inflateCardMc6() {
        cardMc6 = LayoutInflater.from(this).inflate(R.layout.view_card_mc6, null)
        bindCardCommon(cardMc6)
        cardMc6?.findViewById<TextView>(R.id.tv_food)?.text = cardInfo?.food_name
        cardMc6?.findViewById<TextView>(R.id.tv_llNum)?.text = abbreviateCount(cardInfo?.look_count)
        cardMc6?.findViewById<TextView>(R.id.tv_hot)?.text = abbreviateCount(cardInfo?.food_hot)
        cardMc6?.findViewById<TextView>(R.id.tv_hzNum)?.text = abbreviateCount(cardInfo?.zan_count)
        cardMc6?.findViewById<TextView>(R.id.tv_date)?.text = CardTypeUtils.getCurrentDate("MMM d, yyyy")
        // Clears the icon row before adding the fire icons, so it holds exactly one icon per
        // character: a food_hot of "123" gives three icons.
        cardMc6?.findViewById<LinearLayout>(R.id.im_layout)?.removeAllViews()

        // One fire icon per character of the heat value
        for (i in 1..(cardInfo?.food_hot?.length ?: 0)) {
            val imageView = ImageView(this)
            imageView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            imageView.setImageResource(R.mipmap.chef06_fire)
            // setPadding takes pixels, so the 8-pixel gap between icons is not scaled to screen
            // density.
            imageView.setPadding(8, 0, 0, 0)
            cardMc6?.findViewById<LinearLayout>(R.id.im_layout)?.addView(imageView)
        }

        UnderlineSpan()
        // With no list entries the quote is set to empty text, not hidden as in templates 4 and 5.
        if (cardInfo?.list.isNullOrEmpty()) {
            cardMc6?.findViewById<TextView>(R.id.tv_say)?.text = ""
        } else {
            cardMc6?.findViewById<TextView>(R.id.tv_say)?.text = cardInfo?.list?.get(0)
        }
        val isBackground = 6 == cardInfo?.personal_card?.card_type?.toInt()
        if (isBackground) {
            bgSetMc6 = true
            loadBackgroundImage(cardMc6?.findViewById(R.id.view_mc_bg), cardInfo?.personal_card?.pic)
            // orEmpty turns a missing saved info into an empty quote instead of leaving the list
            // entry in place.
            cardMc6?.findViewById<TextView>(R.id.tv_say)?.text = cardInfo?.personal_card?.info.orEmpty()
        }
    }

    /**
     * Fills the fields shared by all six templates: name, company and duty, with string resources
     * as fallbacks when the server values are empty, plus the QR image.
     */
    private fun bindCardCommon(view: View?) {
        view?.findViewById<TextView>(R.id.tv_name)?.text = cardInfo?.nick_name
        if (cardInfo?.unit.isNullOrEmpty()) {
            view?.findViewById<TextView>(R.id.tv_company)?.text = getString(R.string.myCard_CompanyTitle)
        } else {
            view?.findViewById<TextView>(R.id.tv_company)?.text = cardInfo?.unit
        }
        if (cardInfo?.duty.isNullOrEmpty()) {
            view?.findViewById<TextView>(R.id.tv_adviser)?.text = getString(R.string.myCard_DutyTitle)
        } else {
            view?.findViewById<TextView>(R.id.tv_adviser)?.text = cardInfo?.duty
        }
        MyApp.appHelper.loadUrlAlt(view?.findViewById(R.id.im_card_xqx), cardInfo?.qr_url)
    }

    private fun updateCardButton(bgSelected: Boolean, view: View?) {
        // Enables the done button only when both thresholds are met and a background exists, and
        // switches the background view to matrix scaling in that case. Otherwise the button is
        // greyed and ignores taps.
        if (fundsReached && timeReached && bgSelected) {
            val imageView = view?.findViewById<BaseDragZoomImageView>(R.id.view_mc_bg)
            imageView?.scaleType = ImageView.ScaleType.MATRIX
            binding.doneButton.background = ContextCompat.getDrawable(this, R.drawable.circle_1_c99700)
            binding.doneButton.isClickable = true
        } else {
            binding.doneButton.background = ContextCompat.getDrawable(this, R.drawable.circle_1_e9d599)
            binding.doneButton.isClickable = false
        }
    }

    private fun bindProgress(zcText: Int, funds: Int, time: Int) {
        // Resets both flags, so a missing cardInfo or missing counts leave the template locked.
        fundsReached = false
        timeReached = false
        binding.textView2.text = getString(zcText)
        binding.progressBar.max = funds
        binding.progressBar1.max = time

        // Example: a fan count of 150 against threshold 1000 shows "150/1000" and leaves
        // fundsReached false. The same 150 against 100 sets it true, and the bar simply shows
        // full.
        cardInfo?.funs_count?.toInt()?.let {
            if (it >= funds) {
                fundsReached = true
            }
            binding.progressBar.progress = it
            binding.textView4.text = "$it/$funds"
        }

        cardInfo?.look_time?.toInt()?.let {
            if (it >= time) {
                timeReached = true
            }
            binding.progressBar1.progress = it
            binding.textView5.text = "$it/$time"
        }

        // Both thresholds met unlocks the done, edit and photo buttons, and hides the text view
        // shown while locked.
        if (fundsReached && timeReached) {
            binding.textView.visibility = View.GONE
            binding.doneButton.background = ContextCompat.getDrawable(this, R.drawable.circle_1_c99700)
            binding.doneButton.isClickable = true
            binding.cardEdit.isClickable = true
            binding.cardPhoto.isClickable = true
            // Reads the field set by showCardType. Template 0 gets the one-time quote-editing
            // guide, templates 2 to 5 the one-time photo guide, and template 1 neither. Each popup
            // is anchored to its button, offset 350 pixels upward.
            if (cardType < 1) {
                if (CacheHelper.getBoolean(this, "key_first_cardinfo", true)) {
                    val popupWindow = PopupWindows.newBasePopup(this, R.mipmap.card_guide_title)
                    popupWindow.showAsDropDown(binding.cardEdit, 0, -350)
                    CacheHelper.putBoolean(this, "key_first_cardinfo", false)
                }
            } else if (cardType > 1) {
                if (CacheHelper.getBoolean(this, "key_first_cardimage", true)) {
                    val popupWindow = PopupWindows.newBasePopup(this, R.mipmap.card_guide_photo)
                    popupWindow.showAsDropDown(binding.cardPhoto, 0, -350)
                    CacheHelper.putBoolean(this, "key_first_cardimage", false)
                }
            }
        } else {
            binding.doneButton.background = ContextCompat.getDrawable(this, R.drawable.circle_1_e9d599)
            binding.doneButton.isClickable = false
            binding.textView.visibility = View.VISIBLE
            binding.cardEdit.isClickable = false
            binding.cardPhoto.isClickable = false
        }
    }

    /**
     * The editor hides the card's bottom section, including the QR image. showCardBottom restores
     * it just before capture, so only uploaded cards include it.
     */
    private fun hideCardBottom(view: View?) {
        view?.findViewById<View>(R.id.view_bottom)?.visibility = View.GONE
        view?.findViewById<View>(R.id.im_bottom)?.visibility = View.GONE
        view?.findViewById<View>(R.id.im_card_xqx)?.visibility = View.GONE
        view?.findViewById<View>(R.id.tv_bottom)?.visibility = View.GONE
    }

    /**
     * Also switches the screen to the result layout and hides every editing control.
     * selectCardType calls it before capturing, so the bitmap includes the bottom section.
     */
    private fun showCardBottom(view: View?) {
        binding.layoutYes.visibility = View.VISIBLE
        binding.layoutNo.visibility = View.VISIBLE
        binding.doneButton.visibility = View.GONE
        binding.cardEdit.visibility = View.GONE
        binding.cardPhoto.visibility = View.GONE
        binding.cardList.visibility = View.GONE
        view?.findViewById<View>(R.id.view_bottom)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.im_bottom)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.im_card_xqx)?.visibility = View.VISIBLE
        view?.findViewById<View>(R.id.tv_bottom)?.visibility = View.VISIBLE
    }

    private fun uploadCardImage(view: View?) {
        val timestamp = (System.currentTimeMillis() / 1000).toString()
        // Gives a six-digit number: Math.random() is in [0, 1), so (r*9+1)*100000 lies in [100000,
        // 1000000). For r = 0.5 it is 550000, and the name is the seconds timestamp followed by
        // 550000 and ".jpg".
        val random = ((Math.random() * 9 + 1) * 100000).toInt().toString()
        composePicName = "${timestamp}${random}.jpg"
        // Setting composePicName here makes the next onUploadSuccess send the save request instead
        // of starting another upload stage.
        val objectKey = MyApp.getInstance().getToken().bucket.personalCardUrl + composePicName
        OssServiceUtil.getInstance().asyncPutImage(
            objectKey,
            CardTypeUtils.getViewBitmap(view),
            null,
            null,
            null,
            "13"
        )
    }

    /**
     * First stage for templates 2 to 5: only the background image view is captured, and its name
     * goes to uploadPicName. The capture is posted so it runs after showCardBottom's changes.
     */
    private fun uploadCardBackground(view: View?) {
        view?.post {
            val timestamp = (System.currentTimeMillis() / 1000).toString()
            val random = ((Math.random() * 9 + 1) * 100000).toInt().toString()
            uploadPicName = "${timestamp}${random}.jpg"
            val objectKey = MyApp.getInstance().getToken().bucket.personalCardUrl + uploadPicName
            OssServiceUtil.getInstance().asyncPutImage(
                objectKey,
                CardTypeUtils.getViewBitmap(view?.findViewById(R.id.view_mc_bg)),
                null,
                null,
                null,
                "13"
            )
        }
    }

    // Counts of five or more digits get their last four digits replaced by "w"
    private fun abbreviateCount(count: String?): String? {
        var result = count
        if (count != null) {
            val length = count.length
            if (length >= 5) {
                // Example: "12345" becomes "1w" and "123456" becomes "12w", while "9999" and null
                // are returned unchanged.
                result = count.replaceRange(length - 4, length, "w")
            }
        }
        return result
    }

    override fun finish() {
        super.finish()
        // Applied on every finish, including the close button, so leaving this screen always uses
        // these animations.
        overridePendingTransition(R.anim.activity_anim_scenic_in, R.anim.activity_anim_scenic_out)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request code 300 is handled. The picked photo is read from
        // index 1 of the shared list cleared before picking, so that list needs at least two
        // entries here.
        if (resultCode == Activity.RESULT_OK && requestCode == 300) {
            when (cardType) {
                2 -> {
                    // Marking the background as chosen lets updateCardButton enable confirmation
                    // the next time this template is shown.
                    bgSetMc3 = true
                    loadBackgroundImage(
                        cardMc3?.findViewById(R.id.view_mc_bg),
                        MyApp.getInstance().getFoodPicStates()[1].foodurl_photo
                    )
                }
                3 -> {
                    bgSetMc4 = true
                    loadBackgroundImage(
                        cardMc4?.findViewById(R.id.view_mc_bg),
                        MyApp.getInstance().getFoodPicStates()[1].foodurl_photo
                    )
                }
                4 -> {
                    bgSetMc5 = true
                    loadBackgroundImage(
                        cardMc5?.findViewById(R.id.view_mc_bg),
                        MyApp.getInstance().getFoodPicStates()[1].foodurl_photo
                    )
                }
                5 -> {
                    bgSetMc6 = true
                    loadBackgroundImage(
                        cardMc6?.findViewById(R.id.view_mc_bg),
                        MyApp.getInstance().getFoodPicStates()[1].foodurl_photo
                    )
                }
            }
            // The photo guide keeps appearing after each pick until the user taps it once.
            if (CacheHelper.getBoolean(this, "key_first_cardphoto", true)) {
                binding.cardGuideLayout.visibility = View.VISIBLE
            }
            // The done button is enabled after a pick without re-checking thresholds. The photo
            // button, however, only accepts taps after bindProgress has found both thresholds met.
            binding.doneButton.background = ContextCompat.getDrawable(this, R.drawable.circle_1_c99700)
            binding.doneButton.isClickable = true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the callback set in initClick, so later upload results are not delivered to
        // this destroyed activity.
        OssServiceUtil.getInstance().setCallback(null)
    }

    override fun onUploadSuccess(result: PutObjectResult?, objectKey: String?) {
        // A null result is ignored, which leaves the loading dialog showing.
        result ?: return
        // The OSS server callback body is parsed as OssUploadImage. Its imgurl is used only when
        // this was the composed-card upload.
        val ossUploadImage = Gson().fromJson(
            result.serverCallbackReturnBody,
            OssUploadImage::class.java
        )
        // Branch selection depends on composePicName. It is non-empty after the whole-card upload,
        // which ends in the save request. It is empty after the background upload of templates 2
        // to 5, which goes on to the whole-card stage.
        if (!TextUtils.isEmpty(composePicName)) {
            val map = ParamSigner.signParams(
                HashMap<String, String>().apply {
                    put("card_type", cardTypeValue)
                    // For templates 0 and 1 no background stage runs, so pic carries whatever
                    // picUrl holds, which is empty unless an earlier background upload in this
                    // activity set it.
                    put("pic", picUrl)
                    put("compose_pic", composePicName)
                    put("info", sayText)
                }
            ) as HashMap<String, String>
            MyApp.mainApiClient.getMineApi().savePersonalCard(map)
                .compose(ApiTransformer.apiTransformer())
                .subscribe(object : ApiSubscriber<Any?>(this) {
                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        loadingDialog?.dismiss()
                        ToastHelper.showToast(getString(R.string.upload_pic_fail))
                        // Clearing the name on both outcomes returns the flow to its starting
                        // state, so a new confirmation again begins with the correct stage.
                        composePicName = ""
                    }

                    override fun onNext(value: Any?) {
                        composePicName = ""
                        // Displays the composed image at the URL returned by the OSS callback of
                        // this final upload, not the object key built locally.
                        MyApp.appHelper.loadUrlAlt(binding.cardInfoPic, ossUploadImage.data.imgurl)
                        loadingDialog?.dismiss()
                        CacheHelper.putBoolean(this@CardActivity, "personal_card_show", false)
                    }
                })
        } else {
            // Keeps the background name for the save request before uploading the whole card,
            // which sets composePicName and finishes the chain on the next success.
            picUrl = uploadPicName
            when (cardType) {
                2 -> uploadCardImage(cardMc3)
                3 -> uploadCardImage(cardMc4)
                4 -> uploadCardImage(cardMc5)
                5 -> uploadCardImage(cardMc6)
            }
        }
    }

    override fun onUploadFailure(oldPath: String) {
        // Posts to the UI thread because the dialog and the toast need it. Clearing composePicName
        // resets the flow so the next confirmation starts over.
        runOnUiThread {
            composePicName = ""
            loadingDialog?.dismiss()
            ToastHelper.showToast(getString(R.string.toast_upload_failed))
        }
    }

    companion object {
        /**
         * Whole-card uploads for templates 0 and 1, taking the activity as a parameter. Setting
         * composePicName before asyncPutImage makes the single upload go straight to saving in
         * onUploadSuccess.
         */
        private fun uploadMc1Photo(activity: CardActivity) {
            val timestamp = (System.currentTimeMillis() / 1000).toString()
            val random = ((Math.random() * 9 + 1) * 100000).toInt().toString()
            activity.composePicName = "${timestamp}${random}.jpg"
            val objectKey = MyApp.getInstance().getToken().bucket.personalCardUrl + activity.composePicName
            OssServiceUtil.getInstance().asyncPutImage(
                objectKey,
                CardTypeUtils.captureViewBitmap(activity.cardMc1),
                null,
                null,
                null,
                "13"
            )
        }

        private fun uploadMc2Photo(activity: CardActivity) {
            val timestamp = (System.currentTimeMillis() / 1000).toString()
            val random = ((Math.random() * 9 + 1) * 100000).toInt().toString()
            activity.composePicName = "${timestamp}${random}.jpg"
            val objectKey = MyApp.getInstance().getToken().bucket.personalCardUrl + activity.composePicName
            OssServiceUtil.getInstance().asyncPutImage(
                objectKey,
                CardTypeUtils.getViewBitmap(activity.cardMc2),
                null,
                null,
                null,
                "13"
            )
        }
    }
}
