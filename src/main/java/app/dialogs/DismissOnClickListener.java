/*
 * Dismisses the dialog field of the FileInfoDialog that owns it when the close button is clicked.
 */
package app.dialogs;

import android.view.View;

public class DismissOnClickListener implements View.OnClickListener {

    public final FileInfoDialog owner;
    public DismissOnClickListener(FileInfoDialog aThis) {

        this.owner = aThis ;
    }

    @Override
    public void onClick(View v) {
        owner.dialog.dismiss();
    }
}
