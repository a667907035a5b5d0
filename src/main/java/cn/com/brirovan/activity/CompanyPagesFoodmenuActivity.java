/*
 * Shows one person's food menu or product list as a paged grid and appends each further page when
 * the user scrolls to the end. onCreate reads the mode and the product-detail value from the
 * intent, builds the shared request map with the page size, picks the matching list and adapter,
 * then loads page 1. Both request methods share the page counter, the hasMore flag and the params
 * map. A failed or empty response steps page back, so the next scroll asks for that same page
 * again.
 */
package cn.com.brirovan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.adapter.CompanyMenuAdapter;
import cn.com.brirovan.adapter.CompanyProductAdapter;
import cn.com.brirovan.bean.MarkVIew;
import cn.com.brirovan.bean.PersonInfoBean;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.network.RxSchedulers;

import com.android.pulltorefresh.PullableRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscriber;

public class CompanyPagesFoodmenuActivity extends BaseActivity {

    private PullableRecyclerView recyclerView;
    /**
     * Backs the menu adapter; created only in menu mode, so it stays null in product mode.
     */
    private List<MarkVIew> foodList;
    /**
     * Backs the product adapter; created only in product mode.
     */
    private List<PersonInfoBean.PersonalProduct> productList;
    private RecyclerView.Adapter adapter;

    /**
     * One-based page number of the last page requested. loadNextPage raises it before sending, and
     * a failed or empty reply lowers it again.
     */
    private int page = 1;
    /**
     * Cleared once a page comes back shorter than pageSize, which stops further loads. An empty
     * reply leaves it true.
     */
    private boolean hasMore = true;
    /**
     * Sent to the server as listrow and also used as the full-page threshold in the replies and
     * the scroll check.
     */
    private int pageSize = 10;
    private ImageView backIcon;
    private TextView backText;
    private TextView titleView;
    //true显示的是菜单,false显示的是产品
    private boolean foodMode = true;
    private String productDetail;
    private String titleText;
    /**
     * One map reused by every request: listrow is set once in onCreate, and each request
     * overwrites its own page and id keys before signing.
     */
    private HashMap params;


