/*
 * Base dialog that removes the title bar in its constructor, then runs a chain of overridable init
 * steps ending in applyContent. That last step sets the subclass layout and binds its views with
 * ButterKnife. A subclass overrides one link and calls super first so the later links still run.
 * The window helpers set a transparent background and a size or gravity; the subclass calls them,
 * not the chain.
 */
package cn.com.brirovan.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

/**
 * 对话框基类: 构造时去掉标题栏, 按子类给的布局 (getLayoutId / getLayoutResId / layoutId) 设好内容,
 * 然后依次调子类的初始化方法. 子类覆盖其中任意一个 (onCreate、init、initDialog、setup、setupView、
 * initView、initViews、applyContent), 先调 super 再找控件即可.
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
        create(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        create(context);
    }

    protected BaseDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        create(context);
    }

    /**
     * This runs during construction, so the subclass's own field initializers and constructor body
     * have not run yet when its overrides execute.
     */
    private void create(Context context) {
        // The no-title feature has to be requested before any content is set, which is why it
        // comes before the chain that ends in setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        onCreate(context);
    }

    /* ---------------- 布局 ---------------- */

    /**
     * @return 内容布局; 小于等于 0 时由子类自己 setContentView
     */
    protected int getLayoutId() {
        // getLayoutId delegates to getLayoutResId, which delegates to layoutId, so a subclass may
        // override any one of them. The default of 0 means no layout is set.
        return getLayoutResId();
    }

    protected int getLayoutResId() {
        return layoutId();
    }

    protected int layoutId() {
        return 0;
    }

    /* ---------------- 初始化链 ---------------- */

    public void onCreate(Context context) {
        // Each link only calls the next. An override that skips super cuts off applyContent,
        // leaving no layout set and no views bound.
        init(context);
    }

    public void init(Context context) {
        initDialog(context);
    }

    public void initDialog(Context context) {
        setup(context);
    }

    public void setup(Context context) {
        setupView(context);
    }

    public void setupView(Context context) {
        initView(context);
    }

    public void initView(Context context) {
        initViews(context);
    }

    public void initViews(Context context) {
        applyContent(context);
    }

    /**
     * 链的最后一步: 设内容布局, 再绑定子类的 @BindView 控件
     */
    public void applyContent(Context context) {
        int layoutId = getLayoutId();
        // A zero or negative id skips both setContentView and binding, so a subclass that sets its
        // own content must also bind its own views.
        if (layoutId > 0) {
            setContentView(layoutId);
            ButterKnife.bind(this);
        }
    }

    /**
     * 视图就绪后填数据; 基类没有数据, 由子类按需覆盖
     */
    public void initData() {
    }

    /* ---------------- 窗口 ---------------- */

    /**
     * 透明背景, 宽度铺满
     */
    protected void initWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    protected void setupWindow() {
        initWindow();
    }

    protected void setupWindowLayout() {
        initWindow();
    }

    protected void applyDefaultStyle() {
        initWindow();
    }

    protected void bindViews() {
        initWindow();
    }

    /**
     * 居中, 宽为屏幕的 80%
     */
    protected void setCenterWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.CENTER);
        // The width is 80% of the display width in px, e.g. 1080 gives 864.
        int width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8f);
        window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 贴底, 宽度铺满
     */
    protected void setBottomWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 固定宽度 (px)
     */
    protected void setDialogWidth(int width) {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        // Only the size changes here; background and gravity stay as they were.
        window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
