/*
 * Handles a tap on one of the Drive screen's create options, either reading a folder name from the
 * fragment's root view or starting the fragment's file picker.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import app.drive.DriveDebugFragment;
import app.folder.CreateFolderDialog;
import filemanager.filebrowser.explorer.es.R;

/** The Drive screen's two options: 0 creates a folder from the typed name, 1 picks a file to upload. */
public class OptionClickListener implements View.OnClickListener {
    private final int which;
    private final DriveDebugFragment fragment;

    public OptionClickListener(int which, DriveDebugFragment fragment) {
        this.which = which;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (which == 0) {
            EditText nameInput = DriveDebugFragment.accessRootView(fragment).findViewById(R.id.folder_name);
            String name = nameInput.getText().toString().trim();
            // A name that is empty after trimming is dropped. The cast requires the fragment's
            // activity to implement CreateFolderListener, or it throws.
            if (!name.isEmpty()) {
                ((CreateFolderDialog.CreateFolderListener) fragment.getActivity()).onCreateFolderRequested(name);
            }
            // The options close whether or not a folder was requested.
            DriveDebugFragment.showCreateOptions(fragment, false);
        } else {
            fragment.openFilePicker();
        }
    }
}
