/*
 * Handles three popup-menu actions on the directory screen's selection: details, share and
 * compress. Details shows a single-item or multi-item info dialog. Share expands each selected
 * path through collectFilePaths and sends the resulting URIs in one intent. Compress zips the
 * selection into the current folder. Returns true for these three ids and false for any other.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.core.content.FileProvider;

import app.dialogs.FileInfoDialog;
import app.dialogs.FileInfoDialog2;
import fragment.BaseDialogFragment;
import androidx.fragment.app.FragmentManager;
import app.helpers.DialogHelper;
import filemanager.filebrowser.explorer.es.Activitys.SB_DirectoryActivity;
import filemanager.filebrowser.explorer.es.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

public class DirectoryMenuListener implements PopupMenu.OnMenuItemClickListener {

    public final SB_DirectoryActivity activity;

    public DirectoryMenuListener(SB_DirectoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.item_menu_details:
                ArrayList<String> paths = activity.fileAdapter.getSelectedPaths();
                BaseDialogFragment dialog;
                // Exactly one path gets FileInfoDialog; zero or several paths get FileInfoDialog2.
                if (paths.size() == 1) {
                    dialog = new FileInfoDialog(paths.get(0));
                } else {
                    dialog = new FileInfoDialog2(paths);
                }
                FragmentManager fragmentHost = activity.getSupportFragmentManager();
                dialog.cancelable = false;
                dialog.showsDialog = true;
                DialogHelper.showDialog(fragmentHost, 0, dialog, "", 1);
                return true;
            case R.id.pop_share:
                // collectedFiles is replaced with an empty list before each share, and the loops
                // below read it after collectFilePaths has run for every selected path.
                activity.collectedFiles = new ArrayList<>();
                ArrayList<String> pathlist = activity.fileAdapter.getSelectedPaths();
                for (int i = 0; i < pathlist.size(); i++) {
                    activity.collectFilePaths(new File(pathlist.get(i)));
                }

                Intent i = new Intent();
                i.setAction(Intent.ACTION_SEND_MULTIPLE);
                i.putExtra(Intent.EXTRA_SUBJECT, "Here are some files.");
                i.setType("*/*");
                ArrayList<Uri> files = new ArrayList<>();
                Uri uri;
                // From Android N, file URIs passed to other apps raise an exception, so content
                // URIs come from the FileProvider authority; older versions use plain file URIs.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    for (int nn = 0; nn < activity.collectedFiles.size(); nn++) {
                        uri = FileProvider.getUriForFile(activity, "filemanager.filebrowser.explorer.es.provider",
                                new File(activity.collectedFiles.get(nn)));
                        files.add(uri);
                    }
                } else {
                    for (int nn = 0; nn < activity.collectedFiles.size(); nn++) {
                        uri = Uri.fromFile(new File(activity.collectedFiles.get(nn)));
                        files.add(uri);
                    }
                }

                i.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
                activity.startActivity(i);
                return true;

            case R.id.item_menu_compress:
                File currDir = new File(activity.currentPath);
                // The zip name is the clock value in milliseconds, so 12345 gives
                // <currentPath>/12345.zip.
                activity.zipFiles(activity.fileAdapter.getSelectedPaths(), currDir.getAbsolutePath() + "/" + new Date().getTime() + ".zip");
                return true;
        }

        return false;
    }
}
