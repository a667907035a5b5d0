package cn.com.brirovan.fragment;

import android.os.Bundle;

/**
 * The hot tab of the posts list: the list of DynamincsListFragment (the list call takes no order), under the
 * listener name its host implements.
 */
public class DynamicsHotListFragment extends DynamincsListFragment {

    public static DynamicsHotListFragment newInstance(String param1, String param2) {
        DynamicsHotListFragment fragment = new DynamicsHotListFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    public interface DynamicsHotListListener extends OnFragmentInteractionListener {
    }
}
