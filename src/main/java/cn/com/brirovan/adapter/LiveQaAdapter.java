/*
 * Binds a mixed list of LiveQA entries to one shared row layout, and each row's isHeadorMid value
 * picks which sub-layouts are visible. An empty value makes a question card; "0", "1", "3", "4" or
 * any other value make header, mid-section or placeholder rows. Holders are recycled across row
 * types, so each branch of onBindViewHolder sets again the visibility and layout params it depends
 * on. Question cards look one item ahead to drop their bottom divider before a "1" row. Their like
 * button sends a signed support request, and a successful request updates the bound LiveQA and
 * rebinds the whole list.
 */
package cn.com.brirovan.adapter;

import android.content.Context;
import android.os.Handler;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.LiveQA;
import cn.com.brirovan.customview.CircleImageView;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.network.RxSchedulers;
import cn.com.brirovan.subscriber.ProgressSubscriber;
import cn.com.brirovan.util.UserInfoFormatter;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Row adapter for the question list; click callbacks go to QaItemListener with the holder's layout
 * position at tap time.
 */
public class LiveQaAdapter extends RecyclerView.Adapter<LiveQaAdapter.QaViewHolder>{

    private Context context;
    /**
     * The caller's list, held by reference. Binding reads the neighbour at position+1, the like
     * handlers change its elements, and insertItem/removeItem edit it in place.
     */
    private ArrayList<LiveQA> items;
    private LayoutInflater inflater;
    /**
     * Read during binding, so rows bound before setOnItemClickListener get no click handlers until
     * they are bound again.
     */
    private QaItemListener itemListener;
    /**
     * Compared with "2" in the header and placeholder branches. On a match the tag text views show
     * the live_jieshu string; otherwise their layout text is left as it is.
     */
    private String status;//判断是否是直播中的状态

    public LiveQaAdapter(Context context, ArrayList<LiveQA> list, String status) {
        this.context = context;
        this.items = list;
        this.status = status;
        this.inflater = LayoutInflater.from(this.context);
    }

    /**
     * 设置条目点击监听
     *
     * @param itemListener 点击监听
     */
    public void setOnItemClickListener(QaItemListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public QaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing the parent gives the root view correct layout params, while false leaves
        // attaching to RecyclerView, which adds the view itself.
        View view = inflater.inflate(R.layout.live_qa_item, parent,false);

        return new QaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final QaViewHolder holder,final int position) {

        // A null or empty isHeadorMid marks a question card; any other value is handled by the
        // header and placeholder branches below.
        if (TextUtils.isEmpty(items.get(position).getIsHeadorMid())) {

            holder.headerLayout.setVisibility(View.GONE);
            holder.topView.setVisibility(View.GONE);
            holder.hasView.setVisibility(View.VISIBLE);
            holder.nullView.setVisibility(View.GONE);
            // WRAP_CONTENT params are set again here because the "4" branch switches allView to
            // MATCH_PARENT, and a recycled holder would keep that.
            holder.allView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT));

            holder.headerName.setText(items.get(position).getNickname());
            //设置标签
            if(items.get(position).getMembers() != null && items.get(position).getMembers().size()>0){
                holder.ficRecycler.setVisibility(View.VISIBLE);
                holder.ficRecycler.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
                holder.ficRecycler.setAdapter(new FicAdapter(items.get(position).getMembers(),context,false));
            }else {
                holder.ficRecycler.setVisibility(View.GONE);
            }

            // Only the first experience entry is passed to the formatter; with a null or empty
            // list it gets null instead.
            if(items.get(position).getExperience() != null && items.get(position).getExperience().size() != 0){
                UserInfoFormatter.setUserInfo(items.get(position).getUnit(), items.get(position).getDuty(),
                        items.get(position).getExperience().get(0), items.get(position).getRole(),
                        holder.headerInfo, context);
            }else {
                UserInfoFormatter.setUserInfo(items.get(position).getUnit(), items.get(position).getDuty(),
                        null, items.get(position).getRole(),
                        holder.headerInfo, context);
            }
            //判断问题是否加"精"
            if(items.get(position).getIshot().equals("1")){
                holder.hotText.setVisibility(View.VISIBLE);
                holder.hotText.setText(R.string.live_font_hot);
            }else{
                holder.hotText.setVisibility(View.GONE);
            }

