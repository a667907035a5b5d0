/*
 * Previews a video whose URL comes from the "foodvideo" extra and, when allowed, lets the user
 * delete it. onCreate reads the extras, binds the player and the controls, then initPlayer starts
 * playback from the URL. Deleting goes through a confirmation dialog whose listener replaces the
 * first entry of a list held by MyApp with an empty object; the "from" extra decides which list.
 * onPause pauses the player and onDestroy destroys it.
 */
package cn.com.brirovan.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.PicCompress;
import cn.com.brirovan.model.FoodPicState;

import com.aliyun.player.source.UrlSource;
import com.brirovan.aliyunplayer.view.AliyunDetailPlayerView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 预览视频
 */
public class UploadPreVideoActivity extends BaseActivity {

	private String videoUrl;
	private AliyunDetailPlayerView playerView;
	private TextView deleteView;
	/**
	 * Set from the "from" extra. The values "works" and "community" change behavior, and the field
	 * may be null if the extra is absent.
	 */
	private String sourceFrom = "";
	private ImageView backImage;
	private boolean showDeleteButton;

	private void initPlayer() {
		playerView.setKeepScreenOn(true);
		playerView.setMSound(true);
		playerView.setShowScreenModeBtn(false);

		// Network watching is turned on for every source except "works", including a null source,
		// because equals is called on the literal.
		if (!"works".equals(sourceFrom)) {
			playerView.setNeedNetWatch(true);
			playerView.startNetWatch();
		}

		UrlSource urlSource = new UrlSource();
		urlSource.setUri(videoUrl);
		playerView.setLocalSource(urlSource);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.upload_videopop);
		
		videoUrl = getIntent().getStringExtra("foodvideo");
		sourceFrom = getIntent().getStringExtra("from");
		// Defaults to true, so the delete button shows unless the caller passes false or the
		// source is "community".
		showDeleteButton = getIntent().getBooleanExtra("isShowDelect", true);

		// A missing extra becomes an empty string, so the player source is given "" rather than
		// null.
		videoUrl = videoUrl == null ?
				"" : videoUrl;

		playerView = (AliyunDetailPlayerView) findViewById(R.id.foodvideo_videoview);
		deleteView = (TextView) findViewById(R.id.upload_video_del);
		backImage = (ImageView) findViewById(R.id.iv_back);
		backImage.setOnClickListener(
				new View.OnClickListener() {
					@Override
					@SensorsDataInstrumented
					public void onClick(View v) {
						finish();
						SensorsDataAutoTrackHelper.trackViewOnClick(v);
					}
				}
		);
		if (!showDeleteButton || "community".equals(sourceFrom)) {
			deleteView.setVisibility(View.INVISIBLE);
		}else{
			deleteView.setVisibility(View.VISIBLE);
		}
		deleteView.setOnClickListener(this::onDeleteClick);	    
	    
		initPlayer();
	}

	@SensorsDataInstrumented
	private static void onDialogButtonClick(DialogInterface d, int w) {
		SensorsDataAutoTrackHelper.trackDialog(d, w);
	}

	@SensorsDataInstrumented
	private void onDeleteClick(View v) {
		//警告对话框的创建
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);//创建一个对话框
		dialog.setTitle(getString(R.string.upload_dialog_delvideo_title));
		dialog.setMessage(getString(R.string.upload_dialog_video));
		// The positive button deletes through DeleteConfirmListener. The negative button only
		// reports the click to analytics, and the dialog closes itself.
		DialogInterface.OnClickListener confirmListener = new DeleteConfirmListener(this);
		dialog.setPositiveButton( getString(R.string.upload_dialog_sure), confirmListener);
		dialog.setNegativeButton(getString(R.string.upload_dialog_quit), (dialogInterface, which) -> {
			onDialogButtonClick(dialogInterface, which);

		});
		dialog.show();//显示对话框
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	/**
	 * Holds the activity explicitly, to read sourceFrom and to finish the activity from the dialog
	 * callback.
	 */
	class DeleteConfirmListener implements DialogInterface.OnClickListener{
		private final UploadPreVideoActivity activity;

		DeleteConfirmListener(UploadPreVideoActivity activity){
			this.activity = activity;
		}

		@Override
		@SensorsDataInstrumented
		public void onClick(DialogInterface dialogInterface, int i) {
			if (activity.sourceFrom != null && activity.sourceFrom.equals("works")) {
				//如果列表值有一个就不能再删除了
				if(MyApp.getInstance().getFoodPicStates().size()==1){
					AlertDialog.Builder builder = new AlertDialog.Builder(activity);
					builder.setMessage(activity.getString(R.string.food_edict_delete_save_one_tip));
					builder.setPositiveButton(activity.getString(R.string.public1_next_pos), new DismissDialogListener(this));
					builder.show();
				}else {
					// Removing index 0 and inserting a fresh FoodPicState there keeps the list
					// size; a list of three still has three entries, the first now empty.
					// RESULT_OK then tells the caller the video was cleared.
					MyApp.getInstance().getFoodPicStates().remove(0);
					MyApp.getInstance().getFoodPicStates().add(0, new FoodPicState());

					activity.setResult(Activity.RESULT_OK);
					activity.finish();
				}
			} else {
				// Other sources clear slot 0 of the compressed-picture list the same way, but
				// finish without setting a result.
				MyApp.getInstance().getPicCompresses().remove(0);
				MyApp.getInstance().getPicCompresses().add(0, new PicCompress());

				activity.finish();
			}
			onDialogButtonClick(dialogInterface, i);
		}

		class DismissDialogListener implements DialogInterface.OnClickListener {

			private final DeleteConfirmListener deleteListener;

			DismissDialogListener(DeleteConfirmListener deleteListener){
				this.deleteListener = deleteListener;
			}

			@Override
			@SensorsDataInstrumented
			public void onClick(DialogInterface dialog, int which) {
				// Only closes the notice; the video and the list are left untouched.
				dialog.dismiss();
				onDialogButtonClick(dialog, which);

			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (playerView != null) {
			playerView.pause();
		}
	}

	@Override
	protected void onDestroy() {
		if (playerView != null) {
			// The player is released before super.onDestroy runs.
			playerView.destroy();
		}
		super.onDestroy();
	}


}
