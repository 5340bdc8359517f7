/*
 * Handles the selection popup menu of the document list, with three raw menu item ids compared
 * directly. One shares the selected files. One opens a folder picker whose choice goes to
 * ZipCompressListener. One shows a file info dialog. Any other id returns false, so the menu
 * treats it as unhandled.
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
import filemanager.filebrowser.explorer.es.Activitys.SB_DocumentListActivity;
import filemanager.filebrowser.explorer.es.SB_MyApplication;

import java.io.File;
import java.util.ArrayList;

public class DocumentMenuListener2 implements PopupMenu.OnMenuItemClickListener {
    public final SB_DocumentListActivity activity;

    public DocumentMenuListener2(SB_DocumentListActivity documentListActivity) {
        this.activity = documentListActivity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        int viewId = menuItem.getItemId();

        if (viewId == 2131296707) {
            // filePaths is replaced with an empty list before collectFiles runs on each selected
            // path. The share list is then built from whatever collectFiles put into filePaths, so
            // paths from an earlier share are not reused.
            activity.filePaths = new ArrayList<>();
            ArrayList<String> selectedPaths = activity.adapter.getSelectedPaths();
            for (int i = 0; i < selectedPaths.size(); i++) {
                activity.collectFiles(new File(selectedPaths.get(i)));
            }
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Here are some files.");
            shareIntent.setType("*/*");
            ArrayList<Uri> shareUris = new ArrayList<>();
            // On N and later, content URIs come from FileProvider under this authority, which must
            // match the provider the app declares. getUriForFile throws IllegalArgumentException
            // for a file outside its configured paths. Older versions use plain file URIs.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                for (int i = 0; i < activity.filePaths.size(); i++) {
                    shareUris.add(FileProvider.getUriForFile(activity, "filemanager.filebrowser.explorer.es.provider", new File(activity.filePaths.get(i))));
                }
            } else {
                for (int i = 0; i < activity.filePaths.size(); i++) {
                    shareUris.add(Uri.fromFile(new File(activity.filePaths.get(i))));
                }
            }
            shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, shareUris);
            activity.startActivity(shareIntent);
            return true;

        } else if (viewId == 2131296389) {
            // The selection is copied into application-wide static fields before the dialog opens,
            // so code that runs after the folder is picked can read it.
            SB_MyApplication.sortMode = 0;
            SB_MyApplication.selectedFiles = new ArrayList<>();
            SB_MyApplication.selectedFiles.addAll(activity.adapter.getSelectedPaths());
            FolderPickerDialog folderPickerDialog = new FolderPickerDialog(new ZipCompressListener(this));
            Bundle bundle = new Bundle();
            bundle.putInt("type", 2);
            folderPickerDialog.setArguments(bundle);
            // A dialog that cannot be cancelled is not closed by the back key or an outside touch.
            folderPickerDialog.setCancelable(false);
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            folderPickerDialog.dismissed = false;
            folderPickerDialog.shownByMe = true;
            DialogHelper.showDialog(fragmentManager, 0, folderPickerDialog, "", 1);
            return true;

        } else if (viewId == 2131296478) {
            ArrayList<String> selectedPaths = activity.adapter.getSelectedPaths();
            BaseDialogFragment dialogFragment;
            // Exactly one path gives the single-file dialog. Any other count, zero included, goes
            // to FileInfoDialog2 with the whole list.
            if (selectedPaths.size() == 1) {
                dialogFragment = new FileInfoDialog(selectedPaths.get(0));
            } else {
                dialogFragment = new FileInfoDialog2(selectedPaths);
            }
            FragmentManager fragmentManager2 = activity.getSupportFragmentManager();
            dialogFragment.dismissed = false;
            dialogFragment.shownByMe = true;
            DialogHelper.showDialog(fragmentManager2, 0, dialogFragment, "", 1);
            return true;
        }
        // The menu item was not handled here.
        return false;
    }
}
