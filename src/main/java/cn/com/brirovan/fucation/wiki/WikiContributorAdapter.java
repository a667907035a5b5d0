/*
 * Lists wiki contributors in a RecyclerView, one row per Contribution, with a row layout chosen by
 * the caller. onCreateViewHolder inflates that layout and the holder looks up its views once.
 * onBindViewHolder fills avatar, auth icon, nick name and unit duty, and a tap on the row opens
 * that contributor's user page.
 */
package cn.com.brirovan.fucation.wiki;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.model.Contribution;
import cn.com.brirovan.util.AppNavigator;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class WikiContributorAdapter extends RecyclerView.Adapter<WikiContributorAdapter.ContributorViewHolder> {
    /**
     * Used only to open the user page from a row click.
     */
    private Context     context;
    private final List<Contribution> contributions;
    /**
     * Any layout passed here must contain the ids layout, img, iv_auth_icon, tv_name and tv_title;
     * findViewById returns null for a missing one, and setting text or the click listener on it
     * then throws.
     */
    private int layoutId;

    public WikiContributorAdapter(Context context, List<Contribution> contributions, int layoutId) {
        this.context = context;
        this.contributions = contributions;
        this.layoutId = layoutId;
    }

    @SensorsDataInstrumented
    private void onItemClick(Contribution contribution, View view) {
        // The uid becomes a string by concatenation, so 1024 is passed as "1024".
        AppNavigator.openUserPage("" + contribution.getUid(), context);
    }

    @Override
    public void onBindViewHolder(ContributorViewHolder holder, int position) {
        Contribution contribution = contributions.get(position);
        MyApp.appHelper.loadUrl(holder.getAvatarView(), contribution.getUsr_pic());
        MyApp.appHelper.loadUrl(holder.getAuthIconView(), contribution.getAuth_pic());
        holder.getNameView().setText(contribution.getNick_name());
        holder.getTitleView().setText(contribution.getUnit_duty());
        // Set again on every bind, so a recycled holder always opens the user of the row it now
        // shows.
        holder.itemLayout.setOnClickListener(view -> onItemClick(contribution, view));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never reached with it.
        return contributions == null ? 0 : contributions.size();
    }

    @Override
    public ContributorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new ContributorViewHolder(view);
    }

    static class ContributorViewHolder extends RecyclerView.ViewHolder {
        /**
         * Package-visible so the adapter can attach the click listener directly.
         */
        RelativeLayout itemLayout;
        private final ImageView avatarView;
        private final ImageView authIconView;
        private final TextView  nameView;
        private final TextView  titleView;

        public ContributorViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.layout);
            avatarView = itemView.findViewById(R.id.img);
            authIconView = itemView.findViewById(R.id.iv_auth_icon);
            nameView = itemView.findViewById(R.id.tv_name);
            titleView = itemView.findViewById(R.id.tv_title);
        }

        public ImageView getAvatarView() {
            return avatarView;
        }

        public ImageView getAuthIconView() {
            return authIconView;
        }

        public TextView getNameView() {
            return nameView;
        }

        public TextView getTitleView() {
            return titleView;
        }
    }
}
