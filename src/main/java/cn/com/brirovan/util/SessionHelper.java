/*
 * Runs the app's session network flows: launch settings, initial routing for logged-in users, the
 * tab skin package, and the web config with its news template zip. Lifecycle entry points such as
 * onMainReady, afterLogin, refresh and refreshSession start these fetches. Each request signs an
 * empty parameter map with ParamSigner and goes through ApiTransformer and an ApiSubscriber. The
 * flows share state through the static rank-list field, several CacheHelper keys ("package_url",
 * "versionCode", "rank_list", "Region", "country_code") and the tabs and news folders under the
 * app's files directory. Skin results are announced as RxBus integer codes, with different codes
 * when the user's role is "5".
 */
package cn.com.brirovan.util;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.bean.WebZipBean;
import cn.com.brirovan.fragment.RankListDialogFragment2;
import cn.com.brirovan.model.InitData;
import cn.com.brirovan.model.TabZipBean;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.network.ParamSigner;
import com.android.rxbus.RxBus;
import cn.com.brirovan.subscriber.ApiSubscriber;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SessionHelper {
    /**
     * The rank-list entry last read from or written to the "rank_list" cache. fetchWebZip uses it
     * to decide whether to show the rank-list dialog.
     */
    private static WebZipBean.RankListH5 mRankList;

    /**
     * Sends the signed request and ignores the response body. Errors are left to ApiSubscriber's
     * default handling.
     */
    public static void fetchSettings(final Context context) {


        MyApp.mainApiClient.getApi()
                .getSettings(ParamSigner.signParams(new HashMap<>()))
                .compose(ApiTransformer.<Object>apiTransformer())
                .subscribe(new ApiSubscriber<Object>(context) {
                    @Override
                    public void onNext(Object body) {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                });
    }

    /**
     * Unzips only when the response was successful and the body was written to downloadPath. A
     * network failure is ignored here, so nothing retries within this call.
     */
    public static void downloadZip(final String zipUrl, final String downloadPath, final String unzipPath) {

        MyApp.mainApiClient.getApi().downloadFile(zipUrl).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {//请求成功
                    boolean success = FileUtils.writeResponseToFile(response.body(), downloadPath);
                    if (success) {
                        FileUtils.unzip(downloadPath, unzipPath);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * Passes the server's router and button message to AppNavigator.routeGcPage with an empty last
     * argument.
     */
    public static void fetchInitData(final Context context) {
        MyApp.mainApiClient.getApi().getInitData(ParamSigner.signParams(new HashMap<>()))
                .compose(ApiTransformer.<InitData>apiTransformer())
                .subscribe(new ApiSubscriber<InitData>(context) {
                    @Override
                    public void onNext(InitData bean) {
                        AppNavigator.routeGcPage(
                                context,
                                bean.getOpen_router(),
                                bean.getButton_msg(),
                                ""
                        );
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Records the URL under "package_url" only after both the write and the unzip succeed. After
     * any failure, the cached URL still differs from the server's, so the next fetchTabZip deletes
     * the tabs folder and downloads again.
     */
    public static void downloadPackage(final Context context, final String url, final String zipPath, final String unZipPath) {
        MyApp.mainApiClient.getApi().downloadFile(url).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {//请求成功
                    boolean success = FileUtils.writeResponseToFile(response.body(), zipPath);
                    if (success) {
                        boolean unzip = FileUtils.unzip(zipPath, unZipPath);
                        if (unzip) {
                            // The event code depends on whether the user's role is "5". The same
                            // pair of codes marks a ready skin package in fetchTabZip.
                            if ("5".equals(MyApp.userInfo.getRole())) {
                                RxBus.getInstance().post(5608);
                            } else {
                                RxBus.getInstance().post(5588);
                            }
                            CacheHelper.putString(context, "package_url", url);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    /**
     * Decides what to do with the tab skin package. With no URL from the server, it posts the "no
     * package" code and clears the cache key, the Glide caches and the tabs folder. With a URL
     * different from the cached one, it clears and downloads. With the same URL, it reuses the
     * unpacked skin folder, or unzips the kept zip, or downloads when neither exists.
     */
    private static void fetchTabZip(final Context context) {
        MyApp.mainApiClient.getApi().getTabZip(ParamSigner.signParams(new HashMap<>()))
                .compose(ApiTransformer.<TabZipBean>apiTransformer())
                .subscribe(new ApiSubscriber<TabZipBean>(context) {
                    @Override
                    public void onNext(final TabZipBean bean) {
                        if (null != bean && null != bean.getPackage_url() && !TextUtils.isEmpty(bean.getPackage_url())) {
                            if (null == bean.getPackage_url() || TextUtils.isEmpty(bean.getPackage_url())) {

                            } else {
                                String zipPath = context.getFilesDir() + "/tabs/tabszip";

                                String unZipPath = context.getFilesDir() + "/tabs/";
                                String package_url = CacheHelper.getString(context, "package_url", "");
                                // For example, a cached "" against any server URL, or an older
                                // URL, takes the clear-and-download branch.
                                if (TextUtils.isEmpty(package_url) || !package_url.equals(bean.getPackage_url())) {
                                    FileUtils.clearGlideDiskCache(context);
                                    FileUtils.clearGlideMemory(context);
                                    // The old unpacked files and zip are removed before
                                    // downloading, so nothing from the previous package mixes with
                                    // the new one.
                                    FileUtils.deleteDirectory(new File(context.getFilesDir() + "/tabs/"));
                                    downloadPackage(context, bean.getPackage_url(), zipPath, unZipPath);
                                } else {
                                    String skinPath = context.getFilesDir() + "/tabs/skin";
                                    File skinDir = new File(skinPath);
                                    // An existing skin folder is taken to mean the package for
                                    // this URL is already unpacked, so no download or unzip
                                    // happens.
                                    if (skinDir.exists()) {
                                        if ("5".equals(MyApp.userInfo.getRole())) {
                                            RxBus.getInstance().post(5608);
                                        } else {
                                            RxBus.getInstance().post(5588);
                                        }
                                        CacheHelper.putString(context, "package_url", bean.getPackage_url());
                                    } else {
                                        String verZipPath = context.getFilesDir() + "/tabs/tabszip";
                                        File verZip = new File(verZipPath);
                                        if (verZip.exists()) {
                                            boolean unzip = FileUtils.unzip(zipPath, unZipPath);
                                            if (unzip) {
                                                if ("5".equals(MyApp.userInfo.getRole())) {
                                                    RxBus.getInstance().post(5608);
                                                } else {
                                                    RxBus.getInstance().post(5588);
                                                }
                                                CacheHelper.putString(context, "package_url", bean.getPackage_url());
                                            }
                                        } else {
                                            downloadPackage(context, bean.getPackage_url(), zipPath, unZipPath);
                                        }

                                    }
                                }
                            }
                        } else {
                            // This uses a different pair of event codes from the ready-package
                            // case, again chosen by whether the role is "5".
                            if ("5".equals(MyApp.userInfo.getRole())) {
                                RxBus.getInstance().post(5598);
                            } else {
                                RxBus.getInstance().post(5578);
                            }
                            // An empty cached URL makes the next package URL compare as new and be
                            // downloaded.
                            CacheHelper.putString(context, "package_url", "");
                            FileUtils.clearGlideDiskCache(context);
                            FileUtils.clearGlideMemory(context);
                            FileUtils.deleteDirectory(new File(context.getFilesDir() + "/tabs/"));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Applies the web config in order. It stores the published background, syncs the rank-list
     * entry with the cache and may show its dialog, copies config values into MyApp, refreshes the
     * tab package, saves the region, manages the versioned news template zip, and fills in a
     * default country code.
     */
    public static void fetchWebZip(final Context context) {
        MyApp.mainApiClient.getApi().getWebZip(ParamSigner.signParams(new HashMap<>()))
                .compose(ApiTransformer.<WebZipBean>apiTransformer())
                .subscribe(new ApiSubscriber<WebZipBean>(context) {
                    @Override
                    public void onNext(WebZipBean bean) {
                        MyApp.getInstance().uploadConfig = bean.getPublished_background();
                        // Reloaded from the cache on every response, so the comparison below uses
                        // what is on disk rather than an earlier in-memory value.
                        mRankList = (WebZipBean.RankListH5) CacheHelper.readSerializable(context, "rank_list");
                        if (bean.getIndex_h5() != null && !TextUtils.isEmpty(bean.getIndex_h5().getLink())) {
                            // The incoming entry is marked unshown before it may be cached. A new
                            // id is therefore stored as unshown, while an unchanged id keeps the
                            // cached copy and its own shown flag.
                            bean.getIndex_h5().setHaveShow(false);
                            if (mRankList != null) {
                                if (mRankList.getId() != bean.getIndex_h5().getId()) {
                                    try {
                                        CacheHelper.putSerializable(context, "rank_list", bean.getIndex_h5());
                                        mRankList = bean.getIndex_h5();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                try {
                                    CacheHelper.putSerializable(context, "rank_list", bean.getIndex_h5());
                                    mRankList = bean.getIndex_h5();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        if (mRankList != null && !mRankList.getHaveShow()) {
                            // Requires the context to be a FragmentActivity whenever an unshown
                            // entry exists, because the dialog needs its fragment manager.
                            RankListDialogFragment2.newInstance(mRankList).show(((FragmentActivity) context).getSupportFragmentManager(), "");
                        }
                        MyApp.getInstance().setLocale(bean.getXiaoqiweixin());
                        MyApp.getInstance().setLanguage(bean.getArea());
                        MyApp.getInstance().setAboutUrl(bean.getAbout_us());
                        MyApp.getInstance().setContactUrl(bean.getLink_us());
                        MyApp.getInstance().setAppChannel(bean.getPrivacy_agreement());
                        MyApp.getInstance().setRetryCount(bean.getCoefficient());
                        MyApp.getInstance().setDeviceModel(bean.getSystem_message());
                        // Multiplies server_time from seconds to milliseconds and stores local
                        // time minus server time. For example, 1000000 ms local and 990 s server
                        // give 10000.
                        MyApp.getInstance().setServerTime(System.currentTimeMillis() - bean.getServer_time() * 1000L);
                        MyApp.getInstance().setThirdPartyId(bean.getCommunity_manage_rule());
                        MyApp.getInstance().setTokenType(bean.getUser_agreement());

                        MyApp.setDeviceName(bean.getTemplate_base_url());

                        // Every web config response also re-checks the tab skin package through
                        // fetchTabZip.
                        refreshTabs(context);


                        if (!TextUtils.isEmpty(bean.getRegion())) {
                            MyApp.getInstance().setRegionCode(bean.getRegion());
                            CacheHelper.putString(context, "Region", TextUtils.isEmpty(bean.getRegion()) ? "" : bean.getRegion());
                        }
                        String versionCode = CacheHelper.getString(context, "versionCode", "");
                        // Requires template_detail and its news part to be present in the
                        // response. The version string becomes part of the unzip path below.
                        String newVersion = bean.getTemplate_detail().getNews().getVersion();
                        String zipPath = context.getFilesDir() + "/news/webzip";
                        // Each version unpacks into its own folder. For example, version "3" goes
                        // to news/version3/ under the files directory.
                        String unZipPath = context.getFilesDir() + "/news/version" + newVersion + "/";
                        // The version comes from the server, so the resolved folder must stay
                        // under the news directory. If it would not, the news template step is
                        // skipped.
                        if (isInsideDir(new File(context.getFilesDir(), "news"), unZipPath)) {
                            // When the cached version matches and the zip is on disk, it only
                            // unzips if the versioned folder is missing. Otherwise it stores the
                            // new version first, deletes the old zip and downloads. The stored
                            // version is updated before the download finishes.
                            if (!TextUtils.isEmpty(versionCode) && newVersion.equals(versionCode) && FileUtils.fileExists(zipPath)) {
                                if (!FileUtils.fileExists(unZipPath)) {
                                    FileUtils.unzip(zipPath, unZipPath);
                                }
                            } else {
                                CacheHelper.putString(context, "versionCode", newVersion);
                                new File(zipPath).delete();
                                downloadZip(bean.getTemplate_detail().getNews().getDownload(), zipPath, unZipPath);
                            }
                        }

                        // Writes a country code only when none is cached or it is "0", falling
                        // back to "86" when the server sends an empty value.
                        String areaCode = CacheHelper.getString(context, "country_code", "0");
                        if (TextUtils.isEmpty(areaCode) || areaCode.equals("0")) {
                            CacheHelper.putString(context, "country_code", TextUtils.isEmpty(bean.getCountry_code()) ? "86" : bean.getCountry_code());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Compares canonical paths with a trailing separator, so a sibling such as news2 does not
     * count as inside news. Any IOException while resolving returns false.
     */
    private static boolean isInsideDir(File dir, String path) {
        try {
            String base = dir.getCanonicalPath() + File.separator;
            return new File(path).getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Package-level accessors to the shared rank-list entry, so code in the same package can read
     * or replace it.
     */
    static WebZipBean.RankListH5 getRankList() {
        return mRankList;
    }

    static void setRankList(WebZipBean.RankListH5 rankList) {
        mRankList = rankList;
    }

    static void refreshTabs(Context context) {
        // Tab packages are fetched only through this method, used by fetchWebZip and refresh.
        fetchTabZip(context);
    }

    /**
     * MainActivity 设置布局后: 拉取启动配置.
     */
    public static void onContentViewReady(Context context) {
        fetchSettings(context);
    }

    /**
     * MainActivity 初始化完成: web 配置 (含 tab 皮肤包) 和已登录用户的初始化路由 (完善资料).
     */
    public static void onMainReady(Context context) {
        fetchWebZip(context);
        // Initial routing is fetched only when a logged-in user with a non-empty uid exists.
        if (MyApp.userInfo != null && !TextUtils.isEmpty(MyApp.userInfo.getUid())) {
            fetchInitData(context);
        }
    }

    /**
     * 切到灵感 tab: 身份未变, tab 皮肤包不必重取 (onMainReady 和 refresh 取它; 它的事件会切回首页).
     */
    public static void onInspirationTabSelected(Context context) {
    }

    /**
     * 登录成功后: 取初始化路由 (新用户完善资料).
     */
    public static void afterLogin(Context context) {
        // Unlike onMainReady, this does not check for a uid before fetching.
        fetchInitData(context);
    }

    /**
     * 身份变更后: tab 皮肤包随身份不同.
     */
    public static void refresh(Context context) {
        // Reruns only the tab package check, not the web config.
        refreshTabs(context);
    }

    /**
     * 本地资讯模板缺失: 重新拉取 web 配置和模板包.
     */
    public static void refreshSession(Context context) {
        // Refetching the web config also reruns the news template version check and the tab
        // package check.
        fetchWebZip(context);
    }
}
