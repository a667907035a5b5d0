/*
 * Dialog that shows the full contributor list of a wiki entry. initDialog prepares the window and
 * looks up the list, close button and title in dialog_trial_detail, replacing the title with the
 * contributor heading. showContributors then fills the list, and the close button dismisses the
 * dialog.
 */
package cn.com.brirovan.fucation.wiki;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import cn.com.brirovan.R;
import cn.com.brirovan.model.Contribution;
import cn.com.brirovan.widget.BaseDialog;

import java.util.List;

public class WikiContributorDialog extends BaseDialog implements View.OnClickListener {
    RecyclerView contributorList;
    ImageView closeButton;
    TextView titleView;

    public WikiContributorDialog(@NonNull Context context) {
        super(context);
    }

    private void initViews() {
        contributorList = findViewById(R.id.re_user_info);
        closeButton = findViewById(R.id.id_detail_close_iv);
        titleView = findViewById(R.id.tv_detail);
        // The reused layout's title text is overwritten here.
        titleView.setText(getContext().getString(R.string.tv_wiki_contributor));
        closeButton.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_trial_detail;
    }

    @Override
    public void initDialog(Context context) {
        super.initDialog(context);
        setupWindow();
        initViews();
    }

    public void showContributors(List<Contribution> data) {
        // A null list leaves whatever the list already shows untouched.
        if (data == null) {
            return;
        }
        // A new adapter with the large contributor row layout is made on each call, replacing any
        // earlier list.
        WikiContributorAdapter contributorAdapter = new WikiContributorAdapter(getContext(), data, R.layout.item_wiki_user_big);
        contributorList.setAdapter(contributorAdapter);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.id_detail_close_iv) {
            dismiss();
        }
    }
}
