/*
 * Binds a list of MyFollewBean entries into list rows that show avatar, pendant, auth icon,
 * nickname, info text and a follow button styled from the item's fs value. A click on the follow
 * button picks a target state into the shared followState field, repaints the button for that
 * state at once, and calls updateFollowState. That method sends a follow or cancel-follow request,
 * writes the copied state into the item's fs on success, and redraws from the unchanged data on
 * error. Rows whose user_status is "-1" send every click to showDeleteConfirm, whose confirmation
 * runs deleteFanRequest and posts a FunsDelEvent on success. Avatar and row clicks on all other
 * rows open that user's page.
 */
package cn.com.brirovan.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.MyFollewBean;
import cn.com.brirovan.customview.CircleImageView;
import cn.com.brirovan.event.FunsDelEvent;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.util.AppNavigator;
import cn.com.brirovan.util.LoginUtil;
import cn.com.brirovan.widget.ConfirmDialog;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import cn.com.brirovan.subscriber.ApiSubscriber;

public class FollowListAdapter extends BaseAdapter {

    /**
     * Keeps the caller's list object as given. isSelf and isDeleteMode are unboxed in click
     * handling, so they must not be null.
     */
    public FollowListAdapter(ArrayList<MyFollewBean> follows, Boolean isSelf, Boolean isDeleteMode, Context context) {
        this.follows = follows;
        this.isSelf = isSelf;
        this.context = context;
        this.isDeleteMode = isDeleteMode;
    }

    private ArrayList<MyFollewBean> follows;
    private Context context;
    private Boolean isSelf;
    private Boolean isDeleteMode;
    /**
     * Holds the state chosen by the most recent click and is shared by all rows. Each request
     * copies it when sent and writes that copy into the item when the request finishes.
     */
    private int followState = 0;


