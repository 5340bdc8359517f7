/*
 * Copies the app-wide selected files into the folder picked in a FolderPickerDialog and refreshes
 * SB_DocumentListActivity. Each source is copied by name into that folder, and its new path is
 * added to the activity's selected paths. Only when at least one copy succeeds is the adapter
 * refreshed, the shared selection and sort mode reset and a toast shown.
 */
package app.listeners;

import android.app.Dialog;

import app.dialogs.FolderPickerDialog;
import app.files.FileCopier;
import app.helpers.DialogHelper;
import filemanager.filebrowser.explorer.es.Activitys.SB_DocumentListActivity;
import filemanager.filebrowser.explorer.es.SB_MyApplication;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class DocumentPasteDialogListener implements FolderPickerDialog.FolderPickListener {

    public final SB_DocumentListActivity activity;

    public DocumentPasteDialogListener(SB_DocumentListActivity listActivity) {
        this.activity = listActivity;
    }

    @Override
    public void onPick(Dialog dialog, String folderPath, int i) {

        boolean pastedData = false;

        File destinationFolder = new File(folderPath);


        for (int i1 = 0; i1 < SB_MyApplication.selectedFiles.size(); i1++) {

            File source = new File(SB_MyApplication.selectedFiles.get(i1));
            File destinationFile = new File(destinationFolder, source.getName());

            // A file is skipped when it is the picked folder itself or already sits in it. For
            // example, "/s/a.pdf" pasted into "/s" gives the destination "/s/a.pdf", so nothing is
            // copied.
            if (!(source.getAbsolutePath().equalsIgnoreCase(folderPath) || source.getAbsolutePath().equalsIgnoreCase(destinationFile.getAbsolutePath()))) {

                try {
                    FileCopier.copyFile(source, destinationFolder);
                    pastedData = true;
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // The destination path is recorded even when the copy above threw.
                SB_DocumentListActivity.getSelectedPaths(activity).add(destinationFile.getAbsolutePath());
            }
        }

        if (pastedData) {
            activity.adapter.notifyDataSetChanged();
            SB_MyApplication.sortMode = 0;
            // If every copy fails, selectedFiles and sortMode are left as they were.
            SB_MyApplication.selectedFiles = new ArrayList<>();
            DialogHelper.showToast(activity, "Paste Sucessfully", 0);
        }
        // clearSelection and dismiss run whether or not anything was pasted.
        activity.clearSelection();
        dialog.dismiss();
    }
}
