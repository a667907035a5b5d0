/*
 * Hosts the current user's favorites screen. Once the view is created, it sets up the header and
 * requests the user-center data. On success it stores that data and places a UserCenterTabFragment
 * into its container. It then acts as that child's UserCenterListener, handing back the stored
 * data and keeping a count the child sets.
 */
package cn.com.brirovan.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import cn.com.brirovan.MyApp
import cn.com.brirovan.R
import cn.com.brirovan.listener.UserCenterListener
import cn.com.brirovan.model.UserCenterData
import cn.com.brirovan.network.ApiTransformer
import cn.com.brirovan.network.ParamSigner
import cn.com.brirovan.util.CacheHelper
import app.databinding.FavoriteFragmentBinding
import org.json.JSONObject
import cn.com.brirovan.subscriber.ApiSubscriber
import java.util.HashMap

class FavoriteFragment : BaseFragment(), UserCenterListener, View.OnClickListener {

    /**
     * Stays null until userCenter returns. Its uid is passed to the child list, and getUserData
     * returns it to listeners.
     */
    private var userData: UserCenterData? = null

    private var binding: FavoriteFragmentBinding? = null

    private fun requireBinding(): FavoriteFragmentBinding {
        return binding!!
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_favorite
    }

    @Suppress("DEPRECATION")
    private fun replaceFragment(fragment: Fragment) {
        // Uses the childFragmentManager. A replace into this container drops any list
        // already shown there.
        childFragmentManager.beginTransaction().replace(R.id.id_favorite_frgment_warrper_fl, fragment).commit()
    }

    private fun createFavoriteList() {
        // The arguments 3, the loaded uid and false go to newInstance. This fragment is set as the
        // child's change listener, so the child can call the UserCenterListener methods here.
        val fragment: UserCenterTabFragment = UserCenterTabFragment.newInstance(3, userData?.uid, false)
        fragment.setOnChangeListener(this)
        replaceFragment(fragment)
    }

    fun getFlags(): Int {
        return 512
    }

    /**
     * Builds a new JSONObject holding only the "$title" key on every call.
     */
    override fun getTrackProperties(): JSONObject? {
        val result = JSONObject()
        result.put("\$title", "我的收藏页")
        return result
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireBinding().headView.headViewTitle.text = getString(R.string.mycenter_coll)
        requireBinding().headView.headViewTitle.textSize = 16f
        requireBinding().headView.headViewBack.setOnClickListener(this)
        requireBinding().headView.headViewBackT.setOnClickListener(this)
        // The request starts only after the header is wired, so the favorite list appears only
        // once the response arrives.
        loadUserData()
    }

    override fun onClick(v: View?) {
        if (
            v?.id == R.id.head_view_back ||
            v?.id == R.id.head_view_back_t
        ) {
            closeActivity()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FavoriteFragmentBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun getUserData(): UserCenterData? {
        return userData
    }

    fun onTabSelected(position: Int) {
    }

    /**
     * Exists only for UserCenterListener: setCount writes it and getCount reads it back, starting
     * at 0.
     */
    private var count: Int = 0

    override fun setCount(count: Int) {
        this.count = count
    }

    override fun getCount(): Int {
        return count
    }

    /**
     * 加载数据
     */
    fun loadUserData() {
        // The signed-in user's uid from MyApp.userInfo is sent as uid, and the cached
        // "personalUid" is sent as old_uid.
        val pUid = CacheHelper.getString(MyApp.getAppContext(), "personalUid", "")
        val selfUid = MyApp.userInfo.uid
        val map: HashMap<String, String> = hashMapOf()
        map["uid"] = selfUid
        map["old_uid"] = pUid
        MyApp.mainApiClient.getApi().userCenter(ParamSigner.signParams(map)).compose(ApiTransformer.apiTransformer())
            .subscribe(
                object : ApiSubscriber<UserCenterData>(context) {
                    override fun onNext(t: UserCenterData?) {
                        // userData is overwritten even with null. The list is created only for a
                        // non-null response, and each success replaces any list already shown in
                        // the container.
                        userData = t
                        if (t != null) {
                            createFavoriteList()
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }
                }
            )
    }
}
