/*
 * Handles the archives screen's selection popup, which has three actions: extract, info and share.
 * Extract copies the adapter's selected paths into the global selectedFiles and opens a folder
 * picker that reports to a CompressListener. Info opens a single-file or a multi-file info dialog.
 * Share expands the selection into files and sends them all in one intent. Any other item id
 * returns false and is left unhandled.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.core.content.FileProvider;

import app.dialogs.FileInfoDialog;
import app.dialogs.FolderPickerDialog;
import app.dialogs.FileInfoDialog2;
import filemanager.filebrowser.explorer.es.Activitys.SB_ArchivesListActivity;
import filemanager.filebrowser.explorer.es.R;
import filemanager.filebrowser.explorer.es.SB_MyApplication;
import fragment.BaseDialogFragment;
import androidx.fragment.app.FragmentManager;
import app.helpers.DialogHelper;

import java.io.File;
import java.util.ArrayList;

public class ArchivesPopupMenuListener implements PopupMenu.OnMenuItemClickListener {

    public final SB_ArchivesListActivity activity;

    public ArchivesPopupMenuListener(SB_ArchivesListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.compress_menu_extract: {
                SB_MyApplication.sortMode = 0;
                // A new global list is built so that no earlier selection carries into this
                // extraction.
                SB_MyApplication.selectedFiles = new ArrayList<>();
                SB_MyApplication.selectedFiles.addAll(activity.adapter.getSelectedPaths());
                FolderPickerDialog dialog = new FolderPickerDialog(new CompressListener(this));
                Bundle args = new Bundle();
                // The picker gets type 2 here, while a plain archive-row click passes 3.
                args.putInt("type", 2);
                dialog.setArguments(args);
                dialog.setRetainInstance(false);
                FragmentManager manager = activity.getSupportFragmentManager();
                dialog.cancelable = false;
                dialog.canceledOnTouchOutside = true;
                DialogHelper.show(manager, 0, dialog, "", 1);
                return true;
            }
            case R.id.compress_menu_info: {
                ArrayList<String> selectedPaths = activity.adapter.getSelectedPaths();
                BaseDialogFragment dialog;
                // Exactly one selected path gets FileInfoDialog; zero or several paths go to
                // FileInfoDialog2 with the whole list.
                if (selectedPaths.size() == 1) {
                    dialog = new FileInfoDialog(selectedPaths.get(0));
                } else {
                    dialog = new FileInfoDialog2(selectedPaths);
                }
                FragmentManager manager = activity.getSupportFragmentManager();
                dialog.cancelable = false;
                dialog.canceledOnTouchOutside = true;
                DialogHelper.show(manager, 0, dialog, "", 1);
                return true;
            }
            case R.id.compress_menu_share: {
                activity.filePaths = new ArrayList<>();
                ArrayList<String> selectedPaths = activity.adapter.getSelectedPaths();
                // filePaths was just reset, so after the loop it holds only what collectFiles
                // gathers under each selected path.
                for (int index = 0; index < selectedPaths.size(); index++) {
                    File file = new File(selectedPaths.get(index));
                    activity.collectFiles(file);
                }
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                intent.putExtra(Intent.EXTRA_SUBJECT, "Here are some files.");
                intent.setType("*/*");
                ArrayList<Uri> files = new ArrayList<>();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    for (int i = 0; i < activity.filePaths.size(); i++) {
                        Uri uri = FileProvider.getUriForFile(
                                activity,
                                "filemanager.filebrowser.explorer.es.provider",
                                new File(activity.filePaths.get(i)));
                        files.add(uri);
                    }
                } else {
                    for (int i = 0; i < activity.filePaths.size(); i++) {
                        File fileIn = new File(activity.filePaths.get(i));
                        Uri u = Uri.fromFile(fileIn);
                        files.add(u);
                    }
                }
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
                activity.startActivity(intent);
                return true;
            }
        }
        return false;
    }
}
