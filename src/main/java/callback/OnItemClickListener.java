package callback;

/**
 * Click on a row of a simple list: its position and its item.
 */
public interface OnItemClickListener<T> {
    void onItemClick(int position, T item);
}
