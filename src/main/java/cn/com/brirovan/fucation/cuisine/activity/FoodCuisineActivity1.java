/*
 * Shows up to three groups of cuisine options fetched for a food id, and returns the option the
 * user taps to the calling screen. onCreate reads the earlier choice and the food id, then finds
 * the views, wires the listeners and requests the data, in that order, because the listeners and
 * the request callback use the views. The response is kept in cuisines and drawn as one title and
 * one FlowChooseLayout per group, and the earlier choice is checked again. Tapping an item,
 * whether it came from the server or was typed through the dialog behind the group's last entry,
 * puts it into the shared result intent and finishes with RESULT_OK.
 */
package cn.com.brirovan.fucation.cuisine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.activity.BaseActivity;
import cn.com.brirovan.fucation.bean.KandV1;
import cn.com.brirovan.fucation.company.TwoPerCharInputDialog;
import cn.com.brirovan.fucation.cuisine.view.FlowChooseLayout;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.network.ParamSigner;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *  菜系
 * */
public class FoodCuisineActivity1 extends BaseActivity {

    ImageView backView;
    TextView backTitleView;
    TextView name1View;
    TextView name2View;
    TextView name3View;
    FlowChooseLayout flowLayout1;
    FlowChooseLayout flowLayout2;
    FlowChooseLayout flowLayout3;
    View includeView;

    private ArrayList<View> nameViews;
    private ArrayList<View> flowLayouts;

