package callback;

import android.view.View;

/**
 * Click callback of the community lists: the adapters hand back the clicked view, the item it
 * belongs to and its position(s); the screens tell the clicks apart by the view id.
 */
public interface ItemClickListener<T> {

    void onItemClick(View view, T data, int... position);

    /**
     * A click inside a nested item: the outer item and the inner one.
     */
    default void onItemContentClick(View view, Object content, T data, int... position) {
    }
}
