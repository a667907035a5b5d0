/*
 * Dialog showing a user's nickname and introduction, closed either by its close icon or by
 * dragging the top icon downwards. The layout comes from getLayoutId and the views are bound in
 * initDialog, which setUserInfo relies on. After each show() the window height is set to 60% of
 * the display height.
 */
package cn.com.brirovan.widget.dialog;

import android.content.Context;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.com.brirovan.R;
import cn.com.brirovan.model.UserCenterData;
import cn.com.brirovan.widget.BaseDialog;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class BrandDetailDialog extends BaseDialog implements View.OnClickListener{
    TextView descText;
    TextView detailText;
    ImageView topIcon;
    ImageView closeButton;

    private UserCenterData userData;

    public BrandDetailDialog(@NonNull Context context) {
        super(context);
    }

    private void initViews() {
        descText = findViewById(R.id.tv_des);
        detailText = findViewById(R.id.tv_detail);
        topIcon = findViewById(R.id.icon_top);
        closeButton = findViewById(R.id.id_detail_close_iv);
        closeButton.setOnClickListener(this);
		// dragging the top icon downwards closes the dialog
		topIcon.setOnTouchListener(new View.OnTouchListener() {
			// The listener object keeps startY between events, carrying the press position from
			// ACTION_DOWN to each later ACTION_MOVE.
			float startY;
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				if (motionEvent.getAction() == MotionEvent.ACTION_DOWN){
					startY = motionEvent.getY();
				}
				if (motionEvent.getAction() == MotionEvent.ACTION_MOVE){
					float endY  = motionEvent.getY();
					float distance = endY - startY;
					// Distance is in pixels relative to the icon: a press at y 50 moved to y 180
					// gives 130, which exceeds 120 and dismisses.
					if (distance>120){
						dismiss();
					}
				}
				// Returning true consumes the press, which keeps the following MOVE events coming
				// to this listener.
				return true;
			}
		});
    }

    @Override
    public void initDialog(Context context) {
        super.initDialog(context);
        applyDefaultStyle();
        initViews();
    }

    public void setUserInfo(UserCenterData data){
        // Null data is ignored, leaving the texts already shown.
        if(data==null)return;
        this.userData = data;
        detailText.setText(userData.getNick_name());
		descText.setText(userData.getIntroduction());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_brand_detail;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.id_detail_close_iv:
                dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

	@Override
	public void show() {
		super.show();
		Display d = getWindow().getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams p = getWindow().getAttributes();
		// On a 2000-pixel-high display the window becomes 1200 pixels high; the width is not
		// changed here.
		p.height = (int) (d.getHeight() * 0.6F);
		getWindow().setAttributes(p);
	}
}
