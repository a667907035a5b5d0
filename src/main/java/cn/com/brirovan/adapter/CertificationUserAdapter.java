/*
 * Shows a list of image URLs, one row per entry, each drawn from the certification item layout.
 * Binding loads the URL at that position into the row's ImageView through MyApp.appHelper.
 */
package cn.com.brirovan.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;

import java.util.ArrayList;
import java.util.List;

public class CertificationUserAdapter  extends RecyclerView.Adapter<CertificationUserAdapter.CertificationViewHolder> {
    private List<String> items = new ArrayList<>();

    private boolean selectable = false;

    /**
     * Keeps the caller's list reference rather than a copy, so the row count follows that list's
     * current size.
     */
    public CertificationUserAdapter(List<String> items) {
        this.items = items;
    }

    public CertificationUserAdapter(List<String> items, boolean selectable) {
        this.items = items;
        this.selectable = selectable;
    }

    @Override
    public CertificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.certification_layout_user_item, parent, false);
        return new CertificationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CertificationViewHolder holder, final int position) {
        // Runs again each time a recycled holder is bound, so a reused row always gets the image
        // for its new position.
        MyApp.appHelper.loadUrl(holder.icon, items.get(position));

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class CertificationViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;

        public CertificationViewHolder(View view) {
            super(view);
            icon = (ImageView) view.findViewById(R.id.iv_certification);
        }
    }
}
