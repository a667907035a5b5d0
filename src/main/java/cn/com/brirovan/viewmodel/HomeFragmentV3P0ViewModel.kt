/*
 * Holds one LiveData of HomeV3P0 home-page data, which starts as an empty HomeV3P0 and is later
 * filled from the network. getHomeV3P0Data creates the LiveData, so it must run before getnewData
 * or initData. Those two reach the LiveData only through safe calls and do nothing while it is
 * still null. initData signs an empty parameter map and requests the home data through
 * RxSchedulers.ioToMain().
 */
package cn.com.brirovan.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import cn.com.brirovan.MyApp
import cn.com.brirovan.subscriber.ProgressSubscriber
import cn.com.brirovan.model.homePageV3P.HomeV3P0
import cn.com.brirovan.network.ParamSigner
import cn.com.brirovan.network.RxSchedulers
import cn.com.brirovan.util.LogUtil
import java.util.HashMap

class HomeFragmentV3P0ViewModel(context: Application) : AndroidViewModel(context) {
    var context = context
    private var homeV3p0Data: MutableLiveData<HomeV3P0>? = null
    fun getHomeV3P0Data(): MutableLiveData<HomeV3P0>? {
        LogUtil.logWithTag("==========home","???????????")
        // Each call replaces the LiveData, so observers of an earlier instance stop receiving
        // values.
        homeV3p0Data = MutableLiveData()
        var data = HomeV3P0()
        homeV3p0Data?.postValue(data)
        return homeV3p0Data
    }

    fun getnewData(): MutableLiveData<HomeV3P0>? {
        LogUtil.logWithTag("==========home","???????????")
        var data = HomeV3P0()
        homeV3p0Data?.postValue(data)
        return homeV3p0Data
    }
    //发送网络请求
    fun initData(){
        val map = HashMap<String, Any>()
        val subscriber = object : ProgressSubscriber<HomeV3P0>(context) {
            override fun onNext(data: HomeV3P0) {
                // Unlike postValue above, setValue must run on the main thread, so this relies on
                // ioToMain delivering onNext there.
                homeV3p0Data?.setValue(data)

            }
            override fun onCompleted() {
                LogUtil.logWithTag("==========home" + "on Completed", "toString()")
            }

            override fun onError(e: Throwable) {
                LogUtil.logWithTag("==========home" + " error", e.toString())
                super.onError(e)

            }
        }
        MyApp.mainApiClient.getHomeApi().getHomeV3P0(ParamSigner.sign(map)).compose(RxSchedulers.ioToMain())
                .subscribe(subscriber)

    }


}
