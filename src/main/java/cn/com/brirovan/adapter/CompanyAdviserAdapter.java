/*
 * Shows a list of consultants, one row each with an avatar, a nickname and an optional badge
 * image, and opens that consultant's user page when a row is tapped. The adapter reads the list it
 * was given on every bind and count call, so the list must not be null, and a change to it shows
 * only after a notify call.
 */
package cn.com.brirovan.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.brirovan.R;
import cn.com.brirovan.bean.PersonInfoBean;
import cn.com.brirovan.customview.CircleImageView;
import cn.com.brirovan.util.JumpUtil;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class CompanyAdviserAdapter extends RecyclerView.Adapter<CompanyAdviserAdapter.ConsultantHolder> {

    /**
     * The constructor overwrites this with the caller's list, and the adapter keeps that same list
     * object rather than a copy.
     */
    private List<PersonInfoBean.PersonalKitChenConsultant> consultants = new ArrayList<>();


    public CompanyAdviserAdapter(List<PersonInfoBean.PersonalKitChenConsultant> consultants){
             this.consultants = consultants;
    }

    @Override
    public ConsultantHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.company_adviser_item_layout, parent, false);
        return new ConsultantHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ConsultantHolder holder, int position) {
        final PersonInfoBean.PersonalKitChenConsultant consultant = consultants.get(position);
        holder.dutyText.setText(consultant.getDuty());
        // The duty text is filled in and then hidden on every bind, so rows show only the avatar,
        // the name and the badge.
        holder.dutyText.setVisibility(View.GONE);
        Glide.with(holder.itemView.getContext()).asBitmap().load(consultant.getHeadpic()).into(holder.avatarImage);
        // Only the first entry of usericonlist becomes the badge. A null or empty list hides the
        // badge, and the else branch is needed because a recycled holder may still show the badge
        // of an earlier row.
        if(consultant.getUsericonlist()!=null && consultant.getUsericonlist().size()>0){
            Glide.with(holder.itemView.getContext()).asBitmap().load(consultant.getUsericonlist().get(0)).into(holder.identifyImage);
            holder.identifyImage.setVisibility(View.VISIBLE);
        }else {
            holder.identifyImage.setVisibility(View.GONE);
        }


        holder.nickNameText.setText(consultant.getNick_name());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The uid comes from the row captured at bind time, and "brand" is passed as the
                // source tag.
                JumpUtil.openUserPage(consultant.getUid(), holder.itemView.getContext(),"brand");

            }
        });

    }

    @Override
    public int getItemCount() {
        return consultants.size();
    }

    /**
     * Holds the four views looked up once per inflated row, so binding does not call findViewById
     * again.
     */
    class ConsultantHolder extends RecyclerView.ViewHolder{

              TextView nickNameText;
              CircleImageView avatarImage;
              TextView dutyText;
              ImageView identifyImage;


           public ConsultantHolder(View itemView) {
               super(itemView);

               nickNameText = (TextView) itemView.findViewById(R.id.tv_username);
               avatarImage = (CircleImageView) itemView.findViewById(R.id.iv_profile);
               dutyText = (TextView) itemView.findViewById(R.id.tv_person_duty);
               identifyImage = (ImageView) itemView.findViewById(R.id.iv_person_identify);
           }
       }
}
