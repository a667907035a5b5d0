/*
 * Shows one trial's name, picture and a time line built from a MyTrialBean in a view-bound dialog
 * with a single close action. Every constructor inflates the binding and sets it as content
 * straight away. Because of that, showTrial can fill the views and show the dialog right after
 * construction.
 */
package cn.com.brirovan.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import app.databinding.TrialDialogBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.MyTrialBean;
import cn.com.brirovan.util.TimeFormatUtils;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class MyTrialDialog extends Dialog {

    private TrialDialogBinding binding;

    public MyTrialDialog(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public MyTrialDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    protected MyTrialDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView(context);
    }


    public void initView(Context context){
        binding = TrialDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
    }

    public void showTrial(MyTrialBean myTrialBean){
        // myTrialBean must not be null, and each call overwrites the previous content and click
        // listener.
        binding.nameText.setText(myTrialBean.getName());

        // The picture URL field and the image view are handed to the app-wide helper for loading.
        MyApp.appHelper.loadUrl(binding.image, myTrialBean.getPictop());

        // The current time is passed in seconds, and back_end_time must be a numeric string,
        // otherwise Long.parseLong throws NumberFormatException before the dialog is shown.
        binding.finishText.setText(String.format("%s%s", getContext().getString(R.string.trail_time),
                TimeFormatUtils.formatElapsedTime(System.currentTimeMillis() / 1000,Long.parseLong(myTrialBean.getBack_end_time()))));
        binding.yesText.setOnClickListener(this::onCloseClicked);
        this.show();
    }

    @SensorsDataInstrumented
    private void onCloseClicked(View view){
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
