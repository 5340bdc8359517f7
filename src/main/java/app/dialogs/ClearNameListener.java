/*
 * Click handler that empties the rename dialog's name field; the text watcher then hides the clear
 * button and disables confirm.
 */
package app.dialogs;

import android.view.View;

public class ClearNameListener implements View.OnClickListener {
    public final RenameDialog renameDialog;

    public ClearNameListener(RenameDialog renameDialog) {
        this.renameDialog = renameDialog;
    }

    @Override
    public void onClick(View v) {
        renameDialog.nameInput.setText("");
    }
}
