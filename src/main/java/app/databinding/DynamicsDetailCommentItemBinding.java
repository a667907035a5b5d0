/*
 * Holds direct references to the eighteen required child views of the dynamics_detail_commen_item
 * layout, rooted in a RelativeLayout, so callers reach them without repeated lookups. Both inflate
 * overloads end in bind. bind looks each view up by id in a fixed order, throws on the first one
 * absent, and only then calls the private constructor. The include_header_s child is wrapped in
 * its own IncludeHeaderBinding, so the header's views are reached through that nested binding. All
 * fields are final and set once, so one binding instance matches exactly one inflated view tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.brirovan.R;

import com.android.newnineimage.PhotoContents;
import com.android.nineimage.NineGridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every public view field is non-null once an instance exists, because bind throws before reaching
 * the constructor if any lookup fails.
 */
public final class DynamicsDetailCommentItemBinding implements ViewBinding {

    // region 字段成员
    // 根布局（RelativeLayout）
    @NonNull
    private final RelativeLayout rootView;

    // 主要视图引用
    @NonNull public final Button attentionButton;           // 关注按钮 (bt_attention)
    @NonNull public final TextView detailText;            // 详情文本 (detail_text)
    @NonNull public final FrameLayout imageVideoContainer; // 图片/视频容器 (fr_image_video)
    /**
     * Not a raw view: this holds the nested binding built from the include_header_s view, so
     * header children are reached as fields of includeHeader.
     */
    @NonNull public final IncludeHeaderBinding includeHeader; // 头部布局 (include_header_s)
    /**
     * bind casts the view found under iv_commnet to TextView, so the layout must declare that id
     * on a TextView or a subclass, or the cast throws ClassCastException.
     */
    @NonNull public final TextView commentCountText;      // 评论 (iv_commnet)
    @NonNull public final LinearLayout commentLayout;     // 评论容器 (ll_comment)
    @NonNull public final LinearLayout reviewCommentLayout; // 点评评论容器 (ll_review_comment)
    /**
     * Bound only as a reference; nothing here sets an adapter or layout manager, so attaching them
     * is left to the code holding the binding.
     */
    @NonNull public final RecyclerView reviewCommentList;  // 点评评论列表 (lv_review_comment)
    @NonNull public final NineGridView nineGridView;      // 九宫格图片容器 (nineGrid)
    @NonNull public final PhotoContents photoContents;    // 照片内容容器 (photo_content)
    @NonNull public final TextView topicCommentPublishText; // 话题二级评论发布文本 (topic_second_comment_publish_text)
    @NonNull public final TextView commentText;          // 评论文本 (tv_comment)
    @NonNull public final TextView noDataText;           // 无数据提示文本 (tv_no_data)
    @NonNull public final View blankView;                // 空白视图 (view_blank)
    @NonNull public final View blankView1;              // 空白视图1 (view_blank1)
    @NonNull public final View blankView2;              // 空白视图2 (view_blank2)
    @NonNull public final View commentBottomView;        // 评论底部视图 (view_comment_bottom)
    @NonNull public final View commentBottomLongView;    // 评论底部长视图 (view_comment_bottom_long)
    // endregion

    // region 构造方法
    /**
     * 私有构造方法
     */
    private DynamicsDetailCommentItemBinding(
        @NonNull RelativeLayout rootView,
        @NonNull Button attentionButton,
        @NonNull TextView detailText,
        @NonNull FrameLayout imageVideoContainer,
        @NonNull IncludeHeaderBinding includeHeader,
        @NonNull TextView commentCountText,
        @NonNull LinearLayout commentLayout,
        @NonNull LinearLayout reviewCommentLayout,
        @NonNull RecyclerView reviewCommentList,
        @NonNull NineGridView nineGridView,
        @NonNull PhotoContents photoContents,
        @NonNull TextView topicCommentPublishText,
        @NonNull TextView commentText,
        @NonNull TextView noDataText,
        @NonNull View blankView,
        @NonNull View blankView1,
        @NonNull View blankView2,
        @NonNull View commentBottomView,
        @NonNull View commentBottomLongView
    ) {
        // Stores references only, with no lookups or checks, which is why it stays private and is
        // reached solely through bind after every view has been verified.
        this.rootView = rootView;
        this.attentionButton = attentionButton;
        this.detailText = detailText;
        this.imageVideoContainer = imageVideoContainer;
        this.includeHeader = includeHeader;
        this.commentCountText = commentCountText;
        this.commentLayout = commentLayout;
        this.reviewCommentLayout = reviewCommentLayout;
        this.reviewCommentList = reviewCommentList;
        this.nineGridView = nineGridView;
        this.photoContents = photoContents;
        this.topicCommentPublishText = topicCommentPublishText;
        this.commentText = commentText;
        this.noDataText = noDataText;
        this.blankView = blankView;
        this.blankView1 = blankView1;
        this.blankView2 = blankView2;
        this.commentBottomView = commentBottomView;
        this.commentBottomLongView = commentBottomLongView;
    }
    // endregion

