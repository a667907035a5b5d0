/*
 * Builds a bottom menu in code. Chained setters store the texts, the visibility flags, the click
 * actions and the dim level. onCreateView turns them into rows in the order top, bottom, cancel,
 * and onStart styles the dialog window to span the bottom edge. The setters must run before the
 * view is created, because the rows read the fields only in onCreateView.
 */
package menu;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * A menu at the bottom of the screen with up to two items and a cancel row. Each item runs its
 * click action and closes the menu; cancel only closes it.
 */
public class BottomMenuDialog extends DialogFragment {

    /**
     * A shared factory, so callers write BottomMenuDialog.Companion.newInstance() and then chain
     * the setters.
     */
    public static final Companion Companion = new Companion();

    public static class Companion {
        private Companion() {
        }

        public BottomMenuDialog newInstance() {
            return new BottomMenuDialog();
        }
    }

    /**
     * Dim level of the screen behind the menu, applied in onStart; the window uses 0 for no
     * dimming and 1 for fully dark.
     */
    private float dimAmount = 0.5F;
    /**
     * Both flags start false, so without setShowTopItem or setShowBottomItem only the cancel row
     * is shown.
     */
    private boolean showTopItem;
    private boolean showBottomItem;
    private String topItemText;
    private String bottomItemText;
    /**
     * A null action is allowed; its row then only closes the menu.
     */
    private Runnable onTopItemClick;
    private Runnable onBottomItemClick;

    public BottomMenuDialog setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    public BottomMenuDialog setShowTopItem(boolean showTopItem) {
        this.showTopItem = showTopItem;
        return this;
    }

    public BottomMenuDialog setShowBottomItem(boolean showBottomItem) {
        this.showBottomItem = showBottomItem;
        return this;
    }

    public BottomMenuDialog setTopItemText(String topItemText) {
        this.topItemText = topItemText;
        return this;
    }

    public BottomMenuDialog setBottomItemText(String bottomItemText) {
        this.bottomItemText = bottomItemText;
        return this;
    }

    public BottomMenuDialog setOnTopItemClick(Runnable onTopItemClick) {
        this.onTopItemClick = onTopItemClick;
        return this;
    }

    public BottomMenuDialog setOnBottomItemClick(Runnable onBottomItemClick) {
        this.onBottomItemClick = onBottomItemClick;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        if (showTopItem) {
            root.addView(createItem(topItemText, onTopItemClick));
        }
        if (showBottomItem) {
            root.addView(createItem(bottomItemText, onBottomItemClick));
        }
        // The cancel row uses the platform's own cancel text and has no action.
        root.addView(createItem(getString(android.R.string.cancel), null));
        return root;
    }

    private TextView createItem(String text, Runnable action) {
        TextView item = new TextView(requireContext());
        // 16dp converted to pixels: at a density of 2.0 the padding is 32px on each side.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        item.setPadding(padding, padding, padding, padding);
        item.setGravity(Gravity.CENTER);
        item.setTextColor(Color.parseColor("#333333"));
        item.setText(text);
        item.setOnClickListener(v -> {
            // Dismissing comes before the action runs, so every row click closes the menu whatever
            // the action then does.
            dismiss();
            if (action != null) {
                action.run();
            }
        });
        return item;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog() is null when the fragment shows no dialog; styling is then skipped.
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        Window window = dialog.getWindow();
        // A transparent window background removes the default dialog frame, so the white root
        // shows edge to edge.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        params.dimAmount = dimAmount;
        window.setAttributes(params);
        // dimAmount only takes effect while FLAG_DIM_BEHIND is set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
}