            holder.questionText.setText(items.get(position).getComment());

            //是否有回复老师的信息
            if(Integer.parseInt(items.get(position).getReplynum()) > 0){
                if(items.get(position).getReply() != null && items.get(position).getReply().size() != 0){
                    holder.replyLayout.setVisibility(View.VISIBLE);
                    // Font tags colour the nickname and its full-width colon one way and the reply
                    // text another, in a single TextView.
                    holder.replyName.setText(Html.fromHtml("<font color='#AD8748'>"+items.get(position).getReply().get(0).getNickname()+"："+"</font><font color='#9b9b9b'>"+items.get(position).getReply().get(0).getContent()+"</font>"));

                    // The last row has no separator below it; while a reply is shown, replyDivider
                    // is the separator, otherwise divider is.
                    if(position == items.size()-1){
                        holder.replyDivider.setVisibility(View.GONE);
                    }else {
                        holder.replyDivider.setVisibility(View.VISIBLE);
                    }
                }else{
                    holder.replyLayout.setVisibility(View.GONE);
                    if(position == items.size()-1){
                        holder.divider.setVisibility(View.GONE);
                    }else {
                        holder.divider.setVisibility(View.VISIBLE);
                    }
                }
            }else {
                holder.replyLayout.setVisibility(View.GONE);
                if(position == items.size()-1){
                    holder.divider.setVisibility(View.GONE);
                }else {
                    holder.divider.setVisibility(View.VISIBLE);
                }
            }
            //设置头像
            MyApp.appHelper.loadUrlAvatar(holder.headerImage,items.get(position).getHeadpic());

            // The auth badge is shown only when a URL is present and is hidden otherwise, so a
            // recycled holder does not keep a badge from another row.
            if(!TextUtils.isEmpty(items.get(position).getAuth_icon())) {
                holder.headerIcon.setVisibility(View.VISIBLE);
                MyApp.appHelper.loadUrl(holder.headerIcon, items.get(position).getAuth_icon());
            }else {
                holder.headerIcon.setVisibility(View.GONE);
            }

            //显示点赞数
            holder.likeCount.setText(items.get(position).getSupportint());
            //判断是否有点过赞
            if (TextUtils.isEmpty(items.get(position).getSupportintstatus())) {
                MyApp.appHelper.loadResource(holder.likeIcon,R.mipmap.icon_good);
            } else if (items.get(position).getSupportintstatus().equals("1")) {
                MyApp.appHelper.loadResource(holder.likeIcon,R.mipmap.icon_ingood);

            } else {
                MyApp.appHelper.loadResource(holder.likeIcon,R.mipmap.icon_good);
            }

