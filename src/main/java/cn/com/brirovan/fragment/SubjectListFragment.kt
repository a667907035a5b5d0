/*
 * Shows a paged list of subjects (30 rows per request) with pull-to-refresh and load-more driven
 * by the refresh layout. Both gestures go through loadSubjects, which replaces or appends to the
 * shared subjects list and tells the adapter. A state code of 1 (refresh) or 2 (load-more) picks
 * which finish call the layout gets. Follow toggling goes through toggleFollow. If the user is not
 * logged in, the tapped position and view are stored, login is requested, and the toggle is
 * replayed from onActivityResult. FollowToggleCallback then flips the item's follow_status
 * locally.
 */
package cn.com.brirovan.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.FragmentAllsubjectBinding
import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.adapter.FavoriteSubjectAdapter
import cn.com.brirovan.event.FollowEvent
import cn.com.brirovan.model.AllSubject
import cn.com.brirovan.network.ApiTransformer
import cn.com.brirovan.network.ParamSigner
import cn.com.brirovan.util.AppNavigator
import cn.com.brirovan.util.LoginUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import cn.com.brirovan.subscriber.ApiSubscriber

/**
 * 主题列表
 */
class SubjectListFragment : BaseFragment(), OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemClickListener,
    BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener, ScreenAutoTracker {

    /**
     * Built in onActivityCreated over the same subjects instance, so changes to that list appear
     * after a notify call.
     */
    private var adapter: FavoriteSubjectAdapter? = null

    /**
     * Backing list shared with the adapter; it is mutated in place and never reassigned, so the
     * adapter keeps seeing it.
     */
    private var subjects: ArrayList<AllSubject> = ArrayList()
    /**
     * One-based page counter. reload sets it to 1, onLoadMore raises it before the request, and a
     * failed load-more lowers it again.
     */
    private var page = 1
    private var keyword = ""
    /**
     * Written by item clicks and by the not-logged-in follow path; onFollow and onActivityResult
     * read it back.
     */
    private var selectedPosition: Int = 0
    private var clickedView: View? = null

    private var _binding: FragmentAllsubjectBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; outside that span the !! throws.
     */
    private val binding get() = _binding!!

    override fun getLayoutId(): Int
        = R.layout.fragment_allsubject

    /**
     * The callbacks read the page field, not the page parameter, to decide between replacing and
     * appending. state is passed straight to finishLoading.
     */
    private fun loadSubjects(page: Int, rows: Int, keyword: String, state: Int) {
        val options = HashMap<String, String>()
        options.put("page", page.toString() + "")
        options.put("listrow", rows.toString() + "")
        options.put("keyword", keyword)

       val  subscribers =
            object : ApiSubscriber<ArrayList<AllSubject>>(activity) {
                 override fun onNext(data: ArrayList<AllSubject>?) {
                     // An empty first page clears the list. An empty later page keeps the existing
                     // rows and ends the gesture with success false.
                     if (data == null || data.isEmpty()) {
                         if (this@SubjectListFragment.page == 1) {
                             subjects.clear()
                             adapter?.notifyDataSetChanged()
                         }
                         finishLoading(state, false)
                     } else {
                         if (this@SubjectListFragment.page == 1) {
                             subjects.clear()
                         }
                         subjects.addAll(data)
                         if (this@SubjectListFragment.page == 1) {
                             adapter?.notifyDataSetChanged()
                         } else {
                             // New rows start where the old list ended. For example, 30 existing
                             // rows plus 30 received gives size 60, so rows are inserted from
                             // index 30, count 30.
                             adapter?.notifyItemRangeInserted(subjects.size - data.size, data.size)
                         }
                         finishLoading(state, true)
                     }
                 }

                 override fun onError(e: Throwable?) {
                     super.onError(e)
                     // Only load-more rolls the counter back. For example, a failed request for
                     // page 3 leaves page at 2, so the next load-more asks for 3 again.
                     if (state == 2) {
                         this@SubjectListFragment.page--
                     }
                     finishLoading(state, false)
                 }
             }


        // Options are signed before the call, and the response goes through the shared transformer
        // before reaching the subscriber above.
        MyApp.mainApiClient.getApi().subscribeTheme(ParamSigner.signParams(options))
            .compose(ApiTransformer.apiTransformer())
            .subscribe(subscribers)
    }

    private fun reload() {
        this.page = 1
        loadSubjects(page, 30, keyword, 1)
    }

    /**
     * States other than 1 or 2 leave the layout untouched. Passing false marks the refresh or
     * load-more as failed in the layout.
     */
    private fun finishLoading(state: Int, success: Boolean) {
        if (success) {
            when (state) {
                1 -> binding.refresh.finishRefresh()
                2 -> binding.refresh.finishLoadMore()
            }
        } else {
            when (state) {
                1 -> binding.refresh.finishRefresh(false)
                2 -> binding.refresh.finishLoadMore(false)
            }
        }
    }

    private fun setLoadState(enableRefresh: Boolean, enableLoadMore: Boolean) {
        binding.refresh.setEnableRefresh(enableRefresh)
        binding.refresh.setEnableLoadMore(enableLoadMore)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        reload()
    }

    @Throws(JSONException::class)
    override fun getTrackProperties(): JSONObject? {
        val properties = JSONObject()
        // The key is the literal "$title"; the dollar sign is escaped so Kotlin does not treat it
        // as a template.
        properties.put("\$title", "主题列表页")
        return properties
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is advanced before the request; a failed load-more steps it back.
        page++
        loadSubjects(page, 30, keyword, 2)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.header.headViewTitle.setText(R.string.text_subject)
        binding.header.headViewBack.setOnClickListener(this)
        binding.header.headViewBackT.setOnClickListener(this)
        binding.header.headViewBackT.setText("    ")
        binding.refresh.setOnRefreshLoadMoreListener(this)
        setLoadState(true, true)
        // Orientation 1 is RecyclerView's vertical constant, so the list scrolls vertically and is
        // not reversed.
        binding.list.setLayoutManager(LinearLayoutManager(context, 1, false))
        adapter = FavoriteSubjectAdapter(R.layout.item_favoritesubject, subjects)
        adapter?.setOnItemClickListener(this)
        adapter?.setOnItemChildClickListener(this)
        binding.list.setAdapter(adapter)
        val itemAnimator = binding.list.getItemAnimator()
        // A zero change duration makes the notifyItemChanged calls after a follow toggle redraw at
        // once, with no cross-fade.
        itemAnimator?.setChangeDuration(0L)
        // Starts the first page as a refresh (state 1), so the layout's refresh indicator is
        // finished when the data arrives.
        reload()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Replays the toggle stored by onItemChildClick using the remembered position and view,
        // but only for request code 200 with an OK result.
        if (resultCode == Activity.RESULT_OK && requestCode == 200) {
            toggleFollow(selectedPosition, clickedView)
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.head_view_back, R.id.head_view_back_t ->
                activity?.finish()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // View binding replaces the base class inflation, so the base onCreateView is never called
        // here.
        _binding = FragmentAllsubjectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding with the view hierarchy; the subjects list and adapter field survive.
        _binding = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFollow(event: FollowEvent?) {
        // Writes the event result onto the item at selectedPosition, which is the row last clicked
        // or queued for login. A null event stores a null status.
        subjects[selectedPosition].follow_status = event?.result
        adapter?.notifyItemChanged(selectedPosition)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        when (view?.id) {
            R.id.id_favoritesubject_follow_cbx -> {
                // A logged-in user toggles immediately. Otherwise the position and view are kept
                // for onActivityResult to replay.
                if (LoginUtil.isLoggedIn()) {
                    toggleFollow(position, view)
                } else {
                    selectedPosition = position
                    clickedView = view
                    LoginUtil.requireLoginFragment(this)
                }
            }

        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        selectedPosition = position
        // Navigation is routed by the item's des, skuid and title. The position is kept first so a
        // later FollowEvent updates this row.
        AppNavigator.handleRoute(subjects[position].des,subjects[position].skuid,subjects[position].title,activity)
    }

    override fun getScreenUrl(): String? {
        return null
    }

    /**
     * The id is sent only for "themeview" and "pagview" items, while the title is always sent.
     * follow_status "0" picks a follow call and "1" an unfollow call, and des picks the endpoint.
     * Any other status sends nothing.
     */
    private fun toggleFollow(position: Int, view: View?) {
        val options = HashMap<String, String>()
        var subjectId = ""
        if (!TextUtils.isEmpty(subjects[position].des)
            && ("themeview" == subjects.get(position).des || "pagview" == subjects.get(position).des)
        ) {
            subjectId = subjects.get(position).skuid.orEmpty()
            options.put("id", subjectId)
        }
        options.put("subject_title", subjects[position].title.orEmpty())

        var signedParams = ParamSigner.signParams(options) as HashMap<String, String>
        var callback = FollowToggleCallback(view, this, position, context)
        if (subjects[position].follow_status == "0") {//没有关注
            // Disables the checkbox while the request is in flight so repeated taps cannot send
            // duplicate calls; the callback re-enables it.
            view?.setClickable(false)
            if (subjects[position].des == "themeview") {//主题
                MyApp.mainApiClient.getApi().followTheme(signedParams)
                    .compose(ApiTransformer.apiTransformer())
                    .subscribe(callback)
            } else if (subjects[position].des == "pagview") { //专栏
                MyApp.mainApiClient.getApi().followPage(signedParams)
                    .compose(ApiTransformer.apiTransformer())
                    .subscribe(callback)
            } else {
                MyApp.mainApiClient.getApi().subscribeSubject(signedParams)
                    .compose(ApiTransformer.apiTransformer())
                    .subscribe(callback)
            }
        } else if (subjects[position].follow_status == "1") {//已经关注
            view?.setClickable(false)
            if ("themeview" == subjects.get(position).des) {//主题
                MyApp.mainApiClient.getApi().unfollowTheme(signedParams)
                    .compose(ApiTransformer.apiTransformer())
                    .subscribe(callback)
            } else if ("pagview" == subjects.get(position).des) { //专栏
                MyApp.mainApiClient.getApi().unfollowPage(signedParams)
                    .compose(ApiTransformer.apiTransformer())
                    .subscribe(callback)
            } else {
                MyApp.mainApiClient.getApi().unsubscribeSubject(signedParams)
                    .compose(ApiTransformer.apiTransformer())
                    .subscribe(callback)
            }

        }
    }

    /**
     * Holds the fragment and row index instead of a result. On success it flips follow_status
     * between "0" and "1" in place and leaves any other value alone. On error it only re-enables
     * the view.
     */
    class FollowToggleCallback(
        private val v: View?,
        private val self: SubjectListFragment,
        private val position: Int,
        context: Context?
    ) :
        ApiSubscriber<Any?>(context) {

        override fun onError(e: Throwable?) {
            super.onError(e)
            v?.setClickable(true)
        }

        override fun onNext(unused: Any?) {
            v?.setClickable(true)
            if (self.subjects.get(position).follow_status == "1") {
                self.subjects.get(position).follow_status = "0"
            } else if (self.subjects.get(position).follow_status == "0") {
                self.subjects.get(position).follow_status = "1"
            }
            self.adapter?.notifyItemChanged(position)
        }
    }


}
