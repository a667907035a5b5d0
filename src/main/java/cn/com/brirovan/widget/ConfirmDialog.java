/*
 * Builds a two-button confirmation dialog. Its setters only store the title, message, button
 * captions, listeners and hide flags, and onCreate copies them onto the views. onCreate inflates
 * the layout, looks up the views, applies the stored values and then wires the clicks, so setters
 * take effect only if called before the dialog is first shown. Either button runs its listener if
 * one is set, dismisses the dialog and reports the click to the analytics helper.
 */
package cn.com.brirovan.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.com.brirovan.R;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ConfirmDialog extends Dialog {
	private Button yesButton,noButton;
	private View view;
	private TextView titleView,messageView;

	private String titleText,messageText,yesText,noText;
	private OnYesListener yesListener;
	private OnNoListener noListener;

	/**
	 * Hiding the buttons removes the no button and the view with id view, leaving the yes button
	 * visible.
	 */
	private boolean hideButtons = false;
	private boolean hideMessage = false;

	public ConfirmDialog(Context context) {
		super(context, R.style.SelfDialog);
	}

	/**
	 * A null text leaves the caption from the layout in place, and the flags only ever hide views;
	 * nothing here makes a view visible again.
	 */
	private void updateViews(){
		if(titleText!=null){
			titleView.setText(titleText);
		}

		if(messageText!=null){
			messageView.setText(messageText);
		}

		if(yesText!=null){
			yesButton.setText(yesText);
		}

		if(noText!=null){
			noButton.setText(noText);
		}

		if(hideButtons){
			noButton.setVisibility(View.GONE);
			view.setVisibility(View.GONE);
		}

		if(hideMessage){
			messageView.setVisibility(View.GONE);
		}
	}

	private void setListeners() {
		yesButton.setOnClickListener((v)->onYesClicked(v));
		noButton.setOnClickListener((v)->onNoClicked(v));
	}

	private void findViews() {
		yesButton = (Button) findViewById(R.id.yes);
		noButton = (Button) findViewById(R.id.no);
		view = findViewById(R.id.view);
		titleView = findViewById(R.id.title);
		messageView = findViewById(R.id.message);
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

	public void setHideButtons(boolean hide){
		hideButtons = hide;
	}

	public void setHideMessage(boolean hide){
		hideMessage = hide;
	}

	public void setMessage(String msg){
		this.messageText = msg;
	}

	/**
	 * A null caption keeps any earlier caption, but the listener is always replaced, so passing
	 * null clears it while the button still dismisses.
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
		setContentView(R.layout.view_self_dialog);
		// Touches outside the window do not close the dialog.
		setCanceledOnTouchOutside(false);
		// Views must be looked up first, because updateViews and setListeners dereference the
		// fields set here.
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
