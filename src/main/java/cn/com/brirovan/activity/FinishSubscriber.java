/*
 * An ApiSubscriber that closes the given FoodDetailActivity once any next value arrives; the
 * context goes to ApiSubscriber's constructor.
 */
package cn.com.brirovan.activity;

import android.content.Context;

import cn.com.brirovan.subscriber.ApiSubscriber;

class FinishSubscriber extends ApiSubscriber {
    final FoodDetailActivity foodDetailActivity;

    FinishSubscriber(FoodDetailActivity foodDetailActivity, Context context) {
        super(context);
        this.foodDetailActivity = foodDetailActivity;
    }

    @Override
    public void onNext(Object o) {
        foodDetailActivity.finish();
    }
}
