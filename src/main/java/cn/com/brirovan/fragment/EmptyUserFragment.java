/*
 * Shows a fixed empty-user screen: onCreateView inflates the layout, fills the header title and
 * message from string resources, and wires the header back view to BaseFragment's closeActivity.
 */
package cn.com.brirovan.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.brirovan.R;

public class EmptyUserFragment extends BaseFragment {


    private TextView titleView;

    private TextView contentView;
    private ImageView backView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.activity_empty_user,container,false);
        titleView = root.findViewById(R.id.head_view_title);
        contentView = root.findViewById(R.id.tv_no);

        titleView.setText(R.string.empty_user_title);
        contentView.setText(R.string.empty_user_message);

        backView = root.findViewById(R.id.head_view_back);
        backView.setOnClickListener(this::onBackClick);
        return root;
    }

    /**
     * Click handler for the header back view; it closes through BaseFragment's closeActivity
     * instead of acting on this fragment alone.
     */
    private void onBackClick(View v) {
        closeActivity();
    }

    /**
     * Returns the same layout resource that onCreateView inflates directly.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_empty_user;
    }
}
