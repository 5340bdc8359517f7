/*
 * Handles the audio list's popup menu items, each acting on the paths the adapter reports as
 * selected. One item copies them into the shared SB_MyApplication.selectedFiles and opens a folder
 * picker whose CompressAudioCallback zips them into the chosen folder. Another opens a details
 * dialog: the single-file form for one path, the list form otherwise. A third expands the
 * selection through the activity's collectFilePaths into activity.filePaths and sends the result
 * in one ACTION_SEND_MULTIPLE intent. Any other id returns false.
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
import app.helpers.DialogHelper;
import filemanager.filebrowser.explorer.es.Activitys.SB_AudioListActivity;
import filemanager.filebrowser.explorer.es.SB_MyApplication;

import java.io.File;
import java.util.ArrayList;

public class AudioMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

    public final SB_AudioListActivity activity;

    public AudioMenuItemClickListener(SB_AudioListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {

        switch(menuItem.getItemId()) {
             case 2131296389:
                 // selectedFiles gets a fresh list before it is filled, so no earlier paths
                 // remain; CompressAudioCallback reads this list once a folder is picked.
                 SB_MyApplication.sortMode = 0;
                 SB_MyApplication.selectedFiles= new ArrayList<>();
                 SB_MyApplication.selectedFiles.addAll(this.activity.adapter.getSelectedPaths());
                 FolderPickerDialog folderPickerDialog = new FolderPickerDialog(new CompressAudioCallback(this));
                 Bundle bundle = new Bundle();
                 bundle.putInt("type", 2);
                 folderPickerDialog.setArguments(bundle);
                 // Not cancelable, so a back press or a tap outside does not dismiss the picker.
                 folderPickerDialog.setCancelable(false);
                 folderPickerDialog.dismissed = false;
                 folderPickerDialog.shownByMe = true;
                 DialogHelper.addFragment(this.activity.getSupportFragmentManager(), 0, folderPickerDialog, "", 1);
                 return true;
             case 2131296478:
                 ArrayList<String> selectedPaths = this.activity.adapter.getSelectedPaths();
                 // Exactly one path gets FileInfoDialog; zero or several paths go to
                 // FileInfoDialog2 with the whole list.
                 if (selectedPaths.size() == 1) {
                     FileInfoDialog fileInfoDialog = new FileInfoDialog(selectedPaths.get(0));
                     fileInfoDialog.dismissed = false;
                     fileInfoDialog.shownByMe = true;
                     DialogHelper.addFragment(this.activity.getSupportFragmentManager(), 0, fileInfoDialog, "", 1);

                 } else {
                     FileInfoDialog2 fileInfoDialog2 = new FileInfoDialog2(selectedPaths);
                     fileInfoDialog2.dismissed = false;
                     fileInfoDialog2.shownByMe = true;
                     DialogHelper.addFragment(this.activity.getSupportFragmentManager(), 0, fileInfoDialog2, "", 1);
                 }
                 return true;
             case 2131296707:
                 // filePaths gets a fresh empty list before the collectFilePaths calls, and the
                 // share loops below read activity.filePaths after them.
                 this.activity.filePaths =new ArrayList<>();
                 ArrayList<String> sharedPaths=this.activity.adapter.getSelectedPaths();

                 for(int i = 0; i < sharedPaths.size(); ++i) {
                     File file = new File(sharedPaths.get(i));
                     this.activity.collectFilePaths(file);
                 }

                 Intent shareIntent = new Intent();
                 shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                 shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Here are some files.");
                 shareIntent.setType("audio/*");
                 ArrayList<Uri> uris = new ArrayList<>();
                 Uri uri;
                 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                     for(int i = 0; i < this.activity.filePaths.size(); ++i) {
                         uri = FileProvider.getUriForFile(this.activity, "filemanager.filebrowser.explorer.es.provider", new File(this.activity.filePaths.get(i)));
                         uris.add(uri);
                     }
                 } else {
                     for(int i = 0; i < this.activity.filePaths.size(); ++i) {
                         uri = Uri.fromFile(new File(this.activity.filePaths.get(i)));
                         uris.add(uri);
                     }
                 }

                 shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                 this.activity.startActivity(shareIntent);
                 return true;
             default:
                 // False tells the menu this listener did not handle the item.
                 return false;
        }
    }
}
