/*
 * Shows a bottom-sheet style choice dialog whose rows, texts and switches are configured by a mode
 * string and, for member modes, a role string. The constructors store the fields and then call
 * applyContent, which binds the views, shows or hides rows per mode and sets the switches' initial
 * states. Taps and switch changes are turned into string codes and passed to one of two listener
 * interfaces, after which the dialog usually dismisses itself. The fields must be set before
 * applyContent runs, because rendering reads them only once.
 */
package cn.com.brirovan.fucation.brand

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.com.brirovan.R
import cn.com.brirovan.fucation.address.SwitchButton
import cn.com.brirovan.widget.BaseDialog

/**
 * Description:排序 或 作品样式选择dialog
 */
class OptionSelectorDialog : BaseDialog, View.OnClickListener {
   /**
    * Read once during applyContent to build the rows, and again on every click; assigning it after
    * construction changes click routing but not the texts or visibility already set.
    */
   var mode:String? = null//mode:joinedAgain-曾经加入的成员 generalMember-普通成员 managerMember管理员成员 inviteDoingMember-正在邀请的成员 inviteRefuseMember-拒绝邀请的成员  sort-作品排序  type-作品分类选择 creatorMember-创建人
      set(value) {
         field = value
      }
    /**
     * Consulted only inside the managerMember and creatorMember branches; otherwise it is just
     * forwarded unchanged to onSortTypeChanged.
     */
    var role: String? = null//character:manager:管理员 general:普通成员 self:自己 creator:创建人
      set(value) {
        field = value
      }
    /**
     * Only "0" and "1" touch the recommend switch; null or any other value leaves it in its layout
     * state.
     */
    var recommendFlag: String? = null//是否为推荐成员(0否1是)
        set(value) {
            field = value
        }
    /**
     * Read only for the creatorMember/general case, where any value other than "2", including
     * null, sets the manager switch off.
     */
    var managerFlag: String? = null//是否为管理员，"2"时管理员开关为开启
       set(value) {
          field = value
       }
    /**
     * Passed unchanged as the first argument of every onMemberStatusChanged call; the
     * three-argument constructor leaves it null.
     */
    var memberId: String? = null//成员ID
      set(value) {
         field = value
      }
    /**
     * Receives the choices made in sort, type and joinedAgain modes; in those modes
     * memberStatusListener is never called.
     */
    var listener: SortTypeListener? = null
        set(value) {
            field = value
        }
    var memberStatusListener: MemberStatusListener? = null
        set(value) {
            field = value
        }
    /**
     * The four option rows; like every lateinit view here, they are assigned in findViews, so
     * touching them before applyContent throws.
     */
    private lateinit var llOption1: LinearLayout
    private lateinit var llOption2: LinearLayout
    private lateinit var llOption3: LinearLayout
    private lateinit var llOption4: LinearLayout

    private lateinit var llSetManager: LinearLayout//设为管理员
    private lateinit var llSetRecommend: LinearLayout//设为推荐成员

    private lateinit var tvOption1: TextView
    private lateinit var tvOption2: TextView

    private lateinit var tvTitle: TextView

    private lateinit var tvCancel: TextView

    private lateinit var sbSetManager: SwitchButton//设为管理员SwitchButton
    private lateinit var sbSetRecommend: SwitchButton//设为推荐成员SwitchButton

    /**
     * Member-management entry point: all fields are assigned before applyContent because the mode
     * branches read recommendFlag and managerFlag while rendering.
     */
    constructor(context: Context, memberId: String?, role: String?, mode:String?, managerFlag: String?, recommendFlag: String?) : super(context) {
        this.memberId = memberId
        this.role = role
        this.mode = mode
        this.managerFlag = managerFlag
        this.recommendFlag = recommendFlag
        applyContent(context)
    }

    /**
     * Leaves memberId and both flags null, so any member-status callback sent from a dialog built
     * this way carries a null memberId.
     */
    constructor(context: Context, role: String?, mode:String?) : super(context) {
        this.role = role
        this.mode = mode
        applyContent(context)
    }

