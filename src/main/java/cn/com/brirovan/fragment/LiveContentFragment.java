/*
 * Fills a detail page for one live broadcast: title, date and time range, a status label, sign-up
 * avatars, the host's profile and certifications, an audience count and HTML content in a WebView.
 * newInstance stores the live in the arguments and in the static currentLive. onCreate reads it
 * back; onCreateView then finds the views, builds a request map and calls bindLiveInfo, which
 * fills everything from this fragment's own copy. The status label comes from livestate and the
 * start time, and that derived state also picks the count text. Hosts must implement
 * LiveViewListener, which receives lives through notifyLiveChanged.
 */
package cn.com.brirovan.fragment;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.adapter.CertificationAdapter;
import cn.com.brirovan.bean.LiveView;
import cn.com.brirovan.util.TextSpanUtils;
import cn.com.brirovan.util.JumpUtil;
import cn.com.brirovan.util.UserInfoFormatter;
import cn.com.brirovan.util.WebViewUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

/**
 * Shows the details of a live broadcast.
 */

public class LiveContentFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Live id read from the arguments and put into requestParams as "id".
     */
    private String param1Value;
    private LiveView liveView;
    /**
     * Shared by every instance. It holds the live from the most recent newInstance call, whichever
     * fragment that was for, and notifyLiveChanged reports it.
     */
    public static LiveView currentLive;

    private HashMap<String, String> requestParams;
    private TextView titleText;
    private TextView dateText;
    private TextView startTimeText;
    private TextView endTimeText;
    private TextView orderText;
    private TextView statusText;
    /**
     * "1" when the price is exactly "0.00", else "0"; set in bindLiveInfo.
     */
    private String isFree;
    private RecyclerView certificationList;
    private View signHeadView;
    private ImageView signupImage1;
    private ImageView signupImage2;
    private ImageView signupImage3;
    private RelativeLayout personLayout;
    private ImageView headImage;
    private TextView nameText;
    private TextView unitText;
    private TextView placeholderText;
    private WebView contentWebView;
    private LiveViewListener listener;

    public LiveContentFragment() {
    }

    public static LiveContentFragment newInstance(String liveId, LiveView live4All) {
        LiveContentFragment fragment = new LiveContentFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, liveId);
        args.putSerializable(ARG_PARAM2, live4All);
        // currentLive is static and is set at construction time; bindLiveInfo shows the live
        // from this fragment's own arguments instead.
        currentLive = live4All;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1Value = getArguments().getString(ARG_PARAM1);
            liveView = (LiveView) getArguments().getSerializable(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_content, container, false);
        requestParams = new HashMap<>();

        titleText = (TextView) view.findViewById(R.id.live_title);
        dateText = (TextView) view.findViewById(R.id.live_time_date);
        startTimeText = (TextView) view.findViewById(R.id.live_time_start);
        endTimeText = (TextView) view.findViewById(R.id.live_time_end);
        orderText = (TextView) view.findViewById(R.id.live_4_order);
        statusText = (TextView) view.findViewById(R.id.live_time_status);
        signHeadView = view.findViewById(R.id.live_sign_headview);
        signupImage1 = (ImageView) view.findViewById(R.id.rv_iv1);
        signupImage2 = (ImageView) view.findViewById(R.id.rv_iv2);
        signupImage3 = (ImageView) view.findViewById(R.id.rv_iv3);
        personLayout = (RelativeLayout) view.findViewById(R.id.live_person);
        headImage = (ImageView) view.findViewById(R.id.live_headimage);
        nameText = (TextView) view.findViewById(R.id.live_name);
        unitText = (TextView) view.findViewById(R.id.live_unit);
        contentWebView = (WebView) view.findViewById(R.id.live_content_web);
        certificationList = (RecyclerView) view.findViewById(R.id.recyclerview_certification);

        requestParams.put("id", param1Value);
        // With no logged-in user, uid is "0" and no token is added; otherwise both uid and auth
        // token go into the map.
        if (TextUtils.isEmpty(MyApp.userInfo.getUid())) {
            requestParams.put("uid", "0");
        } else {
            requestParams.put("uid", MyApp.userInfo.getUid() + "");
            requestParams.put("token", MyApp.userInfo.getAuth_token());
        }
        // liveView must have been read from the arguments in onCreate, since bindLiveInfo uses it
        // without a null check.
        bindLiveInfo();
        return view;
    }

    private void bindLiveInfo() {
        // This local final variable shadows the static currentLive, so the method uses this
        // fragment's own live, and the click listener below can capture it.
        final LiveView currentLive = liveView;
        titleText.setText(currentLive.getName());
        // Times are held in seconds; appending "000" turns them into milliseconds for Date. For
        // example, "120" becomes 120000.
        String timeBegin = currentLive.getBegin_time() + "000";
        String timeEnd = currentLive.getEnd_time() + "000";

        Date d = new Date(Long.parseLong(timeBegin));

        // These formatters use the device's default locale and time zone, so the shown date and
        // hours follow the device settings.
        SimpleDateFormat monthFormatter = new SimpleDateFormat("MM");
        SimpleDateFormat dayFormatter = new SimpleDateFormat("dd");
        Date d2 = new Date(Long.parseLong(timeEnd));

        SimpleDateFormat starFormatter = new SimpleDateFormat("HH:mm");

        // The date shows month and day with the 月 and 日 suffixes, such as 03月07日. The range shows
        // the start and end as HH:mm.
        dateText.setText(monthFormatter.format(d) + "月" + dayFormatter.format(d) + "日");
        startTimeText.setText(starFormatter.format(d) + "-");
        endTimeText.setText(starFormatter.format(d2));
        String livestate = currentLive.getLivestate();
        // Only the exact string "0.00" counts as free, so "0" or "0.0" are treated as paid; a null
        // price throws.
        if (currentLive.getPrice().equals("0.00")) {
            isFree = "1";
        } else {
            isFree = "0";
        }
        Long now = (new Date()).getTime();
        Long bTime = Long.parseLong(currentLive.getBegin_time() + "000");
        Long time = bTime - now;
        // Example: a start 2 minutes away gives time 120000, below 180000, so a preview state "0"
        // is shown as live. A start already in the past gives a negative time and is promoted too.
        // Only "0" is ever changed.
        if (time < 3 * 60 * 1000) {//距直播开始还有3分钟
            if (livestate.equals("0")) {
                livestate = "1";
            }
        }

        // Any livestate other than "0" or "1" is shown as finished.
        if (livestate.equals("0")) {//预告
            statusText.setText(R.string.live_yugao1);
        } else if (livestate.equals("1")) {//直播中
            statusText.setText(R.string.live_zhibozhong1);
        } else {
            statusText.setText(R.string.live_yijieshu1);
        }


        // Avatars appear only with at least three sign-ups and use the first three. With 0 to 2
        // sign-ups the whole sign-up header is hidden.
        if (currentLive.getSignupuser().size() > 2) {
            MyApp.appHelper.loadUrlAvatar(signupImage1,
                    currentLive.getSignupuser().get(0).getHeadpic());
            MyApp.appHelper.loadUrlAvatar(signupImage2,
                    currentLive.getSignupuser().get(1).getHeadpic());
            MyApp.appHelper.loadUrlAvatar(signupImage3,
                    currentLive.getSignupuser().get(2).getHeadpic());
        } else {
            signHeadView.setVisibility(View.GONE);
        }
        personLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                JumpUtil.toUserPage(currentLive.getUser().getUid(), getActivity());
            }
        });

        // The host avatar is loaded only when its URL is non-empty; otherwise the image keeps its
        // layout default.
        if (!TextUtils.isEmpty(currentLive.getUser().getHeadpic())) {
            MyApp.appHelper.loadUrlAvatar(headImage, currentLive.getUser().getHeadpic());
        }

        nameText.setText(currentLive.getUser().getNick_name());
        // Only the first experience entry is passed on; a null or empty list passes null.
        if (currentLive.getUser().getExperience() != null && currentLive.getUser().getExperience().size() != 0) {
            UserInfoFormatter.setUserInfo(currentLive.getUser().getUnit(),
                    currentLive.getUser().getDuty(),
                    currentLive.getUser().getExperience().get(0),
                    currentLive.getUser().getRole(),
                    unitText, getActivity());
        } else {
            UserInfoFormatter.setUserInfo(currentLive.getUser().getUnit(),
                    currentLive.getUser().getDuty(),
                    null,
                    currentLive.getUser().getRole(),
                    unitText, getActivity());
        }


        // Certification icons are shown in a horizontal list only when the user has at least one.
        if (currentLive.getUser().getUsericonlist() != null && currentLive.getUser().getUsericonlist().size() > 0) {
            certificationList.setVisibility(View.VISIBLE);
            certificationList.setLayoutManager(new LinearLayoutManager(getActivity(),
                    LinearLayoutManager.HORIZONTAL, false));
            certificationList.setAdapter(new CertificationAdapter(currentLive.getUser().getUsericonlist(), false));
        } else {
            certificationList.setVisibility(View.GONE);
        }

        // Uses the possibly promoted livestate, so a live starting within 3 minutes shows the
        // watching count instead of sign-ups. Previews show the sign-up count with a free or paid
        // label.
        if (livestate.equals("0")) {//预告

            if (isFree.equals("1")) {
                orderText.setText(currentLive.getSignupnum() + getString(R.string.live_font_yijingbaoming));
            } else {
                orderText.setText(currentLive.getSignupnum() + getString(R.string.live_font_noFree));
            }

        } else if (livestate.equals("1")) {//直播中
            orderText.setText(currentLive.getLivingpeoplecount() + getString(R.string.live_font_nowwatch));
        } else {
            // Finished lives show the history count, formatted by
            // TextSpanUtils.formatCountWithUnit with the watched label.
            orderText.setText(TextSpanUtils.formatCountWithUnit(currentLive.getHistorypeoplecount(), getString(R.string.live_font_yijingwatch)));
        }

        loadContent(currentLive.getContent());
    }

    /**
     * Applies the basic WebView setup, enables JavaScript, and prefixes the existing user agent
     * with an app name and MyApp.getVersionName() before loading.
     */
    public void loadContent(String content) {
        WebViewUtil.initWebViewBasic(contentWebView, getActivity());

        contentWebView.getSettings().setJavaScriptEnabled(true);
        String useragent = contentWebView.getSettings().getUserAgentString();
        contentWebView.getSettings().setUserAgentString("brirovan" + "/" + MyApp.getVersionName() + " " + useragent);
        // With a null base URL, the content loads as text/html in UTF-8 against about:blank, so
        // relative links have no site to resolve against.
        contentWebView.loadDataWithBaseURL(null, content, "text/html",  "utf-8", null);
    }

    /**
     * The live argument isn't read. While attached, the listener first gets the static currentLive
     * if it is set, then always a newly constructed LiveView.
     */
    public void notifyLiveChanged(LiveView live) {
        if (listener != null) {
            if (currentLive != null) {
                listener.onLiveViewChanged(currentLive);
            }
            listener.onLiveViewChanged(new LiveView());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Hosts must implement LiveViewListener; otherwise attaching throws a RuntimeException
        // whose message ends with text from R.string.live_font_exception.
        if (context instanceof LiveViewListener) {
            listener = (LiveViewListener) context;
        } else {
            throw new RuntimeException(context.toString() + getString(R.string.live_font_exception));
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    public interface LiveViewListener {
        void onLiveViewChanged(LiveView live4All);
    }
}
