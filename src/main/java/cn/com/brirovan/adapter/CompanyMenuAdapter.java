/*
 * Shows menu entries as rows with a picture and a name, plus an icon when the entry has foodlive
 * data, and opens the food detail page on tap. The adapter reads the caller's list directly, so
 * the list must not be null.
 */
package cn.com.brirovan.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.MarkVIew;
import cn.com.brirovan.util.JumpUtil;

import java.util.ArrayList;
import java.util.List;

public class CompanyMenuAdapter  extends RecyclerView.Adapter<CompanyMenuAdapter.MenuHolder> {
    /**
     * The constructor overwrites this with the caller's list, and the adapter keeps that object
     * rather than a copy.
     */
    private List<MarkVIew> menus = new ArrayList<>();


    public CompanyMenuAdapter(List<MarkVIew> menus){
             this.menus = menus;

    }

    @Override
    public MenuHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.company_menu_item_layout, parent, false);
        return new MenuHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MenuHolder holder, int position) {
        final MarkVIew menu = menus.get(position);
                      // TextUtils.isEmpty counts both null and "" as empty, so the icon shows only
                      // for a non-empty foodlive value. The else branch resets recycled rows.
                      if(!TextUtils.isEmpty(menu.getFoodlive())){
                          holder.liveGoIcon.setVisibility(View.VISIBLE);
                      }else {
                          holder.liveGoIcon.setVisibility(View.GONE);
                      }
                      holder.menuNameText.setText(menu.getFood_name());
                     // The picture is loaded through the app-wide helper from foodpicurl.
                     MyApp.appHelper.loadUrl(holder.menuImage, menu.getFoodpicurl());

                      holder.itemView.setOnClickListener(new View.OnClickListener() {
                          @Override
                          public void onClick(View v) {
                              // The id of the row captured at bind time is passed along with the
                              // source tag "brand".
                              JumpUtil.openFoodDetail(menu.getId(), holder.itemView.getContext(),"brand");
                          }
                      });


    }

    @Override
    public int getItemCount() {
        return menus.size();
    }

    /**
     * The three views are looked up once per inflated row and then reused on each bind.
     */
    class MenuHolder extends  RecyclerView.ViewHolder{
           TextView menuNameText;
           ImageView menuImage;
           ImageView liveGoIcon;

        public MenuHolder(View itemView) {
            super(itemView);
            menuNameText = (TextView) itemView.findViewById(R.id.tv_menu_name);
            menuImage = (ImageView) itemView.findViewById(R.id.iv_menu);
            liveGoIcon = (ImageView) itemView.findViewById(R.id.iv_live_go);
        }
    }

}
