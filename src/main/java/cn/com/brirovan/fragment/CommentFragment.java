/*
 * Fragment that only inflates the comment layout and holds no state; RxFragment supplies
 * lifecycle-bound Rx helpers.
 */
package cn.com.brirovan.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.brirovan.R;

import com.trello.rxlifecycle.components.support.RxFragment;

public class CommentFragment extends RxFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false, because the fragment manager adds the returned view itself.
        View view = inflater.inflate(R.layout.fragment_comment, container, false);
        return view;
    }
}
