/*
 * Drives the last step of posting a recipe: it loads the draft list from DraftStore, treats the
 * first draft as the recipe being edited, and lets the user write a description with #tags, pick
 * one of up to six server-side trial entries, save the draft or publish it. Publishing builds a
 * signed map in buildUploadParams and sends it through uploadFood. On a reply carrying both an id
 * and a food URL, the first draft is removed and the list saved back, then a success popup opens.
 * A reply without them opens a retry popup, and error code 91 leads to a confirm dialog that
 * resends with coercion set to "1". onCreate must load foodList and food before initHeadViews,
 * bindListeners and initTrialViews, since each of them reads those fields.
 */
package cn.com.brirovan.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.FoodView;
import cn.com.brirovan.bean.FoodviewItem;
import cn.com.brirovan.bean.LabelBean;
import cn.com.brirovan.bean.PicCompress;
import cn.com.brirovan.bean.UploadFood;
import cn.com.brirovan.bean.UploadFoodTrialAbout;
import cn.com.brirovan.exception.HttpcodeException;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.network.RxSchedulers;
import cn.com.brirovan.subscriber.BaseSubscriber;
import cn.com.brirovan.util.DraftStore;
import cn.com.brirovan.util.ZanHelper;
import cn.com.brirovan.util.LocalCacheUtil;
import cn.com.brirovan.util.LogUtil;
import cn.com.brirovan.util.ShareApi;
import cn.com.brirovan.util.CacheHelper;
import cn.com.brirovan.util.TimeFormatUtils;
import cn.com.brirovan.util.ToastHelper;