    override fun applyContent(context: Context?) {
        super.applyContent(context)

        initWindow()
        // Must run before the mode switch, since each branch writes to lateinit views that
        // findViews assigns.
        findViews()

        // A mode that matches no branch, null included, changes nothing, so the layout's defaults
        // are shown, although the click listeners below are still attached.
        when (mode) {
            "joinedAgain" //曾经加入的成员
            -> {
                tvOption1.text = context!!.getString(R.string.dialog_text_delete_record)
                tvOption2.text = context!!.getString(R.string.dialog_text_apply_again)
            }
            "generalMember" //普通成员
            -> {
                llOption2.visibility = View.GONE

                tvOption1.text = context?.getString(R.string.dialog_text_set_quit)
                tvOption1.setTextColor(ContextCompat.getColor(context!!, R.color.color_FF3B30))

            }
            "inviteDoingMember" //邀请过的成员
            -> {
                llOption2.visibility = View.GONE

                tvOption1.text = context?.getString(R.string.dialog_text_cancel_invite)
            }
            "managerMember" //管理员成员
            -> {
                // A role outside these four changes nothing, so the managerMember dialog keeps the
                // layout's default rows.
                when (role) {
                    "general" -> {
                        tvTitle.visibility = View.VISIBLE
                        llSetRecommend.visibility = View.VISIBLE

                        llOption2.visibility = View.GONE

                        tvOption1.text = context?.getString(R.string.dialog_text_set_remove)
                        tvOption1.setTextColor(ContextCompat.getColor(context!!, R.color.color_FF3B30))
                        when (recommendFlag) { //是否为推荐成员
                            "0" -> sbSetRecommend.setDefOff(false)
                            "1" -> sbSetRecommend.setDefOff(true)
                        }
                    }
                    "self" -> {
                        tvTitle.visibility = View.VISIBLE
                        llSetRecommend.visibility = View.VISIBLE

                        llOption2.visibility = View.GONE

                        tvOption1.text = context?.getString(R.string.dialog_text_set_quit)
                        tvOption1.setTextColor(ContextCompat.getColor(context!!, R.color.color_FF3B30))
                        when (recommendFlag) { //是否为推荐成员
                            "0" -> sbSetRecommend.setDefOff(false)
                            "1" -> sbSetRecommend.setDefOff(true)
                        }
                    }
                    "manager" -> {
                        tvTitle.visibility = View.VISIBLE
                        llSetRecommend.visibility = View.VISIBLE
                        llOption2.visibility = View.GONE
                        // For the manager and creator roles, both option rows are hidden, leaving
                        // only the title, the recommend switch and cancel.
                        llOption1.visibility = View.GONE
                        when (recommendFlag) { //是否为推荐成员
                            "0" -> sbSetRecommend.setDefOff(false)
                            "1" -> sbSetRecommend.setDefOff(true)
                        }
                    }
                    "creator" -> {
                        tvTitle.visibility = View.VISIBLE
                        llSetRecommend.visibility = View.VISIBLE
                        llOption2.visibility = View.GONE
                        llOption1.visibility = View.GONE
                        when (recommendFlag) { //是否为推荐成员
                            "0" -> sbSetRecommend.setDefOff(false)
                            "1" -> sbSetRecommend.setDefOff(true)
                        }
                    }
                }
            }
            "inviteRefuseMember" //拒绝过邀请的成员
            -> {
                tvOption1.text = context?.getString(R.string.dialog_text_delete_user)
                tvOption2.text = context?.getString(R.string.dialog_text_invite_again)
            }
            "sort"//作品排序
            -> {
                tvOption1.text = context!!.getString(R.string.brand_child_sort_shijian)
                tvOption2.text = context!!.getString(R.string.brand_child_sort_redu)
            }
            "type"//作品分类
            -> {
                llOption3.visibility = View.VISIBLE
                llOption4.visibility = View.VISIBLE
                tvOption1.text = context!!.getString(R.string.brand_child_zuopinzhanshi_4)
                tvOption2.text = context!!.getString(R.string.brand_child_zuopinzhanshi_3)
            }
            "creatorMember" //创建人
            -> {
                // The general role here is the only path that makes the manager switch row
                // visible.
                when(role) {
                    "general" -> {
                        tvTitle.visibility = View.VISIBLE
                        llSetManager.visibility = View.VISIBLE
                        llSetRecommend.visibility = View.VISIBLE
                        llOption2.visibility = View.GONE
                        tvOption1.text = context?.getString(R.string.dialog_text_set_remove)
                        tvOption1.setTextColor(ContextCompat.getColor(context!!, R.color.color_FF3B30))
                        when (recommendFlag) { //是否为推荐成员
                            "0" -> sbSetRecommend.setDefOff(false)
                            "1" -> sbSetRecommend.setDefOff(true)
                        }
                        // For example, managerFlag "2" starts the switch on, while "1" or null
                        // starts it off.
                        when(managerFlag) {//是否为管理员
                            "2" -> sbSetManager.setDefOff(true)
                            else -> sbSetManager.setDefOff(false)
                        }
                    }
                    "creator" -> {
                        tvTitle.visibility = View.VISIBLE
                        llSetRecommend.visibility = View.VISIBLE
                        llOption2.visibility = View.GONE
                        llOption1.visibility = View.GONE
                        when (recommendFlag) { //是否为推荐成员
                            "0" -> sbSetRecommend.setDefOff(false)
                            "1" -> sbSetRecommend.setDefOff(true)
                        }
                    }
                }
            }
        }

        // Attached in every mode, even to rows a branch has hidden, so onClick must handle rows
        // that are not meant for the current mode.
        llOption1.setOnClickListener(this)
        llOption2.setOnClickListener(this)
        llOption3.setOnClickListener(this)
        llOption4.setOnClickListener(this)
        tvCancel.setOnClickListener(this)

        // Called only after the branches above have applied the initial switch states.
        bindSwitches()
    }

