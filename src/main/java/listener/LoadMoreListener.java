package listener;

/**
 * Asked for the next page when the list reaches its footer.
 */
public interface LoadMoreListener {
    void onLoadMore();
}
