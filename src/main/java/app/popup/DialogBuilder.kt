/*
 * Builds a confirm popup from the inflated layout. The chained setters only store values in
 * fields, and bindView copies them onto the title, ok and cancel views and installs the click
 * handlers. Each setter returns the same instance through apply, so calls chain after create().
 * Changes made after bindView has run reach the views only if bindView runs again.
 */
package app.popup

import android.view.View
import android.widget.TextView
import cn.com.brirovan.R

class DialogBuilder : BasePopup() {
    private var title: String = ""
    private var okText: String = ""
    private var textColor: Int? = null

    private var titleView: TextView? = null
    private var okView: TextView? = null
    private var cancelView: TextView? = null
    private var firstDivider: View? = null
    private var secondDivider: View? = null
    private var thirdDivider: View? = null

    private var okListener: OnOkListener? = null
    private var firstListener: OnFirstClickListener? = null
    private var titleVisible = true
    private var alternateVisible = true
    /**
     * Starts from the base class value, so getDimAmount keeps the base default unless setDimAmount
     * is called.
     */
    private var dimAmount = super.getDimAmount()

    override fun layoutId(): Int {
        return R.layout.myeditor_pop
    }

    override fun bindView(view: View?) {
        titleView = view?.findViewById(R.id.myeditor_pop_am)
        okView = view?.findViewById(R.id.myeditor_pop_ca)
        cancelView = view?.findViewById(R.id.myeditor_pop_dis)
        firstDivider = view?.findViewById(R.id.view1)
        secondDivider = view?.findViewById(R.id.view2)
        thirdDivider = view?.findViewById(R.id.view3)

        //title
        if (title.isNotEmpty()) {
            titleView?.text = title
        }
        // For both the title and the ok text, an empty string leaves the layout's own label in
        // place.
        if (okText.isNotEmpty()) {
            okView?.text = okText
        }
        titleView?.visibility = if (titleVisible) View.VISIBLE else View.GONE
        firstDivider?.visibility = if (titleVisible) View.VISIBLE else View.GONE
        secondDivider?.visibility = if (alternateVisible) View.VISIBLE else View.GONE
        // This is the inverse of the line above. With alternateVisible false, view2 is GONE and
        // view3 is VISIBLE, so only one of the two shows.
        thirdDivider?.visibility = if (alternateVisible) View.GONE else View.VISIBLE
        textColor?.let {
            okView?.setTextColor(it)
        }

        // If no first listener is set before binding, the title gets no click handler, so tapping
        // it neither calls back nor dismisses.
        if (firstListener!=null){
            titleView?.setOnClickListener {
                firstListener?.onClick()
                dismiss()
            }
        }

        //ok
        okView?.setOnClickListener {
            // The callback runs before dismiss, and with no ok listener set the tap still closes
            // the popup.
            okListener?.onClick()
            dismiss()
        }

        //cancel
        cancelView?.setOnClickListener {
            dismiss()
        }
    }

    override fun getDimAmount(): Float {
        return dimAmount
    }

    fun setTitleVisible(visible: Boolean) = apply { titleVisible = visible }

    fun setAlternateVisible(visible: Boolean) = apply { alternateVisible = visible }

    fun setDimAmount(amount: Float) = apply { dimAmount = amount }

    fun setTitle(title: String) = apply { this.title = title }

    fun setOkText(okString: String) = apply { okText = okString }

    fun setTextColor(color: Int) = apply { textColor = color }

    fun setOkListener(listener: OnOkListener) = apply { okListener = listener }

    fun setFirstListener(listener: OnFirstClickListener) = apply { firstListener = listener }

    companion object FACTORY {
        fun create(): DialogBuilder = DialogBuilder()
    }

    interface OnOkListener {
        fun onClick()
    }

    interface OnFirstClickListener {
        fun onClick()
    }

}
