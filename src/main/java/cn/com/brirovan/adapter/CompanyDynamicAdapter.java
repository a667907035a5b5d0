/*
 * Shows a mixed feed of relations and picks one of two row layouts per item, and each kind of row
 * opens its own screen when tapped. getItemViewType decides the layout from des and livestate: a
 * live card for a "liveview" whose state is not "2", and a general content row for everything
 * else. onCreateViewHolder inflates the matching holder, and onBindViewHolder branches on the
 * holder class and then on des. Server times arrive as second strings, and the code multiplies
 * them by 1000 before formatting them as milliseconds. addRelations appends more items to the same
 * list.
 */
package cn.com.brirovan.adapter;

import android.content.Context;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.PersonInfoBean;
import cn.com.brirovan.bean.Strings;
import cn.com.brirovan.util.DateUtil;
import cn.com.brirovan.util.JumpUtil;
import cn.com.brirovan.util.TimeFormatUtils;
import cn.com.brirovan.util.UnitUtils;

import com.android.emojetextview.EmojiFormatter;
import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import pl.droidsonroids.gif.GifDrawable;
import rx.functions.Action1;

public class CompanyDynamicAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor replaces this with the caller's list object, so addRelations appends to the
     * caller's list itself.
     */
    private List<PersonInfoBean.PersonalRelation> relations = new ArrayList<>();



    public CompanyDynamicAdapter(List<PersonInfoBean.PersonalRelation> relations){
             this.relations = relations;

    }

    /**
     * Appends the new items and then redraws the whole list. The appended list must not be null,
     * because addAll reads it.
     */
    public void addRelations(List<PersonInfoBean.PersonalRelation> relations2){
             relations.addAll(relations2);
             notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return relations.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

         // Stays null only for a view type other than 0 or 1, and getItemViewType returns no other
         // value.
         RecyclerView.ViewHolder holder=null;

         if(viewType ==1){
             View itemView1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.company_pages_living_item, parent, false);
             holder = new LiveHolder(itemView1);
         }else if(viewType ==0){
             View itemView1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.company_dynamic_other_item_layout, parent, false);
             holder = new OtherHolder(itemView1);
         }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
          final PersonInfoBean.PersonalRelation relation = relations.get(position);
             final Context context = holder.itemView.getContext();
         if(holder instanceof LiveHolder){
               final LiveHolder holder1 = (LiveHolder) holder;
                MyApp.appHelper.loadUrl(holder1.liveImage, relation.getPicnewurl());
               // State "0" is the upcoming case. The sign-up count gets one of two labels: the
               // "hadOrder" text when the price is exactly 0.0f, and the "hadJoin" text otherwise.
               if (relation.getLivestate().equals("0")) {
                   if(relation.getPriceNumber() == 0.0f){
                       holder1.livePeopleText.setText(relation.getSignupnum()+holder.itemView.getContext().getResources().getString(R.string.live_fourAll_hadOrder));

                   }else{
                       holder1.livePeopleText.setText(relation.getSignupnum() +context.getResources().getString(R.string.live_fourAll_hadJoin));
                   }
                   holder1.liveStateText.setText(R.string.live_font_yugao1);
                   Glide.with(context).load(R.mipmap.home_livecard_begin_p).into(holder1.liveAnimation);
                   // Clears any playing-state background that a recycled holder may still carry
                   // from a state "1" row.
                   holder1.liveAnimation.setBackground(null);
                   // begin_time and end_time are seconds. For example, "600" and "4200" become
                   // 600000 and 4200000 ms before TimeFormatUtils.formatTimeRange formats them.
                   // Non-numeric text makes parseLong throw.
                   holder1.liveDurationText.setText(context.getResources().getString(R.string.live_fourAll_playTime)+ TimeFormatUtils.formatTimeRange(Long.parseLong(relation.getBegin_time())*1000, Long.parseLong(relation.getEnd_time())*1000));
               } else if (relation.getLivestate().equals("1")) {


                   holder1.liveStateText.setText(R.string.live_font_watching);

                   // Loads the GIF resource directly into the animation view. If GifDrawable
                   // throws IOException, Glide loads the same resource as a GIF instead, with the
                   // launcher icon as a placeholder.
                   try {
                       holder1.liveAnimation.setImageDrawable(new GifDrawable(context.getResources(), R.mipmap.home_video));
                       holder1.liveAnimation.setBackground(ContextCompat.getDrawable(context, R.mipmap.bg_video_playing));
                   } catch (IOException e) {

                       Glide.with(context).asGif().load(R.mipmap.home_video).placeholder(R.drawable.ic_launcher).into(holder1.liveAnimation);
                       e.printStackTrace();
                   }
                   holder1.livePeopleText.setText(relation.getLivingpeoplecount() + context.getResources().getString(R.string.live_fourAll_watching));
                   // The elapsed time is now minus the start time in ms. For example, a begin_time
                   // 90 seconds in the past gives 90000 ms for formatDuration.
                   Long l1 = Long.parseLong(relation.getBegin_time()) * 1000L;
                   long l2 = System.currentTimeMillis();
                   String s = TimeFormatUtils.formatDuration(l2 - l1);
                   holder1.liveDurationText.setText(context.getResources().getString(R.string.live_fourAll_hadLive) + s);
                   Glide.with(holder.itemView.getContext()).asGif().load(R.mipmap.livecard_begin_20).placeholder(R.drawable.ic_launcher).into(holder1.liveAnimation);

               }
               holder1.liveTitleText.setText(relation.getTitle());

               // throttleFirst keeps the first click in each 1000 ms window and drops the rest, so
               // a double tap opens the live page once. livestate must parse as an int here.
               RxView.clicks(holder1.itemView).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
                   @Override
                   public void call(Void aVoid) {
                       JumpUtil.openLive(relation.getId(), Integer.parseInt(relation.getLivestate()), "brand", context);
                   }
               });
          }else if(holder instanceof OtherHolder){
              final OtherHolder holder1 = (OtherHolder) holder;
              MyApp.appHelper.loadUrl(holder1.contentImage, relation.getPicnewurl());
              holder1.titleText.setText(relation.getStitle());
              // Hidden first on every bind, so that only the "videoview" branch below shows it
              // again on a recycled row.
              holder1.videoTypeText.setVisibility(View.GONE);
              // des selects how the row is labelled and what a tap opens. The four handled values
              // are "liveview", "newsview", "videoview" and "articlesview". Through
              // getItemViewType, a "liveview" row only reaches this holder when its livestate is
              // "2".
              if(relation.getDes().equals("liveview")){
                  // EmojiFormatter.prependLabel puts the live label before the title, and the
                  // video and article branches below do the same with their own labels.
                  holder1.contentTitleText.setText(EmojiFormatter.prependLabel(holder.itemView.getContext().getString(R.string.live_font), relation.getTitle(),  holder.itemView.getContext()));
                  holder1.liveGoIcon.setVisibility(View.VISIBLE);
                  holder1.recommendLayout.setOnClickListener(new View.OnClickListener() {
                      @Override
                      public void onClick(View v) {
                          JumpUtil.openLive(relation.getId(), Integer.parseInt(relation.getLivestate()),"brand", context);
                      }
                  });
                  // The text under the title depends on livestate: the sign-up count for "0", the
                  // current viewer count for "1", and for "2" the history count formatted through
                  // UnitUtils.getWan with the watched label.
                  if(relation.getLivestate().equals("0")){

                      holder1.timeText.setText(relation.getSignupnum()+context.getString(R.string.live_font_yijingbaoming));
                  }else if(relation.getLivestate().equals("1")){
                      holder1.timeText.setText(relation.getLivingpeoplecount()+context.getString(R.string.live_font_nowwatch));
                  }else if(relation.getLivestate().equals("2")){
                      holder1.timeText.setText(UnitUtils.getWan(relation.getHistorypeoplecount(), context.getString(R.string.live_font_yijingwatch)));

                  }

              }else if(relation.getDes().equals("newsview")){

                  holder1.contentTitleText.setText(relation.getTitle());
                  // addtime is in seconds. For example, "100" becomes 100000 ms, which is turned
                  // into a string before DateUtil.formatIsoDate receives it.
                  Long longTime = Long.parseLong(relation.getAddtime())*1000;
                  String stime =DateUtil.formatIsoDate(longTime + "");
                  holder1.timeText.setText(stime);
                  holder1.liveGoIcon.setVisibility(View.GONE);
                  holder1.recommendLayout.setOnClickListener(new View.OnClickListener() {
                      @Override
                      public void onClick(View v) {
                          JumpUtil.openNews(relation.getId(), context,"brand");
                      }
                  });

              }else if(relation.getDes().equals("videoview")){
                  holder1.contentTitleText.setText(EmojiFormatter.prependLabel(holder.itemView.getContext().getString(R.string.new_itme_video), relation.getTitle(),  holder.itemView.getContext()));
                  holder1.liveGoIcon.setVisibility(View.VISIBLE);
                  holder1.videoTypeText.setVisibility(View.VISIBLE);
                  // video_time is a count of seconds parsed to a long, and Strings.secondToTsxt
                  // turns it into the duration text shown on the thumbnail.
                  holder1.videoTypeText.setText(Strings.secondToTsxt(Long.parseLong(relation.getVideo_time())));
                  // The play count is joined to the play label as plain text, so it is not parsed
                  // as a number.
                  holder1.timeText.setText(relation.getPlay_num()+context.getResources().getString(R.string.play_num));
                  holder1.recommendLayout.setOnClickListener(new View.OnClickListener() {
                      @Override
                      public void onClick(View v) {
                          JumpUtil.openVideo(relation.getId(), context,"brand");
                      }
                  });
              }else if(relation.getDes().equals("articlesview")){
                  // The article branch formats its time the same way as the news branch, from
                  // addtime in seconds.
                  holder1.contentTitleText.setText(EmojiFormatter.prependLabel(holder.itemView.getContext().getString(R.string.new_itme_article), relation.getTitle(),  holder.itemView.getContext()));
                  Long longTime = Long.parseLong(relation.getAddtime())*1000;
                  String stime =DateUtil.formatIsoDate(longTime + "");
                  holder1.timeText.setText(stime);
                  holder1.liveGoIcon.setVisibility(View.GONE);
                  holder1.recommendLayout.setOnClickListener(new View.OnClickListener() {
                      @Override
                      public void onClick(View v) {
                          JumpUtil.openArticle(context, relation.getId(), "brand");
                      }
                  });

              }
              // the last item has no blank spacer below it
              if(position == relations.size() - 1){
                  // The else branch is needed because holders are reused. Without it, a row that
                  // was once last would keep its spacer hidden when bound at another position.
                  holder1.blankView.setVisibility(View.GONE);
              }else {
                  holder1.blankView.setVisibility(View.VISIBLE);
              }

          }

    }


    @Override
    public int getItemViewType(int position) {
           // For example, a "liveview" with state "1" returns 1 and gets the live card, the same
           // des with state "2" returns 0, and "newsview" returns 0. Both des and livestate must
           // be non-null here.
           PersonInfoBean.PersonalRelation relation = relations.get(position);
           // only running or upcoming lives use the live card layout
           if(relation.getDes().equals("liveview")){
               if(relation.getLivestate().equals("2")){
                  return  0;
               }else {
                   return 1;
               }
           }else {
               return 0;
           }
    }

    /**
     * Views of the live card layout, looked up once when the row is inflated.
     */
    class LiveHolder extends RecyclerView.ViewHolder {
        ImageView liveImage;
        ImageView liveAnimation;
        TextView liveStateText;
        TextView liveTitleText;
        TextView livePeopleText;
        TextView liveDurationText;
        View liveBlankView;

        public LiveHolder(View itemView) {
            super(itemView);

            liveImage = (ImageView) itemView.findViewById(R.id.home_liveimg);
            liveAnimation = (ImageView) itemView.findViewById(R.id.home_livedongcidaci);
            liveStateText = (TextView) itemView.findViewById(R.id.home_livestate);
            liveTitleText = (TextView) itemView.findViewById(R.id.home_livetitle);
            livePeopleText = (TextView) itemView.findViewById(R.id.home_livepeople);
            liveDurationText = (TextView) itemView.findViewById(R.id.home_livehowlong);
            liveBlankView = itemView.findViewById(R.id.view_blank);
        }
    }

    /**
     * Views of the general content layout that all des kinds share. recommendLayout receives the
     * click listener, and blankView is the spacer between rows.
     */
    class OtherHolder extends  RecyclerView.ViewHolder{

        ImageView contentImage;
        TextView contentTitleText;
        TextView timeText;
        TextView titleText;
        View blankView;
        RelativeLayout recommendLayout;
        ImageView liveGoIcon;
        TextView videoTypeText;




        public OtherHolder(View itemView) {
            super(itemView);
               liveGoIcon = (ImageView) itemView.findViewById(R.id.iv_live_go);
               contentImage = (ImageView) itemView.findViewById(R.id.iv_content);
               videoTypeText = (TextView) itemView.findViewById(R.id.tv_video_type);
               contentTitleText = (TextView) itemView.findViewById(R.id.tv_content_title);
               timeText = (TextView) itemView.findViewById(R.id.tv_time);
               titleText = (TextView) itemView.findViewById(R.id.tv_title);
               blankView = itemView.findViewById(R.id.view_blank);
               recommendLayout = (RelativeLayout) itemView.findViewById(R.id.re_recommend);
        }
    }

}