import com.alibaba.fastjson.JSON;
import com.android.tag.TagView;
import com.android.tag.Tag;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Func1;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class UpLoad3Activity extends BaseActivity implements View.OnClickListener {
	private TextView titleText, tipText;
	private EditText contentEdit;
	private ImageView saveImage, headImage, deleteButton;
	private TextView newNextButton;//发布菜谱

	/**
	 * Read from the "fromwhere" extra, default 0. The value 1 shows the delete button and sends
	 * success to MyProductActivity. The value 2 hides save and delete, adds "id" to the upload and
	 * opens no new screen on success. Any other value opens MainActivity with flag 1.
	 */
	private int fromWhere;
	private PopupWindow popMoreTime, popSucc;// 成功 orfail

	/**
	 * Filled from the upload reply on success, together with savedFoodUrl, just before the success
	 * popup opens.
	 */
	private String savedFoodId = "";
	private String savedFoodUrl = "";// 分享链接
	private RelativeLayout headLayout;
	private ProgressDialog loaddialog;
	private FoodView food;
	private Intent originIntent;

	private LinearLayout trialLayout;//试吃数据

	// 标签
	private TextView labelAnchorText;// 用来定位popwindow的位置
	/**
	 * Label groups the LabelAdapter lists. loadLabels clears this list and refills it from cache,
	 * then replaces the whole reference with the network result.
	 */
	private List<LabelBean> labels;
	// 标签数据源
	private LabelAdapter adapter;
	// 增加标签
	private TextView addLabelsButton;// 用来弹出标签
	private PopupWindow popLabels;
	/**
	 * Filled by getLabels from the description text each time the label popup opens, and passed to
	 * TagView so tags already typed show as selected.
	 */
	private ArrayList<String> selectedTags = new ArrayList<>();// 正则表达式匹配到的标签
	/**
	 * Becomes true on the first label emission, whether from cache or network, and is passed to
	 * every setTags call.
	 */
	private boolean isDataShow = false;//是否加载完标签数据
	/**
	 * Whole draft list parsed from DraftStore. Index 0 is the recipe shown here, so save, delete
	 * and publish all work on index 0 and write the full list back.
	 */
	private ArrayList<FoodView> foodList;
	private ProgressDialog progressDialog;

	private RelativeLayout trial0Layout;
	private RadioButton trial0Radio;
	private ImageView trial0Image;
	private TextView trial0TitleText;
	private TextView trial0TipText;
	private TextView trial0TimeText;
	private RelativeLayout trial1Layout;
	private RadioButton trial1Radio;
	private ImageView trial1Image;
	private TextView trial1TitleText;
	private TextView trial1TipText;
	private TextView trial1TimeText;
	private RelativeLayout trial2Layout;
	private RadioButton trial2Radio;
	private ImageView trial2Image;
	private TextView trial2TitleText;
	private TextView trial2TipText;
	private TextView trial2TimeText;

	/**
	 * Index into uploadFoodTrialAbouts and allRadioButtons, or -1 for none. buildUploadParams
	 * sends trial_id and child_id only when it is a valid index.
	 */
	private int selectd_trial = -1;//选中的试吃
	/**
	 * The six trial radio buttons in row order, so index i here matches entry i of
	 * uploadFoodTrialAbouts.
	 */
	private ArrayList<RadioButton> allRadioButtons;
	private ArrayList<UploadFoodTrialAbout> uploadFoodTrialAbouts;

	/**
	 * Sent as the "coercion" parameter. showChangeFoodDialog sets it to "1" before resending, and
	 * both callbacks of that resend put it back to "0" so later uploads go out normally.
	 */
	private String coercion = "0";//1 为强制提交 0正常

	/**
	 * Toggles trial selection and returns whether posotion is now the selected trial. Tapping the
	 * selected index again clears it and returns false. Tapping another index selects it, marks
	 * is_select 1 there and 0 everywhere else, and returns true. Example: with trial 2 selected
	 * and checked, trialSel(2) sets is_select 0, unchecks it, leaves -1 and returns false.
	 * trialSel(4) would instead check only 4 and return true.
	 */
	private boolean trialSel(int posotion) {
		if (selectd_trial == posotion) {
			// is_select is taken from the state before the flip on the next line, so it ends up
			// matching the radio's new checked state.
			uploadFoodTrialAbouts.get(posotion).setIs_select(!allRadioButtons.get(posotion).isChecked()?1:0);
			allRadioButtons.get(posotion).setChecked(!allRadioButtons.get(posotion).isChecked());
			selectd_trial = -1;
			return false;
		} else {
			selectd_trial = posotion;
			for (int i = 0; i < uploadFoodTrialAbouts.size(); i++) {
				uploadFoodTrialAbouts.get(i).setIs_select(posotion == i?1:0);
				allRadioButtons.get(i).setChecked(posotion == i);
			}
			return true;
		}
	}

	//正则表达式匹配标签
	private void getLabels(String s) {
		// Cleared first so tags deleted from the text since the last call do not linger.
		selectedTags.clear();
		String REGEX = "#[a-zA-Z0-9\\u4e00-\\u9fa5]{1,}";// 正则表达式
		Pattern p = Pattern.compile(REGEX);
		Matcher m = p.matcher(s);
		while (m.find()) {
			String mg = m.group();
			selectedTags.add(mg);
		}
	}

	// 组装上传参数
	private HashMap buildUploadParams() {
		// Builds the upload request from food and the screen. Entries with an empty item and empty
		// steps are dropped, and each list is sent as fastjson JSON only when something is left.
		// Optional fields are added only when present, and the map is signed last, once every
		// field is in place. The signed map is what uploadFood receives. It reads compresslist
		// entry 0 unconditionally, so the draft must have at least one compress entry.
		ArrayList<FoodviewItem> ingredientlist = new ArrayList<FoodviewItem>();// 食材
		ArrayList<FoodviewItem> accessorieslist = new ArrayList<FoodviewItem>();// 配料
		ArrayList<FoodviewItem> seasoninglist = new ArrayList<FoodviewItem>();// 调味
		ArrayList<String> steplist = new ArrayList<String>();// 步骤
		// 添加参数
		HashMap params = new HashMap();
		for (int i = 0; i < food.getIngredients().size(); i++) {// 跳过空的食材
			if (!TextUtils.isEmpty(food.getIngredients().get(i).getItem()))
				ingredientlist.add(food.getIngredients().get(i));
		}
		for (int i = 0; i < food.getAccessories().size(); i++) {// 跳过空的配料
			if (!TextUtils.isEmpty(food.getAccessories().get(i).getItem()))
				accessorieslist.add(food.getAccessories().get(i));
		}
		for (int i = 0; i < food.getSeasoning().size(); i++) {// 跳过空的调味
			if (!TextUtils.isEmpty(food.getSeasoning().get(i).getItem()))
				seasoninglist.add(food.getSeasoning().get(i));
		}
		for (int i = 0; i < food.getStep().size(); i++) {// 去除空步骤
			if (!TextUtils.isEmpty(food.getStep().get(i)))
				steplist.add(food.getStep().get(i));
		}
		if (ingredientlist.size() != 0)
			params.put("ingredients", JSON.toJSONString(ingredientlist));
		if (accessorieslist.size() != 0)
			params.put("accessories", JSON.toJSONString(accessorieslist));
		if (seasoninglist.size() != 0)
			params.put("seasoning", JSON.toJSONString(seasoninglist));
		if (steplist.size() != 0)
			params.put("step", JSON.toJSONString(steplist));
		// Only an edit of an existing recipe (fromWhere 2) sends the recipe id.
		if (fromWhere == 2)
			params.put("id", food.getId());
		params.put("uid", MyApp.userInfo.getUid());
		String strContent = contentEdit.getText().toString();
		// An empty description leaves out the "content" key entirely instead of sending an empty
		// string.
		if (strContent.length() > 0 && !TextUtils.isEmpty(strContent))
			params.put("content", strContent);
		ArrayList<String> piclists = new ArrayList<String>();// 储存图片名的数组
		// Starts at 1 because slot 0 of compresslist holds the video. Example: three entries give
		// a piclist of the names at 1 and 2, and a single entry gives "[]".
		for (int i = 1; i < food.getCompresslist().size(); i++) {
			piclists.add(food.getCompresslist().get(i).getName4suc());
		}
		// 第一项为视频
		if (!TextUtils.isEmpty(food.getCompresslist().get(0).getName4suc())) {
			params.put("foodlivename", food.getCompresslist().get(0).getName4suc());// 视频名字
			params.put("videolength", food.getVideolength());// 视频长度
			params.put("foodlivepicname", food.getFoodlivepicname());// 视频封面名字
		}
		params.put("name", food.getFood_name());
		params.put("piclist", JSON.toJSONString(piclists));
		params.put("coercion", coercion);
		try {
			// The trial ids are sent only for an index inside the list. Any exception here is
			// swallowed, so a bad trial entry just leaves out the trial fields instead of stopping
			// the upload.
			if (uploadFoodTrialAbouts != null && uploadFoodTrialAbouts.size() > 0 && uploadFoodTrialAbouts.size() > selectd_trial && selectd_trial != -1) {
				params.put("trial_id",uploadFoodTrialAbouts.get(selectd_trial).getId());
				params.put("child_id",uploadFoodTrialAbouts.get(selectd_trial).getChild_id());
			}
		}catch (Exception e){

		}
		try {
			// Cuisines are sent as JSON only when the draft has at least one. A failure is again
			// swallowed, leaving the key out.
			if (food.getFood_relation_cuisine() != null && food.getFood_relation_cuisine().size() > 0) {
				params.put("cuisines", JSON.toJSONString(food.getFood_relation_cuisine()));
			}
		}catch (Exception e){}

		HashMap map = (HashMap) ParamSigner.sign(params);
		LogUtil.logWithTag("mappppppppppp=====>", map.toString());
		return map;
	}


	/**
	 * Binds the six trial rows and asks the server for trials open to this user. The answer either
	 * fills and shows the trial section or hides it. Radio clicks are wired here, and row clicks
	 * are wired in showTrialList.
	 */
	private void initTrialViews() {
		trialLayout = findViewById(R.id.upload3_trial);
		trial0Layout = findViewById(R.id.upload3_trial_view0);
		trial0Radio = findViewById(R.id.upload3_trial_view0_rb);
		trial0Image = findViewById(R.id.upload3_trial_view0_img);
		trial0TitleText = findViewById(R.id.upload3_trial_view0_title);
		trial0TipText = findViewById(R.id.upload3_trial_view0_tip);
		trial0TimeText = findViewById(R.id.upload3_trial_view0_time);
		trial1Layout = findViewById(R.id.upload3_trial_view1);
		trial1Radio = findViewById(R.id.upload3_trial_view1_rb);
		trial1Image = findViewById(R.id.upload3_trial_view1_img);
		trial1TitleText = findViewById(R.id.upload3_trial_view1_title);
		trial1TipText = findViewById(R.id.upload3_trial_view1_tip);
		trial1TimeText = findViewById(R.id.upload3_trial_view1_time);
		trial2Layout = findViewById(R.id.upload3_trial_view2);
		trial2Radio = findViewById(R.id.upload3_trial_view2_rb);
		trial2Image = findViewById(R.id.upload3_trial_view2_img);
		trial2TitleText = findViewById(R.id.upload3_trial_view2_title);
		trial2TipText = findViewById(R.id.upload3_trial_view2_tip);
		trial2TimeText = findViewById(R.id.upload3_trial_view2_time);
		trial3Layout = findViewById(R.id.upload3_trial_view3);
		trial3Radio = findViewById(R.id.upload3_trial_view3_rb);
		trial3Image = findViewById(R.id.upload3_trial_view3_img);
		trial3TitleText = findViewById(R.id.upload3_trial_view3_title);
		trial3TipText = findViewById(R.id.upload3_trial_view3_tip);
		trial3TimeText = findViewById(R.id.upload3_trial_view3_time);
		trial4Layout = findViewById(R.id.upload3_trial_view4);
		trial4Radio = findViewById(R.id.upload3_trial_view4_rb);
		trial4Image = findViewById(R.id.upload3_trial_view4_img);
		trial4TitleText = findViewById(R.id.upload3_trial_view4_title);
		trial4TipText = findViewById(R.id.upload3_trial_view4_tip);
		trial4TimeText = findViewById(R.id.upload3_trial_view4_time);
		trial5Layout = findViewById(R.id.upload3_trial_view5);
		trial5Radio = findViewById(R.id.upload3_trial_view5_rb);
		trial5Image = findViewById(R.id.upload3_trial_view5_img);
		trial5TitleText = findViewById(R.id.upload3_trial_view5_title);
		trial5TipText = findViewById(R.id.upload3_trial_view5_tip);
		trial5TimeText = findViewById(R.id.upload3_trial_view5_time);
		// The order added here defines the index used by trialSel and selectd_trial.
		allRadioButtons = new ArrayList<>();
		allRadioButtons.add(trial0Radio);
		allRadioButtons.add(trial1Radio);
		allRadioButtons.add(trial2Radio);
		allRadioButtons.add(trial3Radio);
		allRadioButtons.add(trial4Radio);
		allRadioButtons.add(trial5Radio);
		BaseSubscriber<ArrayList<UploadFoodTrialAbout>> trialSubscriber = new BaseSubscriber<ArrayList<UploadFoodTrialAbout>>(this) {
			@Override
			public void onNext(ArrayList<UploadFoodTrialAbout> trials) {
				if(trials!=null&&trials.size()>0) {
					trialLayout.setVisibility(View.VISIBLE);
					// A fresh list is built on each reply, so entries from an earlier answer never
					// mix in.
					uploadFoodTrialAbouts = new ArrayList<>();
					uploadFoodTrialAbouts.addAll(trials);
					showTrialList(uploadFoodTrialAbouts);
					for (int i = 0; i < uploadFoodTrialAbouts.size(); i++) {
						// The index is copied into a final local so each anonymous listener keeps
						// its own row number.
						final int finalI = i;
						allRadioButtons.get(i).setOnClickListener(new View.OnClickListener() {
							@Override
							@SensorsDataInstrumented
							public void onClick(View v) {
								trialSel(finalI);
								SensorsDataAutoTrackHelper.trackViewOnClick(v);
							}
						});
					}
				}else{
					// An empty or null reply hides the section, and so does an error below, so the
					// screen only shows trials when there is at least one.
					trialLayout.setVisibility(View.GONE);
				}
			}

			@Override
			public void onError(Throwable e) {
				trialLayout.setVisibility(View.GONE);
				super.onError(e);

			}
		};
		HashMap params = new HashMap();
		params.put("uid", MyApp.userInfo.getUid());
		// food_id goes only with a draft or recipe that already has an id. A brand-new recipe asks
		// with uid alone.
		if (!TextUtils.isEmpty(food.getId())) {
			params.put("food_id",food.getId());
		}
		HashMap map = (HashMap) ParamSigner.sign(params);
		MyApp.mainApiClient.getApi().getTrialList(map).compose(RxSchedulers.applySchedulers())
				.subscribe(trialSubscriber);
	}

	/**
	 * Finds the header and editor views, puts the draft's saved description into the editor, sets
	 * which header buttons show for each fromWhere, and wires the label buttons.
	 */
	private void initHeadViews(){

		headLayout = (RelativeLayout) findViewById(R.id.upload_1_head);
		titleText = (TextView) findViewById(R.id.textView1);
		deleteButton = (ImageView) findViewById(R.id.upload_del);
		saveImage = (ImageView) findViewById(R.id.upload_save);
		newNextButton = (TextView) findViewById(R.id.upload_newnext);
		contentEdit = (EditText) findViewById(R.id.upload3_text);
		addLabelsButton = (TextView) findViewById(R.id.addLabels);
		ImageView label_img = (ImageView) findViewById(R.id.label_img);
		labelAnchorText = (TextView) findViewById(R.id.anchor);

		// Created before any adapter can read it, so LabelAdapter.getCount never sees null.
		labels = new ArrayList<>();

		// 草稿箱的content
		contentEdit.setText(food.getContent());
		// Puts the cursor after the restored text so typing continues at the end.
		contentEdit.setSelection(contentEdit.getText().length());
		// Both the label image and the anchor text close this step and hand the current text back
		// to the caller.
		label_img.setOnClickListener(new View.OnClickListener() {
			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				finishWithContent();
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});
		labelAnchorText.setOnClickListener(new View.OnClickListener() {
			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				finishWithContent();
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});

		// 标题
		if (fromWhere == 1) {
			// From a draft (1) the title is hidden and delete shows. For an edit (2) both save and
			// delete are hidden. Otherwise only delete is hidden.
			titleText.setVisibility(View.GONE);
			deleteButton.setVisibility(View.VISIBLE);
		} else if (fromWhere == 2) {
			titleText.setText(R.string.page_upload_food3);
			saveImage.setVisibility(View.GONE);
			deleteButton.setVisibility(View.GONE);
		} else {
			titleText.setText(R.string.page_upload_food3);
			deleteButton.setVisibility(View.GONE);
		}

		addLabelsButton.setOnClickListener(new View.OnClickListener() {// 添加标签
			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				String content = contentEdit.getText().toString();
				// Tags are parsed right before the popup opens, so the adapter marks exactly those
				// present in the current text.
				getLabels(content);
				showLabelPopup();
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});
	}

	/**
	 * Wires the three header actions: delete draft, save draft, and publish. The publish path
	 * shares one subscriber across all clicks.
	 */
	private void bindListeners() {
		deleteButton.setOnClickListener(new View.OnClickListener() {// 事件
			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				confirmDeleteDraft();
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});

		// throttleFirst lets the first tap in each 1000 ms window through and drops the rest, so a
		// double tap saves once.
		com.jakewharton.rxbinding.view.RxView.clicks(saveImage).throttleFirst(
				1000,//防抖动
				TimeUnit.MILLISECONDS).subscribe(new rx.functions.Action1<Void>() {
			@Override
			public void call(Void aVoid) {
				// Runs on the main thread because it changes views. It starts the upload GIF,
				// copies the editor text into draft 0, saves the whole list, then plays the
				// success animation.
				rx.Observable.create(new rx.Observable.OnSubscribe<FoodView>() {
					@Override
					public void call(final Subscriber<? super FoodView> subscriber) {
						Glide.with(UpLoad3Activity.this).asGif().load(R.mipmap.release_upload_animation).priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.DATA).into(saveImage);
						// When the list was not empty, food is the same object as draft 0, so this
						// also updates food.
						foodList.get(0).setContent(contentEdit.getText().toString());
						titleText.setText(R.string.page_upload_fooding);
						DraftStore.save(UpLoad3Activity.this, foodList);
						subscriber.onNext(food);
						subscriber.onCompleted();
					}
				}).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
						.subscribe(new rx.functions.Action1<FoodView>() {
							@Override
							public void call(FoodView foodView) {
								playSuccessAnimation();
							}
						});
			}
		});



		// Shared by every publish click from the button. It always closes the progress dialog
		// first. Success needs both a food URL and an id in the reply.
		final BaseSubscriber<UploadFood> subscriber = new BaseSubscriber<UploadFood>(this) {
			@Override
			public void onNext(final UploadFood uploadFood) {
				if (progressDialog != null && progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
				if (uploadFood != null && !TextUtils.isEmpty(uploadFood.getFoodurl()) && !TextUtils.isEmpty(uploadFood.getId())) {
					// Removing and saving the draft runs on the io thread. Only after that do the
					// id and URL get stored and the popup open on the main thread, so the popup
					// never shows before the draft is gone.
					rx.Observable.create(new rx.Observable.OnSubscribe<Object>() {
						@Override
						public void call(Subscriber<? super Object> subscriber) {
							// The size check keeps remove(0) from throwing when no draft was
							// loaded.
							if (foodList.size() > 0) {
								foodList.remove(0);
							}
							DraftStore.save(UpLoad3Activity.this, foodList);
							subscriber.onNext(foodList);
							subscriber.onCompleted();
						}
					}).subscribeOn(Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
							.subscribe(new rx.functions.Action1<Object>() {
								@Override
								public void call(Object drafts) {
									savedFoodId = uploadFood.getId();
									savedFoodUrl = uploadFood.getFoodurl();
									showSuccessPopup(uploadFood.getIntegral_msg());
								}
							});
				} else {
					// A reply without an id or URL is treated as not finished and offers the retry
					// popup.
					showMoreTimePopup();
				}
			}

			@Override
			public void onError(Throwable e) {
				// The progress dialog is closed first. Only HttpcodeException is handled; any other
				// error returns at once.
				if (progressDialog != null && progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
				if (!(e instanceof HttpcodeException)) {
					return;
				}
				if (e instanceof HttpcodeException) {
					switch (((HttpcodeException) e).getCode()) {
						// These codes return before the toast and the code 91 check. Code 91 is
						// not in this list, so it reaches the forced-submit
						// prompt.
						case 12:
						case 11:
						case 18:
						case 30:
						case 34:
						case 49:
						case 51:
						case 58:
						case  59:
						case 60:
						case	61:
						case 62:
						case 65:
						case 80:
						case 2:
						case 29:
							return;
						case 3:
							return;
					}
					// Any remaining code except 55 and 5 shows the server's message as a centred
					// toast.
					if (e instanceof HttpcodeException && ((HttpcodeException) e).getCode() != 55 && ((HttpcodeException) e).getCode() != 5) {
						ToastHelper.showCenterToast(UpLoad3Activity.this, ((HttpcodeException) e).getMessage());
					}
				} else {
					LogUtil.logWithTag("error======>", e.getMessage());
				}
				if (((HttpcodeException) e).getCode() == 91) {// 确认后强制提交
					showChangeFoodDialog();
				}
				if (progressDialog != null && progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
			}
		};

		// A 3000 ms throttle drops repeat taps. Each tap that passes shows the progress dialog and
		// builds a fresh parameter map, so edits made between taps are sent.
		com.jakewharton.rxbinding.view.RxView.clicks(newNextButton).throttleFirst(
				3000,//防抖动
				TimeUnit.MILLISECONDS).flatMap(new Func1<Void, rx.Observable<UploadFood>>() {
			@Override
			public rx.Observable<UploadFood> call(Void aVoid) {
				// One dialog is created lazily and reused on every later tap.
				if (progressDialog == null) {
					progressDialog = new ProgressDialog(UpLoad3Activity.this);
				}
				progressDialog.show();
				// doOnError passes the failure to the shared subscriber's error handling.
				// onErrorResumeNext then swaps the error for an empty stream. Without the swap the
				// error would end the click stream, and later taps on publish would do nothing.
				return MyApp.mainApiClient.getApi().uploadFood(buildUploadParams()).compose(RxSchedulers.applySchedulers())
						.doOnError(new rx.functions.Action1<Throwable>() {
							@Override
							public void call(Throwable e) {
								subscriber.onError(e);
							}
						}).onErrorResumeNext(rx.Observable.<UploadFood>empty());
			}
		}).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(subscriber);




	}

	/**
	 * Rows 3 to 5 of the trial section, found in initTrialViews along with rows 0 to 2 and filled
	 * by showTrialList.
	 */
	private RelativeLayout trial3Layout;
	private RadioButton trial3Radio;
	private ImageView trial3Image;
	private TextView trial3TitleText;
	private TextView trial3TipText;
	private TextView trial3TimeText;
	private RelativeLayout trial4Layout;
	private RadioButton trial4Radio;
	private ImageView trial4Image;
	private TextView trial4TitleText;
	private TextView trial4TipText;
	private TextView trial4TimeText;
	private RelativeLayout trial5Layout;
	private RadioButton trial5Radio;
	private ImageView trial5Image;
	private TextView trial5TitleText;
	private TextView trial5TipText;
	private TextView trial5TimeText;


	/**
	 * Fills one row per entry, up to six, and leaves rows past the list size untouched. Each row
	 * shows the picture, the title and the time left until end_time, measured from the current
	 * time in seconds.
	 */
	private void showTrialList(ArrayList<UploadFoodTrialAbout> uploadFoodTrialAbouts) {
		// Seconds since the epoch, passed as a string as the start of the remaining-time text.
		Long long_time = System.currentTimeMillis() / 1000;

		if(uploadFoodTrialAbouts.size() > 0){
			trial0Layout.setVisibility(View.VISIBLE);
			trial0Layout.setOnClickListener(new View.OnClickListener() {
				@Override
				@SensorsDataInstrumented
				public void onClick(View view) {
					trialSel(0);
					SensorsDataAutoTrackHelper.trackViewOnClick(view);
				}
			});
			LogUtil.logWithTag("========>", (uploadFoodTrialAbouts.get(0).getIs_select()==1)+"  "+trial0Radio.isChecked());
			// A radio starts checked only if the server marked is_select 1, and trialSel also
			// records that index as selected. When several entries are flagged the last one wins.
			// Example: with 1 and 3 flagged, trialSel(3) unchecks row 1, and selectd_trial ends at
			// 3.
			trial0Radio.setChecked(uploadFoodTrialAbouts.get(0).getIs_select()==1?trialSel(0):false);
			MyApp.appHelper.loadUrl(trial0Image, uploadFoodTrialAbouts.get(0).getPic());
			trial0TitleText.setText(uploadFoodTrialAbouts.get(0).getTrial_title());
			trial0TimeText.setText(TimeFormatUtils.formatDayHourMinute(""+long_time, uploadFoodTrialAbouts.get(0).getEnd_time()));
		}
		if(uploadFoodTrialAbouts.size() > 1){
			trial1Layout.setVisibility(View.VISIBLE);
			trial1Layout.setOnClickListener(new View.OnClickListener() {
				@Override
				@SensorsDataInstrumented
				public void onClick(View view) {
					trialSel(1);
					SensorsDataAutoTrackHelper.trackViewOnClick(view);
				}
			});
			trial1Radio.setChecked(uploadFoodTrialAbouts.get(1).getIs_select()==1?trialSel(1):false);
			MyApp.appHelper.loadUrl(trial1Image, uploadFoodTrialAbouts.get(1).getPic());
			trial1TitleText.setText(uploadFoodTrialAbouts.get(1).getTrial_title());
			trial1TimeText.setText(TimeFormatUtils.formatDayHourMinute(""+long_time, uploadFoodTrialAbouts.get(1).getEnd_time()));
		}
		if(uploadFoodTrialAbouts.size() > 2){
			trial2Layout.setVisibility(View.VISIBLE);
			trial2Layout.setOnClickListener(new View.OnClickListener() {
				@Override
				@SensorsDataInstrumented
				public void onClick(View view) {
					trialSel(2);
					SensorsDataAutoTrackHelper.trackViewOnClick(view);
				}
			});
			trial2Radio.setChecked(uploadFoodTrialAbouts.get(2).getIs_select()==1?trialSel(2):false);
			MyApp.appHelper.loadUrl(trial2Image, uploadFoodTrialAbouts.get(2).getPic());
			trial2TitleText.setText(uploadFoodTrialAbouts.get(2).getTrial_title());
			trial2TimeText.setText(TimeFormatUtils.formatDayHourMinute(""+long_time, uploadFoodTrialAbouts.get(2).getEnd_time()));
		}
		if(uploadFoodTrialAbouts.size() > 3){
			trial3Layout.setVisibility(View.VISIBLE);
			trial3Layout.setOnClickListener(new View.OnClickListener() {
				@Override
				@SensorsDataInstrumented
				public void onClick(View view) {
					trialSel(3);
					SensorsDataAutoTrackHelper.trackViewOnClick(view);
				}
			});
			trial3Radio.setChecked(uploadFoodTrialAbouts.get(3).getIs_select()==1?trialSel(3):false);
			MyApp.appHelper.loadUrl(trial3Image, uploadFoodTrialAbouts.get(3).getPic());
			trial3TitleText.setText(uploadFoodTrialAbouts.get(3).getTrial_title());
			trial3TimeText.setText(TimeFormatUtils.formatDayHourMinute(""+long_time, uploadFoodTrialAbouts.get(3).getEnd_time()));
		}
		if(uploadFoodTrialAbouts.size() > 4){
			trial4Layout.setVisibility(View.VISIBLE);
			trial4Layout.setOnClickListener(new View.OnClickListener() {
				@Override
				@SensorsDataInstrumented
				public void onClick(View view) {
					trialSel(4);
					SensorsDataAutoTrackHelper.trackViewOnClick(view);
				}
			});
			trial4Radio.setChecked(uploadFoodTrialAbouts.get(4).getIs_select()==1?trialSel(4):false);
			MyApp.appHelper.loadUrl(trial4Image, uploadFoodTrialAbouts.get(4).getPic());
			trial4TitleText.setText(uploadFoodTrialAbouts.get(4).getTrial_title());
			trial4TimeText.setText(TimeFormatUtils.formatDayHourMinute(""+long_time, uploadFoodTrialAbouts.get(4).getEnd_time()));
		}
		if(uploadFoodTrialAbouts.size() > 5){
			trial5Layout.setVisibility(View.VISIBLE);
			trial5Layout.setOnClickListener(new View.OnClickListener() {
				@Override
				@SensorsDataInstrumented
				public void onClick(View view) {
					trialSel(5);
					SensorsDataAutoTrackHelper.trackViewOnClick(view);
				}
			});
			trial5Radio.setChecked(uploadFoodTrialAbouts.get(5).getIs_select()==1?trialSel(5):false);
			MyApp.appHelper.loadUrl(trial5Image, uploadFoodTrialAbouts.get(5).getPic());
			trial5TitleText.setText(uploadFoodTrialAbouts.get(5).getTrial_title());
			trial5TimeText.setText(TimeFormatUtils.formatDayHourMinute(""+long_time, uploadFoodTrialAbouts.get(5).getEnd_time()));
		}
	}

	/**
	 * 提交成功的 popupwindow
	 */
	private void showSuccessPopup(String msg) {
		// The popup is built once and reused. Its buttons and the backdrop go to this activity's
		// onClick. A call while it is already showing dismisses it instead of showing it again.
		if (popSucc == null) {
			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View popview = inflater.inflate(R.layout.upload2_suc, null);

			RelativeLayout poplayout = (RelativeLayout) popview.findViewById(R.id.upload2_succ_pop);
			TextView backButton = (TextView) popview.findViewById(R.id.upload2_backk);
			TextView shareButton = (TextView) popview.findViewById(R.id.upload2_sharee);
			TextView t_intergral = (TextView) popview.findViewById(R.id.integral_show);
			TextView a_empty = (TextView) popview.findViewById(R.id.temp_line);
			// With no points message a spacer line takes the text's place, keeping the layout
			// height.
			if (TextUtils.isEmpty(msg)) {
				t_intergral.setVisibility(View.GONE);
				a_empty.setVisibility(View.VISIBLE);
			} else {
				a_empty.setVisibility(View.GONE);
				t_intergral.setVisibility(View.VISIBLE);
				t_intergral.setText(msg);
			}

			backButton.setOnClickListener(this);
			shareButton.setOnClickListener(this);

			poplayout.setOnClickListener(this);
			popSucc = new PopupWindow(popview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
			// ARGB 0xb0000000 is black at about 69% opacity, dimming the screen behind the popup.
			popSucc.setBackgroundDrawable(new ColorDrawable(0xb0000000));
			// A non-focusable popup does not take the back key, so back presses reach
			// onBackPressed, which checks whether this popup is showing.
			popSucc.setFocusable(false);
		}
		if (!popSucc.isShowing())
			popSucc.showAtLocation(titleText, Gravity.BOTTOM, 0, 0);
		else
			popSucc.dismiss();
	}

	/**
	 * Retry popup shown when an upload reply lacks an id or URL. Cancel and retry are handled in
	 * onClick, and the show and dismiss toggle works as in showSuccessPopup.
	 */
	private void showMoreTimePopup() {
		if (popMoreTime == null) {
			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View popview = inflater.inflate(R.layout.public_more_time, null);

			TextView backButton = (TextView) popview.findViewById(R.id.upload3_cancle);
			TextView shareButton = (TextView) popview.findViewById(R.id.upload3_try);

			backButton.setOnClickListener(this);
			shareButton.setOnClickListener(this);

			popMoreTime = new PopupWindow(popview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
			popMoreTime.setBackgroundDrawable(new ColorDrawable(0xb0000000));
			popMoreTime.setFocusable(false);
		}
		if (!popMoreTime.isShowing())
			popMoreTime.showAtLocation(titleText, Gravity.BOTTOM, 0, 0);
		else
			popMoreTime.dismiss();
	}

	/**
	 * Confirming goes to MainActivity and closes this screen, while declining only records the
	 * click.
	 */
	private void showErrorDialog() {
		new AlertDialog.Builder(UpLoad3Activity.this)
				.setTitle(getString(R.string.upload2_error))// 设置对话框标题
				.setMessage(getString(R.string.upload_dialog_title1))// 设置显示的内容
				.setPositiveButton(getString(R.string.regist_yes), new DialogInterface.OnClickListener() {// 添加确定按钮
					@Override
					@SensorsDataInstrumented
					public void onClick(DialogInterface dialog, int which) {
						Intent i = new Intent(UpLoad3Activity.this, MainActivity.class);
						startActivity(i);
						finish();
						SensorsDataAutoTrackHelper.trackDialog(dialog, which);
					}
				}).setNegativeButton(getString(R.string.regist_no), new DialogInterface.OnClickListener() {// 添加返回按钮
					@Override
					@SensorsDataInstrumented
					public void onClick(DialogInterface dialog, int which) {// 响应事件
						SensorsDataAutoTrackHelper.trackDialog(dialog, which);
					}
				}).show();
	}

	/**
	 * Hands the current description back to the screen that started this one under "content" with
	 * RESULT_OK, reusing the intent that launched it, then closes.
	 */
	public void finishWithContent() {
		String content = contentEdit.getText().toString();
		originIntent.putExtra("content", content);
		setResult(RESULT_OK, originIntent);
		finish();
	}

	/**
	 * After confirmation, removes draft 0, saves the list, and closes this step together with the
	 * two earlier upload screens.
	 */
	public void confirmDeleteDraft() {
		new AlertDialog.Builder(UpLoad3Activity.this)
				.setTitle(getString(R.string.upload_dialog_deldraf))// 设置对话框标题
				.setMessage("")
				.setPositiveButton(getString(R.string.upload_dialog_sure), new DialogInterface.OnClickListener() {// 添加确定按钮
					@Override
					@SensorsDataInstrumented
					public void onClick(DialogInterface dialog, int which) {
						foodList.remove(0);
						DraftStore.save(UpLoad3Activity.this, foodList);
						Toast.makeText(UpLoad3Activity.this, getString(R.string.delete_sucess), Toast.LENGTH_SHORT).show();
						UpLoad2Activity.finishInstance();
						UpLoadActivity.finishActivity();
						UpLoad3Activity.this.finish();
						SensorsDataAutoTrackHelper.trackDialog(dialog, which);
					}
				}).setNegativeButton(getString(R.string.upload_dialog_quit), new DialogInterface.OnClickListener() {// 添加返回按钮
					@Override
					@SensorsDataInstrumented
					public void onClick(DialogInterface dialog, int which) {// 响应事件
						SensorsDataAutoTrackHelper.trackDialog(dialog, which);
					}
				}).show();
	}

	/**
	 * 传输数据到神策
	 */
	@Override
	public JSONObject getTrackProperties() throws JSONException {
		// Page title attached to this screen's analytics events.
		JSONObject properites = new JSONObject();
		properites.put("$title", " 发布菜品:3");
		return properites;
	}

	/**
	 * When a user id exists, each entry of the cached "zan" string map is sent through ZanHelper
	 * before the next screen starts. The id is the key up to its first '.', so key "123.5" sends
	 * id "123".
	 */
	public void startActivityAfterSync(final Class nextActivity) {
		if (MyApp.userInfo.getUid() != null) {
			for (Map.Entry<String, String> entry : CacheHelper.getStringMap(this, "zan").entrySet()) {
				String key = entry.getKey();
				String id = key.substring(0, key.indexOf("."));
				String uid = MyApp.userInfo.getUid();
				ZanHelper.upload(this, entry.getValue(), id, uid, MyApp.userInfo.getAuth_token());
			}
		}

		Intent i = new Intent(this, nextActivity);
		startActivity(i);

	}

	/**
	 * Shows cached labels first, then the server's list. concat subscribes to the network request
	 * only after the cache observable completes, so the cached groups appear and are then
	 * replaced. Needs adapter to exist, which showLabelPopup ensures by creating it before calling
	 * here.
	 */
	public void loadLabels() {
		BaseSubscriber<List<LabelBean>> subscriber = new BaseSubscriber<List<LabelBean>>(this) {
			@Override
			public void onNext(List<LabelBean> labels) {
				// Each emission, cached or from the network, replaces labels and refreshes the
				// list. The network list is then written back to the "foodlabels" cache as JSON
				// for the next time.
				isDataShow = true;
				UpLoad3Activity.this.labels = labels;
				LogUtil.logWithTag("lccTag2", UpLoad3Activity.this.labels.toString());
				adapter.notifyDataSetChanged();
				LocalCacheUtil.put("foodlabels", "", UpLoad3Activity.this);
				LocalCacheUtil.put("foodlabels", JSON.toJSONString(labels), UpLoad3Activity.this);
			}
		};
		// 判断是否有本地缓存,有的话先显示本地缓存的数据，然后再读取网络数据
		rx.Observable<List<LabelBean>> observable = rx.Observable.create(new rx.Observable.OnSubscribe<List<LabelBean>>() {
			@Override
			public void call(Subscriber<? super List<LabelBean>> subscriber) {
				// Clearing the shared list first keeps a repeated open from adding the cached
				// groups twice.
				UpLoad3Activity.this.labels.clear();
				if (!TextUtils.isEmpty(LocalCacheUtil.get("foodlabels", UpLoad3Activity.this))) {
					Gson gson = new Gson();
					Type listType = new TypeToken<ArrayList<LabelBean>>() {
					}.getType();
					List<LabelBean> labels = gson.fromJson(LocalCacheUtil.get("foodlabels", UpLoad3Activity.this), listType);
					for (LabelBean label : labels) {
						UpLoad3Activity.this.labels.add(label);
					}
					LogUtil.logWithTag("lccTag1", UpLoad3Activity.this.labels.toString());
					adapter.notifyDataSetChanged();
					subscriber.onNext(UpLoad3Activity.this.labels);
				}
				// Completes even when there is no cache, so concat always goes on to the network
				// request.
				subscriber.onCompleted();
			}
		});

		HashMap map = (HashMap) ParamSigner.sign(new HashMap<>());
		// 合并网络数据和本地缓存数据 并 订阅
		rx.Observable.concat(observable, MyApp.mainApiClient.getApi().getFoodLabels(map).compose(RxSchedulers.applySchedulers())).subscribe(subscriber);
	}

	/**
	 * Two one-second steps after a save. After 1 s the title and icon switch to the done state,
	 * and after another second they return to the normal title and save icon.
	 */
	public void playSuccessAnimation() {
		rx.Observable.timer(1000, TimeUnit.MILLISECONDS).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.compose(this.bindToLifecycle())
				.flatMap(new Func1<Long, rx.Observable<?>>() {
					@Override
					public rx.Observable<?> call(Long arg0) {
						titleText.setText(R.string.page_upload_food_ok);
						Glide.with(UpLoad3Activity.this).load(R.mipmap.release_upload_ok).into(saveImage);
						return rx.Observable.timer(1000, TimeUnit.MILLISECONDS);
					}
				}).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.functions.Action1<Object>() {
					@Override
					public void call(Object aVoid) {
						titleText.setText(R.string.page_upload_food3);
						Glide.with(UpLoad3Activity.this).load(R.mipmap.release_upload).into(saveImage);
					}
				});
	}

	@Override
	public void onBackPressed() {
		// While the success or retry popup is up, back goes home to MainActivity with flag 0 and
		// closes the whole upload flow. Otherwise it returns the text to the previous step as a
		// normal finish does.
		if (popSucc != null && popSucc.isShowing() || popMoreTime != null && popMoreTime.isShowing()) {
			Intent i = new Intent(this, MainActivity.class);
			i.putExtra("flag", 0);
			i.putExtra("gogogos", true);
			startActivity(i);
			UpLoadActivity.finishActivity();
			UpLoad2Activity.finishInstance();
			finish();
		}else{
			finishWithContent();
		}

		// The label popup is dismissed here as well when it is showing.
		if (popLabels != null && popLabels.isShowing()) {
			super.onBackPressed();
			popLabels.dismiss();
		}
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		// Handles the buttons of the success and retry popups, which register this activity as
		// their listener.
		switch (v.getId()) {
			case R.id.upload2_backk:
				final HashMap element_title = new HashMap();
				element_title.put("element_title", "发布菜品:成功查看");
				ShareApi.getInstance().setViewProperties2(v,element_title);
				if (popSucc != null && popSucc.isShowing()) {
					popSucc.dismiss();
				}
				// After success, a draft goes to MyProductActivity once pending likes are synced,
				// and an edit opens nothing new. A new post sets isChange and opens MainActivity
				// with flag 1. Every case then closes the whole flow.
				if (fromWhere == 1) {// 草稿进来的
					startActivityAfterSync(MyProductActivity.class);
				} else if (fromWhere == 2) {// 不跳转
				} else {
					CacheHelper.putBoolean(this, "isChange", true);
					Intent mainIntent = new Intent(this, MainActivity.class);
					mainIntent.putExtra("flag", 1);
					startActivity(mainIntent);
				}
				UpLoadActivity.finishActivity();
				UpLoad2Activity.finishInstance();
				finish();
				break;
			case R.id.upload3_cancle:
				UpLoadActivity.finishActivity();
				UpLoad2Activity.finishInstance();
				finish();
				// Cancelling the retry of an edit also drops draft 0 on the io thread and saves
				// the list.
				if (fromWhere == 2) {
					rx.Observable.create(new rx.Observable.OnSubscribe<Object>() {
						@Override
						public void call(Subscriber<? super Object> subscriber) {
							if (foodList.size() > 0) {
								foodList.remove(0);
							}
							DraftStore.save(UpLoad3Activity.this, foodList);
							subscriber.onNext(foodList);
							subscriber.onCompleted();
						}
					}).subscribeOn(Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.functions.Action1<Object>() {
						@Override
						public void call(Object o) {

						}
					});
				}
				break;
			case R.id.upload3_try://请求上传。
				// The retry resend uses its own subscriber, which shows no progress dialog and has
				// no code-91 prompt. Its success path matches the publish button's.
				BaseSubscriber<UploadFood> subscriber = new BaseSubscriber<UploadFood>(this) {
					@Override
					public void onNext(final UploadFood uploadFood) {
						if (uploadFood != null && !TextUtils.isEmpty(uploadFood.getFoodurl()) && !TextUtils.isEmpty(uploadFood.getId())) {
							rx.Observable.create(new rx.Observable.OnSubscribe<Object>() {
								@Override
								public void call(Subscriber<? super Object> subscriber) {
									foodList.remove(0);
									DraftStore.save(UpLoad3Activity.this, foodList);
									subscriber.onNext(foodList);
									subscriber.onCompleted();
								}
							}).subscribeOn(Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
									.subscribe(new rx.functions.Action1<Object>() {
										@Override
										public void call(Object drafts) {
											savedFoodId = uploadFood.getId();
											savedFoodUrl = uploadFood.getFoodurl();
											showSuccessPopup(uploadFood.getIntegral_msg());
										}
									});
						} else {
							showMoreTimePopup();
						}
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
					}
				};
				MyApp.mainApiClient.getApi().uploadFood(buildUploadParams()).compose(RxSchedulers.applySchedulers()).subscribe(subscriber);
				// Not null here, since this button exists only inside popMoreTime.
				popMoreTime.dismiss();
				break;
		}
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_upload3);
		// The launching intent is kept so finishWithContent can return it as the result.
		originIntent = getIntent();
		fromWhere = originIntent.getIntExtra("fromwhere", 0);
		// An empty draft list gives a blank FoodView, so the views below always have a food to
		// read.
		foodList = (ArrayList<FoodView>) JSON.parseArray(DraftStore.load(this), FoodView.class);
		if (foodList.size() > 0) {
			food = foodList.get(0);
		} else {
			food = new FoodView();
		}
		// The order matters: headers read food's content, listeners close over foodList, and the
		// trial request uses food's id.
		initHeadViews();
		bindListeners();
		initTrialViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Each popup is dismissed and dropped so none outlives the window it was attached to.
		if (popMoreTime != null) {
			popMoreTime.dismiss();
			popMoreTime = null;
		}
		if (popSucc != null) {
			popSucc.dismiss();
			popSucc = null;
		}
		if (popLabels != null) {
			popLabels.dismiss();
			popLabels = null;
		}
	}

	/**
	 * One row per label group. It reads the activity's labels field on every call, so swapping
	 * that list and calling notifyDataSetChanged shows the new data.
	 */
	class LabelAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return labels.size();
		}

		@Override
		public Object getItem(int position) {
			return labels.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final ViewHolder holder;
			final ViewHolder current;
			// A fresh row is inflated only when none is recycled. Otherwise the holder stored in
			// the view's tag is reused.
			if (convertView == null) {
				convertView = LayoutInflater.from(UpLoad3Activity.this).inflate(R.layout.item_label, parent, false);
				holder = new ViewHolder();
				holder.tagView = (TagView) convertView.findViewById(R.id.tag_label);
				holder.titleText = (TextView) convertView.findViewById(R.id.tv_label_title);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// A final copy of the holder for the tag click listener below.
			current = holder;
			holder.titleText.setText(labels.get(position).getName());
			holder.tagView.setTagMargin(12);
			holder.tagView.setLineMargin(12);
			// With no tags parsed from the text, the plain setTags form is used. Otherwise the
			// parsed tags are passed so those tags render as selected.
			if (selectedTags == null || selectedTags.size() == 0)
				holder.tagView.setTags(labels.get(position).getItems(), isDataShow);
			else
				holder.tagView.setTags(labels.get(position).getItems(), selectedTags, isDataShow);
			holder.tagView.setOnTagClickListener(new com.android.tag.OnTagClickListener() {
				@Override
				public void onTagClick(int position, Tag tag) {
					String editOld = contentEdit.getText().toString();
					// tag.selected marks the tag as selected. Deselecting removes the first match of
					// tag.text from the text, and selecting appends it followed by a space.
					if (tag.selected) {
						// Grey colours mark a deselected tag, and the beige and brown pair below
						// marks a selected one. updateTag redraws only that tag.
						tag.layoutColor = Color.parseColor("#f4f4f4");
						tag.tagTextColor = Color.parseColor("#4a4a4a");
						tag.layoutColorPress = Color.parseColor("#f4f4f4");
						tag.selected = false;
						current.tagView.updateTag(position, tag);
						// 减一下
						String editFocus = editOld.replaceFirst(tag.text, "");
						contentEdit.setText(editFocus);
					} else {
						tag.layoutColor = Color.parseColor("#ece4d5");
						tag.tagTextColor = Color.parseColor("#ac8648");
						tag.layoutColorPress = Color.parseColor("#ece4d5");
						tag.selected = true;
						current.tagView.updateTag(position, tag);
						// 加一下
						editOld = new StringBuilder(editOld).append(tag.text + " ").toString();
						contentEdit.setText(editOld);
					}
					// 设置光标
					contentEdit.setSelection(contentEdit.getText().length());
				}
			});
			return convertView;
		}

		class ViewHolder {
			TagView tagView;
			TextView titleText;
		}

	}

	/**
	 * Asks whether to send anyway after the server returned code 91. Confirming resends the upload
	 * with coercion "1", and cancelling only closes the dialog.
	 */
	public void showChangeFoodDialog() {
		AlertDialog.Builder builder=new AlertDialog.Builder(this);
		builder.setMessage(getString(R.string.change_food_tip));
		builder.setNegativeButton(getString(R.string.upload_dialog_quit), new DialogInterface.OnClickListener() {
			@Override
			@SensorsDataInstrumented
			public void onClick(DialogInterface dialog, int which) {
				//当点击了dialog我们选择的按钮后会执行这个方法
				dialog.dismiss();
				SensorsDataAutoTrackHelper.trackDialog(dialog, which);
			}

		});
		builder.setPositiveButton(getString(R.string.upload_dialog_sure), new DialogInterface.OnClickListener() {
			@Override
			@SensorsDataInstrumented
			public void onClick(DialogInterface dialog, int which) {
				// Set before buildUploadParams runs below, since that is where the value is read
				// into the request.
				coercion = "1";
				BaseSubscriber<UploadFood> subscriber = new BaseSubscriber<UploadFood>(UpLoad3Activity.this) {
					@Override
					public void onNext(final UploadFood uploadFood) {
						// Reset as soon as any reply arrives, so the next ordinary publish does
						// not force the upload.
						coercion = "0";
						if (uploadFood != null && !TextUtils.isEmpty(uploadFood.getFoodurl()) && !TextUtils.isEmpty(uploadFood.getId())) {
							rx.Observable.create(new rx.Observable.OnSubscribe<Object>() {
								@Override
								public void call(Subscriber<? super Object> subscriber) {
									if (foodList.size() > 0) {
										foodList.remove(0);
									}
									DraftStore.save(UpLoad3Activity.this, foodList);
									subscriber.onNext(foodList);
									subscriber.onCompleted();
								}
							}).subscribeOn(Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
									.subscribe(new rx.functions.Action1<Object>() {
										@Override
										public void call(Object drafts) {
											savedFoodId = uploadFood.getId();
											savedFoodUrl = uploadFood.getFoodurl();
											showSuccessPopup(uploadFood.getIntegral_msg());
										}
									});
						} else {
							showMoreTimePopup();
						}
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
						coercion = "0";
					}
				};
				MyApp.mainApiClient.getApi().uploadFood(buildUploadParams()).compose(RxSchedulers.applySchedulers()).subscribe(subscriber);
				SensorsDataAutoTrackHelper.trackDialog(dialog, which);
			}
		});
		builder.show();
	}

	//标签布局
	public void showLabelPopup() {
		// The popup and its adapter are built on the first call only. Later calls toggle it shown
		// or hidden, and loadLabels runs on every call, including one that dismisses.
		if (popLabels == null) {
			LayoutInflater inflater = LayoutInflater.from(this);
			View popview = inflater.inflate(R.layout.activity_labels, null);
			ListView labelListView = (ListView) popview.findViewById(R.id.label_listview);
			TextView backText = (TextView) popview.findViewById(R.id.tv_labels_back);
			adapter = new LabelAdapter();
			labelListView.setAdapter(adapter);
			backText.setOnClickListener(new View.OnClickListener() {

				@Override
				@SensorsDataInstrumented
				public void onClick(View v) {
					popLabels.dismiss();
					SensorsDataAutoTrackHelper.trackViewOnClick(v);
				}
			});
			popLabels = new PopupWindow(popview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
			popLabels.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			// ARGB 0x00ffffff has zero alpha, so this background is fully transparent.
			popLabels.setBackgroundDrawable(new ColorDrawable(0xffffff));
		}
		if (!popLabels.isShowing()) {
			// NO_GRAVITY with a 0,0 offset places the full-screen popup at the window's top-left.
			popLabels.showAtLocation(labelAnchorText, Gravity.NO_GRAVITY, 0, 0);
		} else {
			popLabels.dismiss();
		}
		loadLabels();
	}

}
