/*
 * Hosts one DriveDebugFragment in R.id.container and passes the create-folder, delete and download
 * dialog callbacks on to it. Back presses walk up the fragment's folderPath instead of leaving the
 * screen. Every method reads the fragment field, which onCreate sets, and fails through
 * Checks.throwUninitialized if it is null. Delete is the one action run here: it goes to the
 * fragment's DriveHelper executor and reports back through Play services task listeners.
 */
package com.evviria.debug.gdrive.lib;

import filemanager.filebrowser.explorer.es.R;

import app.drive.FileInfoDialogFragment;
import app.drive.ReloadAfterDeleteListener;
import app.drive.DriveDebugFragment;

import app.drive2.DeleteFileTask;
import app.drive2.DriveHelper;

import app.folder.CreateFolderDialog;

import runtime.Checks;

import androidx.fragment.app.FragmentTransaction;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Tasks;

import androidx.appcompat.app.AppCompatActivity;

import folders.DriveFolderItem;

import java.util.ArrayList;

public final class GDriveDebugViewActivity extends AppCompatActivity implements FileInfoDialogFragment.FileInfoListener, CreateFolderDialog.CreateFolderListener {
    /**
     * Set only in onCreate; after recreation the lookup gives null if no fragment sits in
     * R.id.container, and the callbacks then report that as uninitialized.
     */
    public DriveDebugFragment fragment;

    @Override
    public void onCreateFolderRequested(String folderName) {
        // A null name goes through Checks.throwParameterIsNull and then throw null, which raises NullPointerException;
        // the other callbacks check their arguments the same way.
        if (folderName == null) {
            Checks.throwParameterIsNull("folderName");
            throw null;
        }
        DriveDebugFragment it = fragment;
        if (it == null) {
            Checks.throwUninitialized("fragment");
            throw null;
        }
        it.createFolder(folderName);
    }

    @Override
    public void onDeleteRequested(String driveId) {
        if (driveId == null) {
            Checks.throwParameterIsNull("driveId");
            throw null;
        }
        DriveDebugFragment it = fragment;
        if (it != null) {
            View rootView = it.rootView;
            if (rootView == null) {
                Checks.throwUninitialized("rootView");
                throw null;
            }
            // The progress bar is in the fragment's layout, so it is found through the fragment's
            // rootView, which must already be inflated.
            ProgressBar progressBar = (ProgressBar) rootView.findViewById(R.id.progress_bar);
            Checks.checkExpression(progressBar, "rootView.progress_bar");
            // The progress bar is shown before the delete is queued; a failed delete hides it.
            progressBar.setVisibility(View.VISIBLE);
            DriveHelper driveHelper = it.driveServiceHelper;
            if (driveHelper == null) {
                Checks.throwUninitialized("driveServiceHelper");
                throw null;
            }
            // Delete in the background, then reload the fragment's listing.
            Tasks.call(driveHelper.executor, new DeleteFileTask(driveHelper, driveId)).addOnSuccessListener(new ReloadAfterDeleteListener(it))
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            // The listener was added without an executor, so Play services calls
                            // it on the main thread, which is why it can change the view and show
                            // a Toast.
                            progressBar.setVisibility(View.GONE);
                            Toast.makeText(GDriveDebugViewActivity.this, "Delete failed", Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            Checks.throwUninitialized("fragment");
            throw null;
        }
    }

    @Override
    public void onDownloadRequested(String driveId, String mimeType, String driveTitle) {
        // All three arguments are checked before the fragment is read, so a null argument fails
        // under its own name even when the fragment is missing.
        if (driveId == null) {
            Checks.throwParameterIsNull("driveId");
            throw null;
        }
        if (mimeType == null) {
            Checks.throwParameterIsNull("mimeType");
            throw null;
        }
        if (driveTitle == null) {
            Checks.throwParameterIsNull("driveTitle");
            throw null;
        }
        DriveDebugFragment it = fragment;
        if (it != null) {
            it.downloadFile(driveId, mimeType, driveTitle);
        } else {
            Checks.throwUninitialized("fragment");
            throw null;
        }
    }

    @Override
    public void onBackPressed() {
        String folderId;
        DriveDebugFragment it = fragment;
        if (it == null) {
            Checks.throwUninitialized("fragment");
            throw null;
        } else if (!it.isVisible() || it.folderPath.size() == 1) {
            super.onBackPressed();
        } else {
            DriveDebugFragment fragment = this.fragment;
            if (fragment == null) {
                Checks.throwUninitialized("fragment");
                throw null;
            } else if (fragment.folderPath.size() > 1) {
                ArrayList<DriveFolderItem> folderPath = fragment.folderPath;
                // The parent is the second-to-last entry: for a path [root, A, B] of size 3 this
                // reads index 1, which is A.
                DriveFolderItem driveFolderItem = folderPath.get(folderPath.size() - 2);
                if (driveFolderItem == null || (folderId = driveFolderItem.folderId) == null) {
                    folderId = null;
                }
                fragment.loadFolder(folderId);
                // The last entry is removed only after the load starts, and the toolbar title is
                // updated after the removal, so it is computed from the shorter path.
                folderPath.remove(folderPath.size() - 1);
                fragment.updateToolbarTitle();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        setContentView(R.layout.gdrive_debug_view_activity);
        // Only a fresh start creates and adds the fragment; after recreation this field is taken
        // from the fragment manager.
        if (savedState == null) {
            fragment = DriveDebugFragment.newInstance();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            int i = R.id.container;
            DriveDebugFragment driveDebugFragment = fragment;
            if (driveDebugFragment != null) {
                // commitNow applies the replace at once instead of scheduling it, so the fragment
                // is in the container when onCreate returns.
                transaction.replace(i, driveDebugFragment).commitNow();
                return;
            }
            Checks.throwUninitialized("fragment");
            throw null;
        } else {
            fragment = (DriveDebugFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        }
    }
}
