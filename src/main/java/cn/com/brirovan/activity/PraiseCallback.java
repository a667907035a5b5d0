/*
 * Applies a successful comment like to both the FoodViewComment and its row: ps becomes "1" and
 * zan goes up by one. For example, "4" becomes 5 and is shown and stored as "5", so a later rebind
 * shows the same state.
 */
package cn.com.brirovan.activity;

import android.view.View;

import cn.com.brirovan.R;
import cn.com.brirovan.bean.FoodViewComment;

import app.ui.callback.ActionCallback;

//评论点赞成功回调
class PraiseCallback implements ActionCallback {
    final CommentDetialActivity.CommentViewHolder viewHolder;
    final FoodViewComment comment;


    PraiseCallback(CommentDetialActivity.CommentViewHolder viewHolder, FoodViewComment comment) {
        this.viewHolder = viewHolder;
        this.comment = comment;
    }

    @Override
    public void onSuccess() {
        comment.ps = "1";
        // zan must be numeric text; parseInt throws on anything else.
        int zan = Integer.parseInt(comment.zan) + 1;
        comment.zan = String.valueOf(zan);

        viewHolder.getLikeIcon().setImageResource(R.mipmap.comment_good_selected);
        viewHolder.getLikeCountView().setVisibility(View.VISIBLE);
        viewHolder.getLikeCountView().setText(String.valueOf(zan));
    }

    @Override
    public void onError(Throwable e) {

    }
}
