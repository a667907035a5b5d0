/*
 * Each setter stores a value and returns the same instance, so a caller can chain calls after
 * Companion.newInstance() before showing the dialog. Most values take effect later. Texts, colour
 * and click handlers are applied in onViewCreated once the layout exists. Outside-touch cancel and
 * dim are applied in onStart once the dialog window exists. The cancelable setting goes straight
 * to the fragment.
 */
package dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.brirovan.R;

/**
 * The confirm dialog a screen keeps in BaseActivity.dialogFragment: an optional title, a confirm
 * button that runs its action and closes the dialog, and a cancel button that only closes it.
 * An empty title or confirm text keeps the text from the layout.
 */
public class DialogBuilder extends BaseDialogFragment {

    /**
     * One shared factory object, so callers write DialogBuilder.Companion.newInstance().
     */
    public static final Companion Companion = new Companion();

    public static class Companion {
        private Companion() {
        }

        public DialogBuilder newInstance() {
            return new DialogBuilder();
        }
    }

    /**
     * Window dim applied in onStart; 0.5 when not set.
     */
    private float dimAmount = 0.5f;
    private boolean cancelOnTouchOutside = true;
    private String title = "";
    private String confirmText = "";
    /**
     * Null means the confirm button keeps the colour from the layout.
     */
    private Integer confirmTextColor;
    private Runnable onConfirm;

    public DialogBuilder dimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    public DialogBuilder cancelable(boolean cancelable) {
        // Goes straight to the fragment instead of being stored, unlike the other settings.
        setCancelable(cancelable);
        return this;
    }

    public DialogBuilder cancelOnTouchOutside(boolean cancelOnTouchOutside) {
        this.cancelOnTouchOutside = cancelOnTouchOutside;
        return this;
    }

    public DialogBuilder title(String title) {
        this.title = title;
        return this;
    }

    public DialogBuilder confirmText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public DialogBuilder confirmTextColor(int color) {
        this.confirmTextColor = color;
        return this;
    }

    public DialogBuilder onConfirm(Runnable onConfirm) {
        this.onConfirm = onConfirm;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.myeditor_pop, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView titleView = view.findViewById(R.id.myeditor_pop_am);
        TextView confirmView = view.findViewById(R.id.myeditor_pop_ca);
        TextView cancelView = view.findViewById(R.id.myeditor_pop_dis);
        // The empty default means an unset title leaves the layout's own text in place.
        if (!title.isEmpty()) {
            titleView.setText(title);
        }
        if (!confirmText.isEmpty()) {
            confirmView.setText(confirmText);
        }
        if (confirmTextColor != null) {
            confirmView.setTextColor(confirmTextColor);
        }
        // The action runs before the dialog closes, so the action still sees the dialog open.
        confirmView.setOnClickListener(v -> {
            if (onConfirm != null) {
                onConfirm.run();
            }
            dismiss();
        });
        cancelView.setOnClickListener(v -> dismiss());
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() can be null, for example when the fragment is not shown as a dialog, so both
        // settings are skipped then.
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(cancelOnTouchOutside);
            if (getDialog().getWindow() != null) {
                getDialog().getWindow().setDimAmount(dimAmount);
            }
        }
    }
}
