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
import filemanager.filebrowser.explorer.es.Activitys.SB_VideoListActivity;
import filemanager.filebrowser.explorer.es.R;
import filemanager.filebrowser.explorer.es.SB_MyApplication;

import java.io.File;
import java.util.ArrayList;

public class VideoMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final SB_VideoListActivity activity;
    
    public VideoMenuItemClickListener(SB_VideoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        FolderPickerDialog d;
        switch (menuItem.getItemId()) {
            case R.id.COMPRESS:
                // The shared selection is rebuilt here because ZipCompressCallback reads
                // SB_MyApplication.selectedFiles only later, after a folder is picked.
                SB_MyApplication.sortMode = 0;
                SB_MyApplication.selectedFiles = new ArrayList<>();
                SB_MyApplication.selectedFiles.addAll(activity.adapter.getSelectedPaths());
                // The callback keeps this listener as its owner and reaches the activity through
                // this listener's activity field.
                d = new FolderPickerDialog(new ZipCompressCallback(this));
                Bundle b = new Bundle();
                b.putInt("type", 2);
                d.setArguments(b);
                d.setCancelable(false);
                FragmentManager fm = activity.getSupportFragmentManager();
                d.cancelable = false;
                d.showing = true;
                DialogHelper.addFragment(fm, 0, d, "", 1);
                return true;
            case R.id.FILE_INFO:
                ArrayList<String> p = activity.adapter.getSelectedPaths();
                BaseDialogFragment dialog;
                // Exactly one path opens FileInfoDialog. Zero or several paths open
                // FileInfoDialog2 with the full list.
                if (p.size() == 1) {
                    dialog = new FileInfoDialog(p.get(0));
                } else {
                    dialog = new FileInfoDialog2(p);
                }
            	FragmentManager fm1 = activity.getSupportFragmentManager();
            	dialog.cancelable = false;
                dialog.showing = true;
                DialogHelper.addFragment(fm1, 0, dialog, "", 1);
                return true;
            case R.id.SHARE_FILE:
            	// filePaths is cleared first so that collectFiles starts from an empty list, and
            	// earlier shares do not leak into this one.
            	activity.filePaths = new ArrayList<>();
                ArrayList<String> p1 = activity.adapter.getSelectedPaths();
                for (int i = 0; i < p1.size(); i++) {
                    activity.collectFiles(new File(p1.get(i)));
                }
                Intent shareFileIntent = new Intent();
                shareFileIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                shareFileIntent.putExtra(Intent.EXTRA_SUBJECT, "Here are some files.");
                shareFileIntent.setType("video/*");
                Uri uri;
                ArrayList<Uri> uris = new ArrayList<>();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    for (int j = 0; j < activity.filePaths.size(); j++) {
                        uri = FileProvider.getUriForFile(activity, "filemanager.filebrowser.explorer.es.provider", new File(activity.filePaths.get(j)));
                        uris.add(uri);
                    }
                } else {
                    for (int j = 0; j < activity.filePaths.size(); j++) {
                        uri = Uri.fromFile(new File(activity.filePaths.get(j)));
                        uris.add(uri);
                    }
                }
                shareFileIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                activity.startActivity(shareFileIntent);
                return true;
            default:
                return false;
        }
    }
}
