/*
 * Sort callback whose onSelected does nothing, so choosing a sort option from the main popup
 * reloads nothing.
 */
package app.listeners;

import android.app.Dialog;

import app.dialogs.SortDialogFragment;

public class EmptyDialogCallback implements SortDialogFragment.SortSelectedCallback {
    public EmptyDialogCallback(final MainPopupMenuItemListener listener) {

    }

    @Override
    public void onSelected(Dialog dialog) {

    }
}