    /**
     * 交互SwitchButton
     */
    private fun bindSwitches() {
        // Each switch forwards its new checked state to its own handler, which maps it to a status
        // code.
        sbSetManager.setCheckBoxCall { isCheck ->
            onManagerSwitchChanged(isCheck)
        }
        sbSetRecommend.setCheckBoxCall { isCheck ->
            onRecommendSwitchChanged(isCheck)
        }
    }

    /**
     * 改变成员的管理身份权限 -> true：变为管理员 false：取消管理员
     * @param isCheckOrOpen true：变为管理员 false：取消管理员
     */
    private fun onManagerSwitchChanged(isCheckOrOpen: Boolean) {
        // Switching on sends "4" and switching off sends "3"; with no memberStatusListener neither
        // branch dismisses, so the dialog stays open with the switch moved.
        if (isCheckOrOpen) {// 正在设置管理
            if(memberStatusListener != null){
                memberStatusListener!!.onMemberStatusChanged(memberId, "4")
                dismiss()
            }
        }else{//管理员权限移除
            if(memberStatusListener != null){
                memberStatusListener!!.onMemberStatusChanged(memberId, "3")
                dismiss()
            }
        }
    }

    /**
     * 设置或移除推荐成员 -> true：设为推荐成员 false：移除推荐成员
     * @param isCheckOrOpen true：设为推荐成员 false：移除推荐成员
     */
    private fun onRecommendSwitchChanged(isCheckOrOpen: Boolean) {
        // Switching on sends "2" and switching off sends "1"; like the manager switch, it
        // dismisses only when memberStatusListener is set.
        if (isCheckOrOpen) {// 正在设置推荐
            if(memberStatusListener != null){
                memberStatusListener!!.onMemberStatusChanged(memberId, "2")
                dismiss()
            }
        }else{//移除推荐
            if(memberStatusListener != null){
                memberStatusListener!!.onMemberStatusChanged(memberId, "1")
                dismiss()
            }
        }
    }

