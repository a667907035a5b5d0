/*
 * Collects a refusal for a wiki audit: a radio choice maps to a type code, and a text box holds
 * the reason, limited to 200 characters after trimming. Construction runs initViews, which finds
 * every view before binding listeners, so the listeners can use all the fields. Confirming posts a
 * WikiAuditRefuseContentEvent with the type and the trimmed text on the default EventBus; cancel
 * dismisses the dialog.
 */
package cn.com.brirovan.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import cn.com.brirovan.R
import cn.com.brirovan.event.WikiAuditRefuseContentEvent
import com.jakewharton.rxbinding.view.RxView
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.TimeUnit

/**
 *  WIKI审核拒绝dialog
 */
class WikiAuditRefuseDialog (context: Context) : BaseDialog(context) {
    private lateinit var rg: RadioGroup
    private lateinit var radioButton1: RadioButton
    private lateinit var radioButton2: RadioButton
    private lateinit var radioButton3: RadioButton
    private lateinit var et: EditText
    private lateinit var tv_num: TextView
    private lateinit var tv_cancel: TextView
    private lateinit var tv_confirm : TextView
    /**
     * Stays "1" until the radio selection changes, because the change listener is the only place
     * it is reassigned.
     */
    private var refuseType = "1" //拒绝理由默认为1
    private var wordCount : Int = 0

    init {
        initViews(context)
        initData()
    }

    private fun bindListeners(){
        tv_cancel.setOnClickListener {
            dismiss()
        }
        // Only rb1, rb2 and rb3 set a type; any other checked id keeps the previous value.
        rg.setOnCheckedChangeListener { radioGroup, checkedId ->
            when (checkedId) {
               R.id.rb1-> refuseType = "1"
               R.id.rb2-> refuseType = "2"
               R.id.rb3-> refuseType = "3"
            }
        }
        et.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // Counts characters after trimming, so "  ab " gives 2 and shows "2/200". Text
                // made only of spaces counts 0, which disables confirm.
                wordCount = p0.toString().trim().length
                tv_num.text = "$wordCount/200"
                // A count of 201 or more turns the counter red and disables confirm; a count from
                // 1 to 200 shows grey and enables it.
                if(wordCount > 200){
                    tv_num.setTextColor(context.resources.getColor(R.color.color_FF3B30))
                    tv_confirm.isEnabled = false
                }else{
                    tv_num.setTextColor(context.resources.getColor(R.color.color_BBBBBB))
                    if (wordCount == 0){
                        tv_confirm.isEnabled = false
                    }else{
                        tv_confirm.isEnabled = true
                    }
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

        })

        // throttleFirst lets the first click through and drops any others within the next second,
        // so a quick double tap posts only one event.
        RxView.clicks(tv_confirm).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            submitRefuse()
        }
    }

    private fun submitRefuse() {
        EventBus.getDefault().post(WikiAuditRefuseContentEvent(refuseType,et.text.toString().trim()))
    }

    override fun initViews(context: Context?) {
        super.initViews(context)
        rg = findViewById(R.id.rg)
        radioButton1 = findViewById(R.id.rb1)
        radioButton2 = findViewById(R.id.rb2)
        radioButton3 = findViewById(R.id.rb3)
        et = findViewById(R.id.et)
        tv_num = findViewById(R.id.tv_num)
        tv_cancel = findViewById(R.id.tv_cancel)
        tv_confirm = findViewById(R.id.tv_confirm)
        bindListeners()
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_wiki_audit_refuse
    }
}