            // The handlers report getLayoutPosition at tap time rather than the bind-time
            // position, so inserts and removals made after binding are taken into account.
            if(itemListener != null){
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        itemListener.onItemClick(holder.itemView, holder.getLayoutPosition());
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });


                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        itemListener.onItemLongClick(holder.itemView, holder.getLayoutPosition());
                        // Returning false leaves the long press unconsumed, so the view can still
                        // deliver its normal click after it.
                        return false;
                    }
                });
            }

            final LiveQA likeItem = items.get(position);
            //没有点过赞,增加点赞数
            if(TextUtils.isEmpty(items.get(position).getSupportintstatus())){
                holder.likeIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // Request parameters are type "1", the logged-in uid or "0" when the uid
                        // is empty, and the question id. ParamSigner.sign then returns the map
                        // that is actually sent.
                        HashMap<String,String> paramsMap = new HashMap<>();
                        paramsMap.put("type", "1");
                        if(TextUtils.isEmpty(MyApp.userInfo.getUid())){
                            paramsMap.put("uid", "0");
                        }else {
                            paramsMap.put("uid", MyApp.userInfo.getUid());
                        }

                        // This uses the item bound to this row, so it stays on the tapped question
                        // even if the list changed since the bind.
                        paramsMap.put("id", likeItem.getId());

                        paramsMap = (HashMap<String, String>) ParamSigner.sign(paramsMap);


                        // Only onNext is overridden, so on failure the item and icon stay
                        // unchanged and error handling is whatever ProgressSubscriber does.
                        ProgressSubscriber<Object> request = new ProgressSubscriber<Object>(context) {

                            @Override
                            public void onNext(Object t) {

                                    MyApp.appHelper.loadResource(holder.likeIcon,R.mipmap.icon_ingood);
                                    // Worked example: a supportint of "12" shows "13" here and is
                                    // stored back on the item as "13". supportint must parse as an
                                    // integer.
                                    holder.likeCount.setText(Integer.parseInt(likeItem.getSupportint())+1+"");
                                    int num = Integer.parseInt(likeItem.getSupportint())+1;
                                    likeItem.setSupportint(num+"");
                                    likeItem.setSupportintstatus("1");
                                    // Rebinding every row moves this item into the "1" branch, so
                                    // a second tap plays the animation instead of sending another
                                    // request.
                                    notifyDataSetChanged();
                            }

                        };

                        //点赞请求
                        MyApp.mainApiClient.getApi()
                                .support(paramsMap)
                                .compose(RxSchedulers.applySchedulers())
                                .subscribe(request);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });

            } else if(items.get(position).getSupportintstatus().equals("1")){
                //点过赞，点赞数不变
                holder.likeIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {

                        //播放动画
                        Animation animation = AnimationUtils.loadAnimation(context,R.anim.applaud_animation);
                        holder.animationView.setVisibility(View.VISIBLE);
                        holder.animationView.startAnimation(animation);

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                holder.animationView.setVisibility(View.GONE);
                            }
                        },1000);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            } else {
                //其他的，点赞增加
                holder.likeIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {

                        HashMap<String,String> paramsMap = new HashMap<>();
                        paramsMap.put("type", "1");
                        if(TextUtils.isEmpty(MyApp.userInfo.getUid())){
                            paramsMap.put("uid", "0");
                        }else {
                            paramsMap.put("uid", MyApp.userInfo.getUid());
                        }

                        paramsMap.put("id", likeItem.getId());

                        paramsMap = (HashMap<String, String>) ParamSigner.sign(paramsMap);


                        ProgressSubscriber<Object> request = new ProgressSubscriber<Object>(context) {

                            @Override
                            public void onNext(Object t) {

                                MyApp.appHelper.loadResource(holder.likeIcon,R.mipmap.icon_ingood);
                                holder.likeCount.setText(Integer.parseInt(likeItem.getSupportint())+1+"");
                                int num = Integer.parseInt(likeItem.getSupportint())+1;
                                likeItem.setSupportint(num+"");
                                likeItem.setSupportintstatus("1");
                                notifyDataSetChanged();
                            }

                        };

                        //点赞请求
                        MyApp.mainApiClient.getApi()
                                .support(paramsMap)
                                .compose(RxSchedulers.applySchedulers())
                                .subscribe(request);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }

            //判断下一条要显示的信息，如果是标题，则隐藏底部的divider
            if(position != items.size()-1){

                if(!TextUtils.isEmpty(items.get(position+1).getIsHeadorMid())&&items.get(position+1).getIsHeadorMid().equals("1")){
                    if(Integer.parseInt(items.get(position).getReplynum()) > 0){
                        holder.replyDivider.setVisibility(View.GONE);
                    }else {
                        holder.divider.setVisibility(View.GONE);
                    }
                }

            }

        } else if(items.get(position).getIsHeadorMid().equals("4")) {
            //4头部，已结束
            holder.topView.setVisibility(View.GONE);
            holder.hasView.setVisibility(View.GONE);
            holder.headerLayout.setVisibility(View.GONE);
            if(status.equals("2")){
                holder.secondTagText.setText(context.getString(R.string.live_jieshu));
            }
            holder.nullView.setVisibility(View.VISIBLE);
            holder.allView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT));
        }else if(items.get(position).getIsHeadorMid().equals("3")) {
            //3头部，请您提问
            holder.allView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT));
            holder.headerLayout.setVisibility(View.GONE);
            holder.nullView.setVisibility(View.GONE);
            if(status.equals("2")){
                holder.tagText.setText(context.getString(R.string.live_jieshu));
            }
            holder.topView.setVisibility(View.VISIBLE);
            holder.hasView.setVisibility(View.GONE);
            holder.headerTitle.setText(R.string.live_font_newquestion);
        } else if(items.get(position).getIsHeadorMid().equals("0")) {
            //0头部，请您提问
            holder.nullView.setVisibility(View.GONE);
            holder.allView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT));
            if(status.equals("2")){
                holder.tagText.setText(context.getString(R.string.live_jieshu));
            }
            holder.topView.setVisibility(View.VISIBLE);
            holder.headerLayout.setVisibility(View.GONE);
            holder.hasView.setVisibility(View.GONE);
        } else if(items.get(position).getIsHeadorMid().equals("1")) {
            //1中间提示
            holder.nullView.setVisibility(View.GONE);
            holder.allView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT));
            holder.headerLayout.setVisibility(View.VISIBLE);
            holder.topView.setVisibility(View.GONE);
            holder.hasView.setVisibility(View.GONE);
        } else {
            //其他头部，已结束
            holder.allView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT));
            holder.topView.setVisibility(View.GONE);
            holder.hasView.setVisibility(View.GONE);
            holder.headerLayout.setVisibility(View.GONE);
            if(status.equals("2")){
                holder.secondTagText.setText(context.getString(R.string.live_jieshu));
            }
            holder.nullView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * position must be between 0 and size inclusive, or ArrayList throws
     * IndexOutOfBoundsException; the single-item notify lets RecyclerView animate the insertion.
     */
    public void insertItem(int position, LiveQA item) {
        items.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * position must be between 0 and size-1; only the removed slot is reported to RecyclerView.
     */
    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Looks up every sub-view once when the holder is created, so binding only sets state on these
     * references.
     */
    class QaViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout allView;
        RelativeLayout headerLayout;
        RelativeLayout topView;
        RelativeLayout hasView;
        RelativeLayout replyLayout;
        TextView replyName;
        View replyDivider;
        View divider;
        RelativeLayout nullView;
        TextView headerTitle;
        TextView tagText;
        TextView secondTagText;
        RecyclerView ficRecycler;
        TextView headerName;
        TextView headerInfo;
        TextView hotText;
        TextView questionText;
        ImageView headerImage;
        CircleImageView headerIcon;
        ImageView likeIcon;
        TextView likeCount;
        TextView animationView;
        RelativeLayout likeLayout;
        TextView placeholderText;

        public QaViewHolder(View itemView) {
            super(itemView);
            allView = (RelativeLayout) itemView.findViewById(R.id.live_qa_all_view);
            headerLayout = (RelativeLayout) itemView.findViewById(R.id.relativeLayout);
            topView = (RelativeLayout) itemView.findViewById(R.id.live_4_qa_topview);
            hasView = (RelativeLayout) itemView.findViewById(R.id.live_4_qa_has);
            replyLayout = (RelativeLayout) itemView.findViewById(R.id.live_4_qa_reply);
            replyName = (TextView) itemView.findViewById(R.id.live_4_qa_reply_name);
            nullView = (RelativeLayout) itemView.findViewById(R.id.null_view);
            headerTitle = (TextView) itemView.findViewById(R.id.headeTitle);
            tagText = (TextView) itemView.findViewById(R.id.live_biaozhi);
            secondTagText = (TextView) itemView.findViewById(R.id.live_biaozhi1);
            headerName = (TextView) itemView.findViewById(R.id.tv_header_name);
            ficRecycler = (RecyclerView) itemView.findViewById(R.id.recycler_fic);
            headerInfo = (TextView) itemView.findViewById(R.id.tv_header_info);
            hotText = (TextView) itemView.findViewById(R.id.live_4_qa_hot);
            questionText = (TextView) itemView.findViewById(R.id.live_4_qa_question);
            headerImage = (ImageView) itemView.findViewById(R.id.cimg_header);
            headerIcon = (CircleImageView) itemView.findViewById(R.id.cimg_header_icon);
            likeIcon = (ImageView) itemView.findViewById(R.id.live_4_qa_like);
            likeCount = (TextView) itemView.findViewById(R.id.live_4_qa_likenum);
            animationView = (TextView) itemView.findViewById(R.id.animation);
            likeLayout = (RelativeLayout) itemView.findViewById(R.id.live_dianzan);
            divider = itemView.findViewById(R.id.live_4_qa_dev);
            replyDivider = itemView.findViewById(R.id.live_4_qa_replydev);
        }
    }

    /**
     * Receives the tapped row view and its layout position at the moment of the tap or long press.
     */
    public interface  QaItemListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

}
