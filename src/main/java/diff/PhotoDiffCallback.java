package diff;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import model.Photo;

/**
 * Compares two versions of the picker grid: a cell is the same item when its path is the same,
 * and unchanged when its number in the grid is also the same.
 */
public class PhotoDiffCallback extends DiffUtil.Callback {

    private final List<Photo> oldList;
    private final List<Photo> newList;

    public PhotoDiffCallback(List<Photo> oldList, List<Photo> newList) {
        this.oldList = oldList;
        this.newList = newList;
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
        return oldList.get(oldItemPosition).getPath().equals(newList.get(newItemPosition).getPath());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return oldList.get(oldItemPosition).getNumber() == newList.get(newItemPosition).getNumber();
    }
}
