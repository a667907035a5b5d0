/*
 * Uploads images and local files to an Alibaba Cloud OSS bucket through one shared client, and
 * reports each result to a single registered UploadCallback on the Android main thread. No upload
 * goes out until initOssClient has run and its token request has succeeded. That method fetches an
 * STS token from the app's API, stores it in MyApp, and builds the static client and bucket name
 * that asyncPutImage and asyncPutFile read. Both upload methods attach the same server callback: a
 * body template whose placeholders the storage service fills from the x: variables, which carry
 * user, device and network details. downloadBitmap fetches a remote image on its own thread and
 * feeds it to asyncPutImage.
 */
package cn.com.brirovan.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.bean.TokenBean;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.network.ResponseFunc;
import cn.com.brirovan.network.RetryWhenFunc;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.SortedMap;
import java.util.TreeMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import cn.com.brirovan.subscriber.ApiSubscriber;

public class OssServiceUtil {
    /**
     * The single shared instance, created lazily by getInstance. It is volatile so that a thread
     * that sees it non-null also sees it fully constructed under the double-checked locking.
     */
    private static volatile OssServiceUtil instance = null;

    /**
     * These static fields are shared by every caller and are set together in initOssClient's
     * onNext. The upload methods test whether ossClient is still null to decide whether to
     * initialise first.
     */
    private static OSSCredentialProvider credentialProvider;
    private static ClientConfiguration clientConfiguration;
    private static OSS ossClient;

    /**
     * Bucket name taken from the latest token; both upload methods read it when building each
     * PutObjectRequest.
     */
    private String bucketName;
    /**
     * The one listener for all uploads. setCallback replaces it, so an upload still in flight
     * reports to whichever listener is set when it finishes, and nothing is reported while it is
     * null.
     */
    private UploadCallback callback;

    /**
     * Locale language, refreshed at the start of each upload and sent as x:LANG.
     */
    private String lang;

    /**
     * Written by the download thread in downloadBitmap and returned by later downloadBitmap calls.
     */
    Bitmap bitmap;


