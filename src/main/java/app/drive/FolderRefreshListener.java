/*
 * On task success, ignores the returned FileEntry and reloads the folder at the end of the
 * fragment's folder path.
 */
package app.drive;

import app.drive2.FileEntry;
import collections.ListUtils;
import folders.DriveFolderItem;
import com.google.android.gms.tasks.OnSuccessListener;

public final class FolderRefreshListener<TResult> implements OnSuccessListener {
    public final DriveDebugFragment fragment;

    @Override
    public void onSuccess(Object result) {
        FileEntry fileEntry = (FileEntry) result;
        DriveDebugFragment driveDebugFragment = this.fragment;
        // An empty path, or a last entry with a null id, passes null to the loader.
        DriveFolderItem dri = ListUtils.lastOrNull(DriveDebugFragment.accessFolderPath(driveDebugFragment));
        DriveDebugFragment.accessLoadFolder(driveDebugFragment, dri != null ? dri.id : null);
    }

    public FolderRefreshListener(DriveDebugFragment driveDebugFragment) {
        this.fragment = driveDebugFragment;
    }
}
