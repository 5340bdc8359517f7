/*
 * Dismisses the dialog held in the FileInfoDialog2 owner's dialog field whenever the view it is
 * attached to is clicked.
 */
package app.dialogs;

import android.view.View;

public class CloseOnClickListener implements View.OnClickListener {

    public final FileInfoDialog2 owner;
    public CloseOnClickListener(FileInfoDialog2 aThis) {

        this.owner = aThis;
    }

    @Override
    public void onClick(View v) {
        owner.dialog.dismiss();
    }
}
