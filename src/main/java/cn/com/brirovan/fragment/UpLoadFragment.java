/*
 * Shows the upload entry screen and sends taps to a media picker, then on to UpLoadActivity. A tap
 * on either layout first checks login through MyApp's user id. On Android 6.0 and up it then
 * requests storage, camera and audio permissions before opening the picker, with request code 123
 * for pictures or 124 for video; onActivityResult turns a returned intent into a launch of
 * UpLoadActivity. onAttach requires the host activity to implement OnUploadListener. switchHost
 * rewrites the stored server hosts and exits the app, and the background image comes either from
 * the screen shape or at random from MyApp's upload config.
 */
package cn.com.brirovan.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.activity.CuisineDetailActivity;
import cn.com.brirovan.activity.FicMemberActivity;
import cn.com.brirovan.activity.LiveVideoActivity;
import cn.com.brirovan.activity.MainActivity;
import cn.com.brirovan.activity.UpLoadActivity;
import cn.com.brirovan.bean.AlertBox;
import cn.com.brirovan.bean.PicBean;
import cn.com.brirovan.bean.PicCompress;
import cn.com.brirovan.bean.UploadImageBean;
import cn.com.brirovan.bean.UserInfoBean;
import cn.com.brirovan.callback.ImageCompressListener;
import cn.com.brirovan.subscriber.ProgressSubscriber;
import cn.com.brirovan.util.ActivityHelper;
import cn.com.brirovan.util.FileUtils;
import cn.com.brirovan.util.ImageCompressor;
import cn.com.brirovan.util.JumpUtil;
import cn.com.brirovan.util.QrCodeUtils;
import cn.com.brirovan.util.ScreenUtils;

