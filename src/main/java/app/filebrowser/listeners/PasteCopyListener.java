/*
 * Copies every path in the app-wide SB_MyApplication.selectedFiles into the folder the user picks,
 * using FileCopier. Each destination path is queued in the fragment's selected paths, and one
 * media scan runs over them if any copy succeeded.
 */
package app.filebrowser.listeners;

import android.app.Dialog;
import android.widget.Toast;

import app.dialogs.FolderPickerDialog;
import app.files.FileCopier;
import filemanager.filebrowser.explorer.es.SB_MyApplication;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class PasteCopyListener implements FolderPickerDialog.FolderPickListener {

    public final FileBrowserFragment browser;

    public PasteCopyListener(FileBrowserFragment browserFragment) {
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
                    FileCopier.copyToDirectory(f, targetDirectory);
                    onCompleteOne = true;
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The destination path is queued even when the copy threw.
                FileBrowserFragment.getSelectedPaths(browser).add(fileToCopy.getAbsolutePath());
            }
        }

        // With no successful copy, selectedFiles is left as it was, so the same files can be
        // pasted again into another folder.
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
