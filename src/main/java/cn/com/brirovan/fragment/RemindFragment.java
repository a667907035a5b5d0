/*
 * Inflates fragment_remind into its container and returns it, with no views bound or data loaded.
 */
package cn.com.brirovan.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.brirovan.R;

import com.trello.rxlifecycle.components.support.RxFragment;

public class RemindFragment extends RxFragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_remind,container,false);

        return view;
    }


}
