/*
 * On task success, ignores the returned FileEntry, hides the fragment's upload_progress_bar and
 * reloads the folder at the end of the folder path.
 */
package app.drive;

import android.view.View;

import android.widget.ProgressBar;

import app.drive2.FileEntry;
import filemanager.filebrowser.explorer.es.R;
import collections.ListUtils;
import folders.DriveFolderItem;
import runtime.Checks;
import com.google.android.gms.tasks.OnSuccessListener;

public final class UploadCompleteListener<TResult> implements OnSuccessListener {
    public final DriveDebugFragment fragment;

    @Override
    public void onSuccess(Object result) {
        FileEntry fe = (FileEntry) result;
        ProgressBar progressBar = (ProgressBar) DriveDebugFragment.accessRootView(this.fragment).findViewById(R.id.upload_progress_bar);
        Checks.checkExpression(progressBar, "rootView.upload_progress_bar");
        progressBar.setVisibility(View.GONE);
        DriveFolderItem dri = ListUtils.lastOrNull(DriveDebugFragment.accessFolderPath(this.fragment));
        String folderId = null;
        DriveDebugFragment driveDebugFragment;
        // Both branches end the same way: a last entry with id "abc" loads "abc", while an empty
        // path or a null id loads null. The first branch reads the path a second time.
        if ((dri != null ? dri.id : null) != null) {
            driveDebugFragment = this.fragment;
            dri = ListUtils.lastOrNull(DriveDebugFragment.accessFolderPath(driveDebugFragment));
            if (dri != null) {
                folderId = dri.id;
            }
        } else {
            driveDebugFragment = this.fragment;
        }
        DriveDebugFragment.accessLoadFolder(driveDebugFragment, folderId);
    }

    public UploadCompleteListener(DriveDebugFragment driveDebugFragment) {
        this.fragment = driveDebugFragment;
    }
}
