/*
 * Shows a row of contributor avatars only. getItemViewType marks the last position as type 2 and
 * every other one as type 3. onCreateViewHolder picks item_wiki_user_pic or item_wiki_user_pic2 by
 * that type, and binding loads each avatar URL into the holder's image.
 */
package cn.com.brirovan.fucation.wiki;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.model.Contribution;

import java.util.List;

public class WikiContributorPreviewAdapter extends RecyclerView.Adapter<WikiContributorPreviewAdapter.PicViewHolder> {
    private final List<Contribution> contributions;

    public WikiContributorPreviewAdapter(List<Contribution> contributions) {
        this.contributions = contributions;
    }

    @Override
    public void onBindViewHolder(PicViewHolder holder, int position) {
        Contribution contribution = contributions.get(position);
        MyApp.appHelper.loadUrl(holder.getImageView(), contribution.getUsr_pic());
    }

    @Override
    public PicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Type 2 is given only to the last position.
        if (viewType == 2) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wiki_user_pic, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wiki_user_pic2, parent, false);
        }
        return new PicViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return contributions == null ? 0 : contributions.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With 4 contributors, positions 0 to 2 get type 3 and position 3 gets type 2.
        // RecyclerView only asks about positions below getItemCount, so a null list never gets
        // here.
        if (position == contributions.size()-1) {
            return 2;
        } else {

            return 3;
        }
    }

    static class PicViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;

        public PicViewHolder(View itemView) {
            super(itemView);
            // Both row layouts must provide an ImageView with id img.
            imageView = itemView.findViewById(R.id.img);
        }

        public ImageView getImageView() {
            return imageView;
        }
    }
}
