/*
 * Dismisses the sort dialog without saving a sort order or notifying its listener.
 */
package app.dialogs;

import android.view.View;

public class CancelClickListener implements View.OnClickListener {
    public final SortDialogFragment owner;

    public CancelClickListener(SortDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.dialog.dismiss();
    }
}
