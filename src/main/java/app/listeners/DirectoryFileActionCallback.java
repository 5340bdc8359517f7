/*
 * Handles the create-folder dialog on the directory screen. Cancel just closes the dialog. Create
 * makes a folder named by the input inside the current path, closes the dialog, shows the new path
 * in a toast and reopens the folder so the listing includes it.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import app.utils.FileSizeFormatter;
import app.dialogs.CreateFolderDialog;
import filemanager.filebrowser.explorer.es.Activitys.SB_DirectoryActivity;

import java.io.File;

public class DirectoryFileActionCallback implements CreateFolderDialog.CreateFolderListener {
    private final SB_DirectoryActivity activity;

    public DirectoryFileActionCallback(SB_DirectoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(View v, Dialog dialog, String input) {
        try {
            dialog.dismiss();
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate(View v, Dialog dialog, String input) {
        // For current path /storage/emulated/0 and input Docs, the new folder is
        // /storage/emulated/0/Docs.
        File file = new File(this.activity.currentPath + "/" + input);
        String currentFolder = this.activity.currentPath;
        FileSizeFormatter.createFolder(this.activity.getApplicationContext(), file);
        try {
            dialog.dismiss();
        } catch (Exception e) {
        }
        String path = file.getPath();
        Toast.makeText(this.activity.getApplicationContext(), "" + path, Toast.LENGTH_SHORT).show();
        SB_DirectoryActivity.openDirectory(this.activity, currentFolder);
    }
}
