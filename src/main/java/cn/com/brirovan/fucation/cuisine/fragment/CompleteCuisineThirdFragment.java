/*
 * Shows one category's dishes as a selectable flow of labels and reports how many are selected.
 * The dish list comes from the "data" argument or from setChildren. populateFlowLayout turns it
 * into labels plus a final "other" label, whose tap opens an input dialog for a custom dish. Each
 * item tap sends the selection count to the ItemCountListener, and the public flowLayout lets the
 * host clear and read the selections.
 */
package cn.com.brirovan.fucation.cuisine.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.brirovan.R;
import cn.com.brirovan.fragment.BaseContentFragment;
import cn.com.brirovan.fucation.bean.KandV1;
import cn.com.brirovan.fucation.cuisine.view.FlowChooseLayout;
import cn.com.brirovan.fucation.cuisine.view.InputDialog;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName CompleteCuisineThirdFragment
 * @Description 第三个页面
 */
public class CompleteCuisineThirdFragment extends BaseContentFragment implements View.OnClickListener{
    
    @Override
    public int getContentLayoutResource() {
        return R.layout.fragment_complete_cuisine_third;
    }

    @BindView(R.id.flowLayout)
    public FlowChooseLayout flowLayout;

    private Unbinder unbinder;
    /**
     * Labels handed to flowLayout: one per child in order, then the "other" label last.
     */
    private ArrayList<String> itemLabels = new ArrayList<>();
    private List<KandV1.Children> children;
    /**
     * Implemented by the host page, which receives the selected item count after every item tap.
     */
    public interface ItemCountListener{
        public void onCountChanged(int count);
    }

    /**
     * Must be set through setmListener before the user taps an item, since the click handler calls
     * it without a null check.
     */
    private ItemCountListener listener;

    /**
     * Rebuilds the labels from children and installs the list and both click handlers; a null or
     * empty list does nothing. It needs flowLayout bound and the fragment attached, because it
     * reads resources.
     */
    private void populateFlowLayout() {
        if (children==null||children.size()==0){
            return;
        }

        // Cleared first so a repeated call does not append the labels twice.
        itemLabels.clear();
        for (int i = 0; i < children.size(); i++) {
            itemLabels.add(children.get(i).getName());
        }
        itemLabels.add(getResources().getString(R.string.pop_food_peach_type_other));
        flowLayout.setList(itemLabels);
        flowLayout.setOnItemClickListener(new FlowChooseLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int position, String item) {
                // The count is the size of the layout's selected index list at the moment of the
                // tap.
                listener.onCountChanged(flowLayout.getAllItemSelectedIndex().size());
            }
        });
        flowLayout.setLastItemClickListener(new FlowChooseLayout.OnLastItemClickListener() {
            @Override
            public void onLastItemClick() {
                InputDialog inputDialog = new InputDialog(getActivity());
                inputDialog.setHint(getActivity().getString(R.string.input_cuisine));
                inputDialog.setListener(new InputDialog.InputListener() {
                    @Override
                    public void onConfirm(String content) {
                        // The typed text becomes a new label. On submit it matches no child name,
                        // unless it equals one, and is sent with id "0".
                        flowLayout.addItem(content);
                    }
                });
                inputDialog.show();
            }
        });
    }

    /**
     * Stores the page index, the dish list and a source tag in the arguments. The list is cast to
     * Serializable, so it must be one at runtime. onCreateView reads back only "data".
     */
    public static CompleteCuisineThirdFragment newInstance(int index, List<KandV1.Children> data,String from) {
        CompleteCuisineThirdFragment fragment = new CompleteCuisineThirdFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index",index);
        bundle.putSerializable("data", (Serializable) data);
        bundle.putString("from",from);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Carries only the source tag, so the page shows no labels until setChildren supplies a list.
     */
    public static CompleteCuisineThirdFragment newInstanceFrom(String from) {
        CompleteCuisineThirdFragment fragment = new CompleteCuisineThirdFragment();
        Bundle bundle = new Bundle();
        bundle.putString("from",from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_complete_cuisine_third, container, false);
        unbinder = ButterKnife.bind(this, view);
        Bundle arguments = getArguments();
        // A list already held, from setChildren or from an earlier view of this fragment, is kept
        // instead of being read again.
        if (arguments != null && children == null) {
            children = (ArrayList< KandV1.Children>) arguments.getSerializable("data");
        }
        populateFlowLayout();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
    public void setmListener(ItemCountListener listener) {
        this.listener=listener;
    }

    /**
     * Replaces the dish list and rebuilds the labels at once. With a non-empty list, call it only
     * while the view is bound and the fragment attached.
     */
    public void setChildren(List<KandV1.Children> children) {
        this.children = children;
        populateFlowLayout();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