    /**
     * Groups from the last non-empty response. The field is null until that response arrives, and
     * the click listeners and highlightChosen index into it.
     */
    private List<KandV1> cuisines;
    /**
     * The result intent is created once in initViews and reused, so each tap overwrites the same
     * choose and cuisine_type extras before setResult.
     */
    private Intent intent;
    /**
     * The choice passed in under "choose". It may be null, and then nothing is highlighted from
     * it.
     */
    private KandV1.Children cuisineType;
    private String foodId;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setWhiteStatusBar();
        setContentView(R.layout.activity_food_cuisine);
        cuisineType = (KandV1.Children) getIntent().getSerializableExtra("choose");
        foodId = getIntent().getStringExtra("food_id");
        initViews();
        initListeners();
        initData();

    }
    private void initData() {
        HashMap<String, Object> params = new HashMap<>();
        // An empty or missing food id is sent as "0".
        if (!TextUtils.isEmpty(foodId)) {
            params.put("food_id", foodId);
        } else {
            params.put("food_id", "0");
        }
        cn.com.brirovan.subscriber.ApiSubscriber<ArrayList<KandV1>> apiSubscriber = new cn.com.brirovan.subscriber.ApiSubscriber<ArrayList<KandV1>>(this) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The loading view is hidden on both error and success; it is shown just before
                // the request is sent below.
                if (includeView != null) {
                    includeView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNext(ArrayList<KandV1> list) {
                if (includeView != null) {
                    includeView.setVisibility(View.GONE);
                }
                // A null or empty response leaves cuisines null and draws nothing.
                if (list != null && list.size() != 0) {
                    cuisines = list;
                    addData(list);
                }
            }
        };
        if (includeView != null) {
            includeView.setVisibility(View.VISIBLE);
        }
        MyApp.mainApiClient.getApi().getFoodCuisines(ParamSigner.signParams(params))
                .compose(ApiTransformer.apiTransformer())
                .subscribe(apiSubscriber);
    }
    /**
     * Group i fills the i-th title view and the i-th flow layout. Each group's option list is its
     * children's names followed by the tv_ch_other string, so the list is one entry longer than
     * children. Children whose check field is "1" are checked at their own index.
     */
    private void addData(ArrayList<KandV1> list) {
        for (int i = 0; i < list.size(); i++) {
            ((TextView) nameViews.get(i)).setText(list.get(i).getName());

            List<KandV1.Children> children = list.get(i).getChildren();
            List<String> chooseNames = new ArrayList<>();
            for (int j = 0; j < children.size(); j++) {
                chooseNames.add(children.get(j).getName());
                if (children.get(j).getCheck().equals("1")) {
                    selectItem(i, j);
                }
            }
            chooseNames.add(getString(R.string.tv_ch_other));

            ((FlowChooseLayout) flowLayouts.get(i)).setList(chooseNames);
        }

        // Runs after every group is set, so the incoming choice is checked in addition to the ones
        // the server marked.
        highlightChosen();
    }

    /**
     * Checks the first child whose name and type both equal those of cuisineType; the flag stops
     * the outer loop once a match is found. Example: a choice matching the fourth child of the
     * second group on both fields gives selectItem(1, 3), which checks index 3 of flowLayout2.
     */
    private void highlightChosen() {
        if (cuisineType != null) {
            boolean success = false;
            for (int i = 0; i < cuisines.size(); i++) {
                for (int j = 0; j < cuisines.get(i).getChildren().size(); j++) {
                    if (cuisineType.getName().equals(cuisines.get(i).getChildren().get(j).getName())) {
                        if (cuisineType.getType().equals(cuisines.get(i).getChildren().get(j).getType())) {
                            selectItem(i, j);
                            success = true;
                            break;
                        }
                    }
                }
                if (success) {
                    break;
                }
            }
        }
    }

    /**
     * Maps a group index to its flow layout; any index above 2 is ignored.
     */
    private void selectItem(int i, int j) {
        switch (i) {
            case 0:
                flowLayout1.setItemChecked(j, true);
                break;
            case 1:
                flowLayout2.setItemChecked(j, true);
                break;
            case 2:
                flowLayout3.setItemChecked(j, true);
                break;
        }
    }

    private void initListeners() {
        // Looks up the tapped text among the first group's children. A match is marked "1" and
        // returned as it is. If no child matches, the test on the last index builds a new Children
        // from "0" and the text, which is how typed entries are returned. Example: with children A
        // and B and the text C, both i=0 and i=1 miss, and since i=1 is the last index the new
        // Children is returned.
        flowLayout1.setOnItemClickListener((position, text) -> {
            List<KandV1.Children> list = cuisines.get(0).getChildren();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getName().equals(text)) {
                    list.get(i).setCheck("1");
                    intent.putExtra("choose", list.get(i));
                    break;
                }
                if (i == list.size() - 1) {
                    KandV1.Children c = new KandV1.Children("0", text);
                    intent.putExtra("choose", c);
                }
            }
            // cuisine_type is taken from the group's first child, whichever item was tapped.
            intent.putExtra("cuisine_type", list.get(0).getType());
            setResult(RESULT_OK, intent);
            finish();
        });
        // The entry behind the last item opens an input dialog. Confirmed text is appended to this
        // layout and can then be tapped like any other item.
        flowLayout1.setLastItemClickListener(() -> {
            TwoPerCharInputDialog twoPerCharInputDialog = new TwoPerCharInputDialog(FoodCuisineActivity1.this, getString(R.string.identity_cuisine_2), getString(R.string.complete_career_cuisine_hint), "", MyApp.dpToPx(104), 10);
            twoPerCharInputDialog.setListener(text -> {
                addFirstCustomItem(text);
            });
            twoPerCharInputDialog.show();
        });

        // 点击事件
        flowLayout2.setOnItemClickListener((position, text) -> {
            // Same lookup and result as the first group, run over the second group's children.
            List<KandV1.Children> list = cuisines.get(1).getChildren();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getName().equals(text)) {
                    list.get(i).setCheck("1");
                    intent.putExtra("choose", list.get(i));
                    break;
                }
                if (i == list.size() - 1) {
                    KandV1.Children c = new KandV1.Children("0", text);
                    intent.putExtra("choose", c);
                }
            }
            intent.putExtra("cuisine_type", list.get(0).getType());
            setResult(RESULT_OK, intent);
            finish();
        });

        flowLayout2.setLastItemClickListener(() -> {
            // 自定义cuisine界面显示
            TwoPerCharInputDialog twoPerCharInputDialog = new TwoPerCharInputDialog(FoodCuisineActivity1.this, getString(R.string.identity_cuisine_2), getString(R.string.complete_career_cuisine_hint), "", MyApp.dpToPx(104), 10);
            twoPerCharInputDialog.setListener(text -> {
                addSecondCustomItem(text);
            });
            twoPerCharInputDialog.show();
        });

        // Same lookup and result, run over the third group's children.
        flowLayout3.setOnItemClickListener((position, text) -> {
            List<KandV1.Children> list = cuisines.get(2).getChildren();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getName().equals(text)) {
                    list.get(i).setCheck("1");
                    intent.putExtra("choose", list.get(i));
                    break;
                }
                if (i == list.size() - 1) {
                    KandV1.Children c = new KandV1.Children("0", text);
                    intent.putExtra("choose", c);
                }
            }
            intent.putExtra("cuisine_type", list.get(0).getType());
            setResult(RESULT_OK, intent);
            finish();
        });

        flowLayout3.setLastItemClickListener(() -> {
            // 自定义cuisine界面显示
            TwoPerCharInputDialog twoPerCharInputDialog = new TwoPerCharInputDialog(FoodCuisineActivity1.this, getString(R.string.identity_cuisine_2), getString(R.string.complete_career_cuisine_hint), "", MyApp.dpToPx(104), 10);
            twoPerCharInputDialog.setListener(text -> {
                addThirdCustomItem(text);
            });
            twoPerCharInputDialog.show();
        });
    }

    /**
     * Appends to the layout only and leaves cuisines unchanged, so tapping this item later goes
     * through the no-match branch.
     */
    private void addFirstCustomItem(String text) {
        flowLayout1.addItem(text);
    }

    private void addSecondCustomItem(String text) {
        flowLayout2.addItem(text);
    }

    private void addThirdCustomItem(String text) {
        flowLayout3.addItem(text);
    }

    private void initViews() {
        backView = (ImageView) findViewById(R.id.head_view_back);
        backTitleView = (TextView) findViewById(R.id.head_view_back_t);
        name1View = (TextView) findViewById(R.id.tv_name1);
        name2View = (TextView) findViewById(R.id.tv_name2);
        name3View = (TextView) findViewById(R.id.tv_name3);
        flowLayout1 = (FlowChooseLayout) findViewById(R.id.fcl1);
        flowLayout2 = (FlowChooseLayout) findViewById(R.id.fcl2);
        flowLayout3 = (FlowChooseLayout) findViewById(R.id.fcl3);

        includeView = findViewById(R.id.include);

        intent = new Intent();

        nameViews = new ArrayList<>();
        flowLayouts = new ArrayList<>();

        nameViews.add(name1View);
        nameViews.add(name2View);
        nameViews.add(name3View);

        flowLayouts.add(flowLayout1);
        flowLayouts.add(flowLayout2);
        flowLayouts.add(flowLayout3);

        // Back finishes without setResult, so the caller receives the platform default
        // RESULT_CANCELED.
        backView.setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        backTitleView.setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }


}
