/*
 * Lets the user choose one of three watermark positions or switch the watermark off, and keeps
 * that choice in step with a server and a local cache. On activity creation it wires the
 * listeners, reads the cached position (default 3) and draws it. Row taps and switch changes call
 * saveWaterMark, which sends a switch status and a position, then applies the server's returned
 * checked value to both views and cache. The binding exists only between onCreateView and
 * onDestroyView, so the response handler checks it before touching views.
 */
package cn.com.brirovan.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.WaterMarkSettingBinding
import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.activity.BaseActivity
import cn.com.brirovan.model.WaterMark
import cn.com.brirovan.network.ApiTransformer
import cn.com.brirovan.network.ParamSigner
import cn.com.brirovan.util.CacheHelper
import cn.com.brirovan.subscriber.ApiSubscriber

/**
 * 水印设置
 */
class WaterMarkFragment : BaseFragment(), View.OnClickListener {

    /**
     * Cached position: 0 means no row is selected, 1 to 3 match the rows.
     */
    private var location: Int? = null
    private var _binding: WaterMarkSettingBinding? = null
    /**
     * Reading this before onCreateView or after onDestroyView throws, since _binding is null then.
     */
    private val binding: WaterMarkSettingBinding get() = _binding!!

    override fun getLayoutId(): Int = R.layout.fragment_water_mark_setting

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initListener()
        // onActivityCreated runs after onCreateView, so binding is already set here.
        location = CacheHelper.getInt(context, "water_mark_location", 3)
        binding.headView.headViewTitle.text = getString(R.string.page_water_mark)
        initData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = WaterMarkSettingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        // 0 also hides the rows; a value outside 0 to 3 leaves the views as laid out.
        when (location) {
            0 -> {
                changeCheckBox(0, false)
                changeVisible(false)
            }

            1 -> changeCheckBox(1, false)
            2 -> changeCheckBox(2, false)
            3 -> changeCheckBox(3, false)
        }
    }

    /**
     * 监听事件
     */
    private fun initListener() {
        binding.headView.headViewBack.setOnClickListener {
            closeActivity()
        }
        binding.lineOne.setOnClickListener(this)
        binding.lineTwo.setOnClickListener(this)
        binding.lineThree.setOnClickListener(this)
        binding.switchButton.setCheckBoxCall {
            if (it) {
                // Read before changeVisible clears every check. For example, with row 2 checked,
                // wl is 2 and is sent with status 0.
                val wl: Int = when {
                    binding.check1.isChecked -> 1
                    binding.check2.isChecked -> 2
                    binding.check3.isChecked -> 3
                    else -> 0
                }
                changeVisible(false)
                saveWaterMark(0, wl)
            } else {
                changeVisible(true)
                // Sends the cached position rather than the checks, because the rows were hidden
                // and cleared.
                saveWaterMark(1, CacheHelper.getInt(context, "water_mark_location", 3))
            }
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.lineOne -> {
                changeCheckBox(1, true)
            }

            binding.lineTwo -> {
                changeCheckBox(2, true)
            }

            binding.lineThree -> {
                changeCheckBox(3, true)
            }
        }
    }

    /**
     * 改变View
     */
    private fun changeCheckBox(index: Int, isUpload: Boolean) {
        // isDefOff is false only for index 0. For 1 to 3 exactly one check is set; for any other
        // value none are.
        binding.switchButton.isDefOff = (index != 0)
        binding.check1.isChecked = (index == 1)
        binding.check2.isChecked = (index == 2)
        binding.check3.isChecked = (index == 3)
        // Only taps pass true. Restores from the cache or the server pass false, so they send no
        // request of their own.
        if (isUpload) {
            saveWaterMark(1, index)
        }
    }

    /**
     * 改变联动恢复
     */
    private fun changeVisible(boolean: Boolean) {
        binding.lineOne.visibility = if (boolean) View.VISIBLE else View.GONE
        binding.lineTwo.visibility = if (boolean) View.VISIBLE else View.GONE
        binding.lineThree.visibility = if (boolean) View.VISIBLE else View.GONE
        if (!boolean) {
            binding.check1.isChecked = false
            binding.check2.isChecked = false
            binding.check3.isChecked = false
        }
    }

    /**
     * 上传数据
     */
    private fun saveWaterMark(status: Int, location: Int) {
        (activity as BaseActivity).showLoading()
        // Both values are signed together by ParamSigner before the call.
        val params = HashMap<String, Int>()
        params["watermark_switch"] = status
        params["watermark_location"] = location
        MyApp.mainApiClient.getApi()
            .getWatermarkConfig(ParamSigner.signParams(params))
            .compose(ApiTransformer.apiTransformer())
            .subscribe(object : ApiSubscriber<WaterMark>(context) {
                // The server's checked value, not the user's tap, decides the final state.
                override fun onNext(t: WaterMark) {
                    (activity as? BaseActivity)?.dismissLoading()
                    if (!t.checked.isNullOrEmpty()) {
                        // Views are updated only while the view still exists, but the cache is
                        // always updated.
                        if (_binding != null) changeCheckBox(t.checked!!.toInt(), false)
                        CacheHelper.putInt(context, "water_mark_location", t.checked!!.toInt())
                    }
                }

                // On failure the views keep the local change and the cache keeps its old position;
                // only the loader is hidden.
                override fun onError(e: Throwable?) {
                    super.onError(e)
                    (activity as? BaseActivity)?.dismissLoading()
                }
            })
    }
}
