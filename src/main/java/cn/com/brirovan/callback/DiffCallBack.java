/*
 * Supplies DiffUtil with the rules for comparing two lists of DisplayInfoBean. Items count as the
 * same when their ids are equal, and a null entry matches only another null. Matched items count
 * as unchanged when their state values compare equal. The constructor takes the old list first and
 * the new list second.
 */
package cn.com.brirovan.callback;

import androidx.recyclerview.widget.DiffUtil;

import com.android.albumlcc.bean.DisplayInfoBean;

import java.util.List;

public class DiffCallBack extends DiffUtil.Callback {
    private List<DisplayInfoBean> newList;
    private List<DisplayInfoBean> oldList;

    public DiffCallBack(List<DisplayInfoBean> oldList, List<DisplayInfoBean> newList) {
        this.newList = newList;
        this.oldList = oldList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        if (oldList.get(oldItemPosition) == null && newList.get(newItemPosition) != null)
            return false;
        else if (oldList.get(oldItemPosition) != null && newList.get(newItemPosition) == null)
            return false;
        else if (oldList.get(oldItemPosition) == null && newList.get(newItemPosition) == null)
            return true;
        else
            return oldList.get(oldItemPosition).getId().equals(newList.get(newItemPosition).getId());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Only the state decides whether a matched row is redrawn, so changes to any other field
        // are not reported.
        return oldList.get(oldItemPosition).getState() == newList.get(newItemPosition).getState();
    }
}
