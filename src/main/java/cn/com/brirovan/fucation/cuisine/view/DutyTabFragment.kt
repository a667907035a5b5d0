/*
 * Shows one group's children from the duty list as a vertical list. The uid and type arguments are
 * read when the activity is created: uid picks the group whose name matches, and type picks the
 * child to pre-check. One signed request fetches every group. The matching children plus one
 * trailing entry then replace the shared items list, and the adapter redraws. The view binding
 * exists only between onCreateView and onDestroyView, so binding must not be used outside that
 * window.
 */
package cn.com.brirovan.fucation.cuisine.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.FragmentDutyTabBinding
import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.fragment.BaseFragment
import cn.com.brirovan.fucation.bean.KandV1
import cn.com.brirovan.fucation.cuisine.DutyTabAdapter
import cn.com.brirovan.network.ApiTransformer
import cn.com.brirovan.network.ParamSigner
import cn.com.brirovan.subscriber.ApiSubscriber
import java.util.HashMap

class DutyTabFragment : BaseFragment() {
    companion object {
        /**
         * Both values may be null; they are read back with an empty-string fallback.
         */
        fun newInstance(uid: String?, type: String?) = DutyTabFragment()
            .apply {
                arguments = Bundle().apply {
                    putString("uid", uid)
                    putString("type", type)
                }
            }
    }

    private var _binding: FragmentDutyTabBinding? = null
    private val binding get() = _binding!!

    override fun getLayoutId(): Int = R.layout.fragment_duty_tab

    private lateinit var adapter: DutyTabAdapter
    private val items = arrayListOf<KandV1.Children>()

    private var uid = ""
    private var type = ""

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        uid = arguments?.getString("uid", "") ?: ""
        type = arguments?.getString("type", "") ?: ""

        // This local shadows the type field: the adapter gets 0 only when uid equals the
        // china_food string, and 1 otherwise.
        val type = if (uid != getString(R.string.china_food)) 1 else 0
        adapter = DutyTabAdapter(R.layout.item_duty_tab, items, type)
        binding.idRv.layoutManager = LinearLayoutManager(activity)
        binding.idRv.adapter = adapter


        loadCategories()
    }

    private fun loadCategories() {
        val params = HashMap<String, String>()
        val apiSubscriber = object : ApiSubscriber<ArrayList<KandV1>>() {
            override fun onNext(t: ArrayList<KandV1>?) {


                if (t != null) {
                    val categories = arrayListOf<KandV1.Children>()
                    var type = "0"
                    // Each group named uid adds all of its children; if several groups match, the
                    // trailing type comes from the last one.
                    t.forEach {
                        if (it?.name == uid) {
                            // type tracks every child visited, so it ends as the checked child's
                            // type when a name matches, or the last child's type otherwise. For
                            // example, children A (type 2) and B (type 3) with the type field B
                            // mark B checked and leave type 3.
                            for (child in it.children) {
                                type=child.type
                                if (this@DutyTabFragment.type == child.name) {
                                    child.check = "1"
                                    break
                                }
                            }
                            categories.addAll(it.children)
                        }
                    }

                    // Trailing entry carries the last type seen in the matched group
                    categories.add(KandV1.Children("","",type))
                    // Rows from any earlier load are cleared before the new ones are added.
                    items.clear()
                    items.addAll(categories)
                    adapter.notifyDataSetChanged()
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
            }
        }
        MyApp.mainApiClient.getApi().getDutyList(ParamSigner.signParams(params)).compose(ApiTransformer.apiTransformer())
            .subscribe(apiSubscriber)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentDutyTabBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

}
