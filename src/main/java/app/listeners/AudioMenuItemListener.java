/*
 * Handles the popup menu for the audio folder screen's selection mode, acting on the folders
 * chosen in the activity's adapter. Info opens a single-file dialog for one selection and a
 * list-based dialog otherwise. Compress copies the chosen paths into the application-wide
 * selectedFiles list and opens a folder picker whose ZipCompressCallback3 builds the archive.
 * Share expands each selected folder into file paths through the activity and sends them in one
 * multiple-item intent. Handled ids return true and any other id returns false.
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
import app.dialogs.FileInfoDialog2;
import app.dialogs.FolderPickerDialog;
import fragment.BaseDialogFragment;
import androidx.fragment.app.FragmentManager;
import app.helpers.DialogHelper;
import filemanager.filebrowser.explorer.es.Activitys.SB_AudioActivity;
import filemanager.filebrowser.explorer.es.R;
import filemanager.filebrowser.explorer.es.SB_MyApplication;

import java.io.File;
import java.util.ArrayList;

public class AudioMenuItemListener implements PopupMenu.OnMenuItemClickListener{
    public final SB_AudioActivity activity;

    public AudioMenuItemListener(SB_AudioActivity audioActivity) {
        this.activity = audioActivity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_info:
                BaseDialogFragment fragment;
                ArrayList<String> selectedPaths = activity.adapter.getSelectedFolderPaths();
                // Exactly one selection gets the single-path dialog; zero or several go to the
                // list-based dialog.
                if (selectedPaths.size() == 1)
                    fragment = new FileInfoDialog(selectedPaths.get(0));
                else
                    fragment = new FileInfoDialog2(selectedPaths);
                FragmentManager fragmentHost = activity.getSupportFragmentManager();
                // mark the dialog as shown, then add it with an empty tag
                fragment.dismissed = false;
                fragment.shownByMe = true;
                DialogHelper.addFragment(fragmentHost, 0, fragment, "", 1);
                return true;

            case R.id.menu_multicompress:
                // selectedFiles is replaced with a fresh list before filling, so paths from an
                // earlier operation are not carried in; ZipCompressCallback3 reads this list once
                // a folder is picked.
                SB_MyApplication.sortMode = 0;
                SB_MyApplication.selectedFiles = new ArrayList<>();
                SB_MyApplication.selectedFiles.addAll(activity.adapter.getSelectedItemPaths());

                FolderPickerDialog folderPickerDialog1 = new FolderPickerDialog(new ZipCompressCallback3(this));
                Bundle bundle1 = new Bundle();
                bundle1.putInt("type", 2);
                folderPickerDialog1.setArguments(bundle1);
                // With cancel disabled, back presses and outside touches do not close the picker.
                folderPickerDialog1.setCancelable(false);
                FragmentManager fragmentHost1 = activity.getSupportFragmentManager();
                folderPickerDialog1.dismissed = false;
                folderPickerDialog1.shownByMe = true;
                DialogHelper.addFragment(fragmentHost1, 0, folderPickerDialog1, "", 1);

                return true;

            case R.id.menu_shareall:
                // scannedPaths is reset before the loop and read after it as the list of files to
                // share, so each share starts from an empty list.
                activity.scannedPaths = new ArrayList();

                ArrayList<String> selectedImages = activity.adapter.getSelectedFolderPaths();
                for (int i = 0; i < selectedImages.size(); i++) {
                    activity.collectFilePaths(new File(selectedImages.get(i)));
                }

                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Here are some files.");
                shareIntent.setType("audio/*");
                ArrayList<Uri> files = new ArrayList<Uri>();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    for (int i = 0; i < activity.scannedPaths.size(); i++) {
                        File file = new File(activity.scannedPaths.get(i));
                        Uri contentUri = FileProvider.getUriForFile(activity, "filemanager.filebrowser.explorer.es.provider", file);
                        files.add(contentUri);
                    }
                } else {
                    for (int i = 0; i < activity.scannedPaths.size(); i++) {
                        Uri uri = Uri.fromFile(new File(activity.scannedPaths.get(i)));
                        files.add(uri);
                    }
                }
                // All URIs travel in EXTRA_STREAM as a single list; if no files were collected,
                // the list is empty but the intent is still sent.
                shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
                activity.startActivity(shareIntent);

                return true;

            default:
                return false;
        }
    }
}
