/*
 * Bottom sheet where a user sends a correction for a wiki or food entry by choosing a category, an
 * optional second-level category and up to 500 characters of text. newInstance stores the entry
 * and content type in the arguments. onCreateView reads them and wires both category lists and the
 * character counter. onActivityCreated creates the view model, sets the default selection from the
 * first category and binds confirm and the result observer. Confirming logs the choice and calls
 * updateWiki, and the update result shows a toast and closes the sheet.
 */
package cn.com.brirovan.fucation.wiki;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;

import cn.com.brirovan.R;
import cn.com.brirovan.bean.BaseModel;
import cn.com.brirovan.model.WikiBean;
import cn.com.brirovan.util.ShareApi;
import cn.com.brirovan.util.ToastHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class WikiCorrectionDialog extends DialogFragment {
    /**
     * Read from the arguments bundle, so a sheet that the system restores still has its entry.
     */
    private WikiBean wikiBean;
    /**
     * 1 tags analytics events as "wiki"; any other value tags them as "food".
     */
    private int contentType;
    private WikiViewModel viewModel;
    private TextView confirmView;
    private EditText feedbackEdit;
    private RecyclerView typeList;
    private RecyclerView categoryList;
    private WikiCategoryAdapter categoryAdapter;
    private WikiCategory2Adapter subCategoryAdapter;

    /**
     * Value of the chosen first-level category, also used as the string key into
     * getCategory_second.
     */
    private int selectedCategoryId;
    /**
     * Empty string when the chosen category has no second-level entries.
     */
    private String selectedSubCategory;
    private TextView categoryView;
    private TextView countView;
    /**
     * Length of the trimmed text, so leading and trailing spaces do not count.
     */
    private int textLength;

    private void onCategoryClick(BaseQuickAdapter adapter, View view, int position) {
        // Only taps on the rb2 child view change the selection.
        if (view.getId() == R.id.rb2) {
            categoryAdapter.setSelectedPosition(position);
            categoryAdapter.notifyDataSetChanged();
            // A category value of 3, for example, is looked up as key "3" in the second-level map.
            selectedCategoryId = wikiBean.getCategory().get(position).getValue();//选中的类型id
            // Switching category resets the second-level selection to its first row, matching the
            // first entry taken as selectedSubCategory below.
            subCategoryAdapter.setSelectedPosition(0);
            subCategoryAdapter.setNewData(wikiBean.getCategory_second().get(selectedCategoryId + ""));
            // When the new category has no second-level list, that area is hidden and an empty
            // string is sent.
            if (wikiBean.getCategory_second().get(selectedCategoryId + "") != null && wikiBean.getCategory_second().get(selectedCategoryId + "").size() > 0) {
                selectedSubCategory = wikiBean.getCategory_second().get(selectedCategoryId + "").get(0);
                categoryView.setVisibility(View.VISIBLE);
            } else {
                selectedSubCategory = "";
                categoryView.setVisibility(View.GONE);
            }
        }
    }

    private void onSubCategoryClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.rb2) {
            subCategoryAdapter.setSelectedPosition(position);
            subCategoryAdapter.notifyDataSetChanged();
            // The second-level list holds strings, so the row's data is the chosen subcategory
            // itself.
            selectedSubCategory = (String) adapter.getData().get(position);//选中的二级类型
        }
    }

    public static WikiCorrectionDialog newInstance(WikiBean wikiBean, int contentType) {
        Bundle args = new Bundle();
        args.putSerializable("wikiBean", wikiBean);
        args.putInt("contentType", contentType);
        WikiCorrectionDialog fragment = new WikiCorrectionDialog();
        fragment.setArguments(args);
        return fragment;
    }

    private void bindListeners() {
        // Observed with the fragment as lifecycle owner, so results arrive only while it is at
        // least started.
        viewModel.getUpdateResult().observe(this, this::onFeedbackResult);
        confirmView.setOnClickListener(this::onConfirmClick);
    }

    private void onFeedbackResult(BaseModel baseModel) {
        ToastHelper.showThrottledTextToast(getString(R.string.notice_wiki_feedback));
        dismiss();
    }


    @SensorsDataInstrumented
    private void onConfirmClick(View view) {
        // Confirm and cancel send the same tracking call, differing only in the tag and the action
        // label.
        if (contentType == 1) {
            ShareApi.getInstance().trackWikiViewFeedback("" + wikiBean.getId(), wikiBean.getTitle(), "wiki", "确认");
        } else {
            ShareApi.getInstance().trackWikiViewFeedback("" + wikiBean.getId(), wikiBean.getTitle(), "food", "确认");

        }
        // Ids go out as strings, and the text is sent untrimmed although the counter uses the
        // trimmed length.
        viewModel.updateWiki("" + wikiBean.getId(), "" + wikiBean.getLang_id(), selectedCategoryId, selectedSubCategory, feedbackEdit.getText().toString());
    }

    @SensorsDataInstrumented
    private void onCancelClick(View view) {
        if (contentType == 1) {
            ShareApi.getInstance().trackWikiViewFeedback("" + wikiBean.getId(), wikiBean.getTitle(), "wiki", "取消");
        } else {
            ShareApi.getInstance().trackWikiViewFeedback("" + wikiBean.getId(), wikiBean.getTitle(), "food", "取消");
        }
        dismiss();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this fragment, so the view model lives as long as the sheet.
        viewModel = new ViewModelProvider(this).get(WikiViewModel.class);
        // Expects at least one category; the first is the default, matching the second-level list
        // the adapter received in onCreateView.
        selectedCategoryId = wikiBean.getCategory().get(0).getValue();
        if (wikiBean.getCategory_second().get(selectedCategoryId + "") != null && wikiBean.getCategory_second().get(selectedCategoryId + "").size() > 0) {
            selectedSubCategory = wikiBean.getCategory_second().get(selectedCategoryId + "").get(0);
            categoryView.setVisibility(View.VISIBLE);
        } else {
            selectedSubCategory = "";
            categoryView.setVisibility(View.GONE);
        }
        // Bound only after the view model exists, since both observing and confirming use it.
        bindListeners();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run before the dialog's content is set, which DialogFragment does with the view
        // returned here.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);//隐去标题
        View view = inflater.inflate(R.layout.fragment_wiki_add, container, false);
        // Read from the arguments each time the view is created.
        wikiBean = (WikiBean) getArguments().getSerializable("wikiBean");
        contentType = getArguments().getInt("contentType");
        // Without an entry the bare layout is returned, and none of the views, adapters or
        // listeners below are wired.
        if (wikiBean == null) {
            return view;
        }
        view.findViewById(R.id.id_detail_close_iv).setOnClickListener(this::onCancelClick);
        confirmView = view.findViewById(R.id.tv_confirm);
        typeList = view.findViewById(R.id.re_type);
        categoryList = view.findViewById(R.id.re_category);
        countView = view.findViewById(R.id.tv_num);
        categoryView = view.findViewById(R.id.view_category);
        feedbackEdit = view.findViewById(R.id.et);
        categoryAdapter = new WikiCategoryAdapter(wikiBean.getCategory());
        // First-level categories are laid out in two columns.
        typeList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        typeList.setAdapter(categoryAdapter);
        categoryAdapter.setOnItemChildClickListener(this::onCategoryClick);
        // Starts with the second-level list of the first category, the same one onActivityCreated
        // selects.
        subCategoryAdapter = new WikiCategory2Adapter(wikiBean.getCategory_second().get(wikiBean.getCategory().get(0).getValue() + ""));
        categoryList.setAdapter(subCategoryAdapter);
        subCategoryAdapter.setOnItemChildClickListener(this::onSubCategoryClick);
        feedbackEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Text "  abc " counts as 3 and shows "3/500".
                textLength = editable.toString().trim().length();
                countView.setText(textLength + "/500");
                // Over 500 turns the counter red and disables confirm; empty or blank text also
                // disables it.
                if (textLength > 500) {
                    countView.setTextColor(getResources().getColor(R.color.color_FF3B30));
                    confirmView.setEnabled(false);
                } else {
                    countView.setTextColor(getResources().getColor(R.color.color_BBBBBB));
                    confirmView.setEnabled(textLength != 0);
                }
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart, once the dialog and its window exist, so the attributes can be changed.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Full width and height with bottom gravity anchor the sheet to the bottom of the screen.
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        // Transparent, so only the layout's own background shows instead of the default dialog
        // frame.
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }
}