    private OssServiceUtil() {
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each creating an instance.
     */
    public static OssServiceUtil getInstance() {
        if (instance == null) {
            synchronized (OssServiceUtil.class) {
                if (instance == null) {
                    instance = new OssServiceUtil();
                }
            }
        }
        return instance;
    }


    /**
     * Built once, when the singleton is created, from whatever base URL MyApp reports at that
     * moment; a later change to the base URL does not reach this field.
     */
    private String callbackUrl = MyApp.getBaseUrl() + "upload/callback";

    /**
     * 要上传的源图片
     *
     * @param objectName  objectName是ID ：用objectName保证东西都是唯一的
     * @param bitmap      图片
     * @param progressBar 进度条（为null则无）
     */
    public void asyncPutImage(String objectName, Bitmap bitmap, final ProgressBar progressBar, ImageView imageview, final String tag, String action) {

        // When no client exists yet, this call only starts the token request; the image is not
        // uploaded, and the caller hears of it as a failure, so it can try again once the client
        // is ready.
        if (ossClient == null) {
            initOssClient();
            reportNotUploaded(progressBar, tag);
        } else {
            // Unlike the missing-client case, this return and the null-bitmap return below send no
            // callback and leave the progress bar as it is.
            if (objectName.equals("")) {
                Log.w("AsyncPutImage", "ObjectNull");
                return;
            }

            //若bitmap为null 返回
            if (null == bitmap) {
                Log.w("AsyncPutImage", "bitmapNull");
                return;
            }

            // 构造上传请求
            PutObjectRequest put = new PutObjectRequest(bucketName, objectName, bitmapToBytes(bitmap));

            // 回传参数-服务器返回多余的东西
            put.setCallbackParam(new HashMap<String, String>() {
                {
                    // The storage service posts to callbackUrl after the upload. In the body it
                    // fills ${object} with the object key and each ${x:name} from the callback
                    // variables set below, so every x: key used here must also be put into mapMax
                    // with the same spelling.
                    put("callbackUrl", callbackUrl);
                    //callback Body
                    String body = String.format("filename=${object}&uid=%s&action=%s&version=%s&LANG=%s&Unique_Id=%s&Authorization=%s&Os=%s&Os_Version=%s&Manufacturer=%s&Wifi=%s&Model=%s&Carrier=%s",
                            "${x:uid}", "${x:action}", "${x:version}", "${x:LANG}", "${x:Unique_Id}", "${x:Authorization}", "${x:Os}", "${x:Os_Version}", "${x:Manufacturer}", "${x:Wifi}", "${x:Model}", "${x:Carrier}");
                    put("callbackBody", body);
                }
            });
            lang = LanguageUtil.getLocaleLanguage();

            ListItem item = ListItem.getInstance(MyApp.getInstance());
            final int networkTyp = item.getNetworkType();
            final String carrierName = item.getCarrierName();

            HashMap mapMax = new HashMap<String, String>();

            // A user with no id is sent as uid "0" rather than leaving the variable out, so the
            // ${x:uid} placeholder has a value in both branches.
            if (MyApp.userInfo != null && !TextUtils.isEmpty(MyApp.userInfo.getUid())) {
                mapMax.put("x:uid", MyApp.userInfo.getUid());
            } else {
                mapMax.put("x:uid", "0");
            }
            mapMax.put("x:action", action);
            mapMax.put("x:version", MyApp.getVersionName());
            mapMax.put("x:LANG", lang);
            mapMax.put("x:Unique_Id", MyApp.getInstance().getUuid());

            // Without a token the value is the bare prefix "Bearer " with nothing after it.
            if (MyApp.userInfo == null || TextUtils.isEmpty(MyApp.userInfo.getAuth_token())) {
                mapMax.put("x:Authorization", "Bearer ");
            } else {
                mapMax.put("x:Authorization", "Bearer " + MyApp.userInfo.getAuth_token());
            }
            mapMax.put("x:Os", "Android");
            // Null Build fields are replaced by "UNKNOWN", so these three variables are never
            // null.
            String os_version = android.os.Build.VERSION.RELEASE;
            mapMax.put("x:Os_Version", os_version == null ? "UNKNOWN" : os_version);
            String manufacturer = android.os.Build.MANUFACTURER;
            mapMax.put("x:Manufacturer", manufacturer == null ? "UNKNOWN" : manufacturer);
            String model = android.os.Build.MODEL;
            mapMax.put("x:Model", model == null ? "UNKNOWN" : model);
            // Only a network type of exactly 1 sends x:Wifi as "1"; every other value sends "0".
            mapMax.put("x:Wifi", networkTyp == 1 ? "1" : "0");
            mapMax.put("x:Carrier", carrierName);
            put.setCallbackVars(mapMax);
            LogUtil.logWithTag("MarahashMap=======>", mapMax.toString());

            //设置进度回调
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, final long currentSize, final long totalSize) {
                    // Progress is a whole percentage computed in long arithmetic before the cast:
                    // 512 of 2048 bytes gives 100*512/2048 = 25.
                    final int progress = (int) (100 * currentSize / totalSize);
                    if (progressBar != null)
                        progressBar.setProgress(progress);
                }
            });