    @Override
    public int getCount() {
        // A null list counts as zero rows, so getView is never asked to bind from it.
        if (follows != null) {
            return follows.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return follows.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it shifts whenever the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        FollowViewHolder holder = null;
        // Inflates and looks up the row views only for a new view and caches them in the tag. A
        // recycled view keeps whatever an earlier row set, so each property touched below is set
        // on every path.
        if (convertView == null) {
            holder = new FollowViewHolder();
            convertView = View.inflate(context, R.layout.my_follow_listcon, null);
            holder.avatar = (CircleImageView) convertView.findViewById(R.id.cimg_header);
            holder.pendant = (ImageView) convertView.findViewById(R.id.iv_pendant);
            holder.authIcon = (ImageView) convertView.findViewById(R.id.cimg_header_icon);
            holder.nickName = (TextView) convertView.findViewById(R.id.tv_header_name);
            holder.info = (TextView) convertView.findViewById(R.id.tv_header_info);
            holder.followButton = (LinearLayout) convertView.findViewById(R.id.ll_attention);
            holder.followIcon = (ImageView) convertView.findViewById(R.id.iv_attention);
            holder.followText = (TextView) convertView.findViewById(R.id.tv_attention);
            convertView.setTag(holder);
        } else {
            holder = (FollowViewHolder) convertView.getTag();
        }

        // Only the exact string "0" hides the button; any other value, null included, shows it.
        if ("0".equals(follows.get(position).follow_button)) {
            holder.followButton.setVisibility(View.GONE);
        } else {
            holder.followButton.setVisibility(View.VISIBLE);
        }

        // fs 1 shows the "followed" text and fs 2 the "followed each other" text, both on the grey
        // style without the icon. Every other value, such as 0 or 3, shows the "follow" text with
        // the icon visible.
        if (follows.get(position).getFs() == 1) {
            holder.followButton.setBackgroundResource(R.drawable.circle_2_e5e5e5);
            holder.followIcon.setVisibility(View.GONE);
            holder.followText.setText(context.getString(R.string.find_4u_user_attened));
            holder.followText.setTextColor(context.getResources().getColor(R.color.color_CCCCCC));
        } else if (follows.get(position).getFs() == 2) {
            holder.followButton.setBackgroundResource(R.drawable.circle_2_e5e5e5);
            holder.followIcon.setVisibility(View.GONE);
            holder.followText.setText(context.getString(R.string.followed_eachother));
            holder.followText.setTextColor(context.getResources().getColor(R.color.color_CCCCCC));
        } else {
            holder.followButton.setBackgroundResource(R.drawable.circle_2_c99700);
            holder.followIcon.setVisibility(View.VISIBLE);
            holder.followText.setText(context.getString(R.string.find_4u_user_atten));
            holder.followText.setTextColor(context.getResources().getColor(R.color.white));
        }

        // Rows with user_status other than "-1" get follow, detail and info handling. "-1" rows
        // get the delete-confirm handlers in the else branch.
        if (!"-1".equals(follows.get(position).user_status)) {
            final FollowViewHolder fHolder = holder;
            fHolder.followButton.setOnClickListener(v -> {
                // Login is asked for through an Activity cast, so the adapter's context must be an
                // Activity.
                if (!LoginUtil.isLoggedIn()) {
                    LoginUtil.requireLogin((Activity) context);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                } else {
                    // The button stays disabled until the request's onNext or onError turns it
                    // back on, which blocks repeat taps on this row.
                    fHolder.followButton.setEnabled(false);
                    // Maps the current fs to a target state and request type. In self delete mode,
                    // fs 2 becomes 3 with a cancel request, and every other fs becomes 2 with a
                    // follow request. Otherwise fs 0 becomes 1 (follow), fs 1 becomes 0 (cancel),
                    // fs 2 becomes 3 (cancel), and anything else becomes 2 (follow). For example,
                    // tapping a row with fs 1 sets followState to 0 and sends cancelFollow.
                    if (isSelf) {
                        if (isDeleteMode) {
                            if (follows.get(position).getFs() == 2) {
                                followState = 3;
                                updateFollowState(true, position, fHolder.followButton);
                            } else {
                                followState = 2;
                                updateFollowState(false, position, fHolder.followButton);
                            }
                        } else {
                            if (follows.get(position).getFs() == 0) {
                                //未关注 需点击关注
                                followState = 1;
                                updateFollowState(false, position, fHolder.followButton);
                            } else if (follows.get(position).getFs() == 1) {
                                followState = 0;
                                updateFollowState(true, position, fHolder.followButton);
                            } else if (follows.get(position).getFs() == 2) {
                                //互相关注-点击取关
                                followState = 3;
                                updateFollowState(true, position, fHolder.followButton);
                            } else {
                                followState = 2;
                                updateFollowState(false, position, fHolder.followButton);
                            }
                        }
                    } else {
                        if (follows.get(position).getFs() == 0) {
                            //未关注 需点击关注
                            followState = 1;
                            updateFollowState(false, position, fHolder.followButton);
                        } else if (follows.get(position).getFs() == 1) {
                            followState = 0;
                            updateFollowState(true, position, fHolder.followButton);
                        } else if (follows.get(position).getFs() == 2) {
                            //互相关注-点击取关
                            followState = 3;
                            updateFollowState(true, position, fHolder.followButton);
                        } else {
                            followState = 2;
                            updateFollowState(false, position, fHolder.followButton);
                        }
                    }
                    //同状态显示
                    if (followState == 1) {
                        fHolder.followButton.setBackgroundResource(R.drawable.circle_2_e5e5e5);
                        fHolder.followIcon.setVisibility(View.GONE);
                        fHolder.followText.setText(context.getString(R.string.find_4u_user_attened));
                        fHolder.followText.setTextColor(context.getResources().getColor(R.color.color_CCCCCC));
                    } else if (followState == 2) {
                        fHolder.followButton.setBackgroundResource(R.drawable.circle_2_e5e5e5);
                        fHolder.followIcon.setVisibility(View.GONE);
                        fHolder.followText.setText(context.getString(R.string.followed_eachother));
                        fHolder.followText.setTextColor(context.getResources().getColor(R.color.color_CCCCCC));
                    } else {
                        fHolder.followButton.setBackgroundResource(R.drawable.circle_2_c99700);
                        fHolder.followIcon.setVisibility(View.VISIBLE);
                        fHolder.followText.setText(context.getString(R.string.find_4u_user_atten));
                        fHolder.followText.setTextColor(context.getResources().getColor(R.color.white));
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            // The auth icon is shown and loaded only when its URL is non-empty.
            if (!TextUtils.isEmpty(follows.get(position).getAuth_icon())) {
                holder.authIcon.setVisibility(View.VISIBLE);
                MyApp.appHelper.loadUrl(holder.authIcon, follows.get(position).getAuth_icon());
            } else {
                holder.authIcon.setVisibility(View.GONE);
            }

            // Visibility is set back to visible here because "-1" rows hide info and their views
            // can be recycled into this row.
            holder.info.setVisibility(View.VISIBLE);
            // Empty unit_duty clears the info text.
            if (!TextUtils.isEmpty(follows.get(position).getUnit_duty())) {
                holder.info.setText(follows.get(position).getUnit_duty());
            } else {
                holder.info.setText("");
            }
            // Both the avatar and the whole row open the user's detail page for this position.
            holder.avatar.setOnClickListener(v -> {
                openUserDetail(position);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            convertView.setOnClickListener(v -> {
                openUserDetail(position);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            // For "-1" rows the avatar, the row and the follow button all lead to
            // showDeleteConfirm. The button's look is still set from fs above.
            holder.authIcon.setVisibility(View.GONE);
            holder.info.setVisibility(View.GONE);
            holder.avatar.setOnClickListener(v -> {
                showDeleteConfirm(position);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            convertView.setOnClickListener(v -> {
                showDeleteConfirm(position);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            holder.followButton.setOnClickListener(v -> {
                showDeleteConfirm(position);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        // Nickname, avatar and pendant are bound for every row whatever its status.
        holder.nickName.setText(follows.get(position).getNick_name());
        MyApp.appHelper.loadUrlAvatar(holder.avatar,follows.get(position).getHeadpic());
        // The pendant is hidden when its URL is empty and loaded otherwise.
        if (TextUtils.isEmpty(follows.get(position).getAvatar_pendant())){
            holder.pendant.setVisibility(View.GONE);
        }else {
            holder.pendant.setVisibility(View.VISIBLE);
            MyApp.appHelper.loadUrlAvatar(holder.pendant, follows.get(position).getAvatar_pendant());
        }
        return convertView;
    }

    /**
     * Caches the row's child views so getView does not repeat findViewById on recycled rows.
     */
    static class FollowViewHolder {
        CircleImageView avatar;
        ImageView pendant;
        ImageView authIcon;
        TextView nickName;
        TextView info;
        LinearLayout followButton;
        ImageView followIcon;
        TextView followText;
    }

    private void showDeleteConfirm(int position) {
        // The dialog opens only when isDeleteMode is true and isSelf is false. In any other mode a
        // click here does nothing.
        if (isDeleteMode && !isSelf) {
            // 删除粉丝
            ConfirmDialog confirmDialog = new ConfirmDialog(context);
            confirmDialog.setTitleText(context.getString(R.string.tv_dialog_del_title));
            confirmDialog.setMessage(context.getString(R.string.fans_del));
            // Confirming runs deleteFan for the captured position; the other button dismisses the
            // dialog.
            confirmDialog.setYesButton(context.getString(R.string.coll_del_yes2), () -> deleteFan(position));
            confirmDialog.setNoButton(context.getString(R.string.coll_del_no2), confirmDialog::dismiss);
            confirmDialog.show();
        }
    }

    private void openUserDetail(int position) {
        // Navigates using the uid of the item at this position, with the adapter's context.
        AppNavigator.openUserFragmentIfActivity(follows.get(position).getUid(), context);
    }

    private void deleteFan(final int position) {
        // deleteFanRequest sends cancelFollow whatever flag it receives.
        deleteFanRequest(true, position);
    }

    /**
     * @param isCancel 取消关注
     * @param position position
     */
    public void updateFollowState(final Boolean isCancel, final int position, final View view) {
        // Copies the shared followState at send time. If row A is tapped (state 1) and then row B
        // (state 0) before A's reply, A still writes 1 and B writes 0.
        final int newState = followState;
        HashMap<String, String> params = new HashMap<>();
        // The request carries the current user's uid and the target's uid, signed by ParamSigner
        // before sending.
        params.put("uid", MyApp.userInfo.getUid());
        params.put("follow_user_id", follows.get(position).getUid());
        ApiSubscriber apiSubscriber = new ApiSubscriber(context) {
            @Override
            public void onNext(Object o) {
                // onNext does not call notifyDataSetChanged. The button was already repainted at
                // click time, so only the stored fs needs to catch up.
                view.setEnabled(true);
                // fs is taken from the followState copied when the request was sent.
                follows.get(position).setFs(newState);
            }

            @Override
            public void onError(Throwable cause) {
                // Calls the base error handling, re-enables the button, then redraws all rows from
                // the still-unchanged fs, which undoes the repaint made at click time.
                super.onError(cause);
                view.setEnabled(true);
                FollowListAdapter.this.notifyDataSetChanged();
            }
        };

        // isCancel picks the endpoint: true sends cancelFollow, false sends follow.
        if (isCancel) {
            MyApp.mainApiClient.getApi().cancelFollow(ParamSigner.signParams(params)).compose(ApiTransformer.apiTransformer()).subscribe(apiSubscriber);
        } else {
            MyApp.mainApiClient.getApi().follow(ParamSigner.signParams(params)).compose(ApiTransformer.apiTransformer()).subscribe(apiSubscriber);
        }
    }

    public void deleteFanRequest(final Boolean isCancel, final int position) {
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", MyApp.userInfo.getUid());
        params.put("follow_user_id", follows.get(position).getUid());
        ApiSubscriber apiSubscriber = new ApiSubscriber(context) {
            @Override
            public void onNext(Object o) {
                // The list is not changed here. Removal and refresh are left to whoever receives
                // the FunsDelEvent.
                FunsDelEvent funsDelEvent = new FunsDelEvent(true);
                EventBus.getDefault().post(funsDelEvent);
            }

            // This override does not call super.onError, so the base subscriber's error handling
            // is skipped for this request.
            @Override
            public void onError(Throwable cause) {
            }
        };


        MyApp.mainApiClient.getApi().cancelFollow(ParamSigner.signParams(params)).compose(ApiTransformer.apiTransformer()).subscribe(apiSubscriber);

    }

}
