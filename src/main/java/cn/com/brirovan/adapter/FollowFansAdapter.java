/*
 * Binds a list of MyFollewBean rows into a RecyclerView. Each row shows an avatar, an optional
 * pendant, an auth icon, the nick name, a relative add time and a follow button whose icon follows
 * the bean's fs value. A tap on the follow button disables it, writes a target state into the
 * shared followState field and calls requestFollow, which copies that field and sends either the
 * follow or the unfollow request. On success the copied state is written into the bean; on error
 * the row is redrawn from the bean; both callbacks re-enable the button. followState must
 * therefore be set before requestFollow is called.
 */
package cn.com.brirovan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.MyFollewBean;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.util.AppNavigator;
import cn.com.brirovan.util.TimeFormatUtils;

import com.google.android.material.imageview.ShapeableImageView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;

import cn.com.brirovan.subscriber.ApiSubscriber;

public class FollowFansAdapter extends RecyclerView.Adapter<FollowFansAdapter.FansViewHolder> {

    /**
     * The constructor keeps this reference as given; a null list gives zero rows.
     */
    private ArrayList<MyFollewBean> fansList;
    private Context context;
    /**
     * 关注的状态
     */
    private int followState = 0;

    public FollowFansAdapter(Context context, ArrayList<MyFollewBean> FollowRequest) {
        this.context = context;
        fansList = FollowRequest;
    }

    @Override
    public int getItemCount() {
        if (fansList == null) {
            return 0;
        }
        return fansList.size();
    }

    @Override
    @NonNull
    public FansViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View itemView = View.inflate(context, R.layout.item_message_funs, null);
        return new FansViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull FansViewHolder holder, int position) {
        // add_time holds seconds as a decimal string, and multiplying by 1000 gives the
        // milliseconds that formatRelativeTime receives, so "90" becomes 90000. A null or
        // non-numeric value makes Long.parseLong throw NumberFormatException.
        String time = TimeFormatUtils.formatRelativeTime(Long.parseLong(fansList.get(position).getAdd_time()) * 1000);
        MyApp.appHelper.loadUrlAvatar(holder.headerImage,fansList.get(position).getHeadpic());

        // Hiding the pendant when the URL is empty stops a recycled holder from showing another
        // row's pendant.
        if (TextUtils.isEmpty(fansList.get(position).getAvatar_pendant())) {
            holder.pendantImage.setVisibility(View.GONE);
        } else {
            holder.pendantImage.setVisibility(View.VISIBLE);
            MyApp.appHelper.loadUrlAvatar(holder.pendantImage, fansList.get(position).getAvatar_pendant());
        }

        MyApp.appHelper.loadUrl(holder.authIcon,fansList.get(position).getAuth_icon());
        holder.nameText.setText(fansList.get(position).getNick_name());
        holder.timeText.setText(time);
        // fs 1 shows the following icon, 2 the mutual-follow icon, and any other value, including
        // 0, the add-follow icon.
        if (1 == fansList.get(position).getFs()) {
            holder.followButton.setBackground(ContextCompat.getDrawable(context, R.mipmap.user_following));
        } else if (2 == fansList.get(position).getFs()) {
            holder.followButton.setBackground(ContextCompat.getDrawable(context, R.mipmap.user_followed_eachother));
        } else {
            holder.followButton.setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_addfollow));
        }

        // Both lambdas capture the position this row was bound at, so a click acts on that list
        // index.
        holder.followButton.setOnClickListener(view -> onFollowClick(holder, position, view));
        holder.headerImage.setOnClickListener(view -> onHeaderClick(position,view));
    }

    /**
     * The button is disabled first, so further taps are ignored until onNext or onError re-enables
     * it.
     */
    @SensorsDataInstrumented
    private void onFollowClick(FansViewHolder holder, int position, View view) {
        /**
         * 0 是没有关注，1 是已经关注，2是互相关注
         */
        holder.followButton.setEnabled(false);
        // The current fs maps to a target state and a request: 0 goes to 1 via follow, 1 to 0 via
        // unfollow, 2 to 3 via unfollow, and any other value to 2 via follow.
        if (fansList.get(position).getFs() == 0) {
            followState = 1;
            requestFollow(false, position, holder.followButton);
        } else if (fansList.get(position).getFs() == 1) {
            followState = 0;
            requestFollow(true, position, holder.followButton);
        } else if (fansList.get(position).getFs() == 2) {
            followState = 3;
            requestFollow(true, position, holder.followButton);
        } else {
            followState = 2;
            requestFollow(false, position, holder.followButton);
        }
        // The icon changes before the server answers; on error the row is redrawn from the bean,
        // which keeps the old fs.
        if (1 == followState) {
            holder.followButton.setBackground(ContextCompat.getDrawable(context, R.mipmap.user_following));
        } else if (2 == followState) {
            holder.followButton.setBackground(ContextCompat.getDrawable(context, R.mipmap.user_followed_eachother));
        } else {
            // Target states 0 and 3 both land here and show the add-follow icon.
            holder.followButton.setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_addfollow));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    /**
     * When isFollow is true the unfollow endpoint is called, otherwise follow. Both calls send the
     * current user's uid and this row's uid as follow_user_id through ParamSigner.signParams, and
     * both share one subscriber.
     */
    public void requestFollow(Boolean isFollow, int position, View button) {
        HashMap map = new HashMap<>();
        map.put("uid", MyApp.userInfo.getUid());
        map.put("follow_user_id", fansList.get(position).getUid());
        // A local copy is needed because followState is shared, and a tap on another row before
        // this answer arrives would overwrite it.
        final int requestedState = followState;
        ApiSubscriber subscriber = new ApiSubscriber(context) {
            @Override
            public void onNext(Object o) {
                button.setEnabled(true);
                // Stores the state captured when this request was sent.
                fansList.get(position).setFs(requestedState);
            }

            @Override
            public void onError(Throwable e) {
                // super.onError runs first, so the base subscriber's handling of the error still
                // takes place.
                super.onError(e);
                button.setEnabled(true);
                notifyItemChanged(position);
            }
        };
        if (isFollow) {
            MyApp.mainApiClient.getApi().unfollow(ParamSigner.signParams(map))
                    .compose(ApiTransformer.apiTransformer())
                    .subscribe(subscriber);
        } else {
            MyApp.mainApiClient.getApi().follow(ParamSigner.signParams(map))
                    .compose(ApiTransformer.apiTransformer())
                    .subscribe(subscriber);
        }
    }

    @SensorsDataInstrumented
    private void onHeaderClick(int position,View view) {
        AppNavigator.openUserFragmentIfActivity(fansList.get(position).getUid(), context);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Looks up each row view once per holder, so binding does not search the view tree again.
     */
    static class FansViewHolder extends RecyclerView.ViewHolder {
        ShapeableImageView headerImage;
        ImageView pendantImage;
        ImageView authIcon;
        TextView nameText, timeText;
        ImageView followButton;

        public FansViewHolder(View itemView) {
            super(itemView);
            headerImage = (ShapeableImageView) itemView.findViewById(R.id.cimg_header);
            pendantImage = itemView.findViewById(R.id.iv_pendant);
            authIcon = (ImageView) itemView.findViewById(R.id.cimg_header_icon);
            nameText = (TextView) itemView.findViewById(R.id.tv_chat_name);
            timeText = (TextView) itemView.findViewById(R.id.tv_chat_time);
            followButton = (ImageView) itemView.findViewById(R.id.iv_attention);
        }
    }

}
