package dialog;

import listener.DialogClickListener;

/**
 * The callback the screens hand to BaseActivity.showDialogPopup: confirm with the popup's tag,
 * and a cancel that does not need the tag. The popup reports its cancel through
 * DialogClickListener.onCancel(String), which lands in onCancel().
 */
public interface DialogCallback extends DialogClickListener {

    void onCancel();

    @Override
    default void onCancel(String uid) {
        onCancel();
    }

    default void onInput(String content) {
    }

    default void onResult(String data) {
    }

    default void onTextConfirm(String content) {
    }
}
