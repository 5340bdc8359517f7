/*
 * Keeps the rename dialog's clear and confirm buttons in step with the name field: empty text
 * hides clear and disables confirm, and any other text shows clear and enables confirm.
 */
package app.dialogs;

import android.view.View;

import android.text.Editable;
import android.text.TextWatcher;

public class NameTextWatcher implements TextWatcher {
    public final RenameDialog renameDialog;

    public NameTextWatcher(RenameDialog renameDialog) {
        this.renameDialog = renameDialog;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        boolean enableButton;
        if (s.toString().isEmpty()) {
            renameDialog.clearButton.setVisibility(View.INVISIBLE);
            enableButton = false;
            renameDialog.confirmButton.setEnabled(enableButton);
        } else if (renameDialog.clearButton.getVisibility() != 0 || !renameDialog.confirmButton.isEnabled()) {
            renameDialog.clearButton.setVisibility(View.VISIBLE);
            enableButton = true;
            renameDialog.confirmButton.setEnabled(enableButton);
        }
    }
}
