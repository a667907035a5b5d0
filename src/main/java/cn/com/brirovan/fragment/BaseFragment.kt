/*
 * Base fragment that keeps itself registered with the default EventBus from onCreate to onDestroy,
 * and inflates the layout that subclasses name through getLayoutId. On each resume it calls the
 * lazyLoad hook once per view lifetime, and only while the fragment is not hidden. The flag behind
 * this is cleared in onDestroyView, so a recreated view loads again.
 */
package cn.com.brirovan.fragment

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.brirovan.event.NoThingEvent
import com.trello.rxlifecycle.components.support.RxFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

abstract class BaseFragment : RxFragment() {
    /**
     * 返回内容的layout id
     *
     * @return layout res
     */

    abstract fun getLayoutId(): Int

    /**
     * Holds the view inflated in onCreateView; a subclass that overrides onCreateView without
     * calling this one leaves it null.
     */
    open var rootView: View? = null
    /**
     * True once lazyLoad has run for the current view; it is read only in onResume and reset in
     * onDestroyView.
     */
    private var lazyLoaded: Boolean = false

    open fun closeActivity() {
        activity?.finish()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lasts the whole create-to-destroy span, so subscribers still receive events
        // while their view is destroyed.
        EventBus.getDefault().register(this)
    }


   override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(this.getLayoutId(), container, false)
        return rootView
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // 恢复时应该重新加载数据，因此将其设置为false
        lazyLoaded = false
    }

    override fun onResume() {
        super.onResume()

        // A fragment that is hidden when it resumes skips lazyLoad and keeps the flag false, so a
        // later resume can still trigger it.
        if (!lazyLoaded) {
            if (!isHidden ) {
                lazyLoaded = true
                lazyLoad()
            }
        }

    }

    open fun shouldLazyLoad(): Boolean {
        return false
    }

    /**
     * 懒加载入口
     */
    open fun lazyLoad() {

    }

    @Throws(JSONException::class)
    open fun getTrackProperties(): JSONObject? {
        return null
    }

    open fun setStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val decorView = activity?.window?.decorView
            if (decorView != null) {
                // On API 24 and above, lets content draw under the status bar, keeps the insets
                // stable and uses dark icons against the white bar colour set below.
                val option =
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                decorView.systemUiVisibility = option
            }

            activity?.window?.statusBarColor = Color.WHITE;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onNoThing(noThingEvent: NoThingEvent?) {

    }

}
