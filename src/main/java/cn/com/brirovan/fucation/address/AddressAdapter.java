/*
 * Shows address records in a RecyclerView list, one row per record with receiver, phone and a
 * one-line address, and marks the default address with an inline icon drawn by
 * VerticalCenterImageSpan. A tap on a row's choose area hands that record back to the calling
 * Activity as its result and finishes it, but only while mode is "adr". A tap on the edit area
 * opens AddressCreateAndEditActivity for a result. The adapter reads whatever list it currently
 * holds on every bind, so callers that change or replace the list must notify the adapter
 * themselves. The Context must be an Activity, because both click paths cast it.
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

import cn.com.brirovan.R;
import cn.com.brirovan.bean.AddressData;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

/**
 * The adapter keeps the list reference it is given and does not copy it. The constructor,
 * setAddresses and clear all work on that same list object.
 */
public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.AddressViewHolder> {
    private Context context;
    private ArrayList<AddressData.Data> addresses;
    private LayoutInflater inflater;
    /**
     * Only the value "adr" makes a choose tap return the record. Any other value leaves that tap
     * with click tracking only.
     */
    public String mode = "adr";

    /**
     * Empties the held list in place without notifying the adapter, and needs a non-null list.
     */
    public void clear() {
        addresses.clear();
    }

    @NonNull
    @Override
    public AddressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_address_list, parent, false);
        return new AddressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final AddressViewHolder holder, int position) {
        // The listeners below capture this row's record. When the holder is rebound for another
        // position, they are replaced by listeners for the new record.
        int adapterPosition = holder.getAdapterPosition();
        final AddressData.Data data = addresses.get(adapterPosition);
        holder.bindData(context, data);
        holder.chooseLayout.setOnClickListener(v -> {
            selectAddress(data, v);
        });
        holder.editLayout.setOnClickListener((v) -> {
            editAddress(data, v);
        });
    }

    @SensorsDataInstrumented
    private void selectAddress(AddressData.Data data, View v) {
        // With any other mode the tap is only tracked, and the Activity stays open.
        if ("adr".equals(mode)) {
            Intent intent = new Intent();
            // The record travels under the "data" key. Because putExtra accepts it,
            // AddressData.Data must be Serializable or Parcelable.
            intent.putExtra("data", data);
            ((Activity) context).setResult(Activity.RESULT_OK, intent);
            ((Activity) context).finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void editAddress(AddressData.Data data, View v) {
        // The host Activity's onActivityResult must check request code 100 to see the result of an
        // edit.
        Intent intent = new Intent(context, AddressCreateAndEditActivity.class);
        intent.putExtra("data", data);
        ((Activity) context).startActivityForResult(intent, 100);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of failing.
        return addresses == null ? 0 : addresses.size();
    }

    /**
     * Replaces the list reference only, so a notify call must follow for the change to show.
     */
    public void setAddresses(ArrayList<AddressData.Data> addresses) {
        this.addresses = addresses;
    }

    public ArrayList<AddressData.Data> getAddresses() {
        return addresses;
    }

    public AddressAdapter(Context context, ArrayList<AddressData.Data> addresses) {
        this.context = context;
        this.addresses = addresses;
        // The inflater is built once from the context and reused by every onCreateViewHolder.
        inflater = LayoutInflater.from(context);
    }


    public static class AddressViewHolder extends RecyclerView.ViewHolder {
        LinearLayout chooseLayout;
        TextView nameView;
        TextView phoneView;
        TextView addressView;
        LinearLayout editLayout;

        public AddressViewHolder(@NonNull View itemView) {
            super(itemView);
            this.chooseLayout = itemView.findViewById(R.id.ll_chose);
            this.nameView = itemView.findViewById(R.id.tv_name);
            this.phoneView = itemView.findViewById(R.id.tv_phone);
            this.addressView = itemView.findViewById(R.id.tv_address_detail);
            this.editLayout = itemView.findViewById(R.id.ll_edit);
        }

        public void bindData(Context context, AddressData.Data data) {
            this.nameView.setText(data.getReceiver());
            this.phoneView.setText(data.getPhone());
            // Joins country, province, city and street with single spaces, and a null part shows
            // as "null". If the text starts with the four-character country prefix checked below,
            // substring(5) removes it together with its trailing space. For example, prefix + " A
            // B C" becomes "A B C".
            String address = data.getCountry_name() + " " + data.getProvince_name() + " " + data.getCity_name() + " " + data.getAddress();
            if (!TextUtils.isEmpty(address) && address.startsWith("中国大陆")) {
                address = address.substring(5);
            }
            // Only the exact string "1" counts as the default address.
            if ("1".equals(data.getIs_default()) && !TextUtils.isEmpty(data.getIs_default())) {
                //默认
                SpannableStringBuilder builder = new SpannableStringBuilder("   " + address.trim());
                VerticalCenterImageSpan span = new VerticalCenterImageSpan(context, R.mipmap.address_default);
                builder.setSpan(span, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                this.addressView.setText(builder);
            } else {
                this.addressView.setText(address);
            }

        }
    }

}
