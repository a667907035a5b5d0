/*
 * Shows a shipment's tracking screen. It reads an id and type from the launching intent, asks
 * ExpressViewModel to load the data, and switches between loading, error and content views as the
 * view model's two LiveData streams emit. A failed load shows the error view, and tapping it
 * retries with the same id and type. A successful load fills the goods list, the carrier and
 * number row, the address and the tracking history, and wires the copy and dial actions.
 */
package cn.com.brirovan.fucation.express

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ExpressActivityBinding
import cn.com.brirovan.R
import cn.com.brirovan.activity.BaseActivity
import cn.com.brirovan.adapter.GoodsListAdapter
import cn.com.brirovan.model.ExpressData
import cn.com.brirovan.util.ToastHelper

class ExpressActivity : BaseActivity() {

    private var expressViewModel: ExpressViewModel? = null
    private var expressAdapter: ExpressAdapter? = null
    private lateinit var binding: ExpressActivityBinding
    private var goodsAdapter: GoodsListAdapter? = null
    private lateinit var loadingView: View
    private lateinit var errorView: View
    private lateinit var successView: NestedScrollView
    /**
     * Falls back to an empty string when the intent has no "id" extra, and is passed to
     * loadExpress unchanged.
     */
    private var id: String = ""
    /**
     * Falls back to "1" when the intent has no "type" extra.
     */
    private var type: String = "1"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ExpressActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        loadingView = findViewById(R.id.loading)
        errorView = findViewById(R.id.error)
        successView = findViewById(R.id.success)
        setWhiteStatusBar()
        binding.headView.headViewTitle.text = getString(R.string.view_express)
        binding.headView.idHeadBottomLineTv.visibility = View.GONE
        id = intent.getStringExtra("id") ?: ""
        type = intent.getStringExtra("type") ?: "1"
        expressViewModel = ViewModelProvider(this)[ExpressViewModel::class.java]
        expressAdapter = ExpressAdapter(this, TYPE_NORMAL)
        binding.rv.adapter = expressAdapter
        binding.rv.layoutManager = LinearLayoutManager(this)
        // Must run after the views and the view model are assigned, because its listeners and
        // observers use them; it also registers the observers before the first load starts.
        initEvents()
        loadingView.visibility = View.VISIBLE
        errorView.visibility = View.GONE
        successView.visibility = View.GONE
        expressViewModel?.loadExpress(id, type)
    }

    @SuppressLint("SetTextI18n")
    private fun initEvents() {
        binding.headView.headViewBack.setOnClickListener {
            finish()
        }
        errorView.setOnClickListener {
            loadingView.visibility = View.VISIBLE
            errorView.visibility = View.GONE
            successView.visibility = View.GONE
            expressViewModel?.loadExpress(id, type)
        }

        // Only a true value switches to the error view; a false value leaves the current views as
        // they are.
        expressViewModel?.errorLiveData?.observe(this) {
            if (it) {
                errorView.visibility = View.VISIBLE
                loadingView.visibility = View.GONE
                successView.visibility = View.GONE
            }
        }
        // A null value is ignored, so the screen stays on whichever view is showing.
        expressViewModel?.expressLiveData?.observe(this) {
            if (it != null) {
                errorView.visibility = View.GONE
                loadingView.visibility = View.GONE
                successView.visibility = View.VISIBLE
                showExpress(it)
            }
        }

    }

    @SuppressLint("SetTextI18n")
    private fun showExpress(expressData: ExpressData?) {
        goodsAdapter = GoodsListAdapter(this, expressData?.goods_list)
        binding.reExpressInfo.adapter = goodsAdapter
        val express = expressData?.express
        val number = expressData?.number
        // The row is hidden when either value is null or empty; for example, carrier "SF" with
        // number "" hides it.
        if (express.isNullOrEmpty() || number.isNullOrEmpty()) {
            binding.llExpressNumAndPhone.visibility = View.GONE
        } else {
            binding.llExpressNumAndPhone.visibility = View.VISIBLE
            // The !! holds here because a non-empty express value implies expressData is non-null.
            binding.tvExpressNum.text = expressData!!.express + " : " + expressData.number
            binding.tvExpressPhone.text =
                getString(R.string.customer_service_phone) + expressData.service_phone
            // Listeners are set again on each successful load, so they use the most recent
            // expressData.
            binding.tvCopy.setOnClickListener {
                val cm = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                val mClipData = ClipData.newPlainText("Label", expressData.number)
                cm.setPrimaryClip(mClipData)//添加到粘贴版
                ToastHelper.showCenterToast(this, getString(R.string.copy_success))
            }
            binding.llExpressPhone.setOnClickListener {
                val servicePhone = expressData.service_phone
                if (!servicePhone.isNullOrEmpty()) {
                    // ACTION_DIAL opens the dialer with the number filled in, without placing the
                    // call.
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$servicePhone"))
                    startActivity(intent)
                }
            }
        }
        binding.tvAddress.text = getString(R.string.shipping_address) + expressData?.address
        val history = expressData?.history
        // An empty or null history leaves the adapter's existing groups unchanged.
        if (!history.isNullOrEmpty()) {
            expressAdapter?.refreshGroups(expressData?.history)
        }
    }

    companion object {
        /**
         * Mode given to ExpressAdapter when this screen builds it.
         */
        const val TYPE_NORMAL = 0
        const val TYPE_ALTERNATE = 1
    }

}
