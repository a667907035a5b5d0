package listener;

/**
 * The buttons and the checkbox of BaseActivity.showDialogPopup. Screens that show no checkbox
 * override only the buttons.
 */
public interface DialogClickListener {
    void onConfirm(String uid);

    void onCancel(String uid);

    default void onChecked() {
    }

    default void onUnchecked() {
    }

    default void onDismiss() {
    }

    default void onClose() {
    }
}