            //异步上传
            ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, final PutObjectResult result) {
                    Observable.just(result).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Action1<PutObjectResult>() {
                                @Override
                                public void call(PutObjectResult putObjectResult) {
                                    if (progressBar != null) {
                                        progressBar.setVisibility(View.GONE);
                                    }
                                    // A null or empty tag is reported as "", so listeners get a
                                    // non-null name on success.
                                    if (TextUtils.isEmpty(tag)) {
                                        if (callback != null) {
                                            callback.onUploadSuccess(result, "");
                                        }
                                    } else {
                                        if (callback != null) {
                                            callback.onUploadSuccess(result, tag);
                                        }
                                    }
                                }
                            });


                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    // 请求异常
                    if (clientExcepion != null) {
                        // 本地异常如网络异常等
                        clientExcepion.printStackTrace();
                        LogUtil.logWithTag("Mara=====error==>", clientExcepion.toString());

                    }
                    if (serviceException != null) {
                        // 服务异常
                        Log.e("ErrorCode", String.valueOf(serviceException.getErrorCode()));
                        Log.e("RequestId", String.valueOf(serviceException.getRequestId()));
                        Log.e("HostId", String.valueOf(serviceException.getHostId()));
                        Log.e("RawMessage", String.valueOf(serviceException.getRawMessage()));
                        Log.e("serviceException", serviceException.toString());
                    }
                    Observable.just(request).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Action1<PutObjectRequest>() {
                                @Override
                                public void call(PutObjectRequest putObjectRequest) {
                                    if (progressBar != null) {
                                        progressBar.setVisibility(View.GONE);
                                    }
                                    if (callback != null) {
                                        callback.onUploadFailure(tag);
                                    }
                                }
                            });
                }
            });
        }
    }

    /** Reports, on the main thread, an upload asked for before the client was built as failed. */
    private void reportNotUploaded(final ProgressBar progressBar, final String tag) {
        // The failure is delivered through observeOn, so the progress bar is hidden and the
        // listener runs on the main thread.
        Observable.just(tag).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String name) {
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                        if (callback != null) {
                            callback.onUploadFailure(tag);
                        }
                    }
                });
    }

    /**
     * Uploads the file at path LocalFile under objectName, with the same callback body and
     * variables as asyncPutImage. The listener receives LocalFile as the name in every reported
     * outcome, including the failure reported when no client exists yet.
     */
    public void asyncPutFile(final String objectName, final String LocalFile, final ProgressBar progressBar, final ImageView imageview, String action) {
        // As in asyncPutImage, the first call only triggers initialisation, uploads nothing and
        // reports a failure.
        if (ossClient == null) {
            initOssClient();
            reportNotUploaded(progressBar, LocalFile);
        } else {
            if (objectName.equals("")) {
                Log.w("AsyncPutImage", "ObjectNull");
                return;
            }

            File file = new File(LocalFile);
            // A missing or zero-length file returns silently with no callback, like an empty
            // objectName.
            if (!file.exists() || file.length() == 0) {
                Log.w("AsyncPutImage", "FileNotExist");
                Log.w("LocalFile", LocalFile);
                return;
            }
            //创建上传请求
            PutObjectRequest put = new PutObjectRequest(bucketName, objectName, LocalFile);
            put.setCallbackParam(new HashMap<String, String>() {
                {
                    put("callbackUrl", callbackUrl);
                    //callback Body
                    String body = String.format("filename=${object}&uid=%s&action=%s&version=%s&LANG=%s&Unique_Id=%s&Authorization=%s&Os=%s&Os_Version=%s&Manufacturer=%s&Wifi=%s&Model=%s&Carrier=%s",
                            "${x:uid}", "${x:action}", "${x:version}", "${x:LANG}", "${x:Unique_Id}", "${x:Authorization}", "${x:Os}", "${x:Os_Version}", "${x:Manufacturer}", "${x:Wifi}", "${x:Model}", "${x:Carrier}");
                    put("callbackBody", body);
                }
            });

            lang = LanguageUtil.getLocaleLanguage();

            HashMap<String, String> mapMax = new HashMap<>();

            if (MyApp.userInfo != null && !TextUtils.isEmpty(MyApp.userInfo.getUid())) {
                mapMax.put("x:uid", MyApp.userInfo.getUid());
            } else {
                mapMax.put("x:uid", "0");
            }
            mapMax.put("x:action", action);
            mapMax.put("x:version", MyApp.getVersionName());
            mapMax.put("x:LANG", lang);
            mapMax.put("x:Unique_Id", MyApp.getInstance().getUuid());
            if (MyApp.userInfo == null || TextUtils.isEmpty(MyApp.userInfo.getAuth_token())) {
                mapMax.put("x:Authorization", "Bearer ");
            } else {
                mapMax.put("x:Authorization", "Bearer " + MyApp.userInfo.getAuth_token());
            }
            mapMax.put("x:Os", "Android");
            String os_version = android.os.Build.VERSION.RELEASE;
            mapMax.put("x:Os_Version", os_version == null ? "UNKNOWN" : os_version);
            String manufacturer = android.os.Build.MANUFACTURER;
            mapMax.put("x:Manufacturer", manufacturer == null ? "UNKNOWN" : manufacturer);
            String model = android.os.Build.MODEL;
            mapMax.put("x:Model", model == null ? "UNKNOWN" : model);
            ListItem item = ListItem.getInstance(MyApp.getInstance());
            int networkType = item.getNetworkType();
            String carrierName = item.getCarrierName();
            mapMax.put("x:Wifi", networkType == 1 ? "1" : "0");
            mapMax.put("x:Carrier", carrierName);
            put.setCallbackVars(mapMax);

            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    int progress = (int) (100 * currentSize / totalSize);
                    if (progressBar != null)
                        progressBar.setProgress(progress);
                }
            });

            ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, final PutObjectResult result) {
                    Observable.just(result).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Action1<PutObjectResult>() {
                                @Override
                                public void call(PutObjectResult putObjectResult) {
                                    if (progressBar != null) {
                                        progressBar.setVisibility(View.GONE);
                                    }
                                    // Clears any color filter on the image view on success; the
                                    // failure path leaves the filter unchanged.
                                    if (imageview != null)
                                        imageview.setColorFilter(null);
                                    if (callback != null)
                                        callback.onUploadSuccess(result, LocalFile);
                                }
                            });
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException isLocalException, ServiceException serviceException) {
                    // 请求异常
                    String info = "";
                    if (isLocalException != null) {
                        // 本地异常如网络异常等
                        isLocalException.printStackTrace();
                        info = isLocalException.toString();
                    }
                    // When both exceptions are present, info ends up as the service exception's
                    // text, since that assignment comes last.
                    if (serviceException != null) {
                        // 服务异常
                        Log.e("ErrorCode", String.valueOf(serviceException.getErrorCode()));
                        Log.e("RequestId", String.valueOf(serviceException.getRequestId()));
                        Log.e("HostId", String.valueOf(serviceException.getHostId()));
                        Log.e("RawMessage", String.valueOf(serviceException.getRawMessage()));
                        info = serviceException.toString();
                    }
                    LogUtil.logWithTag("Mara===>", "info=" + info);
                    Observable.just(request).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Action1<PutObjectRequest>() {
                                @Override
                                public void call(PutObjectRequest putObjectRequest) {
                                    if (progressBar != null) {
                                        progressBar.setVisibility(View.GONE);
                                    }
                                    if (callback != null) {
                                        callback.onUploadFailure(LocalFile);
                                    }
                                }
                            });
                }
            });
        }
    }

    /**
     * Compresses to JPEG at quality 80 into memory. Closing a ByteArrayOutputStream has no effect
     * on its contents, so toByteArray still returns all the compressed bytes after close.
     */
    public byte[] bitmapToBytes(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        //把bitmap以80%质量压缩 到 output对应的baos中
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        try {
            baos.flush();
            baos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return baos.toByteArray();
    }

    /**
     * Returns null instead of throwing when the image cannot be read, after logging the message
     * and the uri, so callers must check the result for null.
     */
    public Bitmap getBitmapFromUri(Context context, Uri uri) {
        try {
            return MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
        } catch (Exception e) {
            Log.e("[Android]", String.valueOf(e.getMessage()));
            Log.e("[Android]", "目录为：" + uri);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 请求Oss的StsToken 并初始化OssClient - 单例
     */
    public void initOssClient() {
        // The subscriber completes initialisation. onNext saves the token in MyApp, takes the
        // bucket name and endpoint from it, and builds the client with 15-second connect and
        // socket timeouts, up to 5 concurrent requests and 2 retries. onError is empty, so a
        // failed request leaves ossClient null and the next upload call starts another token
        // request.
        ApiSubscriber<TokenBean> tokenBeanSubscriber = new ApiSubscriber<TokenBean>(MyApp.getAppContext()) {
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(TokenBean tokenBean) {
                // A null token leaves the client unbuilt, with the same effect as an error.
                if (null == tokenBean) return;

                MyApp.getInstance().setToken(tokenBean);

                bucketName = tokenBean.getBucket().getBucketName();
                credentialProvider = new OssTokenProvider();
                clientConfiguration = new ClientConfiguration();
                clientConfiguration.setConnectionTimeout(15 * 1000); // 连接超时
                clientConfiguration.setSocketTimeout(15 * 1000); // socket超时
                clientConfiguration.setMaxConcurrentRequest(5); // 最大并发请求数
                clientConfiguration.setMaxErrorRetry(2); // 失败后最大重试次数
                ossClient = new OSSClient(MyApp.getAppContext(), tokenBean.getBucket().getEndPoint(), credentialProvider, clientConfiguration);
            }
        };

        // A TreeMap keeps the keys sorted for ParamSigner. The only parameter is uid, which is "0"
        // when no user id is known.
        SortedMap<String, String> rawParamMap = new TreeMap<>();
        if (MyApp.userInfo != null && !TextUtils.isEmpty(MyApp.userInfo.getUid())) {
            rawParamMap.put("uid", MyApp.userInfo.getUid());
        } else {
            rawParamMap.put("uid", "0");
        }
        rawParamMap = (SortedMap<String, String>) ParamSigner.signParams(rawParamMap);
        // The token call is subscribed on the io scheduler, and retryWhen passes failures through
        // RetryWhenFunc before onError can be reached.
        MyApp.mainApiClient.getMineApi().getOssToken(rawParamMap).map(new ResponseFunc<TokenBean>())
                .retryWhen(new RetryWhenFunc()).subscribeOn(Schedulers.io()).subscribe(tokenBeanSubscriber);
    }

    public void setCallback(UploadCallback mCallback) {
        callback = mCallback;
    }

    /**
     * As objectName, both methods receive the tag given to asyncPutImage or the local path given
     * to asyncPutFile, not the storage object key. The tag is turned into "" only on the success
     * path.
     */
    public interface UploadCallback {
        void onUploadSuccess(PutObjectResult result,
                             String objectName);

        void onUploadFailure(String objectName);
    }

    /**
     * Returns the field's current value at once, before the thread has downloaded anything, so it
     * is usually null or the previous download. The thread uploads the bitmap it decoded itself.
     */
    public Bitmap downloadBitmap(final String url) {
        //在子线程中向网络请求图片，将图片流转换成bitmap
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // This work runs on its own thread because Android does not allow network
                    // connections on the main thread.
                    URL url1 = new URL(url);
                    HttpURLConnection urlConnection = (HttpURLConnection) url1
                            .openConnection();
                    urlConnection.setDoInput(true);
                    urlConnection.connect();
                    InputStream inputStream = urlConnection.getInputStream();
                    //将InputStream转换成bitmap
                    Bitmap downloaded = BitmapFactory.decodeStream(inputStream);
                    bitmap = downloaded;
                    // The image is uploaded only when initOssClient has stored a token. The upload
                    // uses a null tag and action "1", with no progress bar or image view.
                    if (MyApp.getInstance().getToken() != null) {
                        //将下载的图片上传到头像目录
                        String photo = MyApp.getInstance().getToken().getBucket().getHeadpicSaveUrl() +
                                System.currentTimeMillis() / 1000 + ((Math.random() * 9 + 1) * 100000) + ".jpg";
                        // The key is the token's head-picture prefix, then epoch seconds, then a
                        // random double from 100000 up to 1000000 appended as decimal text. For
                        // example, seconds 1234567890 and Math.random() 0.5 give prefix +
                        // "1234567890" + "550000.0" + ".jpg".
                        asyncPutImage(photo, downloaded, null, null, null, "1");
                    }
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
        return bitmap;
    }

}
