/*
 * Shows whether the user meets the requirements for creating a company: real-name verification and
 * at least 20 followers. CompanyViewModel fetches the status each time the screen resumes or the
 * user taps retry. Its error and result LiveData toggle the loading and error overlays, and
 * showCompanyStatus fills in the two requirement rows. The next button opens
 * CompanyCreateTypeAndDetailActivity only when both requirements pass, and an OK result from that
 * screen closes this one too.
 */
package cn.com.brirovan.fucation.company

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.databinding.ActivityCompanyCreateBinding
import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.activity.BaseActivity
import cn.com.brirovan.model.CreateCompanyData
import cn.com.brirovan.util.AppNavigator
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class CompanyCreateActivity : BaseActivity() {
    private lateinit var binding: ActivityCompanyCreateBinding
    private var viewModel: CompanyViewModel? = null
    private lateinit var loadingView: View
    private lateinit var errorView: View

    /**
     * This value is matched in onActivityResult. The parameter of the same name shadows it there,
     * which is why that method uses the this@ qualifier.
     */
    private var requestCode = 20002

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCompanyCreateBinding.inflate(layoutInflater)
        setWhiteStatusBar()
        setContentView(binding.root)
        loadingView = findViewById(R.id.loading)
        errorView = findViewById(R.id.error)
        binding.headView.headViewTitle.text = getString(R.string.company_create_title)
        viewModel = ViewModelProvider(this).get(CompanyViewModel::class.java)
        // initEvents needs viewModel, binding and both overlay views, so it must run after they
        // are set.
        initEvents()
    }

    /**
     * Status is fetched again on every resume, including after returning from the auth page, with
     * the loading overlay shown until a result or error arrives.
     */
    override fun onResume() {
        super.onResume()
        errorView.visibility = View.GONE
        loadingView.visibility = View.VISIBLE
        viewModel!!.loadCreateCompanyData()
    }

    fun initEvents() {
        viewModel!!.createCompanyError.observe(this, {
            // A false error value is ignored, so the loading overlay stays until a result arrives.
            if (it) {
                errorView.visibility = View.VISIBLE
                loadingView.visibility = View.GONE
            }
        })
        viewModel!!.createCompanyResult.observe(this, {
            errorView.visibility = View.GONE
            loadingView.visibility = View.GONE
            // A null result hides both overlays but leaves the status rows showing whatever they
            // held before.
            it?.let {
                showCompanyStatus(it)
            }
        })

        binding.headView.headViewBack.setOnClickListener {
            onBackClick(it)
        }
        errorView.setOnClickListener {
            onRetryClick(it)
        }
    }

    fun showCompanyStatus(data: CreateCompanyData) {
        // Only the exact string "1" counts as verified; any other value, null included, goes to
        // the unverified branch.
        val realNameAuth = "1" == data.is_realname_auth
        if (realNameAuth) {
            binding.realNameStatusIcon.visibility = View.VISIBLE
            binding.createRealNameText.text = getString(R.string.company_create_id_verification_status_success)
            binding.createRealNameStatusLayout.isEnabled = false
            binding.createRealNameStatusLayout.setOnClickListener {
                onVerifyClick(it)
            }
            binding.createRealNameStatusText.text =
                    getString(R.string.company_create_id_verification_status_button_success)
            binding.createRealNameStatusIcon.visibility = View.GONE

        } else {
            binding.realNameStatusIcon.visibility = View.GONE
            binding.createRealNameText.text = getString(R.string.company_create_id_verification_status_fail)
            // Only in the unverified state is the row enabled and linked to the auth page.
            binding.createRealNameStatusLayout.isEnabled = true
            binding.createRealNameStatusLayout.setOnClickListener {
                onAuthLinkClick(it)
            }
            binding.createRealNameStatusText.text = getString(R.string.company_create_id_verification_status_button_fail)
            binding.createRealNameStatusIcon.visibility = View.VISIBLE
        }

        binding.createFansNumText.text = getString(R.string.company_create_followers_status_num) + data.follow_count

        // A null follow_count throws at the !!. At exactly 20 the row passes, while 19 shows the
        // fail button.
        if (data.follow_count!!.toInt() >= 20) {
            binding.fansNumStatusIcon.visibility = View.VISIBLE
            binding.createFansNumStatusText.text = getString(R.string.company_create_followers_status_button_success)
            binding.createFansNumStatusText.isEnabled = false
        } else {
            binding.fansNumStatusIcon.visibility = View.GONE
            binding.createFansNumStatusText.text = getString(R.string.company_create_followers_status_button_fail)
            binding.createFansNumStatusText.isEnabled = true
        }

        // For example, a verified user with 19 followers gets a disabled next button whose
        // listener is switched to onFollowersClick.
        if ("1" == data.is_realname_auth && data.follow_count!!.toInt() >= 20) {
            //所有条件满足才能继续创建
            binding.createNextText.isEnabled = true
            binding.createNextText.setOnClickListener {
                onCreateCompanyClick(it)
            }
        } else {
            binding.createNextText.isEnabled = false
            binding.createNextText.setOnClickListener {
                onFollowersClick(it)
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Canceled or failed results are ignored, so this screen stays open.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        if (requestCode == this@CompanyCreateActivity.requestCode) {
            finish()
        }
    }

    @SensorsDataInstrumented
    private fun onBackClick(view: View) {
        finish()
        // Each click handler does its own work first and then reports the click to the analytics
        // helper.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onRetryClick(view: View) {
        // Retry repeats the same overlay reset and load that onResume does.
        errorView.visibility = View.GONE
        loadingView.visibility = View.VISIBLE
        viewModel!!.loadCreateCompanyData()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onVerifyClick(view: View) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onAuthLinkClick(view: View) {
        // With no auth link, the tap is only tracked and nothing opens.
        if (!MyApp.userInfo.auth_link.isNullOrEmpty()) {
            AppNavigator.handleRoute("H5", "", MyApp.userInfo.auth_link, this@CompanyCreateActivity)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onCreateCompanyClick(view: View) {
        // The launch uses requestCode, so an OK result from the next screen closes this activity
        // through onActivityResult.
        startActivityForResult(Intent(this, CompanyCreateTypeAndDetailActivity::class.java), requestCode)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onFollowersClick(view: View) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
