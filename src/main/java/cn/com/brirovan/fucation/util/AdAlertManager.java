/*
 * Fetches pop-up picture alerts for a page and shows them one after another. requestAlerts loads
 * the ids stored under "key_first_addialog", sends them with the page to the server, drops ids the
 * server reports as invalid, and hands a non-empty reply to prepareAlerts. prepareAlerts records
 * every item id and starts the chain. showAlert downloads the first picture of the entry at
 * currentIndex through Glide, and each success or failure advances that shared index and calls
 * showNextAlert until the list is done. All state is static, so a new request resets the index and
 * map that a running chain still reads.
 */
package cn.com.brirovan.fucation.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.Nullable;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.fucation.bean.ADBean;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.util.CacheHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;

import cn.com.brirovan.subscriber.ApiSubscriber;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AdAlertManager {
    /**
     * 已经展示过的弹框id
     */
    private static ArrayList<String> shownAlertIds=new ArrayList<>();
    /**
     * 用于记录弹出广告的ID，被阅读过无法再次弹出
     */
    private static Map<String,String> alertIds;
    /**
     * 当前正在执行的广告弹框下标
     */
    private static int currentIndex;

    private static void showAlert(Context context,ArrayList<ADBean.DataBean> data) {
        // An entry with no items stops here without moving currentIndex, so later entries are not
        // shown in this round.
        if (data.get(currentIndex).getData()==null||data.get(currentIndex).getData().size()==0) {
            return;
        }
        // Only pic_alert entries are loaded; any other alert type also ends the chain at this
        // entry.
        if (!data.get(currentIndex).getAlert_type().equals("pic_alert")) {
            return;
        }
                    // Only the first item's picture is fetched, though the dialog later receives
                    // the whole item list; asFile makes Glide hand back the downloaded file
                    // instead of a drawable.
                    Glide.with(context)
                            .asFile()
                            .format(DecodeFormat.PREFER_RGB_565)
                            .load(data.get(currentIndex).getData().get(0).getPic())

                            .listener(new RequestListener<File>() {
                                @Override
                                public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                                    // Decoded without sampling options, so the dialog is given the
                                    // picture's own pixel width and height.
                                    Bitmap bitmap = BitmapFactory.decodeFile(resource.getAbsolutePath());
                                    // If decoding yields null, no dialog is shown and the index is
                                    // not advanced, so the chain stops at this entry.
                                    if (bitmap!=null){
                                        new AdDialog(context, bitmap,bitmap.getWidth(), bitmap.getHeight(),data.get(currentIndex).getData(),data.get(currentIndex).getEvent()).show();
                                        // The next load starts right after show(), without waiting
                                        // for this dialog to close. With three entries: after the
                                        // first, index 1 != 3 so entry 1 loads; after the third,
                                        // index 3 == 3 and the chain ends.
                                        currentIndex++;
                                        if (currentIndex!=data.size()){
                                            showNextAlert(context,data);
                                        }
                                    }
                                    // Returning false lets Glide also deliver the file to its
                                    // target as usual.
                                    return false;
                                }

                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                                    // A failed download skips this entry and moves on, so one bad
                                    // picture does not block the rest.
                                    currentIndex++;
                                    if (currentIndex!=data.size()){
                                        showNextAlert(context,data);
                                    }
                                    // Returning true tells Glide the failure is handled, so the
                                    // target's own failure callback is not invoked.
                                    return true;
                                }

                            }).submit();
    }

    private static void prepareAlerts(Context context,ADBean adBean){
        ArrayList<ADBean.DataBean> data=adBean.getList();
        // Resets the shared index so the chain starts at the first entry of this reply.
        currentIndex=0;
        for (int i=0;i<data.size();i++){
            ArrayList<ADBean.DataBean.Data> dataBeans=data.get(i).getData();
            if (dataBeans==null||dataBeans.size()==0){
                continue;
            }

            for (int j=0;j<data.get(i).getData().size();j++){
                // The id is both key and value; a repeated id only overwrites its own entry.
                alertIds.put(data.get(i).getData().get(j).getId(), data.get(i).getData().get(j).getId());
            }
        }

        // showAlert only starts an asynchronous load, so the ids are written to the cache right
        // after, before any picture has appeared.
        showAlert(context,data);
        //将已经阅读过并有效的id保存下来
        CacheHelper.putStringMap(context,"key_first_addialog",alertIds);
    }

    public static void requestAlerts(Context context,String page){
        /**
         * 用于记录弹出广告的ID，被阅读过无法再次弹出
         */
        alertIds = CacheHelper.getStringMap(context, "key_first_addialog");
        // Rebuilt from the cached map on each request so the list sent matches what is stored.
        shownAlertIds.clear();
        for (Map.Entry<String, String> entry : alertIds.entrySet()) {
            String key = entry.getKey();
            shownAlertIds.add(key);
        }

     Map<String,Object> paramsMap=new HashMap<>();
     paramsMap.put("page",page);
     // Sent as a JSON array of strings, for example ["12","15"], or [] when nothing is cached.
     paramsMap.put("alert_id",new Gson().toJson(shownAlertIds));
        ApiSubscriber<ADBean> apiSubscriber=new ApiSubscriber<ADBean>(context) {
            @Override
            public void onNext(ADBean adBean) {
                // An invalid id is removed only if it was among the ids just sent; the shrunken
                // map is written back only through prepareAlerts, that is, when the reply list is
                // non-empty.
                if(adBean.getInvalid_alert_id()!=null&&adBean.getInvalid_alert_id().size()!=0){
                    ArrayList<String> invalidda=adBean.getInvalid_alert_id();
                    for (int i=0;i<invalidda.size();i++){
                        for (int j=0;j<shownAlertIds.size();j++){
                            if (shownAlertIds.get(j).equals(invalidda.get(i))){
                                alertIds.remove(invalidda.get(i));
                            }
                        }
                    }
                }
                if(adBean.getList().size()!=0) {

                    prepareAlerts(context, adBean);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };
        // The parameters are signed before the call, and the reply passes through ApiTransformer
        // before reaching the subscriber above.
        MyApp.mainApiClient.getApi().getAdAlerts(ParamSigner.signParams(paramsMap)).compose(ApiTransformer.apiTransformer()).subscribe(apiSubscriber);
    }

    /**
     * Re-enters showAlert, which reads the currentIndex already advanced by the caller.
     */
    private static void showNextAlert(Context context,ArrayList list){
        showAlert(context,list);
    }
}
