/*
 * On sign-in success, builds a Drive service for the account through DriveHelper.createService
 * with the name "DebugView" and stores a new DriveHelper wrapping it on the fragment. It then
 * loads the folder at the end of the folder path, or a null id when the path is empty. The helper
 * is stored before the load is started.
 */
package app.drive;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import app.drive2.DriveHelper;
import collections.ListUtils;
import folders.DriveFolderItem;
import com.google.android.gms.tasks.OnSuccessListener;

public final class SignInSuccessListener<TResult> implements OnSuccessListener {
    public final DriveDebugFragment fragment;

    @Override
    public void onSuccess(Object result) {
        GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) result;
        DriveDebugFragment signedInFragment = this.fragment;
        DriveDebugFragment.accessSetDriveServiceHelper(signedInFragment, new DriveHelper(DriveHelper.createService(signedInFragment.getContext(), googleSignInAccount, "DebugView")));
        DriveDebugFragment driveDebugFragment = this.fragment;
        DriveFolderItem dri = ListUtils.lastOrNull(DriveDebugFragment.accessFolderPath(driveDebugFragment));
        DriveDebugFragment.accessLoadFolder(driveDebugFragment, dri != null ? dri.id : null);
    }

    public SignInSuccessListener(DriveDebugFragment driveDebugFragment) {
        this.fragment = driveDebugFragment;
    }
}
