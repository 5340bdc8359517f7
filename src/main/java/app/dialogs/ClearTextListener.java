/*
 * Empties the create-folder dialog's name field when its clear control is clicked.
 */
package app.dialogs;

import android.view.View;

public class ClearTextListener implements View.OnClickListener {

    public final CreateFolderDialog owner;

    public ClearTextListener(CreateFolderDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.nameInput.setText("");
    }
}
