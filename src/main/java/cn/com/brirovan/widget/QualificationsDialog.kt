/*
 * Shows the qualifications explanation using the dialog_wiki_qualifications layout. Construction
 * calls initViews once, which binds the close icon and confirm text to this listener and sizes the
 * dialog from the screen's display height. Either view only dismisses the dialog.
 */
package cn.com.brirovan.widget

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.com.brirovan.R
import cn.com.brirovan.util.ScreenUtils

/**
 * 关于资格说明
 */
class QualificationsDialog(context: Context):BaseDialog(context), View.OnClickListener {

    private lateinit var iv_close : ImageView
    private lateinit var tv_confirm : TextView

    init {
        initViews(context)
    }

    override fun initViews(context: Context?) {
        super.initViews(context)
        iv_close = findViewById(R.id.iv_close)
        tv_confirm = findViewById(R.id.tv_confirm)
        iv_close.setOnClickListener(this)
        tv_confirm.setOnClickListener(this)
        setDialogWidth((ScreenUtils.getDisplayHeight(context) * 0.65).toInt()) //dialog固定高度
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_wiki_qualifications
    }

    /**
     * Both ids lead to the same dismiss, so no choice is passed back to the caller.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_close, R.id.tv_confirm -> dismiss()
        }
    }

}
