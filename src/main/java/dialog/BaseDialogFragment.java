package dialog;

import androidx.fragment.app.DialogFragment;

/**
 * The dialog a screen keeps in BaseActivity.dialogFragment, dismissed when the screen is destroyed.
 */
public class BaseDialogFragment extends DialogFragment {
}