import com.android.albumlcc.PhotoPickActivity;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link UpLoadFragment.OnUploadListener} interface
 * to handle interaction events.
 * Use the {@link UpLoadFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class UpLoadFragment extends Fragment implements View.OnClickListener, ScreenAutoTracker {
    //权限请求码
    public static final int REQUEST_WRITE_STORAGE = 567;
    //权限请求码
    public static final int REQUEST_PICK_PHOTO = 123;
    // TODO: Rename parameter arguments, choose names that match
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    // TODO: Rename and change types of parameters
    private String mParam1;
    private String mParam2;
    //视频布局
    private RelativeLayout cameraLayout;
    //照片布局
    private RelativeLayout videoLayout;
    //中间的加号
    private ImageView openImage;

    /**
     * Set from the host in onAttach and cleared in onDetach, so every use must check it for null.
     */
    private OnUploadListener listener;
    private ActivityHelper loadingDialog;
    private List<PicBean> picBeans;
    /**
     * Reset on every onCreateView, so it holds when the current view was built, not when the
     * fragment was first created.
     */
    private long createTime;
    private Button changeNetButton;
    private RelativeLayout backgroundLayout;
    /**
     * URL of the random background last loaded; stays empty until loadRandomBackground succeeds.
     */
    private String currentPicUrl = "";
    private ImageView backgroundImage;
    /**
     * Set only when the host is a MainActivity; any other host leaves it null.
     */
    private MainActivity mainActivity;
    private SignatureFicDialogFragment signatureDialog;
    private Button changeNetButton1;
    private String cachedUrl = null;
    private Button changeNetButton2;
    /**
     * Time of the last permission-denied toast, shared by the photo and video flows; because it
     * starts at 0, the first denial always shows the toast.
     */
    private long lastPermissionToastTime;

    /**
     * The framework recreates fragments through this no-argument constructor, which is why
     * parameters travel in the arguments bundle rather than in constructor arguments.
     */
    public UpLoadFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment UpLoadFragment.
     */
    // TODO: Rename and change types and number of parameters
    public static UpLoadFragment newInstance(String param1, String param2) {
        UpLoadFragment fragment = new UpLoadFragment();
        Bundle args = new Bundle();
        // The framework keeps arguments across recreation, and onCreate reads them back under the
        // same keys.
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built without newInstance, and then both params
        // stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_fragment3, container, false);
        createTime = System.currentTimeMillis();
        cameraLayout = (RelativeLayout) view.findViewById(R.id.up_load_open_ca);
        videoLayout = (RelativeLayout) view.findViewById(R.id.up_load_open_dcmi);
        openImage = (ImageView) view.findViewById(R.id.up_load_open_q);
        backgroundLayout = (RelativeLayout) view.findViewById(R.id.upload_fragment_bg);
        changeNetButton = (Button) view.findViewById(R.id.change_net);
        changeNetButton1 = (Button) view.findViewById(R.id.change_net1);
        changeNetButton2 = (Button) view.findViewById(R.id.change_net2);
        backgroundImage = (ImageView) view.findViewById(R.id.upload_fragment_bg_img);


        // Opens the live video screen with a fixed live id; this path skips the login check that
        // onClick applies.
        view.findViewById(R.id.go_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), LiveVideoActivity.class);
                intent.putExtra("liveid", "1000000239");
                startActivity(intent);
            }
        });


        // Opens the member screen directly, also without the login check.
        view.findViewById(R.id.go_trial).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), FicMemberActivity.class);
                getActivity().startActivity(intent);
            }
        });

        // Resets MyApp's static state each time the view is built.
        resetAppState(view);

        // All three views share this fragment's onClick, but openImage matches neither layout
        // branch there, so tapping it only triggers the login redirect when logged out.
        openImage.setOnClickListener(this);
        cameraLayout.setOnClickListener(this);
        videoLayout.setOnClickListener(this);
        // Must exist before compressAndUpload runs, because its callbacks show and dismiss this
        // loading helper.
        loadingDialog = new ActivityHelper(getActivity());
        // Runs after backgroundImage is looked up, since updateBackground sets the image on it.
        updateBackground();

        Button button = view.findViewById(R.id.button);
        Button button1 = view.findViewById(R.id.button1);
        Button button2 = view.findViewById(R.id.button2);
        Button button3 = view.findViewById(R.id.button3);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletes two directory trees under the app's internal files dir; nothing here
                // recreates them.
                File f = new File(getActivity().getFilesDir() + "/news/webzip");//文件夹位置
                FileUtils.deleteDirectory(f);
                File f2 = new File(getActivity().getFilesDir() + "/news/version1.3/");
                FileUtils.deleteDirectory(f2);

            }
        });
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Shows the rank card dialog for a fixed image URL through getFragmentManager().
                NotifyRankCardFragment.newInstance("https://img.app.example/Nuploads/dynamic/1511928090118346.jpg").show(getFragmentManager(), "");
            }
        });
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertBox box = new AlertBox();
                AlertBox.ListAlert alert1 = new AlertBox.ListAlert("1");
                AlertBox.ListAlert alert2 = new AlertBox.ListAlert("2");
                List<AlertBox.ListAlert> list = new ArrayList<>();
                list.add(alert1);
                list.add(alert2);
                // Shows a two-entry list labelled "1" and "2" in the rank list dialog, using the
                // activity's fragment manager rather than the fragment's.
                NotifyRankListDFragment.newInstance(list).show(getActivity().getSupportFragmentManager(), "");
            }
        });
        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), CuisineDetailActivity.class));
            }
        });


        return view;
    }

    private void resetAppState(View view) {
        MyApp.getInstance();
        MyApp.resetState();
    }

    /**
     * 切换服务器地址，并用sharedpreference缓存
     *
     * @param url  地址
     * @param url2 新地址
     * @param url3 H5地址
     */
    public void switchHost(final String url, final String url2, final String url3) {
        // Writes all three hosts to the "Host" preferences file and resets the session before
        // emitting; commit() writes synchronously, so the values are stored before onNext exits
        // the app.
        Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                SharedPreferences sp = getActivity().getSharedPreferences("Host", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("host", url);
                editor.putString("newhost", url2);
                editor.putString("h5Host", url3);
                editor.commit();

                // The cached user and the token are replaced along with the host, so no session
                // from the old server carries over.
                MyApp.userInfo = new UserInfoBean();
                MyApp.setHost(url);
                MyApp.getInstance().setToken(null);
                subscriber.onNext("host");
                subscriber.onCompleted();
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<Object>(getActivity()) {
            @Override
            public void onNext(Object s) {
                // The toast tells the user to log in again, then the app exits so the new hosts
                // are read on the next start.
                Toast.makeText(UpLoadFragment.this.getContext(), "切换环境需要退出并且重新登录", Toast.LENGTH_SHORT).show();
                MyApp.getInstance().exitApp();
            }
        });
    }

    // TODO: Rename method, update argument and hook method into UI event
    public void notifyListener(String str) {
        // Messages sent after onDetach are dropped, because the listener is null by then.
        if (listener != null) {
            listener.onMessage(str);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The MainActivity cast is optional, but the listener check is not: a host that does not
        // implement OnUploadListener makes attach fail with a RuntimeException.
        if (context instanceof MainActivity) {
            mainActivity = (MainActivity) context;
        }
        if (context instanceof OnUploadListener) {
            listener = (OnUploadListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    public void requestPhotoPermission() {
        // Runtime permissions exist from API 23; below that they are granted at install, so the
        // picker opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {// >=6.0

            // 1.创建权限请求对象
            RxPermissions rxPermissions = new RxPermissions(getActivity());
            // 2.请求权限
            rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,// 读取权限
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,// 写入权限
                    Manifest.permission.CAMERA,// 相机
                    Manifest.permission.RECORD_AUDIO)  // 录音权限
                    .subscribe(new Action1() {// 3.接收请求结果
                        @Override
                        public void call(Object o) {
                            handlePermission((Boolean) o);
                        }

                        private void handlePermission(Boolean aBoolean) {
                            // 5.判断权限申请结果
                            if (aBoolean) {
                                pickPhoto();
                            } else {
                                // Limits the denial toast to one per 20 seconds: a denial at 0 s
                                // shows it, one at 15 s is silent, and one at 25 s shows it again.
                                if (System.currentTimeMillis() - lastPermissionToastTime > 20000) {
                                    Toast.makeText(getActivity(), getString(R.string.permmission_camera), Toast.LENGTH_SHORT).show();
                                    lastPermissionToastTime = System.currentTimeMillis();
                                }
                            }
                        }
                    });
        } else {// <6.0
            pickPhoto();
        }

    }

    public void requestVideoPermission() {
        // Same flow as requestPhotoPermission, with the same four permissions and the same toast
        // timer; only a grant differs, opening the video picker instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {// >=6.0

            // 1.创建权限请求对象
            RxPermissions rxPermissions = new RxPermissions(getActivity());
            // 2.请求权限
            rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,// 读取权限
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,// 写入权限
                    Manifest.permission.CAMERA,// 相机
                    Manifest.permission.RECORD_AUDIO)  // 录音权限
                    .subscribe(new Action1() {// 3.接收请求结果
                        @Override
                        public void call(Object o) {
                            handlePermission((Boolean) o);
                        }

                        private void handlePermission(Boolean aBoolean) {
                            // 5.判断权限申请结果
                            if (aBoolean) {
                                pickVideo();
                            } else {
                                if (System.currentTimeMillis() - lastPermissionToastTime > 20000) {
                                    Toast.makeText(getActivity(), getString(R.string.permmission_camera), Toast.LENGTH_SHORT).show();
                                    lastPermissionToastTime = System.currentTimeMillis();
                                }
                            }
                        }
                    });
        } else {// <6.0
            pickVideo();
        }

    }

    private void pickPhoto() {
        // Request code 123 matches the first case in onActivityResult; the extras turn on the
        // camera entry, set the source and select picture mode in the picker.
        Intent intent = new Intent(getActivity(), PhotoPickActivity.class);
        intent.putExtra("is_show_camera", true);
        intent.putExtra("from", "works");
        intent.putExtra("type", "pic");
        startActivityForResult(intent, 123);
    }

    private void pickVideo() {
        // Same picker in "Video" mode with request code 124, which onActivityResult maps to
        // UpLoadActivity with fromwhere 4.
        Intent intent = new Intent(getActivity(), PhotoPickActivity.class);
        intent.putExtra("is_show_camera", true);
        intent.putExtra("from", "works");
        intent.putExtra("type", "Video");
        startActivityForResult(intent, 124);
    }

    private void updateBackground() {
        // Any exception from the screen check or the resource load is swallowed, leaving the
        // layout's default image.
        try {
            // 如果是全面屏，更新为全面屏背景
            if (ScreenUtils.isFullScreen()) {
                backgroundImage.setImageResource(R.mipmap.photo_background_full);
            } else {
                backgroundImage.setImageResource(R.mipmap.photo_background);
            }
        } catch (Exception e) {

        }
    }

    public void loadRandomBackground() {
        try {
            // Returns without change when the config or its picture list is null or the list is
            // empty, so nextInt never receives 0, which would throw.
            if (MyApp.getInstance().getUploadConfig() == null || MyApp.getInstance().getUploadConfig().getPictures() == null || MyApp.getInstance().getUploadConfig().getPictures().size() <= 0)
                return;
            int total = MyApp.getInstance().getUploadConfig().getPictures().size();
            Random random = new Random();
            // nextInt(total) yields 0 to total-1; with 3 pictures the index is 0, 1 or 2.
            int index = random.nextInt(total);
            MyApp.appHelper.loadUrl(backgroundImage, MyApp.getInstance().getUploadConfig().getPictures().get(index));
            // The URL is recorded after the load call, so an exception inside that call keeps the
            // previous currentPicUrl.
            currentPicUrl = MyApp.getInstance().getUploadConfig().getPictures().get(index);
        } catch (Exception e) {

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // These codes arrive only through the permission callback, so sharing 123 with the photo
        // picker's activity request code does not collide with onActivityResult.
        switch (requestCode) {

            case REQUEST_WRITE_STORAGE:
                // Reads the first two results without a length check, so any request using code
                // 567 must ask for at least two permissions; both granted opens the photo picker.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {//用户同意权限,执行我们的操作
                    pickPhoto();
                } else {//用户拒绝权限
                    Toast.makeText(getActivity(), getString(R.string.permmission_write), Toast.LENGTH_SHORT).show();
                }
                break;
            case REQUEST_PICK_PHOTO:
                // All three results must be granted to open the video picker; anything else,
                // including a partial grant, shows the camera toast.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {//用户同意权限,执行我们的操作
                    pickVideo();
                } else {//用户拒绝权限
                    Toast.makeText(getActivity(), getString(R.string.permmission_camera), Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                // Codes not handled here go to the base class.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The login check comes first, so a logged-out user is sent to login whichever view was
        // tapped.
        if (!isLoggedIn()) {
            JumpUtil.goLogin(getActivity());
        } else if (v == cameraLayout) {
            requestVideoPermission();
        } else if (v == videoLayout) {
            requestPhotoPermission();
        }
    }

    private boolean isLoggedIn() {
        // TextUtils.isEmpty treats null and "" alike, so a user with no uid counts as logged out;
        // MyApp.userInfo itself must be non-null.
        return !TextUtils.isEmpty(MyApp.userInfo.getUid());

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // For both picker codes, a null data intent opens no upload screen.
        switch (requestCode) {
            case 123:
                if (data != null) {
                    Intent intent = new Intent(getActivity(), UpLoadActivity.class);
                    startActivity(intent);
                }
                break;
            case 124:
                if (data != null) {
                    Intent intent = new Intent(getActivity(), UpLoadActivity.class);
                    // Only the video path sends this extra; the photo path starts UpLoadActivity
                    // without extras.
                    intent.putExtra("fromwhere", 4);
                    startActivity(intent);
                }
                break;
        }

        // This check sits outside the switch, so a 1010 result reaches QrCodeUtils regardless of
        // the cases above.
        if (requestCode == 1010 && data != null) {
            QrCodeUtils.handleShareIntent(data, getActivity());
        }
    }

    /**
     * Compresses one image and, on success, hands the compressed path to UpLoadActivity; the
     * loading message shown in onStart is dismissed on both success and error.
     */
    private void compressAndUpload(final File imageFile) {
        ImageCompressor.with(getActivity())
                .load(imageFile)
                .setCompressListener(new ImageCompressListener() {
                    @Override
                    public void onStart() {
                        loadingDialog.showLoading("图片处理中");
                    }

                    @Override
                    public void onUploaded(UploadImageBean res) {
                    }

                    @Override
                    public void onSuccess(File file) {
                        loadingDialog.dismiss();
                        if (file != null) {
                            ArrayList<String> imgsList = new ArrayList<>();
                            imgsList.add(file.getPath());
                            Intent intent = new Intent(getActivity(), UpLoadActivity.class);
                            intent.putStringArrayListExtra("list", imgsList);
                            ArrayList<PicCompress> pickPics = new ArrayList<>();
                            // Pairs the original and compressed paths in MyApp before
                            // startActivity, so the pair is already stored when UpLoadActivity
                            // opens.
                            pickPics.add(new PicCompress(imageFile.getPath(), file.getPath(), true));
                            MyApp.getInstance().setPicCompresses(pickPics);
                            startActivity(intent);
                        } else {
                            // A null result keeps the user on this screen with a message to choose
                            // again, instead of opening the upload screen.
                            loadingDialog.showMessage("获取图片失败，请重新选择", Toast.LENGTH_LONG);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only hide the loading message; no message is shown to the user.
                        loadingDialog.dismiss();
                    }
                })
                .launch();
    }

    /**
     * Host callback enforced in onAttach; notifyListener forwards strings to it.
     */
    public interface OnUploadListener {
        // TODO: Update argument type and name
        void onMessage(String str);
    }



    /**
     * Part of the analytics SDK's ScreenAutoTracker interface; returning null supplies no screen
     * URL.
     */
    @Override
    public String getScreenUrl() {
        return null;
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        // Tracks this screen with a $title property that labels it as the publish page.
        JSONObject object = new JSONObject();
        object.put("$title","发布页");
        return object;
    }
}
