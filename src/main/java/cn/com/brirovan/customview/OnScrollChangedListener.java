/*
 * Callback that receives an ObservableScrollView's new and previous scroll offsets.
 */
package cn.com.brirovan.customview;

public interface OnScrollChangedListener {
    public void onScrollChanged(ObservableScrollView who, int l, int t, int oldl, int oldt);
}
