/*
 * Plays one video whose address arrives as the "video_url" intent extra, passing it to an
 * AliyunDetailPlayerView as a UrlSource and forwarding the activity's pause and destroy events to
 * that view.
 */
package cn.com.brirovan.activity;

import android.os.Bundle;
import android.text.TextUtils;

import cn.com.brirovan.R;

import com.aliyun.player.source.UrlSource;
import com.brirovan.aliyunplayer.view.AliyunDetailPlayerView;

public class VideoPlayActivity extends BaseActivity {

    private AliyunDetailPlayerView playerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String videoUrl = getIntent().getStringExtra("video_url");
        setContentView(R.layout.video_pop);
        playerView = findViewById(R.id.video_pop_player);
        // An empty or missing URL closes the screen; playerView has already been looked up, so the
        // later pause and destroy calls still reach it.
        if (TextUtils.isEmpty(videoUrl)) {
            finish();
        } else {
            UrlSource mUrlSource = new UrlSource();
            mUrlSource.setUri(videoUrl);
            playerView.setLocalSource(mUrlSource);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (playerView != null){
            playerView.onDestroy();
        }
    }

    @Override
    protected void onPause() {
        if (playerView != null) {
            playerView.onPause();
        }
        super.onPause();
    }
}
