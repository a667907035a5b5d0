/*
 * Loads a user's brand card configuration through CompanyViewModel and shows it either as an
 * expandable list of cards with their settings or, in edit mode, as a draggable list split by a
 * hide header. bindConfigData turns the config list into parallel group and child lists that both
 * views read by position. Dialogs, the number picker event and the edit-mode save all change
 * configData in place and send it through saveBrandConfig. pendingSave decides what a successful
 * save leads to: a full reload from the server when true, or a local rebind of the changed list
 * when false. Leaving after any successful save posts 4444 on RxBus.
 */
package cn.com.brirovan.fucation.brand

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ActivityBrandInfoSettingBinding
import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.activity.BaseActivity
import cn.com.brirovan.fucation.company.CompanyViewModel
import cn.com.brirovan.fucation.brand.move.IHCallback
import callback.ActivityCallback
import cn.com.brirovan.fucation.event.PickerCustomEvent
import cn.com.brirovan.fucation.util.PickerHelper
import cn.com.brirovan.model.BrandSettingInfoChild
import cn.com.brirovan.model.BrandSettingInfoConfigData
import cn.com.brirovan.model.BrandSettingInfoGroup
import com.android.rxbus.RxBus
import com.android.rxbus.RxBusSubscriber
import rx.Subscription

/**
 * Serves as the listener for both setting dialogs, the adapter's child clicks and its drag starts,
 * so every edit path comes back to this class and ends in saveBrandConfig.
 */
