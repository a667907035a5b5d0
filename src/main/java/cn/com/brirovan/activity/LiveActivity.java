package cn.com.brirovan.activity;

import android.os.Bundle;

import app.databinding.ActivityLiveBinding;

/**
 * The live room: video of the show, chat, barrage and gifts. Opened by AppNavigator.openLiveActivity
 * with the extras "id" (the live show) and, optionally, "referrer".
 */
public class LiveActivity extends BaseActivity {

    private ActivityLiveBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLiveBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
