package app.popup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/**
 * A dialog fragment that shows the layout of [layoutId], lets the subclass wire it in [bindView]
 * and dims the screen behind it by [getDimAmount].
 */
abstract class BasePopup : DialogFragment() {

    abstract fun layoutId(): Int

    abstract fun bindView(view: View?)

    open fun getDimAmount(): Float = 0.5f

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(layoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindView(view)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setDimAmount(getDimAmount())
    }
}
