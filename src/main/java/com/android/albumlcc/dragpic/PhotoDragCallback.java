/*
 * Runs drag-to-reorder for a picture grid through ItemTouchHelper, with swiping turned off. The
 * item at position 0 can never be dragged. The last item also cannot be dragged while fewer than
 * maxCount pictures are picked, because that slot then holds the add-picture entry. Each accepted
 * move reorders the FoodPicState list from MyApp by adjacent swaps, tells the adapter the item
 * moved and records an "editSort" event, and the whole adapter is refreshed when the drag ends.
 * Callers keep pickedCount and maxCount in step with what the adapter shows.
 */
package com.android.albumlcc.dragpic;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.adapter.FoodEditPicAdapter;
import cn.com.brirovan.model.FoodPicState;
import cn.com.brirovan.util.ShareApi;

import java.util.ArrayList;
import java.util.Collections;

public class PhotoDragCallback extends ItemTouchHelper.Callback {

    private Context context;
    private FoodEditPicAdapter adapter;
    private int swipeFlags;// 满足滑动方向
    private int dragFlags;// 满足拖动方向
    /**
     * Number of pictures already chosen, compared with maxCount to decide whether the last grid
     * item is a real picture or the fixed add slot.
     */
    private int pickedCount=0;
    /**
     * Defaults to 10 until setMaxCount replaces it.
     */
    private int maxCount=10;

    public PhotoDragCallback(Context context, FoodEditPicAdapter adapter) {
        super();
        this.context = context;
        this.adapter = adapter;
    }

    public PhotoDragCallback() {
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setPickedCount(int pickedCount){
        this.pickedCount = pickedCount;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Returning false turns off ItemTouchHelper's built-in long-press start, so a drag begins
        // only when the owning code calls startDrag.
        return false;
    }


    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // During the drag, only notifyItemMoved calls were made, so this full refresh rebinds
        // every cell once the item is dropped.
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Example with maxCount 10, pickedCount 3 and 5 items: position 0 is fixed, positions 1 to
        // 3 can move, and position 4 is the add slot and is fixed. Once pickedCount reaches 10,
        // the last item can move as well.
        if (viewHolder.getAdapterPosition() == 0) {
            dragFlags = 0; // 无法拖拽
        } else {
            if(pickedCount>=maxCount){
                dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT
                        | ItemTouchHelper.RIGHT; // 上下左右都生效
            }else{
                // 最后一个加图片
                if(viewHolder.getAdapterPosition()+1 == recyclerView.getAdapter().getItemCount()){
                    dragFlags = 0;
                }else{
                    dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT
                            | ItemTouchHelper.RIGHT; // 上下左右都生效
                }
            }
        }
        // With no swipe flags, ItemTouchHelper never starts a swipe, which is why onSwiped can
        // stay empty.
        swipeFlags = 0; // 不管左右滑动
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

    }


    /**
     * 在拖动的过程中回调
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                          RecyclerView.ViewHolder target) {
        int fromPosition = viewHolder.getAdapterPosition(); // 拖动的item位置
        int toPosition = target.getAdapterPosition(); // 目标item的位置
        int childCount = recyclerView.getAdapter().getItemCount();
        Log.e("aa", "sssqq" + pickedCount+"sssqq"+childCount);
        // Moves that touch position 0 are ignored. Moves that touch the last item are ignored
        // unless pickedCount has reached maxCount; in both cases the method still returns true.
        if (!(toPosition == 0 || fromPosition == 0)) {
            if(pickedCount>=maxCount||!(toPosition + 1 == childCount || fromPosition + 1 == childCount)){
                // 逐个交换，把拖动项移到目标位置
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        ArrayList<FoodPicState> picStates = MyApp.getInstance().getFoodPicStates();
                        Collections.swap(picStates, i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        ArrayList<FoodPicState> picStates = MyApp.getInstance().getFoodPicStates();
                        Collections.swap(picStates, i, i - 1);
                    }
                }
                // Called only after the list has been reordered, so the move animation matches the
                // data.
                adapter.notifyItemMoved(fromPosition, toPosition);
                ShareApi.getInstance().trackEvent(null,"editSort");
            }

        }
        // Returns true even when the move was ignored, so ItemTouchHelper treats the target
        // position as reached.
        return true;
    }

}
