/*
 * Shows products as rows with an image and a title. A tap does one of two things, chosen by
 * listType: open the product page, or show the product photo on its own screen. listType is fixed
 * at construction and is checked only at click time, so it must be non-null before any row is
 * tapped.
 */
package cn.com.brirovan.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.activity.FoodProductImageActivity;
import cn.com.brirovan.bean.FoodViewPic;
import cn.com.brirovan.bean.PersonInfoBean;
import cn.com.brirovan.util.JumpUtil;

import java.util.ArrayList;
import java.util.List;

public class CompanyProductAdapter  extends RecyclerView.Adapter<CompanyProductAdapter.ProductHolder> {
    /**
     * The constructor replaces this with the caller's list, and the adapter keeps that object
     * rather than a copy.
     */
    private List<PersonInfoBean.PersonalProduct> products = new ArrayList<>();
   /**
    * Only the value "1" is tested. Any other value, such as "0", leads to the photo screen.
    */
   private String listType;

    public CompanyProductAdapter(List<PersonInfoBean.PersonalProduct> products, String listType){
             this.products = products;
             this.listType = listType;
    }




    @Override
    public ProductHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.company_product_item_layout, parent, false);
        return new ProductHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ProductHolder holder, int position) {

        final PersonInfoBean.PersonalProduct product = products.get(position);

                     // The row thumbnail uses getImg, while the full-screen view below uses
                     // getImg_photo.
                     MyApp.appHelper.loadUrl(holder.productImage, product.getImg());

                     holder.productNameText.setText(product.getProduct_title());

                     holder.itemView.setOnClickListener(new View.OnClickListener() {
                         @Override
                         public void onClick(View v) {
                             // The context is read from the row view at click time, so the screen
                             // is started from the activity that hosts the list.
                             Context context = holder.itemView.getContext();
                             // If listType is "1", the product id is handed to
                             // JumpUtil.openProduct.
                             if(listType.equals("1")){
                                 JumpUtil.openProduct(context, product.getId());
                             }else {
                                 // otherwise show the product photo full screen
                                 Intent intent = new Intent(context, FoodProductImageActivity.class);
                                 // The key "position" is set to 1, and the photo list below holds
                                 // exactly one entry.
                                 intent.putExtra("position", 1);
                                 Bundle bundle = new Bundle();
                                 ArrayList<Object> piclist = new ArrayList<Object>();

                                 // The one FoodViewPic takes img_photo for both of its first two
                                 // arguments and the product title for the third.
                                 piclist.add(new FoodViewPic(product.getImg_photo() ,product.getImg_photo(), product.getProduct_title()));
                                 // The photo list travels in a Bundle under "piclist" as a
                                 // Serializable ArrayList.
                                 bundle.putSerializable("piclist", piclist);
                                 intent.putExtras(bundle);
                                 context.startActivity(intent);
                             }
                         }
                     });

    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    /**
     * Looked up once per inflated row. liveGoIcon is found here, and onBindViewHolder never sets
     * it.
     */
    class ProductHolder extends  RecyclerView.ViewHolder{
           TextView productNameText;
           ImageView productImage;
           ImageView liveGoIcon;

        public ProductHolder(View itemView) {
            super(itemView);
            productNameText = (TextView) itemView.findViewById(R.id.tv_product_name);
            productImage = (ImageView) itemView.findViewById(R.id.iv_product);
            liveGoIcon = (ImageView) itemView.findViewById(R.id.iv_live_go);
        }
    }

}
