/*
 * Shows the page named by the url intent extra in a WebView with JavaScript on, prefixing the
 * default user agent with the app name and version. Headers from RequestUtil are sent with the
 * load.
 */
package cn.com.brirovan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.util.RequestUtil;
import cn.com.brirovan.util.WebViewUtil;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;

public class TopicWebViewActivity extends BaseActivity {

    private WebView webView;
    private String url;
    private TextView backText;
    private RelativeLayout backLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_web_view);
        backText = findViewById(R.id.tv_back);
        backLayout = findViewById(R.id.rl_back);
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        webView = (WebView) findViewById(R.id.web_push);
        webView.getSettings().setJavaScriptEnabled(true);
        // The user agent becomes "brirovan/" plus the version name, a space, then the WebView's
        // original string.
        webView.getSettings().setUserAgentString("brirovan/"+ MyApp.getVersionName()+" " + webView.getSettings().getUserAgentString());
        HashMap<String, String> headers = RequestUtil.buildRequestHeaders();
        webView.loadUrl(url, headers);
        // The analytics SDK hook is given the same url and headers as the load above.
        SensorsDataAutoTrackHelper.loadUrl2(webView,url,headers);
        // WebViewUtil's basic setup runs after loadUrl has already been called.
        WebViewUtil.initWebViewBasic(webView,this);
        // Only the back layout closes the screen; backText is looked up but given no listener.
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TopicWebViewActivity.this.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }
}
