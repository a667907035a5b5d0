/*
 * Turns a follow or unfollow success into the new status for CompanyViewModel.followStatusText,
 * and raises followStatusError on failure.
 */
package cn.com.brirovan.fucation.company

import cn.com.brirovan.subscriber.ApiSubscriber

class FollowStatusObserver(
    private val currentRole: String,
    private val viewModel: CompanyViewModel
) : ApiSubscriber<Any?>() {

    override fun onError(e: Throwable) {
        super.onError(e)
        viewModel.followStatusError.setValue(true)
    }

    /**
     * Swaps 0 with 1 and 2 with 3; any other role publishes nothing.
     */
    override fun onNext(t: Any?) {
        when (currentRole) {
            "0" -> viewModel.followStatusText.setValue("1")
            "1" -> viewModel.followStatusText.setValue("0")
            "2" -> viewModel.followStatusText.setValue("3")
            "3" -> viewModel.followStatusText.setValue("2")
        }
    }
}
