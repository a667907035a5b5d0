/*
 * Shows a list of user-center header backgrounds fetched from the mine API and, when one is
 * tapped, sends its name back to the server as the chosen background. Once the view exists,
 * onActivityCreated wires the title bar, attaches an adapter backed by headBgs, adds a footer and
 * starts loadHeadBgs. The list response is appended into headBgs and the adapter is told to
 * redraw. A tap reads the name at the tapped position and passes it to saveHeadBg, whose
 * successful response records the choice with ShareApi and calls closeActivity. The back buttons
 * finish the host activity.
 */
package cn.com.brirovan.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.SelectUserCenterHeadBgBinding

import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.adapter.UserCenterHeadBgAdapter
import cn.com.brirovan.model.UserCenterHeadBg
import cn.com.brirovan.network.ApiTransformer
import cn.com.brirovan.network.ParamSigner
import cn.com.brirovan.util.ShareApi

import com.chad.library.adapter.base.BaseQuickAdapter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import cn.com.brirovan.fragment.ResponseSubscriber

class SelectHeadBgFragment : BaseFragment(), View.OnClickListener {
    /**
     * Holds the view binding only between onCreateView and onDestroyView; binding throws a
     * NullPointerException if read outside that span, so every access to it must run while the
     * view exists.
     */
    private var _binding: SelectUserCenterHeadBgBinding? = null
    private val binding get() = _binding!!

    /**
     * Passed to the adapter in onActivityCreated and filled by loadHeadBgs; tap positions index
     * straight into it.
     */
    val headBgs = arrayListOf<UserCenterHeadBg>()
    private var adapter: UserCenterHeadBgAdapter? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = SelectUserCenterHeadBgBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.title.headViewTitle.setText(R.string.text_change_pic)
        binding.title.headViewBack.setOnClickListener(this)
        binding.title.headViewBackT.setOnClickListener(this)
        binding.title.headViewBackT.setText("   ")
        adapter = UserCenterHeadBgAdapter(R.layout.item_usercenterheadbg, headBgs)
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = adapter
        adapter?.setOnItemClickListener { quickAdapter, itemView, position ->
            this.onHeadBgItemClick(quickAdapter, itemView, position)
        }
        val footView = LayoutInflater.from(activity).inflate(R.layout.view_usercenterheadbg, null)
        adapter?.addFooterView(footView)
        loadHeadBgs()
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.head_view_back, R.id.head_view_back_t -> {
                activity?.finish()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * 点击头部背景
     */
    private fun onHeadBgItemClick(adapter: BaseQuickAdapter<*, *>, view: View, pos: Int) {
        val name = headBgs[pos].name
        saveHeadBg(name)
    }

    /**
     * 上传服务器
     */
    private fun saveHeadBg(name: String?) {
        val param = hashMapOf<String, String>()
        // A null name is sent as an empty bg_img value rather than being left out of the map.
        param["bg_img"] = name ?: ""
        MyApp.mainApiClient.getMineApi().updateUserCenterHeadBg(ParamSigner.signParams(param))
                .compose(ApiTransformer.apiTransformer())
                .subscribe(object : ResponseSubscriber<Any>(activity) {
                    override fun onError(e: Throwable) {
                    }
                    // Tracking and closeActivity run only on a successful response, never from
                    // onError.
                    override fun onNext(t: Any?) {
                        ShareApi.getInstance().trackReplaceCoverImage(name, "官方")
                        closeActivity();
                    }
                })
    }

    /**
     * 加载头部背景简表
     */
    private fun loadHeadBgs() {
        val params = hashMapOf<String, String>()
        MyApp.mainApiClient.getMineApi().getUserCenterHeadBgList(ParamSigner.signParams(params))
                .compose(ApiTransformer.apiTransformer())
                .subscribe(object : ResponseSubscriber<ArrayList<UserCenterHeadBg>>(activity) {
                    override fun onNext(t: ArrayList<UserCenterHeadBg>?) {
                        // A null or empty response leaves headBgs as it is; otherwise the new
                        // items are appended after whatever the list already holds.
                        if (t != null && !t.isEmpty()) {
                            headBgs.addAll(t)
                            adapter?.notifyDataSetChanged()
                        }
                    }

                    override fun onError(e: Throwable) {
                    }
                })
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_selectusercenter_head_bg
    }
}
