/*
 * Finishes a praise request on one comment row. On success it marks the comment at the stored
 * position as praised, raises its count by one, and shows the selected icon and the new count in
 * that row's holder. A failure changes nothing.
 */
package cn.com.brirovan.activity;

import android.view.View;

import cn.com.brirovan.R;

import app.ui.callback.ActionCallback;

class CommentZanCallback implements ActionCallback {

    final int position;
    final VideoNewsActivity.CommentViewHolder holder;
    final VideoNewsActivity activity;

    CommentZanCallback(VideoNewsActivity activity, VideoNewsActivity.CommentViewHolder holder, int position) {
        this.position = position;
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public void onSuccess() {

        VideoNewsActivity.getComments(activity).get(position).ps = "1";
        // zan is kept as a decimal string, so it is parsed, incremented and written back: "4"
        // becomes "5".
        int zan = Integer.parseInt(VideoNewsActivity.getComments(activity).get(position).zan);
        zan++;
        VideoNewsActivity.getComments(activity).get(position).zan = "" + zan;
        VideoNewsActivity.getApprovalIcon(holder).setImageResource(R.mipmap.comment_good_selected);
        VideoNewsActivity.getApprovalCount(holder).setVisibility(View.VISIBLE);
        VideoNewsActivity.getApprovalCount(holder).setText("" + zan);
    }

    @Override
    public void onError(Throwable e) {
    }
}
