/*
 * Bottom dialog for choosing up to five cuisines from one of three categories, with the choices
 * shown as removable labels in a horizontal strip and posted as a CuisineEvent on RxBus.
 * onCreateView binds the views. onActivityCreated then registers the three flow layouts in tab
 * order and starts the network load. When the response arrives, the i-th category fills the i-th
 * flow layout, and entries matching the static selectedCuisines are preselected. currentTab,
 * selectedViews and the children of selectedContainer are kept in step by the add and remove
 * paths. Switching tabs clears the whole selection, and OK needs at least one label before it
 * posts.
 */
package cn.com.brirovan.fucation.cuisine.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.fucation.bean.KandV1;
import cn.com.brirovan.fucation.company.TwoPerCharInputDialog;
import cn.com.brirovan.fucation.event.CuisineEvent;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.util.ToastHelper;

import com.android.rxbus.RxBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cn.com.brirovan.subscriber.ApiSubscriber;

public class CuisineDialogFragment extends DialogFragment {


    private HorizontalScrollView scrollView;
    private LinearLayout typeLayout;
    private LinearLayout selectedContainer;

    private FlowChooseLayout chinaLayout;
    private FlowChooseLayout westLayout;
    private FlowChooseLayout otherLayout;

    private TextView typeText;
    private TextView countText;
    private ImageView arrowIcon;
    private View dividerView;
    private String[] typeNames;

    private int currentTab = 0;
    /**
     * Index in this list is the tab index: 0, 1 and 2 also match currentTab, typeNames and the
     * category order of the response. It is filled by bindListeners, so it must be filled before
     * the load callback indexes into it.
     */
    private final ArrayList<View> flowLayouts = new ArrayList<>();
    /**
     * Parallel to the children of selectedContainer in the same order, so removal code drops index
     * i from both; its size is the count shown and the five-label cap.
     */
    private final List<View> selectedViews = new ArrayList<>();
    /**
     * Static, so newInstance can set it before the fragment exists; every instance shares it, and
     * it is read only when the cuisine list arrives.
     */
    private static List<KandV1> selectedCuisines = new ArrayList<>();
    /**
     * Stays null until a non-null response arrives; while null, submitSelection posts nothing.
     */
    private ArrayList<KandV1> categories;

    private PopupWindow popupWindow;


    /**
     * Inflates one label, wires its delete icon to removeSelectedLabel and appends it to the strip
     * and selectedViews. The counter reads start text + count + end text, so a third label shows
     * tv_count_start, then "3", then tv_count_end.
     */
    private void addSelectedLabel(String tagText) {
        View label = LayoutInflater.from(getActivity()).inflate(R.layout.layout_bottom_selected_label, null);
        LinearLayout labelContainer = label.findViewById(R.id.ll_rootView);
        TextView jobText = label.findViewById(R.id.tv_name);
        jobText.setText(tagText);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(10, 0, 10, 0);
        labelContainer.setLayoutParams(params);

        ImageView deleteBtn = label.findViewById(R.id.iv_delete);
        deleteBtn.setOnClickListener(v -> removeSelectedLabel(jobText, v));

        dividerView.setVisibility(View.VISIBLE);
        selectedContainer.addView(label);
        selectedViews.add(label);

        countText.setText(getString(R.string.tv_count_start) + selectedViews.size() + getString(R.string.tv_count_end));
    }

