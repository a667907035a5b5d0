/*
 * Shows either honors or work experiences, picked by the "type" extra ("1" or "2"), and loads the
 * list through the view model. Each list update either shows an empty layout with its own add
 * button, or fills the recycler view and shows a second add button. It then copies the list onto
 * MyApp.userCenterData and refreshes it. A "refresh_hon_or_exp" string on RxBus reloads the same
 * list. The subscription is released in onDestroy, and both add buttons open the create page with
 * the same type.
 */
package cn.com.brirovan.fucation.honorandexperience.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.activity.BaseActivity
import cn.com.brirovan.bean.HonorData
import cn.com.brirovan.bean.WorkExperience
import cn.com.brirovan.fucation.honorandexperience.adapter.HonOrExpAdapter
import cn.com.brirovan.fucation.honorandexperience.viewmodel.HonorExpViewModel
import cn.com.brirovan.model.ExpList
import cn.com.brirovan.model.HonorList
import com.android.rxbus.RxBus
import com.android.rxbus.RxBusSubscriber
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.databinding.HonOrExpBinding
import rx.Subscription

class HonOrExpListActivity : BaseActivity() {
    /**
     * The manager is built lazily, on its first use in initRecyclerView, when the activity can
     * already serve as its context.
     */
    private val layoutManager by lazy { LinearLayoutManager(this) }
    private lateinit var binding: HonOrExpBinding
    private lateinit var adapter: HonOrExpAdapter
    /**
     * This is assigned in initEvents and unsubscribed in onDestroy.
     */
    private var rxSubscription: Subscription? = null
    private lateinit var viewModel: HonorExpViewModel
    // "1" = honors, "2" = work experience
    private var listType: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HonOrExpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setWhiteStatusBar()
        viewModel = ViewModelProvider(this).get(HonorExpViewModel::class.java)
        listType = intent.getStringExtra("type")
        // A missing extra becomes "", which matches neither "1" nor "2", so no title is set and no
        // load starts.
        if (listType == null) listType = ""
        // The adapter is created here before the observers are registered, because the observers
        // call setNewData on the lateinit adapter.
        initRecyclerView()
        initEvents()
        showLoading()
        if (listType == "1") {
            viewModel.loadHonorList()
        } else if (listType == "2") {
            viewModel.loadExpList()
        }
    }

    private fun initEvents() {
        binding.topView.headViewBack.setOnClickListener { v12: View? ->
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(v12)
        }
        binding.createLayout1.setOnClickListener { v: View? ->
            openCreatePage()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        binding.createLayout2.setOnClickListener { v: View? ->
            openCreatePage()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        viewModel.honorList.observe(this) { honorList: HonorList ->
            dismissLoading()
            // The null test runs first, so the !! on size is only reached for a non-null list.
            if (honorList.list == null || honorList.list?.size!! == 0) {
                val msg = getString(R.string.honor_empty)
                val add = getString(R.string.honor_add_button)
                // An empty result hides createLayout2 and puts the add label on createLayout1
                // inside the empty layout.
                setEmptyViewTexts(msg, add)
            } else {
                updateHonorAdapter(honorList.list!!)
                binding.emptyLayout.visibility = View.GONE
                // With data, the empty layout is hidden and createLayout2 becomes the add entry,
                // labelled for honors.
                binding.createLayout2.visibility = View.VISIBLE
                binding.createLabel2.text = getString(R.string.honor_add_button)
            }
            // Runs for empty results too; a null list is stored on the cached profile as an
            // empty list.
            val c0 = MyApp.userCenterData
            c0.honor = (honorList.list as ArrayList<HonorData>?) ?: ArrayList()
            // Called after each list load so the updated list on MyApp.userCenterData takes effect.
            MyApp.refreshUserData()
        }
        viewModel.expList.observe(this) { expList: ExpList ->
            dismissLoading()
            if (expList.list == null || expList.list?.size!! == 0) {
                val msg = getString(R.string.exp_empty)
                val add = getString(R.string.exp_add_button)
                setEmptyViewTexts(msg, add)
            } else {
                updateWorkExperienceAdapter(expList.list!!)
                binding.emptyLayout.visibility = View.GONE
                binding.createLayout2.visibility = View.VISIBLE
                binding.createLabel2.text = getString(R.string.exp_add_button)
            }
            // This works like the honor branch: a null list is stored as an empty work_experience
            // list before the refresh.
            val c0 = MyApp.userCenterData
            c0.work_experience = (expList.list as ArrayList<WorkExperience>?) ?: ArrayList()
            MyApp.refreshUserData()
        }
        // Only true hides the loading indicator. The adapter keeps whatever data it last received.
        viewModel.listError.observe(this) { b: Boolean ->
            if (b) {
                dismissLoading()
            }
        }
        // Every String posted on RxBus reaches onEvent, but only "refresh_hon_or_exp" acts. The
        // reload uses listType, so it fetches the same kind of list as the initial load.
        rxSubscription = RxBus.getInstance().toObservable(String::class.java)
            .subscribe(object : RxBusSubscriber<String?>() {
                override fun onEvent(event: String?) {
                    if (event == "refresh_hon_or_exp") {
                        showLoading()
                        if (listType == "1") {
                            viewModel.loadHonorList()
                        } else if (listType == "2") {
                            viewModel.loadExpList()
                        }
                    }
                }
            })
    }

    /**
     * The title is chosen by listType. For any other value the title is left as the layout sets
     * it.
     */
    private fun initRecyclerView() {
        if (listType == "1") {
            binding.topView.headViewTitle.text = getString(R.string.honor_title)
        } else if (listType == "2") {
            binding.topView.headViewTitle.text = getString(R.string.exp_title)
        }
        adapter = HonOrExpAdapter(listType)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = layoutManager
    }

    /**
     * This is only called for a null or empty result. It swaps visibility so the empty layout's
     * button is the one shown.
     */
    private fun setEmptyViewTexts(msg: String, btnTxt: String) {
        binding.emptyLayout.visibility = View.VISIBLE
        binding.createLayout2.visibility = View.GONE
        binding.emptyMessage.text = msg
        binding.createLabel1.text = btnTxt
    }

    /**
     * listType is forwarded as the "type" extra, so the create page works on the same kind of
     * record as this list.
     */
    private fun openCreatePage() {
        val intent = Intent(this, HonOrExpCreateActivity::class.java)
        intent.putExtra("type", listType)
        startActivity(intent)
    }

    /**
     * Both typed wrappers hand their list to the same adapter setNewData call.
     */
    private fun updateWorkExperienceAdapter(data: List<WorkExperience>) {
        adapter.setNewData(data)
    }

    private fun updateHonorAdapter(data: List<HonorData>) {
        adapter.setNewData(data)
    }

    /**
     * Unsubscribing stops later RxBus refresh events from calling showLoading and the view model
     * on this finished activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (rxSubscription != null) {
            rxSubscription!!.unsubscribe()
        }
    }
}