    // region ViewBinding实现
    /**
     * 获取根视图
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same RelativeLayout passed to bind, typed narrower than ViewBinding's View
        // so callers can use RelativeLayout methods without a cast.
        return rootView;
    }
    // endregion

    // region inflate & bind
    /**
     * 填充布局（从XML创建）
     */
    @NonNull
    public static DynamicsDetailCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attach false, so the item view is created detached and
        // without parent-derived layout parameters.
        return inflate(inflater, null, false);
    }

    /**
     * 填充布局（从XML创建，带父容器）
     */
    @NonNull
    public static DynamicsDetailCommentItemBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflates with attach false even when attaching, so the returned value is the item view
        // itself rather than the parent. The view is added manually afterwards. attachToParent
        // true with a null parent throws a NullPointerException at addView.
        View view = inflater.inflate(R.layout.dynamics_detail_commen_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * 绑定布局（绑定已创建的视图）
     */
    @NonNull
    public static DynamicsDetailCommentItemBinding bind(@NonNull View rootView) {
        // 1. Button bt_attention
        Button attentionButton = (Button) ViewBindings.findChildViewById(rootView, R.id.bt_attention);
        // Each missing id throws at once with the resource's full name, so only the first missing
        // view in this order is reported. For example, if both detail_text and tv_no_data are
        // absent, the message names detail_text and tv_no_data is never searched.
        if (attentionButton == null) {
            throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(R.id.bt_attention));
        }

        // 2. TextView detail_text
        TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, R.id.detail_text);
        if (detailText == null) {
            throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(R.id.detail_text));
        }

        // 3. FrameLayout fr_image_video
        FrameLayout imageVideoContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fr_image_video);
        if (imageVideoContainer == null) {
            throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(R.id.fr_image_video));
        }

        // 4. View include_header_s
        View includeHeaderS = ViewBindings.findChildViewById(rootView, R.id.include_header_s);
        // Looked up as a plain View and not cast, because it is handed to
        // IncludeHeaderBinding.bind below.
        if (includeHeaderS == null) {
            throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(R.id.include_header_s));
        }
        // Runs only after the null check, so IncludeHeaderBinding.bind never receives null. Any
        // exception it throws leaves this bind before the remaining thirteen views are looked up.
        IncludeHeaderBinding includeHeader = IncludeHeaderBinding.bind(includeHeaderS);

        // 5. TextView iv_commnet
        TextView commentCountText = (TextView) ViewBindings.findChildViewById(rootView, R.id.iv_commnet);
        if (commentCountText == null) {
            throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(R.id.iv_commnet));
        }

        // 6. LinearLayout ll_comment
        LinearLayout commentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_comment);
        if (commentLayout == null) {
            throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(R.id.ll_comment));
        }

        // 7. LinearLayout ll_review_comment
        LinearLayout reviewCommentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_review_comment);
        if (reviewCommentLayout == null) {
            throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(R.id.ll_review_comment));
        }

        // 8. RecyclerView lv_review_comment
        RecyclerView reviewCommentList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.lv_review_comment);
        if (reviewCommentList == null) {
            throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(R.id.lv_review_comment));
        }

        // 9. NineGridView nineGrid
        NineGridView nineGridView = (NineGridView) ViewBindings.findChildViewById(rootView, R.id.nineGrid);
        if (nineGridView == null) {
            throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(R.id.nineGrid));
        }

        // 10. PhotoContents photo_content
        PhotoContents photoContents = (PhotoContents) ViewBindings.findChildViewById(rootView, R.id.photo_content);
        if (photoContents == null) {
            throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(R.id.photo_content));
        }

        // 11. TextView topic_second_comment_publish_text
        TextView topicCommentPublishText = (TextView) ViewBindings.findChildViewById(rootView, R.id.topic_second_comment_publish_text);
        if (topicCommentPublishText == null) {
            throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(R.id.topic_second_comment_publish_text));
        }

        // 12. TextView tv_comment
        TextView commentText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_comment);
        if (commentText == null) {
            throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(R.id.tv_comment));
        }

        // 13. TextView tv_no_data
        TextView noDataText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_no_data);
        if (noDataText == null) {
            throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(R.id.tv_no_data));
        }

        // 14. View view_blank
        View blankView = ViewBindings.findChildViewById(rootView, R.id.view_blank);
        // The plain View lookups from here on need no cast, so only a missing id, never a type
        // mismatch, can make them fail.
        if (blankView == null) {
            throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(R.id.view_blank));
        }

        // 15. View view_blank1
        View blankView1 = ViewBindings.findChildViewById(rootView, R.id.view_blank1);
        if (blankView1 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(R.id.view_blank1));
        }

        // 16. View view_blank2
        View blankView2 = ViewBindings.findChildViewById(rootView, R.id.view_blank2);
        if (blankView2 == null) {
            throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(R.id.view_blank2));
        }

        // 17. View view_comment_bottom
        View commentBottomView = ViewBindings.findChildViewById(rootView, R.id.view_comment_bottom);
        if (commentBottomView == null) {
            throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(R.id.view_comment_bottom));
        }

        // 18. View view_comment_bottom_long
        View commentBottomLongView = ViewBindings.findChildViewById(rootView, R.id.view_comment_bottom_long);
        // This is the last child check; passing it means all eighteen references are non-null.
        if (commentBottomLongView == null) {
            throw new NullPointerException("Missing required view with ID: " +
                rootView.getResources().getResourceName(R.id.view_comment_bottom_long));
        }

        // The root cast to RelativeLayout comes last, so a root of another type fails with
        // ClassCastException only after all eighteen children were found.
        return new DynamicsDetailCommentItemBinding(
            (RelativeLayout) rootView,
            attentionButton,
            detailText,
            imageVideoContainer,
            includeHeader,
            commentCountText,
            commentLayout,
            reviewCommentLayout,
            reviewCommentList,
            nineGridView,
            photoContents,
            topicCommentPublishText,
            commentText,
            noDataText,
            blankView,
            blankView1,
            blankView2,
            commentBottomView,
            commentBottomLongView
        );
    }
    // endregion
}
