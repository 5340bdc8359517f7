/*
 * Keeps the create-folder dialog's clear button and confirm button in step with the name field:
 * both are turned off for empty text and on for any other text.
 */
package app.dialogs;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public class SearchTextWatcher implements TextWatcher {

    public final CreateFolderDialog owner;

    public SearchTextWatcher(CreateFolderDialog owner) {
        this.owner = owner;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.toString().isEmpty()) {
            owner.closeButton.setVisibility(View.INVISIBLE);
            owner.confirmButton.setEnabled(false);
        } else if (!(owner.closeButton.getVisibility() == View.VISIBLE && owner.confirmButton.isEnabled())) {
            owner.closeButton.setVisibility(View.VISIBLE);
            owner.confirmButton.setEnabled(true);
        }
    }
}