    /**
     * Resets only the strip, the counter, the divider and the arrow icon; callers clear the flow
     * layout's own selection themselves.
     */
    private void clearSelection() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        selectedViews.clear();
        selectedContainer.removeAllViews();
        dividerView.setVisibility(View.INVISIBLE);
        countText.setText(getString(R.string.tv_limit_cuisine));
        // Restores the icon that onTypeClick swapped to icon_up_1 when the popup opened.
        arrowIcon.setBackground(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_up_2));
    }

    /**
     * Looks only in the current tab's layout; -1 means the text is not an item there, and then
     * nothing changes.
     */
    private void unselectFlowItem(String tagText) {
        int index = ((FlowChooseLayout) flowLayouts.get(currentTab)).getItemIndex(tagText);
        if (index != -1) {
            ((FlowChooseLayout) flowLayouts.get(currentTab)).setItemSelected(index, false);
        }
    }

    /**
     * 获取菜系
     */
    private void loadCuisines() {
        // Empty parameter map; ParamSigner signs it before the request is sent.
        HashMap params = new HashMap<>();

        ApiSubscriber<ArrayList<KandV1>> subscriber = new ApiSubscriber<ArrayList<KandV1>>(getContext()) {

            @Override
            public void onNext(ArrayList<KandV1> kvbBeans) {
                // A null body leaves the flow layouts empty and categories null, so OK later posts
                // nothing.
                if (kvbBeans == null) {
                    return;
                }
                categories = kvbBeans;
                for (int i = 0; i < kvbBeans.size(); i++) {
                    List<KandV1.Children> subList = kvbBeans.get(i).getChildren();
                    List<String> labels = new ArrayList<>();
                    for (int j = 0; j < subList.size(); j++) {
                        labels.add(subList.get(j).getName());
                    }
                    // Appended after the server entries, so this text is always the last item of
                    // each category's list.
                    labels.add(getString(R.string.tv_ch_other));
                    ((FlowChooseLayout) flowLayouts.get(i)).setList(labels);
                }

                if (selectedCuisines == null || selectedCuisines.size() == 0) {
                    return;
                }
                // 根据传进的已选数据,匹配出需要选中的item
                for (int i = 0; i < kvbBeans.size(); i++) {
                    List<KandV1.Children> subList = kvbBeans.get(i).getChildren();
                    List<Integer> indexs = new ArrayList<>();
                    // A preselected entry matches only when both name and type are equal; each
                    // match adds a label, so a duplicated entry yields duplicate labels.
                    for (int j = 0; j < selectedCuisines.size(); j++) {
                        for (int h = 0; h < subList.size(); h++) {
                            if (!selectedCuisines.get(j).getName().equals(subList.get(h).getName())) {
                                continue;
                            }
                            if (!selectedCuisines.get(j).getType().equals(subList.get(h).getType())) {
                                continue;
                            }
                            indexs.add(h);
                            addSelectedLabel(subList.get(h).getName());
                        }
                    }
                    // The category with matches becomes the visible tab; if several categories
                    // match, the last one wins currentTab and visibility, but labels from all of
                    // them stay in the strip.
                    if (indexs.size() != 0) {
                        typeText.setText(typeNames[i]);
                        flowLayouts.get(i).setVisibility(View.VISIBLE);
                        currentTab = i;
                        // Hides the other two layouts; the branches assume exactly three tabs.
                        if (i == 0) {
                            flowLayouts.get(1).setVisibility(View.GONE);
                            flowLayouts.get(2).setVisibility(View.GONE);
                        } else if (i == 1) {
                            flowLayouts.get(0).setVisibility(View.GONE);
                            flowLayouts.get(2).setVisibility(View.GONE);
                        } else if (i == 2) {
                            flowLayouts.get(0).setVisibility(View.GONE);
                            flowLayouts.get(1).setVisibility(View.GONE);
                        }
                        ((FlowChooseLayout) flowLayouts.get(i)).setIndexListItemSelected(indexs);
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
                // Only the ApiSubscriber default handling runs; the layouts stay as they were.
                super.onError(t);
            }
        };

        // The transformer is applied before subscribing, so results reach the subscriber's onNext.
        MyApp.mainApiClient.getApi().getCuisineList(ParamSigner.signParams(params))
                .compose(ApiTransformer.apiTransformer())
                .subscribe(subscriber);
    }

    /**
     * The popup is built once on first use and then reused; later calls only show or hide it.
     */
    private void togglePopup() {
        if (popupWindow == null) {
            View popupView = getLayoutInflater().inflate(R.layout.popup_cuisine, null);
            popupView.findViewById(R.id.tv_china).setOnClickListener(this::onChinaTabClick);
            popupView.findViewById(R.id.tv_west).setOnClickListener(this::onWestTabClick);
            popupView.findViewById(R.id.tv_other).setOnClickListener(this::onOtherTabClick);

            // The fourth argument makes the popup focusable.
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }

        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            // Anchored below the type selector.
            popupWindow.showAsDropDown(typeLayout);
        }
    }

    /**
     * The add order fixes the tab indexes: china is 0, west is 1, other is 2, matching the values
     * set by the tab click handlers.
     */
    private void bindListeners() {
        typeLayout.setOnClickListener(this::onTypeClick);
        flowLayouts.add(chinaLayout);
        flowLayouts.add(westLayout);
        flowLayouts.add(otherLayout);

        for (int i = 0; i < flowLayouts.size(); i++) {
            ((FlowChooseLayout) flowLayouts.get(i)).setOnItemClickListener(new FlowChooseLayout.OnItemClickListener() {
                @Override
                public void onItemClick(int position, String name) {
                    // Looks up the name in the current tab rather than in the layout that fired. A
                    // result other than -1 is handled as a selection and adds a label; -1 is
                    // handled as a deselection and removes the matching label.
                    int index = ((FlowChooseLayout) flowLayouts.get(currentTab)).getSelectedIndex(name);
                    if (index != -1) {
                        // This caps the labels at five; a sixth item is unselected again, so what
                        // is submitted matches the labels.
                        if (selectedViews.size() >= 5) {
                            ((FlowChooseLayout) flowLayouts.get(currentTab)).setItemSelected(index, false);
                            return;
                        }

                        // Reached only below five labels, so the strip never holds more than five.
                        addSelectedLabel(name);
                        // Delayed so the new label is laid out before scrolling to the right edge.
                        scrollToEndDelayed();
                    } else {
                        // Removes the first label whose text equals the name, dropping the same
                        // index from selectedViews so both stay parallel.
                        for (int i = 0; i < selectedContainer.getChildCount(); i++) {
                            View tagView = selectedContainer.getChildAt(i);
                            if (name.equals(((TextView) tagView.findViewById(R.id.tv_name)).getText().toString())) {
                                selectedContainer.removeView(tagView);
                                selectedViews.remove(i);
                                break;
                            }
                        }

                        // Same counter and divider refresh as in removeSelectedLabel.
                        if (selectedViews.size() == 0) {
                            dividerView.setVisibility(View.INVISIBLE);
                            countText.setText(getString(R.string.tv_limit_cuisine));
                        } else {
                            dividerView.setVisibility(View.VISIBLE);
                            countText.setText(getString(R.string.tv_count_start) + selectedViews.size() + getString(R.string.tv_count_end));
                        }
                    }
                }
            });

            ((FlowChooseLayout) flowLayouts.get(i)).setLastItemClickListener(new FlowChooseLayout.OnLastItemClickListener() {
                @Override
                public void onLastItemClick() {
                    // On confirm, the entered text is added as an item to the current tab's
                    // layout; no label is created here.
                    TwoPerCharInputDialog inputDialog = new TwoPerCharInputDialog(getActivity(),
                            getString(R.string.identity_cuisine_2), getString(R.string.complete_career_cuisine_hint), "", MyApp.dpToPx(104), 10);
                    inputDialog.setListener(new TwoPerCharInputDialog.InputConfirmListener() {
                        @Override
                        public void onConfirm(String content) {
                            ((FlowChooseLayout) flowLayouts.get(currentTab)).addItem(content);
                        }
                    });
                    inputDialog.show();
                }
            });
        }
    }


    /**
     * Finds the label by identity: the delete icon's direct parent must be the view that was added
     * to selectedContainer. If none matches, nothing is removed, but the counter is still
     * refreshed.
     */
    private void removeSelectedLabel(TextView jobName, View deleteBtn) {
        View labelView = (View) deleteBtn.getParent();
        for (int i = 0; i < selectedContainer.getChildCount(); i++) {
            if (labelView == selectedContainer.getChildAt(i)) {
                String name = jobName.getText().toString();
                selectedContainer.removeView(labelView);
                selectedViews.remove(i);
                // Deselects the same text in the flow layout so the list and the strip agree.
                unselectFlowItem(name);
                break;
            }
        }

        if (selectedViews.size() == 0) {
            dividerView.setVisibility(View.INVISIBLE);
            countText.setText(getString(R.string.tv_limit_cuisine));
        } else {
            dividerView.setVisibility(View.VISIBLE);
            countText.setText(getString(R.string.tv_count_start) + selectedViews.size() + getString(R.string.tv_count_end));
        }
    }

    /**
     * Switching tabs drops every label and clears this tab's selection before showing it; the
     * other two tabs work the same way with indexes 1 and 2.
     */
    private void onChinaTabClick(View v) {
        typeText.setText(getString(R.string.china_food));
        currentTab = 0;
        clearSelection();
        chinaLayout.clearSelected();
        chinaLayout.setVisibility(View.VISIBLE);
        westLayout.setVisibility(View.GONE);
        otherLayout.setVisibility(View.GONE);
    }

    private void onWestTabClick(View v) {
        typeText.setText(getString(R.string.west_food));
        currentTab = 1;
        clearSelection();
        westLayout.clearSelected();
        westLayout.setVisibility(View.VISIBLE);
        chinaLayout.setVisibility(View.GONE);
        otherLayout.setVisibility(View.GONE);
    }

    private void onOtherTabClick(View v) {
        typeText.setText(getString(R.string.other_food));
        currentTab = 2;
        clearSelection();
        otherLayout.clearSelected();
        otherLayout.setVisibility(View.VISIBLE);
        westLayout.setVisibility(View.GONE);
        chinaLayout.setVisibility(View.GONE);
    }

    /**
     * The arrow shows the open state until clearSelection restores it.
     */
    private void onTypeClick(View v) {
        arrowIcon.setBackground(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_up_1));
        togglePopup();
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    /**
     * At least one label is required; otherwise a centered toast is shown and the dialog stays
     * open.
     */
    private void onOkClick(View v) {
        if (selectedViews.size() < 1) {
            ToastHelper.showCenterToast(getActivity(), getString(R.string.complete_cuisine_error));
            return;
        }
        submitSelection();
        dismiss();
    }

    private void scrollToEnd() {
        scrollView.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
    }


    /**
     * The list goes into the static field, not into the arguments bundle, which stays empty; a
     * recreated fragment sees whatever the static field holds at that time.
     */
    public static CuisineDialogFragment newInstance(ArrayList<KandV1> list) {
        selectedCuisines = list;
        Bundle args = new Bundle();
        CuisineDialogFragment fragment = new CuisineDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Joins the current tab's selected texts with " | ". Each name is matched against that
     * category's children: a match keeps its id, name and type; no match gives a KandV1 with id
     * "0", the name and the last child's type. type ends as the type of the last child examined.
     * With children X(t1), Y(t2) and selected Y, Z, the result is Y, then ("0", Z, t2), the text
     * "Y | Z" and type t2.
     */
    private void submitSelection() {
        if (categories == null) {
            return;
        }
        ArrayList<String> selectedLabels = ((FlowChooseLayout) flowLayouts.get(currentTab)).getAllItemSelectedTextWithListArray();
        List<KandV1.Children> currentChildren = categories.get(currentTab).getChildren();
        ArrayList<KandV1> children = new ArrayList<>();
        StringBuilder namesBuilder = new StringBuilder();
        String type = "0";
        for (int i = 0; i < selectedLabels.size(); i++) {
            String name = selectedLabels.get(i);
            namesBuilder.append(name);
            if (i < selectedLabels.size() - 1) {
                namesBuilder.append(" | ");
            }

            // With an empty child list, the name still joins the text but no KandV1 is added, and
            // type stays "0".
            for (int j = 0; j < currentChildren.size(); j++) {
                type = currentChildren.get(j).getType();
                if (name.equals(currentChildren.get(j).getName())) {
                    children.add(new KandV1(currentChildren.get(j).getId(), currentChildren.get(j).getName(),
                            currentChildren.get(j).getType()));
                    break;
                } else if (j == currentChildren.size() - 1) {
                    children.add(new KandV1("0", selectedLabels.get(i),
                            currentChildren.get(j).getType()));
                    break;
                }
            }

        }

        RxBus.getInstance().post(new CuisineEvent(children, namesBuilder.toString(), type));
    }

    /**
     * Waits 100 ms before scrolling.
     */
    private void scrollToEndDelayed() {
        scrollView.postDelayed(this::scrollToEnd, 100);
    }

    /**
     * Runs after onCreateView, so the view fields are set. bindListeners must run before
     * loadCuisines because the response callback indexes flowLayouts; the order of typeNames
     * matches the tab indexes.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        typeNames = new String[]{getString(R.string.china_food),
                getString(R.string.west_food),
                getString(R.string.other_food)};
        bindListeners();
        loadCuisines();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title is removed before the content is inflated.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_cuisine, container, false);

        view.findViewById(R.id.dialog_tv_cancel).setOnClickListener(this::onCancelClick);
        view.findViewById(R.id.dialog_tv_ok).setOnClickListener(this::onOkClick);

        typeText = view.findViewById(R.id.tv_type);
        arrowIcon = view.findViewById(R.id.iv_type);
        typeLayout = view.findViewById(R.id.layout_type);
        selectedContainer = view.findViewById(R.id.ll_horizontal);
        chinaLayout = view.findViewById(R.id.fcl1);
        westLayout = view.findViewById(R.id.fcl2);
        otherLayout = view.findViewById(R.id.fcl3);
        dividerView = view.findViewById(R.id.v_line);
        countText = view.findViewById(R.id.tv_title);
        scrollView = view.findViewById(R.id.hsv);

        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Forwards the dismissal to the host activity when it implements the listener.
        if (getActivity() instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener) getActivity()).onDismiss(dialog);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Bottom-aligned and full-width, with a height of 90% of the display; for example, a 2000
        // px display gives 1800 px.
        Window window = getDialog().getWindow();
        Display display = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = (int) (display.getHeight() * 0.9f);
        window.setAttributes(params);
        window.setBackgroundDrawableResource(R.drawable.shape_gray_coner);
    }
}
