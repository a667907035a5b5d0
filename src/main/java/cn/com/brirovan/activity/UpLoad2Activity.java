/*
 * Edits the ingredient, accessory, seasoning and step lists of the first draft in the serialized
 * FoodView list passed as the "drags" extra, and persists the whole list through DraftStore.
 * onCreate must bind the views before initLists, because the adapters receive statusText and
 * saveButton, and initLists must run before loadFoodData, which notifies those adapters. The four
 * working lists are owned here and shared with the adapters, and saveFoodData writes them back
 * into foodViews.get(0) before saving, so the back, next and save actions each go through it. The
 * "fromwhere" extra picks which of the save and delete buttons are shown and is forwarded to the
 * adapters and to the next screen.
 */
package cn.com.brirovan.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.adapter.IngredientListAdapter;
import cn.com.brirovan.adapter.StepListAdapter;
import cn.com.brirovan.bean.FoodView;
import cn.com.brirovan.bean.FoodviewItem;
import cn.com.brirovan.bean.UploadfoodPic;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.network.RxSchedulers;
import cn.com.brirovan.subscriber.BaseSubscriber;
import cn.com.brirovan.util.DraftStore;
import cn.com.brirovan.util.LogUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jakewharton.rxbinding.view.RxView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class UpLoad2Activity extends BaseActivity {
    private ListView ingredientListView;
    private ListView accessoryListView;
    private ListView seasoningListView;
    private ListView stepListView;
    private IngredientListAdapter ingredientAdapter;
    private IngredientListAdapter accessoryAdapter;
    private IngredientListAdapter seasoningAdapter;
    private StepListAdapter stepAdapter;
    /**
     * Working lists edited through the adapters; loadFoodData refills them from foodView, and
     * saveFoodData stores these same list objects into the first draft.
     */
    private ArrayList<FoodviewItem> ingredients;
    private ArrayList<FoodviewItem> accessories;
    private ArrayList<FoodviewItem> seasoning;
    private ArrayList<String> steps;
    /**
     * All drafts as received; only index 0 is edited here, but DraftStore.save always writes the
     * whole list.
     */
    private ArrayList<FoodView> foodViews;

    private TextView nextButton;
    private TextView statusText;
    private ImageView saveButton;
    private Intent intent;
    /**
     * Read from the "fromwhere" extra, 0 when absent; 1 shows the delete button and hides the
     * status text, 2 hides the save and delete buttons, and any other value hides only the delete
     * button.
     */
    private int fromWhere;
    private HashMap<String, String> extras;
    /**
     * The same object as foodViews.get(0) when drafts were passed, otherwise null.
     */
    private FoodView foodView ;
    private Boolean enabled = true;
    private Subscription subscription;
    private static UpLoad2Activity instance;


    // 创建删除菜谱提示框
    private void showDeleteDialog() {
        new AlertDialog.Builder(UpLoad2Activity.this)
                .setTitle(getString(R.string.upload_dialog_deldraf))
                .setMessage("")
                .setPositiveButton(getString(R.string.upload_dialog_sure), new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        // Removes the edited draft at index 0 and saves the remaining list on the
                        // io scheduler; this needs foodViews to hold at least one draft.
                        Observable.create(new Observable.OnSubscribe<Object>() {
                            @Override
                            public void call(Subscriber<? super Object> subscriber) {
                                foodViews.remove(0);
                                DraftStore.save(UpLoad2Activity.this, foodViews);
                                subscriber.onNext(foodViews);
                                subscriber.onCompleted();
                            }
                        }).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Action1<Object>() {
                                    @Override
                                    public void call(Object o) {
                                        // Runs on the main thread only after the save has emitted,
                                        // then closes both this screen and UpLoadActivity.
                                        Toast.makeText(UpLoad2Activity.this, getString(R.string.delete_sucess), Toast.LENGTH_SHORT).show();
                                        finish();
                                        UpLoadActivity.finishActivity();
                                    }
                                });
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .setNegativeButton(getString(R.string.upload_dialog_quit), new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialogInterface, int i) {
                        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
                    }
                })
                .show();

    }
    /**
     * Finishes the activity that onCreate last stored in instance, if any, so other screens can
     * close this one without holding their own reference.
     */
    public static void finishInstance() {
        if (instance != null) {
            instance.finish();
        }
    }
    private void initViews() {
        ImageView backLayout = (ImageView) findViewById(R.id.upload2_back);
        TextView backButton = (TextView) findViewById(R.id.upload2_backbutton);
        nextButton = (TextView) findViewById(R.id.upload_newnext);
        statusText = (TextView) findViewById(R.id.upload2_saveStatus);
        final ImageView backButton2 = (ImageView) findViewById(R.id.upload_del);
        saveButton = (ImageView) findViewById(R.id.upload_save);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                saveDraftAndFinish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                saveDraftAndFinish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // throttleFirst passes the first tap and drops any further taps for 1000 ms, so a double
        // tap saves and launches only once.
        RxView.clicks(nextButton)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .flatMap(new Func1<Void, Observable<?>>() {
                    @Override
                    public Observable<?> call(Void aVoid) {
                        // Saves on the io scheduler and emits only after DraftStore.save returns,
                        // so UpLoad3Activity opens with the draft already stored.
                        return Observable.create(new Observable.OnSubscribe<FoodView>() {
                            @Override
                            public void call(Subscriber<? super FoodView> subscriber) {
                                saveFoodData();
                                subscriber.onNext(foodView);
                                subscriber.onCompleted();
                            }
                        }).subscribeOn(Schedulers.io());
                    }
                })
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        Intent intent = new Intent(UpLoad2Activity.this, UpLoad3Activity.class);
                        intent.putExtra("fromwhere", fromWhere);
                        // Request code 102 is the one onActivityResult checks to take the returned
                        // content.
                        startActivityForResult(intent, 102);
                    }
                });

        saveButton.setVisibility(View.VISIBLE);
        saveButton.setImageResource(R.mipmap.release_upload);
        RxView.clicks(saveButton)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .flatMap(new Func1<Void, Observable<?>>() {
                    @Override
                    public Observable<?> call(Void aVoid) {
                        // Unlike the next button, this subscribes on the main thread because it
                        // swaps the button image, disables the button and sets the status text
                        // before saving.
                        return Observable.create(new Observable.OnSubscribe<FoodView>() {
                            @Override
                            public void call(Subscriber<? super FoodView> subscriber) {
                                Glide.with(UpLoad2Activity.this)
                                        .asGif()
                                        .load(R.mipmap.release_upload_animation)
                                        .priority(Priority.HIGH)
                                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                                        .into(saveButton);
                                // The button stays unclickable until showSaveSuccess re-enables
                                // it, two 1000 ms timers after the toast.
                                saveButton.setClickable(false);
                                statusText.setText(R.string.page_upload_fooding);
                                saveFoodData();
                                subscriber.onNext(foodView);
                                subscriber.onCompleted();
                            }
                        }).subscribeOn(AndroidSchedulers.mainThread());
                    }
                })
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        Toast.makeText(UpLoad2Activity.this,R.string.upload_save,Toast.LENGTH_SHORT).show();
                        showSaveSuccess();
                    }
                });



        LogUtil.logWithTag("fromwhere===  ",fromWhere+"");
        if (fromWhere == 1) {
            statusText.setVisibility(View.GONE);
            backButton2.setVisibility(View.VISIBLE);
            RxView.clicks(backButton2)
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            // The delete choice is only wired when fromWhere is 1; for other
                            // values the button is hidden and has no click handling.
                            showDeleteDialog();
                        }
                    });
        } else if (fromWhere == 2) {
            statusText.setText(R.string.page_upload_food2);
            saveButton.setVisibility(View.GONE);
            backButton2.setVisibility(View.GONE);
        } else {
            statusText.setText(R.string.page_upload_food2);
            backButton2.setVisibility(View.GONE);
        }

        HashMap<String, String> map = new HashMap<>();
        //请求接口获取图片
        map.put("uid", MyApp.userInfo.getUid());
        // The returned picture URL fills the header image; the same mipmap is both placeholder and
        // error image, so a slow or failed load shows the default picture.
        BaseSubscriber<UploadfoodPic> subscriber = new BaseSubscriber<UploadfoodPic>(UpLoad2Activity.this) {
            @Override
            public void onNext(UploadfoodPic uploadfoodPic) {

                Glide.with(UpLoad2Activity.this).load(uploadfoodPic.getPicurl()).placeholder(R.mipmap.photo_next2_top).error(R.mipmap.photo_next2_top).into((ImageView) findViewById(R.id.upload2_headimg));


            }
        };
        // The uid parameter map is signed with ParamSigner before the request is sent.
        MyApp.mainApiClient.getApi().getUploadPic(ParamSigner.sign(map)).compose(RxSchedulers.applySchedulers()).subscribe(subscriber);

    }

    private void initLists() {
        ingredients = new ArrayList<FoodviewItem>();
        accessories = new ArrayList<FoodviewItem>();
        seasoning = new ArrayList<FoodviewItem>();
        steps = new ArrayList<String>();
        extras = new HashMap<String, String>();
        ingredientListView = (ListView) findViewById(R.id.upload2_uselist);
        accessoryListView = (ListView) findViewById(R.id.upload2_use2list);
        seasoningListView = (ListView) findViewById(R.id.upload2_use3list);
        stepListView = (ListView) findViewById(R.id.upload2_contentlist);

        // The step list gets its own adapter, while the three item lists below share one adapter
        // class and differ only in their backing list and the number 1, 2 or 3 passed to it.
        stepAdapter = new StepListAdapter(this, steps, foodView, foodViews, fromWhere,statusText,saveButton);

        ingredientAdapter = new IngredientListAdapter(this, ingredients, foodViews, 1, foodView, fromWhere,statusText,saveButton);
        accessoryAdapter = new IngredientListAdapter(this, accessories, foodViews, 2, foodView, fromWhere,statusText,saveButton);
        seasoningAdapter = new IngredientListAdapter(this, seasoning, foodViews, 3, foodView, fromWhere,statusText,saveButton);

        ingredientListView.setAdapter(ingredientAdapter);
        accessoryListView.setAdapter(accessoryAdapter);
        seasoningListView.setAdapter(seasoningAdapter);
        stepListView.setAdapter(stepAdapter);
    }

    /**
     * Points the first draft at the four working lists themselves rather than copies, then
     * persists the full list; needs foodViews non-null with at least one entry, and the stored
     * lists keep the trailing blank row that loadFoodData adds.
     */
    private void saveFoodData() {
        foodViews.get(0).setIngredients(ingredients);
        foodViews.get(0).setAccessories(accessories);
        foodViews.get(0).setSeasoning(seasoning);
        foodViews.get(0).setStep(steps);
        DraftStore.save(UpLoad2Activity.this, foodViews);
    }

    /**
     * Rebuilds each working list from foodView so that it ends with a blank entry for new input:
     * saved ingredients [A, B] become [A, B, blank], [A, blank] stays as it is, and a null or
     * empty list becomes just [blank].
     */
    private void loadFoodData() {
        ingredients.clear();
        accessories.clear();
        seasoning.clear();
        steps.clear();

        if (foodView.getIngredients() != null && foodView.getIngredients().size() != 0) {
            ingredients.addAll(foodView.getIngredients());
            // Only the text of the last item is checked, so a blank entry earlier in the list is
            // kept where it is.
            if (!TextUtils.isEmpty(foodView.getIngredients().get(foodView.getIngredients().size() - 1).getItem())) {
                ingredients.add(new FoodviewItem());
            }
        } else {
            ingredients.add(new FoodviewItem());
        }

        if (foodView.getAccessories() != null && foodView.getAccessories().size() != 0) {
            accessories.addAll(foodView.getAccessories());
            if (!TextUtils.isEmpty(foodView.getAccessories().get(foodView.getAccessories().size() - 1).getItem())) {
                accessories.add(new FoodviewItem());
            }
        } else {
            accessories.add(new FoodviewItem());
        }

        if (foodView.getSeasoning() != null && foodView.getSeasoning().size() != 0) {
            seasoning.addAll(foodView.getSeasoning());
            if (!TextUtils.isEmpty(foodView.getSeasoning().get(foodView.getSeasoning().size() - 1).getItem())) {
                seasoning.add(new FoodviewItem());
            }
        } else {
            seasoning.add(new FoodviewItem());
        }

        // Steps use an empty string as their blank entry instead of a new FoodviewItem.
        if (foodView.getStep() != null && foodView.getStep().size() != 0) {
            steps.addAll(foodView.getStep());
            if (!TextUtils.isEmpty(foodView.getStep().get(foodView.getStep().size() - 1))) {
                steps.add("");
            }
        } else {
            steps.add("");
        }

        // The adapters were given these list objects in initLists, so clearing and refilling them
        // in place and then notifying is enough to redraw.
        ingredientAdapter.notifyDataSetChanged();
        accessoryAdapter.notifyDataSetChanged();
        seasoningAdapter.notifyDataSetChanged();
        stepAdapter.notifyDataSetChanged();
    }

    /**
     * Saves on the io scheduler and finishes on the main thread only after the save returns, so
     * the draft is stored before the screen closes; both back controls and the system back key use
     * it.
     */
    public void saveDraftAndFinish() {
        Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                saveFoodData();
                subscriber.onNext(foodViews);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        finish();
                    }
                });
    }

    /**
     * Two chained 1000 ms timers: after the first, the status text and icon switch to the success
     * state; after the second, the default text, icon and clickability come back.
     */
    public void showSaveSuccess() {
        Observable.timer(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .flatMap(new Func1<Long, Observable<?>>() {
                    @Override
                    public Observable<?> call(Long aLong) {
                        statusText.setText(R.string.page_upload_food_ok);
                        Glide.with(UpLoad2Activity.this).load(R.mipmap.release_upload_ok).into(saveButton);
                        return Observable.timer(1000, TimeUnit.MILLISECONDS);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {

                        statusText.setText(R.string.page_upload_food2);
                        saveButton.setClickable(true);
                        Glide.with(UpLoad2Activity.this).load(R.mipmap.release_upload).into(saveButton);
                    }
                });
    }

    /**
     * Loops an upload indicator: it waits 5000 ms, shows the animated icon and disables the
     * button, after 1500 ms shows the success state, and after 500 ms more restores the defaults
     * and calls itself, so each cycle takes about 7000 ms and this method has no stop condition of
     * its own.
     */
    public void showUploadAnimation() {
        Observable.timer(5000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .flatMap(new Func1<Long, Observable<?>>() {
                    @Override
                    public Observable<?> call(Long aLong) {
                        statusText.setText(R.string.page_upload_fooding);
                        Glide.with(UpLoad2Activity.this)
                                .asGif()
                                .load(R.mipmap.release_upload_animation)
                                .priority(Priority.HIGH)
                                .diskCacheStrategy(DiskCacheStrategy.DATA)
                                .into(saveButton);
                        saveButton.setClickable(false);
                        return Observable.timer(1500, TimeUnit.MILLISECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .compose(bindToLifecycle())
                                .flatMap(new Func1<Long, Observable<?>>() {
                                    @Override
                                    public Observable<?> call(Long aLong) {
                                        statusText.setText(R.string.page_upload_food_ok);
                                        Glide.with(UpLoad2Activity.this).load(R.mipmap.release_upload_ok).into(saveButton);
                                        return Observable.timer(500, TimeUnit.MILLISECONDS);
                                    }
                                });
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        statusText.setText(R.string.page_upload_food2);
                        saveButton.setClickable(true);
                        Glide.with(UpLoad2Activity.this).load(R.mipmap.release_upload).into(saveButton);
                        showUploadAnimation();
                    }
                });
    }

    /**
     * Page title reported to the analytics SDK for this screen.
     */
    @Override
    public JSONObject getTrackProperties() throws JSONException {
        JSONObject properties = new JSONObject();
        properties.put("$title", " 发布菜品:2");
        return properties;
    }

    /**
     * Only a RESULT_OK reply to request 102 stores the returned "content" in the first draft; that
     * change is in memory only and reaches DraftStore on the next saveFoodData.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 102) {
            if (resultCode == RESULT_OK) {
                foodViews.get(0).setContent(data.getStringExtra("content"));
            }
        }
    }

    /**
     * Replaces the default back handling so the draft is saved before finishing; super is not
     * called, and the finish comes from saveDraftAndFinish.
     */
    @Override
    public void onBackPressed() {
        saveDraftAndFinish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_up_load2);

        instance = this;
        intent = getIntent();

        // Defaults to 0 when the extra is missing, which takes the last branch in initViews.
        fromWhere = intent.getIntExtra("fromwhere", 0);

        foodViews = new ArrayList<FoodView>();
        foodViews = (ArrayList<FoodView>) intent.getSerializableExtra("drags");

        // Reads the first draft only when one was sent, so a missing or empty "drags" extra
        // reaches the fallback branch below.
        foodView = (foodViews != null && foodViews.size() != 0) ? foodViews.get(0) : null;

        initViews();
        initLists();

        // Without drafts each list gets a single blank row, the same as what loadFoodData gives an
        // empty draft; foodView stays null in this case.
        if (foodViews != null && foodViews.size() != 0) {
            loadFoodData();
        } else {
            ingredients.add(new FoodviewItem());
            accessories.add(new FoodviewItem());
            seasoning.add(new FoodviewItem());
            steps.add("");
        }

    }

    /**
     * Adds nothing to the base class behavior.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

}
