/*
 * Shows a list of tag names in a selectable flow layout, followed by an "other" entry that lets
 * the user type in a new tag. Data comes either from the "data" argument read in onCreateView or
 * later through setData, and both paths rebuild the layout through setupFlowLayout. Each item
 * click tells the registered OnTagSelectedListener how many items are selected and which title was
 * clicked. A click on the last entry opens an InputDialog whose confirmed text is added as an
 * item.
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
import cn.com.brirovan.fragment.BaseFragment;
import cn.com.brirovan.fucation.bean.KandV1;
import cn.com.brirovan.fucation.cuisine.view.FlowChooseLayout;
import cn.com.brirovan.fucation.cuisine.view.InputDialog;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChangeTagFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.flowLayout)
    public FlowChooseLayout flowLayout;

    private Unbinder unbinder;

    private OnTagSelectedListener listener;
    private ArrayList<String> tagNames = new ArrayList<>();
    private List<KandV1.Children> children;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_complete_cuisine_third;
    }

    /**
     * The list is cast to Serializable here, and onCreateView casts it back to ArrayList, so an
     * ArrayList must be passed; the index is stored in the arguments with it.
     */
    public static ChangeTagFragment newInstanceWithData (int index, List<KandV1.Children> mData) {
        ChangeTagFragment fragment = new ChangeTagFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putSerializable("data", (Serializable) mData);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Stores only the "from" string, so onCreateView finds no data and the layout stays empty
     * until setData is called.
     */
    public static ChangeTagFragment newInstanceFrom (String from) {
        ChangeTagFragment fragment = new ChangeTagFragment();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Uses flowLayout directly, so for a non-empty list this must be called after onCreateView has
     * bound the views.
     */
    public void setData(List<KandV1.Children> mData) {
        children = mData;
        setupFlowLayout();
    }

    private void setupFlowLayout() {
        // An empty or null list leaves whatever tags were shown before.
        if (children == null || children.size() == 0) {
            return;
        }
        tagNames.clear();
        for (int i = 0; i < children.size(); i++) {
            // tagNames is cleared first, so each call shows the names and the "other" entry once.
            tagNames.add(children.get(i).getName());
        }
        // Appended after all the names, so it is the final entry in the list.
        tagNames.add(getResources().getString(R.string.pop_food_peach_type_other));
        flowLayout.setList(tagNames);
        flowLayout.setOnItemClickListener(new FlowChooseLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int position, String title) {
                // listener must be set through setmListener before any click; count is the number
                // of items selected at the time of the click.
                listener.onTagSelected(flowLayout.getAllItemSelectedIndex().size(), title);
            }
        });
        flowLayout.setLastItemClickListener(new FlowChooseLayout.OnLastItemClickListener() {
            @Override
            public void onLastItemClick() {
                InputDialog dialog = new InputDialog(getActivity());
                dialog.setHint(getActivity().getString(R.string.input_cuisine));
                dialog.setListener(new InputDialog.InputListener() {
                    @Override
                    public void onConfirm(String inputString) {
                        // The confirmed text becomes a new item in the layout.
                        flowLayout.addItem(inputString);
                    }
                });
                dialog.show();
            }
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_tag, container, false);
        unbinder = ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Fragments made by newInstanceFrom have no "data", so children stays null and
            // setupFlowLayout returns at once.
            children = (ArrayList<KandV1.Children>)bundle.getSerializable("data");//获取存储数据
        }
        setupFlowLayout();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView, after which flowLayout is null.
        unbinder.unbind();
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Only reports the click to analytics.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setmListener(OnTagSelectedListener mListener) {
        this.listener = mListener;
    }

    public interface OnTagSelectedListener {
        void onTagSelected(int count, String tagName);
    }
}
