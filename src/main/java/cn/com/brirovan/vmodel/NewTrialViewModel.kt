/*
 * Loads trials with coroutines: getMyTrial launches in BaseViewModel's main scope and awaits
 * myTrials through awaitResult, which reports failures itself.
 */
package cn.com.brirovan.vmodel

import androidx.lifecycle.MutableLiveData
import cn.com.brirovan.bean.MyTrialBean
import cn.com.brirovan.network.ApiManager
import cn.com.brirovan.network.ParamSigner
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class NewTrialViewModel: BaseViewModel() {
    var myTrials = MutableLiveData<List<MyTrialBean>>()
    var loading = MutableLiveData<Boolean>(false)

    fun getMyTrial(map: HashMap<Any,Any>) {
        launch {
            val mResult = async {
                ApiManager.getService().myTrials(ParamSigner.signParams(map))
            }.awaitResult()
            // awaitResult yields null on failure, so myTrials changes only when a response with
            // non-null data arrives.
            mResult?.data?.let { myTrials.value = it  }
        }
    }

}
