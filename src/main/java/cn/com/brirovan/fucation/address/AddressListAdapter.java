/*
 * Shows a list of AddressData.Data entries in a RecyclerView, one row per entry with receiver,
 * phone and a joined address line, and an icon in front of the default address. onBindViewHolder
 * fills each row and wires llChose to selectAddress and llEdit to editAddress, which opens
 * AddressCreateAndEditActivity for a result. The context must be an Activity, because both click
 * handlers cast it. The list is held by reference, and neither setData nor clear notifies the
 * adapter, so callers must trigger a refresh themselves.
 */
package cn.com.brirovan.fucation.address;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.brirovan.R;
import cn.com.brirovan.bean.AddressData;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

public class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.ViewHolder> {
    /**
     * Only the value "adr" makes a row tap return that address to the caller; any other value
     * leaves the tap with tracking alone.
     */
    public String mode = "adr";
    private ArrayList<AddressData.Data> data;
    private Context context;
    private LayoutInflater inflater;

    public AddressListAdapter(Context context, ArrayList<AddressData.Data> data) {
        this.context = context;
        this.data = data;
        inflater = LayoutInflater.from(context);
    }

    public void setData(ArrayList<AddressData.Data> list) {
        data = list;
    }

    public ArrayList<AddressData.Data> getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows, but clear and onBindViewHolder assume a non-null list.
        return data == null ? 0 : data.size();
    }

    public void clear() {
        data.clear();
    }

    @Override
    public void onBindViewHolder(@NonNull AddressListAdapter.ViewHolder holder, int position) {
        int pos = holder.getAdapterPosition();
        holder.tvName.setText(data.get(pos).getReceiver());
        holder.tvPhone.setText(data.get(pos).getPhone());
        // Parts are joined with single spaces; a null part appears as the text null.
        String address = data.get(pos).getCountry_name() + " " + data.get(pos).getProvince_name() + " " + data.get(pos).getCity_name() + " " + data.get(pos).getAddress();
        // Dropping five characters removes the four-character prefix and the space after it, so
        // "中国大陆 P C A" becomes "P C A".
        if (!TextUtils.isEmpty(address) && address.startsWith("中国大陆")) {
            address = address.substring(5);
        }
        if ("1".equals(data.get(pos).getIs_default()) && !TextUtils.isEmpty(data.get(pos).getIs_default())) {
            // The three leading spaces make room for the icon: the span covers characters 0 and 1,
            // and the third space stays as a gap before the trimmed address.
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("   " + address.trim());
            VerticalCenterImageSpan span = new VerticalCenterImageSpan(context, R.mipmap.address_default);
            spannableStringBuilder.setSpan(span, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvAddressDetail.setText(spannableStringBuilder);
        } else {
            holder.tvAddressDetail.setText(address);
        }
        // The lambdas capture pos from this bind, so a click acts on whatever entry sits at that
        // index in the list.
        holder.llChose.setOnClickListener(v -> selectAddress(pos,v));
        holder.llEdit.setOnClickListener(v -> editAddress(pos,v));
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false keeps the item out of parent, because RecyclerView attaches it itself,
        // while parent still supplies the layout parameters.
        View inflate = inflater.inflate(R.layout.item_address_list, parent, false);
        ViewHolder holder = new ViewHolder(inflate);
        return holder;
    }

    @SensorsDataInstrumented
    private void selectAddress(int position,View view) {
        if ("adr".equals(mode)) {
            Intent intent = new Intent();
            // The caller reads the chosen entry from the "data" extra; putExtra needs
            // AddressData.Data to be Serializable or Parcelable.
            intent.putExtra("data", data.get(position));
            ((Activity) context).setResult(Activity.RESULT_OK, intent);
            ((Activity) context).finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void editAddress(int position,View view) {
        Intent intent = new Intent(context, AddressCreateAndEditActivity.class);
        intent.putExtra("data", data.get(position));
        ((Activity) context).startActivityForResult(intent, 100);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_chose)
        LinearLayout llChose;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_address_detail)
        TextView tvAddressDetail;
        @BindView(R.id.ll_edit)
        LinearLayout llEdit;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields through AddressListAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
