/*
 * Handles the popup menu over selected search results, acting on the paths from the result
 * adapter's getSelectedPaths. COMPRESS zips them into a file in the external storage root.
 * FILE_INFO opens an info dialog. SHARE_FILE passes each path to collectFilePaths, which fills the
 * activity's filePaths, and sends all of them in one ACTION_SEND_MULTIPLE intent. Any other item
 * returns false so other handlers can take it.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.core.content.FileProvider;

import app.dialogs.FileInfoDialog;
import app.dialogs.FileInfoDialog2;
import fragment.BaseDialogFragment;
import androidx.fragment.app.FragmentManager;
import app.helpers.DialogHelper;
import filemanager.filebrowser.explorer.es.Activitys.SB_SearchActivity;
import filemanager.filebrowser.explorer.es.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

public class SearchMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final SB_SearchActivity activity;
    
    public SearchMenuItemClickListener(SB_SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        File f;
        switch (menuItem.getItemId()) {
            case R.id.COMPRESS:
                f = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
                // The archive is named from the current time in milliseconds, so repeated
                // compressions get distinct names unless two fall in the same millisecond.
                activity.compressFiles(activity.resultAdapter.getSelectedPaths(), f.getAbsolutePath() + "/" + new Date().getTime() + ".zip");
                return true;
            case R.id.FILE_INFO:
                ArrayList<String> p = activity.resultAdapter.getSelectedPaths();
                BaseDialogFragment dialog;
                // Exactly one path opens FileInfoDialog for that file. Zero or several paths open
                // FileInfoDialog2 with the whole list.
                if (p.size() == 1) {
                    dialog = new FileInfoDialog(p.get(0));
                } else {
                    dialog = new FileInfoDialog2(p);
                }
            	FragmentManager fm = activity.getSupportFragmentManager();
            	dialog.cancelable = false;
                dialog.showing = true;
                DialogHelper.addFragment(fm, 0, dialog, "", 1);
                return true;
            case R.id.SHARE_FILE:
            	// filePaths is reset before collectFilePaths fills it, so files from a previous
            	// share are not sent again.
            	activity.filePaths = new ArrayList<>();
                ArrayList<String> p1 = activity.resultAdapter.getSelectedPaths();
                for (int i = 0; i < p1.size(); i++) {
                    activity.collectFilePaths(new File(p1.get(i)));
                }
                Intent shareFileIntent = new Intent();
                shareFileIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                shareFileIntent.putExtra(Intent.EXTRA_SUBJECT, "Here are some files.");
                // The wildcard MIME type lets receiving apps accept the mixed file types in the
                // selection.
                shareFileIntent.setType("*/*");
                Uri uri;
                ArrayList<Uri> uris = new ArrayList<>();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    for (int j = 0; j < activity.filePaths.size(); j++) {
                        // The authority must match a provider declared in the manifest, otherwise
                        // getUriForFile throws.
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
