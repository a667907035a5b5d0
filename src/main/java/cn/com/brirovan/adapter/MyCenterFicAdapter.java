/*
 * Shows a row of badge images, each drawn at a fixed 15dp height and a width set by its own ratio,
 * and opens the badge's target through JumpUtil when tapped. layoutType picks between two item
 * layouts and must be set before any holder is made, because both inflateViewHolder and the holder
 * constructor read it. Layout 0 adds a first-time hint bubble: isFirstFic comes from the stored
 * "is_first_fic" flag, row 0 schedules a simulated tap a second after binding, and tapping the
 * bubble stores false so later launches skip it. One bubble dialog is shared by all rows.
 */
package cn.com.brirovan.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.FicBean;
import cn.com.brirovan.util.CacheHelper;
import cn.com.brirovan.util.DensityUtil2;
import cn.com.brirovan.util.JumpUtil;

import com.xujiaji.happybubble.BubbleDialog;

import java.util.ArrayList;
import java.util.List;

public class MyCenterFicAdapter extends RecyclerView.Adapter {
    private List<FicBean> ficList = new ArrayList<>();
    public Context context;
    /**
     * Loaded from CacheHelper in the constructor with a default of true, and cleared in memory and
     * in storage once the bubble is tapped.
     */
    private boolean isFirstFic;
    /**
     * Created on the first bubble tap and reused afterwards, still anchored to the cover image of
     * the row that created it.
     */
    public BubbleDialog bubbleDialog;
    private boolean canShowBubble = true; //避免多次点击气泡弹出多个
    /**
     * 0 selects the certification item layout with the bubble hint; any other value selects the
     * lab layout without it.
     */
    private int layoutType = 0;

    public MyCenterFicAdapter(List<FicBean> ficList, Context context) {
        this.ficList = ficList;
        this.context = context;
        isFirstFic = CacheHelper.getBoolean(context, "is_first_fic", true);
    }

    public void setLayoutType(int type) {
        layoutType = type;
    }

    public FicViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (layoutType == 0) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.certification_layout_food_item, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.club_head_labs_item, parent, false);
        }
        return new FicViewHolder(view);
    }

    public void bindItem(final FicViewHolder holder, final int position) {
        if (layoutType == 0) {
            // Width is ratio times 15dp and height is 15dp, so a ratio of 3 gives an image three
            // times as wide as it is tall, and a ratio of 0 gives zero width.
            int dp15 = DensityUtil2.dip2px(15.0F, context);
            int ratio = ficList.get(position).getRatio();
            ViewGroup.LayoutParams layoutParams = holder.coverImage.getLayoutParams();
            layoutParams.width = ratio * dp15;
            layoutParams.height = dp15;
            holder.coverImage.setLayoutParams(layoutParams);
            MyApp.appHelper.loadUrl(holder.coverImage, ficList.get(position).getPic());
            holder.coverImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bubble path runs only before the hint is dismissed and before the
                    // simulated first tap clears canShowBubble; otherwise the tap jumps straight
                    // to the target.
                    if (isFirstFic && canShowBubble) {
                        // The bubble content is inflated without a parent and shows this badge's
                        // sub_title.
                        View bubbleView = LayoutInflater.from(context).inflate(R.layout.fic_dialog, null);
                        final TextView textView = bubbleView.findViewById(R.id.bubble_text);
                        textView.setText(ficList.get(position).getSub_title());
                        if (bubbleDialog == null) {
                            bubbleDialog = new BubbleDialog(context)
                                    .addContentView(bubbleView)
                                    .setPosition(BubbleDialog.Position.BOTTOM)
                                    .setClickedView(holder.coverImage)
                                    .calBar(true);
                        }
                        if (!bubbleDialog.isShowing()) {
                            bubbleDialog.show();
                        }
                        // Tapping the bubble closes it, stores false under "is_first_fic" so the
                        // hint does not come back on later launches, then jumps to this badge's
                        // target.
                        bubbleView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bubbleDialog.dismiss();
                                CacheHelper.putBoolean(context, "is_first_fic", false);
                                isFirstFic = false;
                                JumpUtil.jump(ficList.get(position).getDes(),
                                        ficList.get(position).getTarget_id() + "",
                                        ficList.get(position).getLink(), context);
                            }
                        });

                    } else {
                        JumpUtil.jump(ficList.get(position).getDes(),
                                ficList.get(position).getTarget_id() + "",
                                ficList.get(position).getLink(), context);
                        //如果第一次认证弹出气泡弹框，这时候跳转关闭弹出气泡弹框
                        if (bubbleDialog != null && bubbleDialog.isShowing()) {
                            bubbleDialog.dismiss();
                        }
                    }
                }
            });
            // On a first run, row 0 schedules one simulated tap on its item view 1000 ms after
            // binding; once that runs, canShowBubble is false, so later taps in this adapter skip
            // the bubble.
            if (isFirstFic && position == 0) {
                holder.itemView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        holder.itemView.performClick();
                        canShowBubble = false; //第一次模拟调用成功后,置false不再调用
                    }
                }, 1000);
            }
        } else {
            // Same sizing as layout 0, but a tap always jumps directly.
            int dp15 = DensityUtil2.dip2px(15.0F, context);
            int ratio = ficList.get(position).getRatio();
            ViewGroup.LayoutParams layoutParams = holder.coverImage.getLayoutParams();
            layoutParams.width = ratio * dp15;
            layoutParams.height = dp15;
            holder.coverImage.setLayoutParams(layoutParams);
            MyApp.appHelper.loadUrl(holder.coverImage, ficList.get(position).getPic());
            holder.coverImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpUtil.jump(ficList.get(position).getDes(),
                            ficList.get(position).getTarget_id() + "",
                            ficList.get(position).getLink(), context);
                }
            });
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((FicViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // Counts ficList as it was passed to the constructor.
        return ficList.size();
    }

    /**
     * Picks the image id by layoutType at creation time, to match the layout that
     * inflateViewHolder chose.
     */
    class FicViewHolder extends RecyclerView.ViewHolder {
        private ImageView coverImage;

        public FicViewHolder(View view) {
            super(view);
            if (layoutType == 0) {
                coverImage = view.findViewById(R.id.iv_certification);
            } else {
                coverImage = view.findViewById(R.id.img_lab);
            }
        }
    }
}
