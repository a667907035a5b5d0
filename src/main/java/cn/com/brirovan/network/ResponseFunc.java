/*
 * Unwraps one BaseModel response as an Rx map step. First, an alert box that has a non-zero type
 * and a title is stored on the app and, unless it is suppressed, posted on RxBus as a sticky or
 * plain notify event. Then the response code decides the result: 1 returns the data, 28 and 50 are
 * treated as success, and any other code is thrown as HttpcodeException.
 */
package cn.com.brirovan.network;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.bean.BaseModel;
import cn.com.brirovan.event.OrderNotifyEvent;
import cn.com.brirovan.event.StickyNotifyEvent;
import cn.com.brirovan.exception.HttpcodeException;
import cn.com.brirovan.util.AppConstants;
import cn.com.brirovan.util.CacheHelper;

import com.android.rxbus.RxBus;

import rx.functions.Func1;

public class ResponseFunc<T> implements Func1<BaseModel<T>, T> {

    @Override
    public T call(BaseModel<T> response) {
        if (response.getAlert_box() != null) {
            if (response.getAlert_box().getType() != 0 && response.getAlert_box().getTitle() != null) {

               // Both switches default to true when nothing is cached, so the matching alert types
               // are posted unless the stored value is false.
               boolean registerKey = CacheHelper.getBoolean(MyApp.getAppContext(), "registerKey", true);//180
               boolean noticeKey = CacheHelper.getBoolean(MyApp.getAppContext(), "notifyId", true);//2+3+4+6+7+45+46

                // The alert box is stored even when the event below is suppressed.
                MyApp.getInstance().setAlertBox(response.getAlert_box());


                // An event is suppressed for type 180 when registerKey is off, for the listed
                // types when notifyId is off, and for types 18, 181 and 1 in every case. Because
                // of this, type 6 reaches the sticky branch only when notifyId is on.
                if (  (response.getAlert_box().getType() == 180 && !registerKey )
                        ||   (!noticeKey && (response.getAlert_box().getType() == 2 || response.getAlert_box().getType() == 3
                        || response.getAlert_box().getType() == 4 || response.getAlert_box().getType() == 6 ||
                        response.getAlert_box().getType() == 7 || response.getAlert_box().getType() == 45 || response.getAlert_box().getType() == 46))  //开关控制的id
                        || response.getAlert_box().getType()==18
                        || response.getAlert_box().getType()== 181
                        || response.getAlert_box().getType()==1
                )
                {
                    // 这些类型不发送通知事件
                } else if (response.getAlert_box().getType() == 6) {
                    AppConstants.isDebugFlag = true;
                    StickyNotifyEvent event = new StickyNotifyEvent(response.getAlert_box());
                    RxBus.getInstance().postSticky(event);// 粘性事件有这个订阅就能接收到该信息
                } else {
                    AppConstants.isDebugFlag = true;
                    OrderNotifyEvent event = new OrderNotifyEvent(response.getAlert_box());
                    RxBus.getInstance().post(event);
                }
            }
        }

        if (response.getCode() == 1) {
            return response.getData();

        } else if (response.getCode() == 28) {
            // Codes 28 and 50 return the data of a model built as BaseModel(1, "1", "[]") instead
            // of throwing an error.
            BaseModel<T> model = new BaseModel<>(1, "1", "[]");
            return model.getData();
        } else if (response.getCode() == 50) {
            BaseModel<T> model = new BaseModel<>(1, "1", "[]");
            return model.getData();
        } else {
            // The thrown error travels down the Rx chain into RetryWhenFunc, which does not retry
            // it.
            throw new HttpcodeException(response.getCode(), response.getMessage());
        }

    }
}
