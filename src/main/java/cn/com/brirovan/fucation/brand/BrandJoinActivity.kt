/*
 * Shows the brand-joining screen for the brand id passed in the "brand_id" extra. It asks
 * CompanyViewModel to load the application record, then shows either the join form or the result
 * layout, depending on the record's member_status. The record is kept in brandApply. The follow
 * button reads it to choose between the follow and unfollow API calls, and after each successful
 * call it rewrites follow_status locally instead of reloading the record. Sending the form goes
 * through the view model, and the result or error observers close the loading dialog that each
 * action opens.
 */
package cn.com.brirovan.fucation.brand

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.databinding.BrandJoinBinding
import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.activity.BaseActivity
import cn.com.brirovan.fucation.company.CompanyViewModel
import cn.com.brirovan.model.BrandApply
import cn.com.brirovan.network.ApiTransformer
import cn.com.brirovan.network.ParamSigner
import com.bumptech.glide.Glide
import com.jakewharton.rxbinding.view.RxView
import cn.com.brirovan.subscriber.ApiSubscriber
import java.util.concurrent.TimeUnit

/**
 *  品牌汇入住
 */
class BrandJoinActivity : BaseActivity() {
    private lateinit var binding: BrandJoinBinding
    var viewModel: CompanyViewModel? = null
    /**
     * Falls back to an empty string when the extra is absent, so the load and the submit calls
     * still receive a non-null id.
     */
    private var brandId = ""
    /**
     * Holds the last record delivered by the observer, and its follow_status is changed here after
     * each follow or unfollow succeeds.
     */
    private var brandApply: BrandApply? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BrandJoinBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setWhiteStatusBar()
        binding.headView.headViewTitle.text = getString(R.string.tv_apply_title)
        viewModel = ViewModelProvider(this)[CompanyViewModel::class.java]
        brandId = intent.getStringExtra("brand_id") ?: ""
        // The loading dialog opened here is closed by the brandApply observer on success or by the
        // operationError observer on failure.
        showLoading()
        viewModel?.loadBrandApply(brandId)
        initListener()
    }

    private fun initListener() {
        // throttleFirst passes the first tap and drops any further taps within the next 1000 ms,
        // which keeps double taps from firing twice.
        RxView.clicks(binding.headView.headViewBack).throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe {
                finish()
            }
        viewModel?.brandApply?.observe(this, {
            dismissLoading()
            brandApply = it
            // Only status 0 or 3 shows the editable form; any other value, including a null
            // record, goes straight to the result layout.
            if (it?.member_status == 0 || it?.member_status == 3) {
                binding.layoutResult.visibility = View.GONE
                binding.layoutJoin.visibility = View.VISIBLE
                Glide.with(this).load(it?.usr_pic).into(binding.civRecommendFocusUserHeader)
                Glide.with(this).load(it?.auth_icon).into(binding.ivAuthIcon)
                binding.tvName.text = it?.nick_name
                binding.tvDes.text = it?.brief
                // LiveData delivers only once the activity has started, so the text watcher added
                // later in this method is already attached and reacts to this setText, updating
                // the button state.
                binding.editApply.setText(it?.verify_info)
                binding.tvNum.text = "(" + binding.editApply.text.length + "/30)"
            } else {
                binding.layoutResult.visibility = View.VISIBLE
                binding.layoutJoin.visibility = View.GONE
            }

            Glide.with(this).load(it?.usr_pic).into(binding.imHeader)
            Glide.with(this).load(it?.auth_icon).into(binding.ivQyAuthIcon)
            binding.tvQyName.text = it?.nick_name
            binding.tvQyDes.text = it?.brief

            // Only "1" and "2" change the icon here; "0", "3" or null leave ivFocus showing
            // whatever image it already has.
            if ("1" == (it?.follow_status)) {
                Glide.with(this)
                    .load(R.mipmap.user_following)
                    .into(binding.ivFocus)
            } else if ("2" == (it?.follow_status)) {
                Glide.with(this)
                    .load(R.mipmap.user_followed_eachother)
                    .into(binding.ivFocus)
            }

        })
        RxView.clicks(binding.btSend).throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe {
                showLoading()
                viewModel?.submitVerification(
                    MyApp.userInfo?.uid ?: "", brandId,
                    "1", "1", binding.editApply.text.toString()
                )
            }
        RxView.clicks(binding.ivFocus).throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe {
                showLoading()
                // The request holds the current user and the brand record's uid, and ParamSigner
                // signs it before it is sent.
                var data: MutableMap<String, String?> = HashMap()
                data["uid"] = MyApp.userInfo.uid
                data["follow_user_id"] = brandApply?.uid
                var apiSubscriber = object : ApiSubscriber<Any?>(this) {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        dismissLoading()
                    }

                    override fun onNext(resultBase: Any?) {
                        dismissLoading()
                        // The branches here move the state as follows: "1" or "2" becomes "0", "0"
                        // becomes "1", and "3" becomes "2". For example, unfollowing from "2"
                        // shows icon_addfollow and stores "0".
                        if (("1" == brandApply?.follow_status) || ("2" == brandApply?.follow_status)) {
                            Glide.with(this@BrandJoinActivity.applicationContext)
                                .load(R.mipmap.icon_addfollow)
                                .into(binding.ivFocus)

                            brandApply?.follow_status = "0"
                        } else if ("0" == brandApply?.follow_status) {
                            Glide.with(this@BrandJoinActivity.applicationContext)
                                .load(R.mipmap.user_following)
                                .into(binding.ivFocus)
                            brandApply?.follow_status = "1"
                        } else if ("3" == brandApply?.follow_status) {
                            Glide.with(this@BrandJoinActivity.applicationContext)
                                .load(R.mipmap.user_followed_eachother)
                                .into(binding.ivFocus)
                            brandApply?.follow_status = "2"
                        }

                    }
                }
                // The same status test chooses the call: "1" or "2" unfollows, while "0", "3" or
                // null follows. This matches how onNext flips the state afterwards.
                if (("1" == brandApply?.follow_status) || ("2" == brandApply?.follow_status)) {
                    MyApp.mainApiClient.getApi().unfollow(ParamSigner.signParams(data))
                        .compose(ApiTransformer.apiTransformer())
                        .subscribe(apiSubscriber)
                } else {
                    var callPlus = MyApp.mainApiClient.getApi().follow(
                        ParamSigner.signParams(
                            data
                        )
                    )
                    callPlus.compose(ApiTransformer.apiTransformer())
                        .subscribe(apiSubscriber)
                }
            }
        viewModel?.submitVerifyResult?.observe(this, {
            dismissLoading()
            binding.layoutResult.visibility = View.VISIBLE
            binding.layoutJoin.visibility = View.GONE
        })
        binding.editApply.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // The count is rebuilt on every edit. For example, 12 characters show "(12/30)".
                binding.tvNum.text = "(" + binding.editApply.text.length + "/30)"
                if (TextUtils.isEmpty(binding.editApply.text.toString())) {
                    // An empty text makes the send button unclickable and gives it the pale
                    // background; any text makes it clickable again with the darker background.
                    binding.btSend.isClickable = false
                    binding.btSend.setBackgroundResource(R.drawable.circle_1_e9d599)
                } else {
                    binding.btSend.isClickable = true
                    binding.btSend.setBackgroundResource(R.drawable.circle_2_c99700)
                }
            }
        })
        // Any view model failure only closes the dialog, so the screen stays as it was.
        viewModel?.operationError?.observe(this, {
            dismissLoading()
        })
    }
}
