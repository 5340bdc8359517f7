/*
 * On success of a task yielding Void, reloads the folder named by the last entry of the fragment's
 * folder path, passing a null id when the path is empty.
 */
package app.drive;

import collections.ListUtils;
import folders.DriveFolderItem;
import com.google.android.gms.tasks.OnSuccessListener;

public final class ReloadAfterDeleteListener<TResult> implements OnSuccessListener {
    public final DriveDebugFragment fragment;

    @Override
    public void onSuccess(Object obj) {
        Void v = (Void) obj;
        DriveDebugFragment driveDebugFragment = this.fragment;
        DriveFolderItem dri = ListUtils.lastOrNull(DriveDebugFragment.accessFolderPath(driveDebugFragment));
        DriveDebugFragment.accessLoadFolder(driveDebugFragment, dri != null ? dri.id : null);
    }

    public ReloadAfterDeleteListener(DriveDebugFragment driveDebugFragment) {
        this.fragment = driveDebugFragment;
    }
}
