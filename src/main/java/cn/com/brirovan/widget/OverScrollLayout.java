/*
 * Lets its first child, a RecyclerView, be dragged past its top or bottom edge and animates it
 * back on release. onLayout records the child's normal bounds in originalRect. dispatchTouchEvent
 * asks isAtTop or isAtBottom for the drag direction. At an edge it cancels the children's gesture
 * and moves the child with layout() by half the finger travel; otherwise it forwards the event.
 * resetPosition puts the child back at originalRect.
 */
package cn.com.brirovan.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 内部RecyclerView滑到顶部或底部后仍可继续拖动，松手后回弹
 */
public class OverScrollLayout extends LinearLayout {

	/* 拖动距离与手指移动距离的比例 */
	private static final float DRAG_RATIO = 0.5f;
	/* 回弹动画时长（毫秒） */
	private static final int ANIMATION_DURATION = 400;

	private RecyclerView recyclerView;

	/* 上一次触摸的Y坐标 */
	private float lastY;

	/* RecyclerView的原始位置 */
	private Rect originalRect = new Rect();

	/* RecyclerView是否被拖离原始位置 */
	private boolean isMoved = false;
	/* 抬起手指时是否把事件传给子View */
	private boolean canPassThrough = false;

	public OverScrollLayout(Context context) {
		this(context, null);
	}

	public OverScrollLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public OverScrollLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/* 是否已滑到顶部 */
	private boolean isAtTop() {
		// The list needs a LinearLayoutManager, or this cast fails, and an adapter. An empty list
		// counts as being at the top.
		LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
		int visiblePosition = layoutManager.findFirstVisibleItemPosition();
		boolean b = visiblePosition == 0 || recyclerView.getAdapter().getItemCount() == 0;
		if (!b) {
			return false;
		}
		int top = recyclerView.getChildCount() > 0 ? recyclerView.getChildAt(0).getTop() : 0;
		return top >= 0;
	}

	/* 是否已滑到底部 */
	private boolean isAtBottom() {
		RecyclerView.Adapter adapter = recyclerView.getAdapter();
		int totalItemCount = adapter.getItemCount();

		if (((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition() < totalItemCount - 1)
			return false;
		// Last visible position minus first gives the index of the last visible item among the
		// attached children, capped at the last child. The list is at the bottom when that child's
		// bottom fits within the list's height.
		int firstVisibleIndex =
				((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition() -
				((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
		View firstVisibleView = recyclerView.getChildAt(
				Math.min(firstVisibleIndex, recyclerView.getChildCount() - 1));
		if (firstVisibleView != null)
			return firstVisibleView.getBottom() <= recyclerView.getBottom() - recyclerView.getTop();
		return false;
	}

	/* 给子View发送取消事件 */
	private void cancelEvent(MotionEvent ev) {
		// The event itself is turned into ACTION_CANCEL, so children stop handling the gesture
		// once an over-scroll starts.
		ev.setAction(MotionEvent.ACTION_CANCEL);
		super.dispatchTouchEvent(ev);
	}

	/* 以动画方式回到原始位置 */
	private void resetPosition() {
		// The animation starts at the current offset and ends at 0, while layout() moves the view
		// home at once. A list moved 100 px down is therefore drawn 100 px lower and slides up
		// over 400 ms.
		TranslateAnimation anim = new TranslateAnimation(0, 0, recyclerView.getTop() - originalRect.top, 0);
		anim.setDuration(ANIMATION_DURATION);
		recyclerView.startAnimation(anim);
		recyclerView.layout(originalRect.left, originalRect.top,
				originalRect.right, originalRect.bottom);
		isMoved = false;
	}

	@Override
	public boolean dispatchTouchEvent ( MotionEvent ev ) {
		float eventY = ev.getY();
		// Touches at or beyond the list's normal top or bottom are consumed and never reach the
		// children; a moved list is sent back.
		if (eventY>=originalRect.bottom){
			if (isMoved) {
				resetPosition();
			}
			return true;
		}
		if (eventY<=originalRect.top){
			if (isMoved) {
				resetPosition();
			}
			return true;
		}
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN :
				lastY = ev.getY();
				// 继续按移动处理
			case MotionEvent.ACTION_MOVE :
				// lastY is updated only when not over-scrolling, so deltaY grows from where the
				// edge was reached: a finger moved 200 px down at the top shifts the list by 100
				// px. ACTION_DOWN falls through with deltaY 0 and so reaches the children.
				int deltaY = (int) (ev.getY() - lastY);
				boolean canScrollUp = deltaY > 0 && isAtTop();
				boolean canScrollDown = deltaY < 0 && isAtBottom();
				if (canScrollUp || canScrollDown) {
					cancelEvent(ev);
					deltaY *= DRAG_RATIO;
					recyclerView.layout(originalRect.left, originalRect.top + deltaY,
							originalRect.right, originalRect.bottom + deltaY);
					if (scrollListener != null) {
						scrollListener.onOverScroll();
					}
					isMoved = true;
					canPassThrough = false;
					return true;
				} else {
					lastY = ev.getY();
					isMoved = false;
					canPassThrough = true;
					return super.dispatchTouchEvent(ev);
				}
			case MotionEvent.ACTION_UP :
				if (isMoved) {
					resetPosition();
				}
				// After an over-scroll the up event is consumed; otherwise it is forwarded.
				return (!canPassThrough || super.dispatchTouchEvent(ev));
			default:
				break;
		}
		// Other actions, ACTION_CANCEL among them, are consumed here and not forwarded.
		return true;
	}

	@Override
	protected void onFinishInflate () {
		super.onFinishInflate();
		// The first child must be a RecyclerView, or this cast throws.
		recyclerView = (RecyclerView) getChildAt(0);
	}

	@Override
	protected void onLayout ( boolean changed, int l, int t, int r, int b ) {
		super.onLayout(changed, l, t, r, b);
		// Moving the child with layout() does not run this method, so originalRect keeps the
		// normal bounds.
		originalRect.set(recyclerView.getLeft(), recyclerView.getTop(),
				recyclerView.getRight(), recyclerView.getBottom());
	}

	public interface ScrollListener {

		/* 发生越界拖动时回调 */
		void onOverScroll();
	}

	private ScrollListener scrollListener;

	public void setScrollListener(ScrollListener scrollListener) {
		this.scrollListener = scrollListener;
	}
}
