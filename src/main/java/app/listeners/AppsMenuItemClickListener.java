/*
 * Handles the APK list's popup menu, and each action works on the adapter's currently selected
 * paths. Info opens a single-file or a multi-file info dialog. Share expands the selection into
 * activity.filePaths and sends every path in one ACTION_SEND_MULTIPLE intent. Compress copies the
 * selection into the application-wide SB_MyApplication.selectedFiles and opens a folder picker;
 * its ZipFilesCallback reads that list later, so the list must be filled before the picker opens.
 */
package app.listeners;

import androidx.fragment.app.FragmentManager;
import fragment.BaseDialogFragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.core.content.FileProvider;

import app.dialogs.FileInfoDialog;
import app.dialogs.FileInfoDialog2;
import app.dialogs.FolderPickerDialog;
import app.helpers.DialogHelper;
import filemanager.filebrowser.explorer.es.Activitys.SB_SB_AppsListActivity;
import filemanager.filebrowser.explorer.es.R;
import filemanager.filebrowser.explorer.es.SB_MyApplication;

import java.io.File;
import java.util.ArrayList;

public class AppsMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final SB_SB_AppsListActivity activity;

    public AppsMenuItemClickListener(SB_SB_AppsListActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.item_info: {
                ArrayList<String> paths = activity.adapter.getSelectedPaths();
                BaseDialogFragment dialog;
                // Exactly one selected path uses the single-file dialog; zero or several use the
                // list-based dialog.
                if (paths.size() == 1) {
                    dialog = new FileInfoDialog(paths.get(0));
                } else {
                    dialog = new FileInfoDialog2(paths);
                }
                FragmentManager manager = activity.getSupportFragmentManager();
                dialog.dismissed = false;
                dialog.shownByMe = true;
                DialogHelper.addFragment(manager, 0, dialog, "", 1);
                return true;
            }

            case R.id.item_share: {
                // filePaths is reset before collectFiles fills it, so a share never carries
                // paths from a previous call.
                activity.filePaths = new ArrayList<String>();
                ArrayList<String> paths = activity.adapter.getSelectedPaths();
                for (int i = 0; i < paths.size(); i++) {
                    activity.collectFiles(new File(paths.get(i)));
                }

                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Here are some files.");
                // Every stream is labelled with the APK MIME type, whatever kind of files
                // collectFiles gathered.
                shareIntent.setType("application/vnd.android.package-archive");

                ArrayList<Uri> uris = new ArrayList<Uri>();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    for (int i = 0; i < activity.filePaths.size(); i++)
                        uris.add(FileProvider.getUriForFile(activity,
                                "filemanager.filebrowser.explorer.es.provider",
                                new File(activity.filePaths.get(i))));
                } else {
                    for (int i = 0; i < activity.filePaths.size(); i++) {
                        File f = new File(activity.filePaths.get(i));
                        uris.add(Uri.fromFile(f));
                    }
                }
                shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                activity.startActivity(shareIntent);
                return true;
            }

            case R.id.item_compress: {
                SB_MyApplication.sortMode = 0;
                // A new list is assigned rather than the old one cleared; ZipFilesCallback.onPick
                // iterates this list once a folder is picked.
                SB_MyApplication.selectedFiles = new ArrayList<String>();
                SB_MyApplication.selectedFiles.addAll(activity.adapter.getSelectedPaths());
                FolderPickerDialog dialog = new FolderPickerDialog(new ZipFilesCallback(this));
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                dialog.setArguments(bundle);
                // A non-cancelable dialog cannot be dismissed by a back press or an outside touch.
                dialog.setCancelable(false);
                FragmentManager manager = activity.getSupportFragmentManager();
                dialog.dismissed = false;
                dialog.shownByMe = true;
                DialogHelper.addFragment(manager, 0, dialog, "", 1);
                return true;
            }
        }

        // Ids not handled above return false, so the menu reports the click as unconsumed.
        return false;
    }
}
