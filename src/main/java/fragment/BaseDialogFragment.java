/*
 * Dialog fragment whose cancel behaviour lives in public flags. setCancelable records the value,
 * and onStart copies cancelable and canceledOnTouchOutside onto the dialog once it exists.
 * setArguments also keeps the bundle in a field.
 */
package fragment;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * The app's dialog fragments. Callers set the show flags before adding one to a fragment
 * manager; the cancel flags are applied to its dialog when it starts.
 */
public class BaseDialogFragment extends DialogFragment {
    public boolean dismissed;
    public boolean shownByMe;
    public boolean mDismissed;
    public boolean mShownByMe;
    public boolean showsDialog = true;
    public boolean showing;
    public boolean cancelable = true;
    public boolean canceledOnTouchOutside;
    public boolean viewDestroyed;
    public Bundle arguments;

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        arguments = args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied in onCreate, before the dialog is built, so showsDialog must be set before the
        // fragment is created.
        setShowsDialog(showsDialog);
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        this.cancelable = cancelable;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(cancelable);
            // Only true is pushed; false leaves the dialog's own default in place.
            if (canceledOnTouchOutside) {
                dialog.setCanceledOnTouchOutside(true);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewDestroyed = true;
    }

    /**
     * Only allowStateLoss affects the outcome. dismissAllowingStateLoss also works after the state
     * is saved.
     */
    public void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }
}
