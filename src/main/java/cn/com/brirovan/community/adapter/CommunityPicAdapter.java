/*
 * Lays out a feed post's picture set in a RecyclerView, showing at most nine cells from a list of
 * PicUrlListBean or FoodBean items. getItemCount caps the count and records in the shared overflow
 * flag whether items were dropped. Each holder's bind reads that flag so the ninth cell can show a
 * "+N" badge. The first item's type and the list size choose one holder kind for the whole list: a
 * single sized picture, a three-per-row picture cell, or a food cell. Every cell sends picture or
 * badge clicks to the ItemClickListener with the full list and the position, then reports the
 * click to Sensors analytics.
 */
package cn.com.brirovan.community.adapter;

import callback.ItemClickListener;
import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.community.bean.FoodBean;
import cn.com.brirovan.community.bean.PicUrlListBean;
import cn.com.brirovan.util.DensityUtil2;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * 描述：社区动态的图集
 */
public class CommunityPicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Untyped list whose elements must all share the first element's type, because holder creation
     * looks only at item 0 while binding casts each item by position.
     */
    private List<?> items;
    /**
     * Written by getItemCount and read during binding, so it reflects the size at the most recent
     * count query; true only when more than nine items were supplied.
     */
    private boolean overflow = false;// 是否溢出
    private ItemClickListener listener;
    /**
     * Passed unchanged to the listener on picture clicks and defaults to 1 unless the
     * four-argument constructor sets it; FoodPicHolder clicks do not pass it.
     */
    private int viewMode = 1;

    public CommunityPicAdapter(Context context, List<?> items, ItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    public CommunityPicAdapter(Context context, List<?> items, ItemClickListener listener, int viewMode) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.viewMode = viewMode;
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            overflow = false;
            return 0;
        } else {
            // Caps the list at nine cells: for 12 items this returns 9 and sets overflow, and the
            // last cell later reads "+3".
            if (items.size() > 9) {
                overflow = true;
                return 9;
            } else {
                overflow = false;
                return items.size();
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Routes by item type and list size the same way onCreateViewHolder does, so the cast
        // matches the holder that was created.
        if (items.get(position) instanceof PicUrlListBean) {
            if (items.size() == 1) {
                ((SinglePicHolder) holder).bind(position);
            } else {
                ((MultiPicHolder) holder).bind(position);
            }
        } else if (items.get(position) instanceof FoodBean) {
            ((FoodPicHolder) holder).bind(position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // With a null or empty list getItemCount returns 0, so this is not reached; an item of
        // neither type leaves holder null.
        RecyclerView.ViewHolder holder = null;
        View view;
        // Decided from the first item: a lone PicUrlListBean gets the large single-picture layout,
        // and two or more share the three-per-row layout.
        if (items.get(0) instanceof PicUrlListBean) {
            if (items.size() == 1) {
                view = LayoutInflater.from(context)
                        .inflate(R.layout.item_content_pic_layout, parent, false);
                holder = new SinglePicHolder(view);
            } else {
                view = LayoutInflater.from(context)
                        .inflate(R.layout.item_content_pic_layout_line3, parent, false);
                holder = new MultiPicHolder(view);
            }
        } else if (items.get(0) instanceof FoodBean) {
            view = LayoutInflater.from(context)
                    .inflate(R.layout.item_content_pic_layout_line3, parent, false);
            holder = new FoodPicHolder(view);
        }
        return holder;
    }

    /**
     * Sizes one picture to fit a 180 dp box while keeping its reported aspect ratio, clamped to
     * 16:9 landscape or 9:16 portrait.
     */
    class SinglePicHolder extends RecyclerView.ViewHolder {
        private ImageView picView;
        private TextView longTag;
        private RelativeLayout moreLayout;
        private ImageView playIcon;
        private TextView moreCountView;

        private RelativeLayout parentLayout;

        public SinglePicHolder(@NonNull View itemView) {
            super(itemView);
            parentLayout = itemView.findViewById(R.id.rl_parent);
            picView = itemView.findViewById(R.id.iv_content_pic);
            playIcon = itemView.findViewById(R.id.iv_media_play);
            moreLayout = itemView.findViewById(R.id.rl_content_pic_more);
            moreCountView = itemView.findViewById(R.id.tv_content_pic_more);
            longTag = itemView.findViewById(R.id.tv_long);
        }

        public void bind(int position) {
            // Any non-empty foodlive value marks the item as video and shows the play icon.
            if (TextUtils.isEmpty(((PicUrlListBean) items.get(position)).getFoodlive())) {
                playIcon.setVisibility(View.GONE);
            } else {
                playIcon.setVisibility(View.VISIBLE);
            }
            ViewGroup.LayoutParams params = picView.getLayoutParams();
            //动态设置单张图的宽高
            int width = -1;
            int height = -1;
            //单个大小
            int screenWidth = DensityUtil2.dpToPx(context, 180);
            if (!TextUtils.isEmpty(((PicUrlListBean) items.get(position)).getWidth())) {
                // Only plain digit strings are accepted; values such as "12.5" or "-3" leave the
                // dimension at -1 and trigger the default box.
                if (((PicUrlListBean) items.get(position)).getWidth().matches("[0-9]+")) {
                    width = Integer.parseInt(((PicUrlListBean) items.get(position)).getWidth());
                }
            }
            if (!TextUtils.isEmpty(((PicUrlListBean) items.get(position)).getHeight())) {
                if (((PicUrlListBean) items.get(position)).getHeight().matches("[0-9]+")) {
                    height = Integer.parseInt(((PicUrlListBean) items.get(position)).getHeight());
                }
            }

            //如果宽高为空，以高为基准，默认比例9:16显示
            if (width == -1 || height == -1) {
                longTag.setVisibility(View.GONE);
                params.height = screenWidth;
                params.width = screenWidth * 9 / 16;
            } else {
                //宽大于高
                if (width > height && height > 0) {
                    //宽高比超过16:9
                    if ((float) width / (float) height > (float) 16 / (float) 9) {
                        longTag.setVisibility(View.GONE);
                        params.width = screenWidth;
                        params.height = screenWidth * 9 / 16;
                    } else {
                        longTag.setVisibility(View.GONE);
                        params.width = screenWidth;
                        params.height = screenWidth * height / width;
                    }
                    //宽小于高
                } else if (width < height && width > 0) {
                    //宽高比超过9:16
                    if ((float) height / (float) width > (float) 16 / (float) 9) {
                        if (TextUtils.isEmpty(((PicUrlListBean) items.get(position)).getFoodlive())) {
                            longTag.setVisibility(View.VISIBLE);
                        } else {
                            longTag.setVisibility(View.GONE);
                        }
                        params.height = screenWidth;
                        params.width = screenWidth * 9 / 16;
                    } else {
                        longTag.setVisibility(View.GONE);
                        params.height = screenWidth;
                        params.width = width * screenWidth / height;
                    }
                    //方形
                } else {
                    longTag.setVisibility(View.GONE);
                    params.width = screenWidth;
                    params.height = screenWidth;
                }
            }
            // The same params object is handed to both the parent layout and the picture, so both
            // take the computed size.
            parentLayout.setLayoutParams(params);
            picView.setLayoutParams(params);
            MyApp.appHelper.loadUrl(picView, ((PicUrlListBean) items.get(position)).getPicurl());
            picView.setOnClickListener(view -> {
                listener.onItemClick(picView, items, position, viewMode);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            moreLayout.setOnClickListener(view -> {
                listener.onItemClick(moreLayout, items, position, viewMode);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            // Only the ninth cell, position 8, shows the badge, and only after getItemCount found
            // more than nine items; the number shown is how many were hidden.
            if (overflow && position == 8) {
                moreLayout.setVisibility(View.VISIBLE);
                moreCountView.setVisibility(View.VISIBLE);
                moreCountView.setText("+" + (items.size() - 9));
            } else {
                moreLayout.setVisibility(View.GONE);
                moreCountView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Three-per-row cell for lists of two or more PicUrlListBean; it sets no size, so its layout
     * decides the cell size.
     */
    class MultiPicHolder extends RecyclerView.ViewHolder {
        private ImageView picView;
        private RelativeLayout moreLayout;
        private ImageView playIcon;
        private TextView moreCountView;

        public MultiPicHolder(@NonNull View itemView) {
            super(itemView);
            picView = itemView.findViewById(R.id.iv_content_pic);
            playIcon = itemView.findViewById(R.id.iv_media_play);
            moreLayout = itemView.findViewById(R.id.rl_content_pic_more);
            moreCountView = itemView.findViewById(R.id.tv_content_pic_more);
        }

        public void bind(int position) {
            // findViewById returns null when the layout lacks this view, and the guard then skips
            // the icon.
            if (playIcon != null) {
                if (TextUtils.isEmpty(((PicUrlListBean) items.get(position)).getFoodlive())) {
                    playIcon.setVisibility(View.GONE);
                } else {
                    playIcon.setVisibility(View.VISIBLE);
                }
            }
            MyApp.appHelper.loadUrl(picView, ((PicUrlListBean) items.get(position)).getPicurl());
            picView.setOnClickListener(view -> {
                listener.onItemClick(picView, items, position, viewMode);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            moreLayout.setOnClickListener(view -> {
                listener.onItemClick(moreLayout, items, position, viewMode);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            if (overflow && position == 8) {
                moreLayout.setVisibility(View.VISIBLE);
                moreCountView.setVisibility(View.VISIBLE);
                moreCountView.setText("+" + (items.size() - 9));
            } else {
                moreLayout.setVisibility(View.GONE);
                moreCountView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Cell for FoodBean lists using the same three-per-row layout, with the picture URL taken from
     * getPic_url.
     */
    class FoodPicHolder extends RecyclerView.ViewHolder {
        private ImageView picView;
        private RelativeLayout moreLayout;
        private ImageView playIcon;
        private TextView moreCountView;
        public FoodPicHolder(@NonNull View itemView) {
            super(itemView);
            picView = itemView.findViewById(R.id.iv_content_pic);
            playIcon = itemView.findViewById(R.id.iv_media_play);
            moreLayout = itemView.findViewById(R.id.rl_content_pic_more);
            moreCountView = itemView.findViewById(R.id.tv_content_pic_more);
        }
        public void bind(int position) {
            MyApp.appHelper.loadUrl(picView, ((FoodBean) items.get(position)).getPic_url());
            if (playIcon != null) {
                if (TextUtils.isEmpty(((FoodBean) items.get(position)).getFoodlive())) {
                    playIcon.setVisibility(View.GONE);
                } else {
                    playIcon.setVisibility(View.VISIBLE);
                }
            }
            picView.setOnClickListener(view ->{
                // Uses the three-argument listener call, so viewMode is not passed for food
                // pictures.
                listener.onItemClick(picView, items, position);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            moreLayout.setOnClickListener(view ->{
                listener.onItemClick(moreLayout, items, position);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            // Same overflow badge rule as the picture holders.
            if (overflow && position == 8) {
                moreLayout.setVisibility(View.VISIBLE);
                moreCountView.setVisibility(View.VISIBLE);
                moreCountView.setText("+" + (items.size() - 9));
            } else {
                moreLayout.setVisibility(View.GONE);
                moreCountView.setVisibility(View.GONE);
            }
        }
    }
}
