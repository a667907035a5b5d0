/*
 * Shows live-stream covers as list items, each with a state label taken from livestate. Tapping a
 * cover opens the live stream with its id and numeric state when the network is available, and
 * shows a toast otherwise. Repeated taps are throttled so a burst of taps opens the stream only
 * once.
 */
package cn.com.brirovan.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.bean.PicBean;
import cn.com.brirovan.util.JumpUtil;
import cn.com.brirovan.util.NetworkUtil;

import com.jakewharton.rxbinding.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class MyPicAdapter extends RecyclerView.Adapter<MyPicAdapter.ViewHolder>{

    private List<PicBean> pics;
    Context context;

    public MyPicAdapter(List<PicBean> pics, Context context) {
        super();
        this.pics = pics;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list yields no items.
        return pics != null ? pics.size() : 0;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        MyApp.appHelper.loadUrl(holder.cover, pics.get(position).getCoverpic());

        // A livestate of "0" gets the yugao text with the pre background, and "1" gets the
        // watching text with the ing background. Any other value falls to the watched text with
        // the reply background.
        if (pics.get(position).getLivestate().equals("0")) {
            holder.stateText.setText(R.string.live_font_yugao);
            holder.stateText.setBackgroundResource(R.drawable.live_state_bgcolor_pre);
        } else if (pics.get(position).getLivestate().equals("1")) {
            holder.stateText.setText(R.string.live_font_watching);
            holder.stateText.setBackgroundResource(R.drawable.live_state_bgcolor_ing);
        } else {
            holder.stateText.setText(R.string.live_font_watched);
            holder.stateText.setBackgroundResource(R.drawable.live_state_bgcolor_reply);
        }
        // throttleFirst lets the first tap through and drops further taps for 3500 ms. Taps at 0
        // s, 1 s and 4 s open the stream at 0 s and at 4 s.
        RxView.clicks(holder.cover).throttleFirst(3500L, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (NetworkUtil.isNetworkAvailable(context)) {
                    JumpUtil.openLive(pics.get(position).getId(),
                            Integer.parseInt(pics.get(position).getLivestate()), "", context);
                } else {
                    Toast.makeText(context, "请在联网状态下收看直播！", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false keeps the item layout's own layout
        // params without adding the view twice.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_live_4_recyclerview_item, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private ImageView cover;
        private TextView stateText;
        public ViewHolder(View itemView) {
            super(itemView);
            cover = (ImageView) itemView.findViewById(R.id.live_4_pic);
            stateText = (TextView) itemView.findViewById(R.id.live_4_state);
        }
    }
}
