package callback;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The screen that owns a draggable list starts the drag for the row the user pressed.
 */
public interface ActivityCallback {
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
