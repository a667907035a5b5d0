/*
 * Shows the fixed fragment_notice layout, inflated without attaching it to the container, in an
 * RxFragment with no further logic.
 */
package cn.com.brirovan.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.brirovan.R;

import com.trello.rxlifecycle.components.support.RxFragment;

public class NoticeFragment extends RxFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_notice, container, false);
    }
}
