/*
 * Builds a two-button message dialog whose buttons are TextViews. Its setters only store the
 * title, message, captions, listeners and hide flags, and onCreate copies them onto the views
 * after inflating the layout. The title, message and no button can each be hidden separately.
 * Setters called after the first show do not reach the views. Either button runs its listener if
 * set, dismisses the dialog and reports the click to the analytics helper.
 */
package cn.com.brirovan.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.com.brirovan.R;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class MessageDialog extends Dialog {
	private TextView yesView,noView,titleView,messageView;

	private String titleText,messageText,yesText,noText;
	private OnYesListener yesListener;
	private OnNoListener noListener;

	/**
	 * These flags can only hide views; setting one back to false after onCreate does not show the
	 * view again.
	 */
	private boolean hideNoButton = false;
	private boolean hideMessage = false;
	private boolean hideTitle = false;

	public MessageDialog(Context context) {
		super(context, R.style.SelfDialog);
	}

	/**
	 * A null text keeps whatever the layout already shows for that view.
	 */
	private void updateViews(){
		if(titleText!=null){
			titleView.setText(titleText);
		}

		if(messageText!=null){
			messageView.setText(messageText);
		}

		if(yesText!=null){
			yesView.setText(yesText);
		}

		if(noText!=null){
			noView.setText(noText);
		}

		if(hideNoButton){
			noView.setVisibility(View.GONE);
		}

		if(hideMessage){
			messageView.setVisibility(View.GONE);
		}

		if(hideTitle){
			titleView.setVisibility(View.GONE);
		}
	}

	private void setListeners() {
		yesView.setOnClickListener((v)->onYesClicked(v));
		noView.setOnClickListener((v)->onNoClicked(v));
	}

	private void findViews() {
		yesView = (TextView) findViewById(R.id.yes);
		noView = (TextView) findViewById(R.id.no);
		titleView = (TextView) findViewById(R.id.title);
		messageView = (TextView) findViewById(R.id.message);
	}

	@SensorsDataInstrumented
	private void onYesClicked(View view) {
		if(yesListener!=null)yesListener.onClick();
		this.dismiss();
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}

	@SensorsDataInstrumented
	private void onNoClicked(View view) {
		if(noListener!=null)noListener.onClick();
		this.dismiss();
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}

	public void setHideNoButton(boolean hide){
		hideNoButton = hide;
	}

	public void setHideMessage(boolean hide){
		hideMessage = hide;
	}

	public void setHideTitle(boolean hide){
		hideTitle = hide;
	}

	public void setMessage(String msg){
		this.messageText = msg;
	}

	/**
	 * A null caption keeps the earlier one, while the listener is always replaced, so null removes
	 * the callback but the button still dismisses.
	 */
	public void setNoButton(String txt, OnNoListener listener){
		if(txt!=null){
			this.noText = txt;
		}

		this.noListener = listener;
	}

	public void setTitleText(String title){
		this.titleText = title;
	}

	public void setYesButton(String txt, OnYesListener listener){
		if(txt!=null){
			this.yesText = txt;
		}

		this.yesListener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_self_dialog2);
		// Touches outside the window do not close the dialog.
		setCanceledOnTouchOutside(false);
		// The lookup must come before updateViews and setListeners, which both use these fields.
		findViews();
		updateViews();
		setListeners();
	}

	public interface OnNoListener {
		void onClick();
	}

	public interface OnYesListener {
		void onClick();
	}
}