class BrandInfoSettingActivity : BaseActivity(),OptionSelectorDialog.SortTypeListener,
    StyleSelectDialog.OnStyleSelectedListener,ActivityCallback,BrandItemChildClickListener{

    private lateinit var binding:ActivityBrandInfoSettingBinding
    private var viewModel:CompanyViewModel ?= null
    private lateinit var errorView:View
    private lateinit var loadingView:View
    /**
     * 编辑状态
     */
    private var editMode= MODE_VIEW

    /**
     * 品牌数据是否发生改变
     */
    private var hasChanged = false

    /**
     * 数据是否存在隐藏卡片类型
     */
    private var hasHiddenCards = false

    /**
     * 保存配置项
     */
    private var pendingSave = false

    /**
     * Adapter for the draggable edit list in rv; the same instance is handed to IHCallback, which
     * moves its rows during a drag.
     */
    private var brandAdapter: BrandSettingGroupAdapter ?= null
    /**
     * Adapter for the expandable view-mode list in elv, fed by bindConfigData with shownGroups and
     * childItems.
     */
    private var groupAdapter: BrandSettingAdapter?= null

    /**
     * Header row that splits shown cards from hidden ones in the edit list; it is built once in
     * onCreate, and applyHideFlags finds it again with indexOf.
     */
    private var hideHeaderGroup:BrandSettingInfoGroup? = null
    /**
     * Last config list bound from the server; dialog and picker edits change its items in place
     * before the whole list is saved.
     */
    private var configData:MutableList<BrandSettingInfoConfigData> ?= null
    /**
     * Stays true until group 0 has been expanded once, so later rebinds do not reopen it.
     */
    private var firstExpand = true
    /**
     * Index of the first group in shownGroups whose layout_type is 0, or 10 when none matches;
     * bindConfigData recomputes it and passes it to the list adapter.
     */
    private var defaultExpandIndex = 10
    /**
     * Config items that applyHideFlags sends, in the order of the edit list; it is cleared at the
     * start of each edit-mode save.
     */
    private var visibleConfigData = mutableListOf<BrandSettingInfoConfigData>()
    /**
     * Copy of the edit list taken at bind time; entering edit mode starts again from it.
     */
    private var allGroups = mutableListOf<BrandSettingInfoGroup>()
    /**
     * Edit list given to brandAdapter: shown cards first, then the hide header, then hidden cards.
     */
    private var displayGroups = mutableListOf<BrandSettingInfoGroup>()
    /**
     * Hidden cards for the edit list, with the header put first whenever at least one card is
     * hidden.
     */
    private var hiddenCardGroups = mutableListOf<BrandSettingInfoGroup>()
    /**
     * 新的显示items
     */
    private var shownGroups = mutableListOf<BrandSettingInfoGroup>()
    /**
     * 隐藏卡片items
     */
    private var hiddenGroups = mutableListOf<BrandSettingInfoGroup>()
    /**
     * 新的显示二级菜单
     */
    private var childItems = mutableListOf<List<BrandSettingInfoChild>>()
    /**
     * 隐藏卡片二级菜单
     */
    private var hiddenChildItems = mutableListOf<List<BrandSettingInfoChild>>()

    private var itemTouchCallback:ItemTouchHelper.Callback?= null
    /**
     * Drives dragging on rv; onStartDrag passes it the holder the adapter asks to move.
     */
    private var itemTouchHelper:ItemTouchHelper?= null

    /**
     * Adapters, the touch helper and the header group are created before bindEvents registers the
     * observers, because a delivered config list goes straight into bindConfigData, which needs
     * all of them. The error view starts hidden and the loading view shown until the first result
     * arrives, and a null uid loads with an empty string.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBrandInfoSettingBinding.inflate(layoutInflater)
        setWhiteStatusBar()
        setContentView(binding.root)
        viewModel = ViewModelProvider(this).get(CompanyViewModel::class.java)
        errorView = findViewById(R.id.brand_setting_info_error)
        loadingView = findViewById(R.id.brand_setting_info_loading)
        errorView.visibility = View.GONE
        loadingView.visibility = View.VISIBLE
        groupAdapter = BrandSettingAdapter(this)
        binding.elv.setAdapter(groupAdapter)
        brandAdapter = BrandSettingGroupAdapter(this,this)
        binding.rv.adapter = brandAdapter
        binding.rv.layoutManager = LinearLayoutManager(this)
        itemTouchCallback = IHCallback(brandAdapter)
        itemTouchHelper = ItemTouchHelper(itemTouchCallback as IHCallback)
        itemTouchHelper!!.attachToRecyclerView(binding.rv)
        hideHeaderGroup = BrandSettingInfoGroup(
            false,0,"",getString(R.string.brand_hide)
        )
        bindEvents()
        viewModel?.loadBrandSettings(MyApp.userInfo.uid?: "")
    }

    /**
     * Set in bindEvents and released in onDestroy so the picker events stop reaching a finished
     * screen.
     */
    private var eventSubscription:Subscription ?= null

    override fun onDestroy() {
        super.onDestroy()
        eventSubscription?.unsubscribe()
    }

    /**
     * Wires the toolbar buttons, the four ViewModel results and the picker event; onCreate calls
     * it once, after the adapters exist.
     */
    fun bindEvents(){
        binding.ivBack.setOnClickListener {
            if (hasChanged){//广播品牌设置已修改
                RxBus.getInstance().post(4444)
            }
            finish()
        }
        // Cancel leaves edit mode without saving anything; the next Manage tap refills the edit
        // list from allGroups, so a drag that was not saved does not carry over.
        binding.tvCancel.setOnClickListener {
            editMode = MODE_VIEW
            binding.ivBack.visibility = View.VISIBLE
            binding.tvCancel.visibility = View.GONE
            binding.llManager.visibility = View.GONE
            binding.elv.visibility = View.VISIBLE
            binding.tvManage.text = getString(R.string.manage)
        }
        viewModel!!.settingInfoError.observe(this){
            if (it){
                errorView.visibility = View.VISIBLE
                loadingView.visibility = View.GONE
                // A reload asked for by a save ends here when it fails, so the save's loading
                // dialog closes and the flag ends as on success.
                if (pendingSave){
                    loadingDialog?.dismiss()
                    pendingSave = false
                }
            }
        }
        // Every delivered config list, from the first load, a retry or a reload after a save, puts
        // the screen back into view mode before rebinding.
        viewModel!!.settingConfigList.observe(this){
            errorView.visibility = View.GONE
            loadingView.visibility = View.GONE
            // The loading dialog from a save is closed only when this reload was triggered by that
            // save; a plain first load has no dialog. The flag ends with that reload, so later
            // single-field edits rebind locally again.
            if (pendingSave){
                loadingDialog?.dismiss()
                pendingSave = false
            }
            editMode = MODE_VIEW
            binding.tvManage.text = getString(R.string.manage)
            binding.elv.visibility = View.VISIBLE
            binding.llManager.visibility = View.GONE
            binding.ivBack.visibility = View.VISIBLE
            binding.tvCancel.visibility = View.GONE
            it?.let {
                bindConfigData(it as MutableList<BrandSettingInfoConfigData>)
            }
        }
        // A failed save only closes the dialog; configData keeps the edited values that were not
        // stored.
        viewModel!!.saveConfigError.observe(this){
            loadingDialog?.dismiss()
        }
        // Any successful save marks the session as changed. With pendingSave set (edit save or
        // reset), the list is fetched again and settingConfigList finishes the flow; otherwise the
        // save came from one field edit already written into configData.
        viewModel!!.saveConfigResult.observe(this){
            hasChanged = true
            if (pendingSave){
                viewModel?.loadBrandSettings(MyApp.userInfo.uid?: "")
                // Every group is collapsed because the coming reload replaces the groups under
                // their positions.
                for (groupPosition in 0 until groupAdapter!!.groupCount){
                    binding.elv.collapseGroup(groupPosition)
                }
            }else{
                loadingDialog?.dismiss()
                // Rebinding the locally changed configData shows the new value without a second
                // request.
                bindConfigData(configData!!)
            }
        }
        // Tapping the error view retries the load with the loading view shown again.
        errorView.setOnClickListener {
            errorView.visibility = View.GONE
            loadingView.visibility = View.VISIBLE
            viewModel!!.loadBrandSettings(MyApp.userInfo.uid!!)
        }
        // 编辑 提交
        binding.tvManage.setOnClickListener {
            // Entering edit mode swaps the expandable list for the draggable one and restarts the
            // edit list from the last bound order.
            if (editMode == MODE_VIEW){
                editMode = MODE_EDIT
                binding.tvManage.text = getString(R.string.save)
                binding.ivBack.visibility = View.GONE
                binding.tvCancel.visibility = View.VISIBLE
                binding.llManager.visibility = View.VISIBLE
                binding.elv.visibility = View.GONE
                displayGroups.clear()
                displayGroups.addAll(allGroups)
                brandAdapter?.updateGroups(displayGroups)
            }else  if (editMode == MODE_EDIT){
                // Tapping Save in edit mode turns the current order into hide flags and saves,
                // with a reload to follow.
                pendingSave = true
                applyHideFlags()
            }
        }
        //重置
        binding.tvReset.setOnClickListener {
            // Reset sends the held configData unchanged, and pendingSave makes the result trigger
            // a full reload.
            pendingSave = true
            viewModel?.saveBrandConfig(MyApp.userInfo.uid!!,configData!!)
        }
        // The number picker answers through RxBus; only events whose view is a ConstraintLayout
        // are handled, and currentCardType tells which card the pick belongs to.
        eventSubscription = RxBus.getInstance().toObservable(PickerCustomEvent::class.java)
            .subscribe(object: RxBusSubscriber<PickerCustomEvent>() {

                override fun onEvent(event: PickerCustomEvent?) {
                    event?.v?.let {
                        when(event.v){
                            is ConstraintLayout -> {
                                // For example, with currentCardType "brand_dynamic" and options1
                                // 2, that card's num becomes "5" and currentCardType is cleared so
                                // a later event cannot change it again.
                                for (item in configData!!){
                                    if (currentCardType.equals(item.card_type)){
                                        item.num = numOptions[event.options1!!]
                                        currentCardType = ""
                                        break
                                    }
                                }
                                showLoading()
                                viewModel?.saveBrandConfig(MyApp.userInfo.uid!!,configData!!)
                            }
                        }
                    }
                }

            })
    }

    /**
     * Derives each card's hide flag from where it sits relative to the header in displayGroups and
     * saves only the matched items. For example, with displayGroups [brand_trial, brand_product,
     * header, brand_food], headerIndex is 2, so brand_trial and brand_product get hide "0",
     * brand_food gets "1", and those three items are sent in that order.
     */
    private fun applyHideFlags(){
        showLoading()
        //标记更改数据
        pendingSave = true
        visibleConfigData.clear()
        // bindConfigData always puts the header into displayGroups, either after the shown cards
        // or at the head of the hidden ones, so it is found here unless the list was replaced in
        // between.
        val headerIndex = displayGroups.indexOf(hideHeaderGroup)
        for (index in displayGroups.indices){
            for (i in configData!!.indices){
                if (displayGroups[index].card_type.equals(configData!![i].card_type)){
                    if (index > headerIndex){
                        configData!![i].hide = "1"
                    }else {
                        configData!![i].hide = "0"
                    }
                    // Items are collected in edit-list order, so the saved list carries the
                    // dragged order; config items without a matching group are left out.
                    visibleConfigData.add(configData!![i])
                }
            }
        }
        viewModel?.saveBrandConfig(MyApp.userInfo.uid!!,visibleConfigData)
    }

    /**
     * Rebuilds every derived list from a config list. Items with hide "1" become empty hidden
     * groups, and items with hide "0" become shown groups with one child row per setting of that
     * card type. Items with an unknown card_type, or a hide value other than "1" or "0", are
     * skipped. shownGroups and childItems must stay the same length, because onItemChildClick
     * reads both by one group index.
     */
    private fun bindConfigData(data:MutableList<BrandSettingInfoConfigData>){
        configData = data
        shownGroups.clear()
        hiddenGroups.clear()
        childItems.clear()
        hiddenChildItems.clear()
        displayGroups.clear()
        hiddenCardGroups.clear()
        allGroups.clear()
        for (item in data){
            when(item.card_type){
                "brand_trial" -> {
                    if ("1" == item.hide){//隐藏
                        hasHiddenCards = true
                        hiddenGroups.add(
                            BrandSettingInfoGroup(false,1,item.card_type,item.title)
                        )
                        hiddenCardGroups.add(
                            BrandSettingInfoGroup(false,1,item.card_type,item.title)
                        )
                        hiddenChildItems.add(ArrayList())
                    }else if ("0" == item.hide){
                        shownGroups.add(
                            BrandSettingInfoGroup(true,1,item.card_type,item.title)
                        )
                        displayGroups.add(
                            BrandSettingInfoGroup(true,1,item.card_type,item.title)
                        )

                        val childs = ArrayList<BrandSettingInfoChild>()
                        childs.add(BrandSettingInfoChild(item.card_type!!,"style",item.style!!,getString(R.string.brand_child_style)))
                        childs.add(BrandSettingInfoChild(item.card_type!!,"sort", item.sort!!,getString(R.string.brand_child_order_shiyong)))
                        childItems.add(childs)
                    }
                }
                "brand_product" -> {
                    if ("1" == item.hide){//隐藏
                        hasHiddenCards = true
                        hiddenGroups.add(
                            BrandSettingInfoGroup(false,1,item.card_type,item.title)
                        )
                        hiddenCardGroups.add(
                            BrandSettingInfoGroup(false,1,item.card_type,item.title)
                        )
                        hiddenChildItems.add(ArrayList())
                    }else if ("0" == item.hide){
                        shownGroups.add(
                            BrandSettingInfoGroup(true,1,item.card_type,item.title)
                        )
                        displayGroups.add(
                            BrandSettingInfoGroup(true,1,item.card_type,item.title)
                        )

                        val childs1 = ArrayList<BrandSettingInfoChild>()
                        childs1.add(BrandSettingInfoChild(item.card_type!!,"style",item.style!!,getString(R.string.brand_child_style)))
                        childItems.add(childs1)
                    }
                }
                "brand_food" -> {
                    if ("1" == item.hide){//隐藏
                        hasHiddenCards = true
                        hiddenGroups.add(
                            BrandSettingInfoGroup(false,1,item.card_type,item.title)
                        )
                        hiddenCardGroups.add(
                            BrandSettingInfoGroup(false,1,item.card_type,item.title)
                        )
                        hiddenChildItems.add(ArrayList())
                    }else if ("0" == item.hide){
                        shownGroups.add(
                            BrandSettingInfoGroup(true,1,item.card_type,item.title)
                        )
                        displayGroups.add(
                            BrandSettingInfoGroup(true,1,item.card_type,item.title)
                        )

                        val childs2 = ArrayList<BrandSettingInfoChild>()
                        childs2.add(BrandSettingInfoChild(item.card_type!!,"style",item.style!!,getString(R.string.brand_child_style)))
                        childs2.add(BrandSettingInfoChild(item.card_type!!,"type",item.type!!,getString(R.string.brand_child_zuopinzhanshi)))
                        childs2.add(BrandSettingInfoChild(item.card_type!!,"sort",item.sort!!,getString(R.string.brand_child_order_zuopin)))
                        childItems.add(childs2)
                    }
                }
                "brand_chef" -> {
                    if ("1" == item.hide){//隐藏
                        hasHiddenCards = true
                        hiddenGroups.add(
                            BrandSettingInfoGroup(false,1,item.card_type,item.title)
                        )
                        hiddenCardGroups.add(
                            BrandSettingInfoGroup(false,1,item.card_type,item.title)
                        )
                        hiddenChildItems.add(ArrayList())
                    }else if ("0" == item.hide){
                        shownGroups.add(
                            BrandSettingInfoGroup(false,1,item.card_type,item.title)
                        )
                        displayGroups.add(
                            BrandSettingInfoGroup(false,1,item.card_type,item.title)
                        )

                        childItems.add(ArrayList<BrandSettingInfoChild>())
                    }
                }
                "brand_dynamic" -> {
                    if ("1" == item.hide){//隐藏
                        hasHiddenCards = true
                        hiddenGroups.add(
                            BrandSettingInfoGroup(false,1,item.card_type,item.title)
                        )
                        hiddenCardGroups.add(
                            BrandSettingInfoGroup(false,1,item.card_type,item.title)
                        )
                        hiddenChildItems.add(ArrayList())
                    }else if ("0" == item.hide){
                        shownGroups.add(
                            BrandSettingInfoGroup(true,1,item.card_type,item.title)
                        )
                        displayGroups.add(
                            BrandSettingInfoGroup(true,1,item.card_type,item.title)
                        )

                        val childs3 = ArrayList<BrandSettingInfoChild>()
                        childs3.add(BrandSettingInfoChild(item.card_type!!,"num",item.num!!,getString(R.string.brand_child_dongtaishu)))
                        childs3.add(BrandSettingInfoChild(item.card_type!!,"sort",item.sort!!,getString(R.string.brand_child_order_dongtai)))
                        childItems.add(childs3)
                    }
                }
            }
        }
        // The flag is cleared after use so the next bind starts from no hidden cards.
        if (hasHiddenCards){
            hiddenGroups.add(0,hideHeaderGroup!!)
            hiddenCardGroups.add(0,hideHeaderGroup!!)
            // The header's empty child list goes at the end rather than the front, but every
            // hidden entry is empty, so childItems still matches shownGroups in length and each
            // index meets an empty list.
            hiddenChildItems.add(ArrayList<BrandSettingInfoChild>())
            hasHiddenCards = false
        }else{
            displayGroups.add(hideHeaderGroup!!)
        }
        // shownGroups ends as shown cards, then the header when any card is hidden, then hidden
        // cards; childItems follows in the same order.
        shownGroups.addAll(hiddenGroups)
        childItems.addAll(hiddenChildItems)

        displayGroups.addAll(hiddenCardGroups)
        allGroups.addAll(displayGroups)
        brandAdapter!!.updateGroups(displayGroups)

        defaultExpandIndex = 10
        // For example, with two shown cards and one hidden one, shownGroups is [card, card,
        // header, hidden]; if only the header has layout_type 0, defaultExpandIndex becomes 2.
        for (i in shownGroups.indices){
            if (shownGroups[i].layout_type!! == 0){
                defaultExpandIndex = i
                break
            }
        }
        groupAdapter?.setData(shownGroups,childItems,defaultExpandIndex,this)
        // Only the first load expands group 0, and not when it is brand_chef, whose child list is
        // empty. Without hidden cards the header goes only into displayGroups, so an empty config
        // list, or one of unknown card types only, leaves shownGroups empty and nothing to expand.
        if (firstExpand && shownGroups.isNotEmpty() && "brand_chef" != shownGroups[0].card_type){
            binding.elv.expandGroup(0)
            firstExpand = false
        }
    }

    /**
     * Card whose number row opened the picker; the RxBus subscription reads and clears it.
     */
    private var currentCardType: String? = ""

    /**
     * Choices offered by the number picker; a picked position indexes this list.
     */
    private val numOptions = mutableListOf<String>("1","3","5")

    /**
     * Chooses the editor by the row's childType; shownGroups and childItems are read at the same
     * group index, which relies on the parallel order built by bindConfigData.
     */
    override fun onItemChildClick(v: View, groupPosition: Int, childPosition: Int) {
        when(childItems[groupPosition][childPosition].childType){
            "num" -> {
                currentCardType = shownGroups[groupPosition].card_type
                val content = childItems[groupPosition][childPosition].content
                // Starts the picker on the current value: content "3" gives index 1, and a value
                // not in numOptions falls back to index 0.
                var activeItemIndex = 0
                for (i in numOptions.indices){
                    if (content == numOptions[i]){
                        activeItemIndex = i
                        break
                    }
                }
                PickerHelper.showOptionsPicker(
                    this, "", numOptions, null,
                    null, activeItemIndex,
                    null, null, v
                )
            }
            "style" -> {
                // The dialog reports back through onStyleSelected with the card type and child
                // type passed here.
                val dialog = StyleSelectDialog(this,shownGroups[groupPosition].card_type,childItems[groupPosition][childPosition].childType
                ,childItems[groupPosition][childPosition].content)
                dialog.listener = this
                dialog.show()

            }
            "type","sort" -> {
                // Type and sort share one dialog, told apart by childType, and it answers through
                // onSortTypeChanged.
                val dialog = OptionSelectorDialog(this,shownGroups[groupPosition].card_type
                ,childItems[groupPosition][childPosition].childType)
                dialog.listener = this
                dialog.show()
            }
        }
    }

    /**
     * Writes the style into the first config item with that card type, then saves the whole list;
     * pendingSave is normally false here, so the result rebinds locally.
     */
    override fun onStyleSelected(style: String?, cardType: String?,childType:String?) {
        for (i in configData!!.indices){
            if (cardType.equals(configData!![i].card_type)){
                configData!![i].style = style
                break
            }
        }
        showLoading()
        viewModel?.saveBrandConfig(MyApp.userInfo.uid!!,configData!!)
    }

    /**
     * field picks which property changes, sort or type; any other field changes nothing, but the
     * list is still saved.
     */
    override fun onSortTypeChanged(type: String?, cardType: String?,field:String?) {
        if (field == "sort"){
            configData!!.firstOrNull{
                cardType.equals(it.card_type)
            }?.let{
                it.sort = type
            }
        }else if (field == "type"){
            configData!!.firstOrNull{
                cardType.equals(it.card_type)
            }?.let{
                it.type = type
            }
        }
        showLoading()
        viewModel?.saveBrandConfig(MyApp.userInfo.uid!!,configData!!)
    }

    /**
     * Called by the edit adapter when a drag handle is touched, so the drag starts on the helper
     * attached to rv.
     */
    override fun onStartDrag(holder: RecyclerView.ViewHolder) {
        if (itemTouchHelper != null){
            itemTouchHelper!!.startDrag(holder)
        }
    }

    /**
     * Unlike the back icon, this posts the change broadcast after super.onBackPressed.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (hasChanged){//广播品牌设置已修改
            RxBus.getInstance().post(4444)
        }
    }

    /**
     * Values of editMode: MODE_VIEW shows the expandable list, MODE_EDIT shows the draggable one.
     */
    companion object{
        //预览
        const val MODE_VIEW = 0
        //编辑
        const val MODE_EDIT = 1
    }

}
