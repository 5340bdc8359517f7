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
import filemanager.filebrowser.explorer.es.Activitys.SB_VideoActivity;
import filemanager.filebrowser.explorer.es.R;
import filemanager.filebrowser.explorer.es.SB_MyApplication;

import java.io.File;
import java.util.ArrayList;

public class VideoMenuListener implements PopupMenu.OnMenuItemClickListener{

    public final SB_VideoActivity activity;
    public VideoMenuListener(SB_VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch(item.getItemId()){
            case R.id.zip:
                SB_MyApplication.sortMode = 0;
                // Replacing the shared list first drops paths left from an earlier operation
                // before this selection is added.
                SB_MyApplication.selectedFiles = new ArrayList();
                SB_MyApplication.selectedFiles.addAll(activity.adapter.getSelectedFiles());
                // The callback receives this listener and reaches the activity through it once a
                // folder is picked.
                FolderPickerDialog folderSelect = new FolderPickerDialog(new VideoZipCallback(this));
                Bundle b = new Bundle();
                b.putInt("type",2);
                folderSelect.setArguments(b);
                folderSelect.setCancelable(false);
                FragmentManager pickerHost = activity.getSupportFragmentManager();
                folderSelect.dismissed = false;
                folderSelect.shownByMe = true;
                DialogHelper.commitFragment(pickerHost, 0, folderSelect, "", 1);
                return true;
            case R.id.share:
                // paths is reset before the loop and read after it, so the share contains only
                // files gathered from this selection.
                activity.paths = new ArrayList<>();
                ArrayList<String> path = activity.adapter.getSelectedFolders();
                for(int i=0;i<path.size();i++){
                    activity.collectFiles(new File(path.get(i)));
                }

                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Here are some files.");
                shareIntent.setType("video/*");

                ArrayList<Uri> uris = new ArrayList();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    for(int i=0;i<activity.paths.size();i++){
                        uris.add(FileProvider.getUriForFile(activity, "filemanager.filebrowser.explorer.es.provider", new File(activity.paths.get(i))));
                    }
                } else {
                    for(int i=0;i<activity.paths.size();i++){
                        uris.add(Uri.fromFile(new File(activity.paths.get(i))));
                    }
                }
                shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                activity.startActivity(shareIntent);
                return true;
            case R.id.details:
                BaseDialogFragment fragment = null;
                ArrayList<String> selctedItems = activity.adapter.getSelectedFolders();
                // One selected folder gets FileInfoDialog on its path; none or several go to
                // FileInfoDialog2 with the whole list.
                if (selctedItems.size() == 1) {
                    fragment = new FileInfoDialog(selctedItems.get(0));
                } else {
                    fragment = new FileInfoDialog2(selctedItems);
                }
                FragmentManager infoHost = activity.getSupportFragmentManager();
                fragment.dismissed = false;
                fragment.shownByMe = true;
                DialogHelper.commitFragment(infoHost, 0, fragment, "", 1);
                return true;
            default:
                // Falling through to return false tells the popup that the item was not handled
                // here.
                break;
        }
        return false;
    }
}
