/*
 * Shows a tip while a company is being added, using the dialog_create_company_tip layout.
 * Construction calls initViews once, which finds the OK text view and makes this dialog its click
 * listener; tapping OK only dismisses the dialog.
 */
package cn.com.brirovan.widget

import android.content.Context
import android.view.View
import android.widget.TextView
import cn.com.brirovan.R

//添加公司时提示 dialog
class CreateCompanyTipDialog(context: Context) : BaseDialog(context), View.OnClickListener {

    private lateinit var tvOk: TextView

    init {
        initViews(context)
    }

    override fun initViews(context: Context?) {
        super.initViews(context)
        tvOk = findViewById(R.id.dialog_tv_ok)
        tvOk.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.dialog_tv_ok -> dismiss()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_create_company_tip
    }

}