    /**
     * Looks up every lateinit view by id in the dialog_selector_sort_or_type layout returned from
     * getLayoutId.
     */
    private fun findViews() {
        llOption1 = findViewById(R.id.ll_1)
        llOption2 = findViewById(R.id.ll_2)
        llOption3 = findViewById(R.id.ll_3)
        llOption4 = findViewById(R.id.ll_4)
        tvOption1 = findViewById(R.id.tv_1)
        tvOption2 = findViewById(R.id.tv_2)

        tvCancel = findViewById(R.id.tv_cancel)

        tvTitle = findViewById(R.id.tv_title)

        llSetManager = findViewById(R.id.ll_set_manager)
        sbSetManager = findViewById(R.id.sb_set_manager)

        llSetRecommend = findViewById(R.id.ll_set_recommend)
        sbSetRecommend = findViewById(R.id.sb_set_recommend)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll_1 ->{//选项一
                // The guard passes if either listener is set, and dismiss runs regardless; for
                // example, in sort mode with only memberStatusListener set, the dialog closes and
                // no callback fires.
                if (listener != null || memberStatusListener != null) {
                    // Codes for the first row: joinedAgain and sort send "1" and type sends "3" to
                    // listener, while generalMember, managerMember and creatorMember send "5",
                    // inviteDoingMember sends "8" and inviteRefuseMember sends "10" to
                    // memberStatusListener.
                    when(mode){
                        "joinedAgain" //曾经加入的成员
                        -> listener?.onSortTypeChanged("1", role, mode)
                        "generalMember" //普通成员
                        -> memberStatusListener?.onMemberStatusChanged(memberId, "5")
                        "managerMember" //管理员成员
                        -> memberStatusListener?.onMemberStatusChanged(memberId, "5")
                        "inviteDoingMember" //邀请过的成员
                        -> memberStatusListener?.onMemberStatusChanged(memberId, "8")
                        "inviteRefuseMember" //拒绝邀请的成员
                        -> memberStatusListener?.onMemberStatusChanged(memberId, "10")
                        "sort" //作品排序
                        -> listener?.onSortTypeChanged("1", role, mode)
                        "type" //作品样式
                        -> listener?.onSortTypeChanged("3", role, mode)
                        "creatorMember" //创建人
                        -> memberStatusListener?.onMemberStatusChanged(memberId, "5")
                    }
                    dismiss()
                }
            }
            R.id.ll_2 -> {//选项二
                if (listener != null || memberStatusListener != null) {
                    // Modes not listed here, such as generalMember, send nothing from the second
                    // row but still dismiss when either listener is set.
                    when(mode){
                        "joinedAgain"//曾经加入的成员
                        -> listener?.onSortTypeChanged("2", role, mode)
                        "inviteRefuseMember" //拒绝邀请的成员
                        -> memberStatusListener?.onMemberStatusChanged(memberId, "9")
                        "sort" //作品排序
                        -> listener?.onSortTypeChanged("2", role, mode)
                        "type" //作品样式
                        -> listener?.onSortTypeChanged("2", role, mode)
                    }
                    dismiss()
                }
            }
            R.id.ll_3 -> {//选项三
                // Only listener is checked here: sort sends an empty string, type sends "1" for
                // row three and "0" for row four, and other modes dismiss without any callback.
                if (listener != null) {
                    if (mode == "sort") {
                        listener!!.onSortTypeChanged("", role, mode)
                    }else if(mode == "type"){
                        listener!!.onSortTypeChanged("1", role, mode)
                    }
                    dismiss()
                }
            }
            R.id.ll_4 -> {//选项四
                if (listener != null) {
                    if (mode == "sort") {
                        listener!!.onSortTypeChanged("", role, mode)
                    }else if(mode == "type"){
                        listener!!.onSortTypeChanged("0", role, mode)
                    }
                    dismiss()
                }
            }
            // Closes the dialog without calling either listener.
            R.id.tv_cancel -> {//取消
                dismiss()
            }
        }
    }

    /**
     * Supplies the layout whose ids findViews resolves.
     */
    override fun getLayoutId(): Int {
        return R.layout.dialog_selector_sort_or_type
    }

    /**
     * The value argument carries the option code, while role and mode are echoed back so one
     * listener can tell several dialogs apart.
     */
    interface SortTypeListener {
        fun onSortTypeChanged(value: String?, role: String?, mode: String?)
    }

    /**
     * This dialog sends the status codes "1" to "5", "8", "9" and "10", always paired with the
     * stored memberId.
     */
    interface MemberStatusListener {
        /**
         * 成员状态变化
         * @param memberId 成员ID
         * @param status 状态码
         */
        fun onMemberStatusChanged(memberId: String?, status: String?)
    }

}