    /**
     * Two-column grid for menu items. It must run before the first load because onNext appends to
     * foodList and notifies this adapter.
     */
    private void initFoodAdapter() {
        foodList = new ArrayList<>();
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new CompanyMenuAdapter(foodList);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Three-column grid for products; productDetail is handed to the adapter unchanged.
     */
    private void initProductAdapter() {
        productList = new ArrayList<>();
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new CompanyProductAdapter(productList, productDetail);
        recyclerView.setAdapter(adapter);
    }


    /**
     * Sends uid, taken from the personal_id extra (0 when absent), and the current page, then
     * appends the reply to foodList on the main thread.
     */
    private void requestFoodPage() {
        params.put("uid", String.valueOf(getIntent().getIntExtra("personal_id", 0)));
        params.put("page", page);
        Subscriber<List<MarkVIew>> subscriber = new Subscriber<List<MarkVIew>>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable throwable) {
                // Undoes the increment made by loadNextPage, so the next scroll retries the same
                // page.
                page--;
            }

            @Override
            public void onNext(List<MarkVIew> list) {
                // Empty reply: page goes back by one. For example, page 3 comes back empty with 20
                // items shown, so page returns to 2 and the scroll check (20 / 10 == 2) lets the
                // next scroll ask for page 3 again.
                if (list.size() == 0) {
                    hasMore = true;
                    page--;
                } else if (list.size() < pageSize) {
                    hasMore = false;
                    foodList.addAll(list);
                    adapter.notifyDataSetChanged();
                } else {
                    foodList.addAll(list);
                    adapter.notifyDataSetChanged();
                }
            }


        };
        MyApp.mainApiClient.getApi().getFoodMenu(ParamSigner.sign(params)).compose(RxSchedulers.applySchedulers()).subscribe(subscriber);
    }

    /**
     * Same paging rules as requestFoodPage, but the product endpoint takes the page as "p" and the
     * person as "id".
     */
    private void requestProductPage() {
        params.put("p", page);
        params.put("id", String.valueOf(getIntent().getIntExtra("personal_id", 0)));
        Subscriber<ArrayList<PersonInfoBean.PersonalProduct>> subscriber = new Subscriber<ArrayList<PersonInfoBean.PersonalProduct>>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable throwable) {
                page--;
            }

            @Override
            public void onNext(ArrayList<PersonInfoBean.PersonalProduct> list) {
                if (list.size() == 0) {
                    hasMore = true;
                    page--;
                } else if (list.size() < pageSize) {
                    hasMore = false;
                    productList.addAll(list);
                    adapter.notifyDataSetChanged();
                } else {
                    productList.addAll(list);
                    adapter.notifyDataSetChanged();
                }
            }


        };
        MyApp.mainApiClient.getApi().getProductList(ParamSigner.sign(params)).compose(RxSchedulers.applySchedulers()).subscribe(subscriber);
    }

    /**
     * Resets only the counter; items already in the list are kept.
     */
    private void loadFirstPage() {
        page = 1;
        if (foodMode) {
            requestFoodPage();
        } else {
            requestProductPage();
        }
    }

    private void loadNextPage() {
        page++;
        if (foodMode) {
            requestFoodPage();
        } else {
            requestProductPage();
        }
    }

    public static void scrollGridTo(GridLayoutManager layoutManager, int pos) {
        layoutManager.scrollToPosition(pos);
    }

    /**
     * Brings scrollPos to the top of the list. A target above or below the visible children is
     * jumped to with scrollToPosition. A visible target is scrolled by its top offset so it lines
     * up with the top edge.
     */
    private void scrollRecyclerTo(RecyclerView recyclerView, int scrollPos) {
        // 第一个可见位置
        int firstPos = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastPos = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView
                .getChildCount() - 1));

        if (scrollPos < firstPos) {
            recyclerView.scrollToPosition(scrollPos);
        } else if (scrollPos <= lastPos) {
            // Child index is relative to the first visible row: with firstPos 5 and scrollPos 7
            // this reads getChildAt(2), and scrolling by its top moves that row to the top.
            int top = recyclerView.getChildAt(scrollPos - firstPos).getTop();
            recyclerView.scrollBy(0, top);
        } else {
            recyclerView.scrollToPosition(scrollPos);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_pages_foodmenu);
        // The mode comes only from the extra and defaults to false, which is product mode; this
        // replaces the field's initial true.
        foodMode = getIntent().getBooleanExtra("FOOD_OR_PRODUCT", false);
        productDetail = getIntent().getStringExtra("show_product_detail");
        backText = (TextView) findViewById(R.id.title_back_text);
        backIcon = (ImageView) findViewById(R.id.tile_back_icon);
        titleView = (TextView) findViewById(R.id.common_title);
        if (foodMode) {
            titleView.setText(getString(R.string.company_detial_title_food));
        } else {
            titleView.setText(getString(R.string.company_detial_title_pro));
        }
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        backText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Must exist before loadFirstPage, because both request methods write into it.
        params = new HashMap();
        params.put("listrow", String.valueOf(pageSize));

        recyclerView = (PullableRecyclerView) this.findViewById(R.id.company_foodmenu_recycleview);


        // The list and adapter must be set up before loadFirstPage, since its reply appends to
        // them.
        if (foodMode) {
            initFoodAdapter();
        } else {
            initProductAdapter();
        }
        //第一次加载数据
        this.loadFirstPage();


        // 监听滚动事件
        recyclerView.setOnScrollUpListener(new PullableRecyclerView.OnScrollUpListener() {
            @Override
            public void onScrollUp(boolean isSlidingToLast) {
                if (isSlidingToLast) {
                    // 加载更多
                    if (foodMode) {
                        // Loads only when the items shown fill exactly the pages requested. After
                        // page 1 returns 10 items, 10 / 10 == 1 == page, so page 2 is requested.
                        // While that request is pending, page is already 2, so further scrolls
                        // fail the check and no duplicate request is sent.
                        if (Math.ceil((double) (foodList.size() / pageSize)) == page && hasMore) {
                            loadNextPage();
                        }

                    } else {
                        if (Math.ceil((double) (productList.size() / pageSize)) == page && hasMore) {
                            loadNextPage();
                        }
                    }

                }
            }
        });

    }


}
