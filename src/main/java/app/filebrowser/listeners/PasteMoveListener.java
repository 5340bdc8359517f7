/*
 * Moves every path in the app-wide SB_MyApplication.selectedFiles into the folder the user picks,
 * by renaming each one into it. The logic mirrors PasteCopyListener: the same skip rules,
 * destination paths queued for a media scan, and the shared selection reset only after a success.
 */
package app.filebrowser.listeners;

import android.app.Dialog;
import android.widget.Toast;

import app.dialogs.FolderPickerDialog;
import filemanager.filebrowser.explorer.es.SB_MyApplication;

import java.io.File;
import java.util.ArrayList;

public class PasteMoveListener implements FolderPickerDialog.FolderPickListener {

    public final FileBrowserFragment browser;

    public PasteMoveListener(FileBrowserFragment browserFragment) {
        browser = browserFragment;
    }

    @Override
    public void onPick(Dialog dialog, String targetPath, int i) {

        String targetPath2;
        boolean onCompleteOne = false;

        targetPath2 = targetPath;
        File targetDirectory = new File(targetPath2); 
        for (int i1 = 0; i1 < SB_MyApplication.selectedFiles.size(); i1++) {
            File f = new File(SB_MyApplication.selectedFiles.get(i1));

            File fileToCopy = new File(targetDirectory, f.getName());

            // Skip the target folder itself and files that already lie in it
            if (f.getAbsolutePath().equalsIgnoreCase(targetPath2)) {
            } else if (f.getAbsolutePath().equalsIgnoreCase(fileToCopy.getAbsolutePath())) {

            } else {
                try {
                    // renameTo reports most failures, such as a move across file systems, by
                    // returning false, so only a true result counts as a success.
                    if (f.renameTo(fileToCopy)) {
                        onCompleteOne = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The destination path is queued whether or not the rename worked.
                FileBrowserFragment.getSelectedPaths(browser).add(fileToCopy.getAbsolutePath());
            }
        }

        // When no rename succeeds the global list is kept, so the user can retry with another
        // folder.
        if (onCompleteOne) {
            FileBrowserFragment.getDialogHelper(browser).scanFiles(FileBrowserFragment.getSelectedPaths(browser));
            SB_MyApplication.sortMode = 0;
            SB_MyApplication.selectedFiles = new ArrayList<>();
            Toast.makeText(browser.getActivity(), "Paste Sucessfully", Toast.LENGTH_SHORT).show();

        }

        FileBrowserFragment.clearSelection(browser);
        dialog.dismiss();
    }
}
