/*
 * onCreate sets up the header and the list, then reads the passed contacts and calls matchContacts
 * once. matchContacts joins every phone number into one comma string, sends it with the user's
 * uid, and on reply refills the contacts list and sets the result. Clicks come back through
 * onItemClick, which either opens a user page or calls followUser, whose reply flips the row's
 * follow status and redraws that row. The contacts field is the list given to the adapter, and
 * each reply changes it in place, so the adapter is notified after every change.
 */
package cn.com.brirovan.community.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callback.ItemClickListener;

import cn.com.brirovan.MyApp;
import cn.com.brirovan.R;
import cn.com.brirovan.activity.BaseActivity;
import cn.com.brirovan.community.adapter.ContactListAdapter;
import cn.com.brirovan.community.bean.ContactDataBean;
import cn.com.brirovan.community.bean.ContactMatchResponseData;
import cn.com.brirovan.network.ApiTransformer;
import cn.com.brirovan.network.ParamSigner;
import cn.com.brirovan.subscriber.ApiSubscriber;
import cn.com.brirovan.util.AppNavigator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Contacts of the phone book that use the app, opened by DiscoverNewFriendActivity for a result
 * (request 100) with the contacts in EXTRA_MATCHED_CONTACT_LIST. The matched users are listed with
 * ContactListAdapter (follow button, avatar to the user page); the result carries their number in
 * EXTRA_MATCHED_CONTACT_LIST_COUNT.
 */
public class ContactFriendsListActivity extends BaseActivity implements ItemClickListener<ContactMatchResponseData.ListBean> {

    private final List<ContactMatchResponseData.ListBean> contacts = new ArrayList<>();
    private ContactListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_friend_list);
        setWhiteStatusBar();
        ImageView backImage = (ImageView) findViewById(R.id.head_view_back);
        TextView titleView = (TextView) findViewById(R.id.head_view_title);
        titleView.setText(getString(R.string.string_community_contact_friend));
        // Leaving before a match reply arrives finishes with no result set, so the caller receives
        // RESULT_CANCELED.
        backImage.setOnClickListener(v -> finish());
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ContactListAdapter(this, contacts, this);
        recyclerView.setAdapter(adapter);
        // The extra may be absent, giving null; matchContacts then sends an empty phones string.
        List<ContactDataBean> phoneContacts = getIntent().getParcelableArrayListExtra(DiscoverNewFriendActivity.EXTRA_MATCHED_CONTACT_LIST);
        matchContacts(phoneContacts);
    }

    private void matchContacts(List<ContactDataBean> phoneContacts) {
        // Example: contacts with phones ["111","222"], null and ["333"] give "111,222,333"; a
        // comma goes before every number except the first.
        StringBuilder phones = new StringBuilder();
        if (phoneContacts != null) {
            for (ContactDataBean contact : phoneContacts) {
                if (contact.getContactPhone() == null) {
                    continue;
                }
                for (String phone : contact.getContactPhone()) {
                    if (phones.length() > 0) {
                        phones.append(',');
                    }
                    phones.append(phone);
                }
            }
        }
        HashMap<String, String> params = new HashMap<>();
        // MyApp.userInfo must be set before this screen opens, or this line throws
        // NullPointerException.
        params.put("uid", MyApp.userInfo.getUid());
        params.put("phones", phones.toString());
        MyApp.mainApiClient.getApi().matchContacts(ParamSigner.signParams(params))
                .compose(ApiTransformer.apiTransformer())
                .subscribe(new ApiSubscriber<List<ContactMatchResponseData.ListBean>>(this) {
                    @Override
                    public void onNext(List<ContactMatchResponseData.ListBean> list) {
                        // A null reply shows an empty list and reports a count of 0.
                        contacts.clear();
                        if (list != null) {
                            contacts.addAll(list);
                        }
                        adapter.notifyDataSetChanged();
                        Intent data = new Intent();
                        data.putExtra(DiscoverNewFriendActivity.EXTRA_MATCHED_CONTACT_LIST_COUNT, contacts.size());
                        // This code sets the result only on a successful reply.
                        setResult(Activity.RESULT_OK, data);
                    }
                });
    }

    @Override
    public void onItemClick(View view, ContactMatchResponseData.ListBean data, int... position) {
        // Clicks on any other view id are ignored.
        int viewId = view.getId();
        if (viewId == R.id.iv_follow_status) {
            // When the adapter passes no position, row 0 is redrawn after the follow call.
            followUser(data, position.length > 0 ? position[0] : 0);
        } else if (viewId == R.id.cimg_header || viewId == R.id.rl_contact_info) {
            AppNavigator.openUserPage(data.getId(), this);
        }
    }

    /**
     * Follows or unfollows as in ChefDiscoverFragment; the row shows the new state once the server
     * accepts it.
     */
    private void followUser(ContactMatchResponseData.ListBean data, int position) {
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", MyApp.userInfo.getUid());
        params.put("follow_user_id", data.getId());
        // Status "1" or "2" counts as following and triggers unfollow; anything else, null
        // included, triggers follow. Example: "2" sends unfollow and becomes "0"; "0" sends follow
        // and becomes "1", never "2".
        boolean following = "1".equals(data.getFollow_status()) || "2".equals(data.getFollow_status());
        // One subscriber serves both calls; following is fixed at click time, so the flip in
        // onNext uses the state the user saw.
        ApiSubscriber<Object> subscriber = new ApiSubscriber<Object>(this) {
            @Override
            public void onNext(Object o) {
                data.setFollow_status(following ? "0" : "1");
                adapter.notifyItemChanged(position);
            }
        };
        if (following) {
            MyApp.mainApiClient.getApi().unfollow(ParamSigner.signParams(params))
                    .compose(ApiTransformer.apiTransformer())
                    .subscribe(subscriber);
        } else {
            MyApp.mainApiClient.getApi().follow(ParamSigner.signParams(params))
                    .compose(ApiTransformer.apiTransformer())
                    .subscribe(subscriber);
        }
    }
}
