/*
 * Feeds DiffUtil the old and new grid lists and matches items only by their path. The constructor
 * used decides which item class the lists hold, and the stored mode tells pathOf which cast to
 * make. An item whose path matches is always reported as unchanged.
 */
package diff;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import model.MediaItem;
import model.Photo;

/**
 * Compares two versions of the picker grid by the items' paths: the picture grid (Photo) or, in
 * "mix_select" mode, the mixed picture and video grid (MediaItem).
 */
public class DiffCallBack extends DiffUtil.Callback {

    private final List<?> oldList;
    private final List<?> newList;
    /**
     * Only "mix_select" makes pathOf read MediaItem; any other mode, including the empty one set
     * for Photo lists, reads Photo. The mode must therefore match the lists passed in.
     */
    private final String mode;

    public DiffCallBack(List<Photo> oldList, List<Photo> newList) {
        this.oldList = oldList;
        this.newList = newList;
        this.mode = "";
    }

    public DiffCallBack(List<MediaItem> oldList, List<MediaItem> newList, String mode) {
        this.oldList = oldList;
        this.newList = newList;
        this.mode = mode;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    /**
     * Gets the path that areItemsTheSame compares; a path that is null throws there, because
     * equals is called on it.
     */
    private String pathOf(Object item) {
        if ("mix_select".equals(mode)) {
            return ((MediaItem) item).getPath();
        }
        return ((Photo) item).getPath();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return pathOf(oldList.get(oldItemPosition)).equals(pathOf(newList.get(newItemPosition)));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Repeats the path check, so DiffUtil reports moves, inserts and removals but never a
        // content change for a kept path.
        return areItemsTheSame(oldItemPosition, newItemPosition);
    }
}
