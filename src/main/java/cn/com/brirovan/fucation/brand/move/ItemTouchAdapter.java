package cn.com.brirovan.fucation.brand.move;

/** An adapter whose rows can be reordered by dragging; {@link IHCallback} reports each step. */
public interface ItemTouchAdapter {
    /** Move the row at {@code fromPosition} to {@code toPosition} (adjacent rows, one drag step). */
    void onItemMove(int fromPosition, int toPosition);
}
