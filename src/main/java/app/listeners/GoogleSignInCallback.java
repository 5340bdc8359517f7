/*
 * Success handler for Google sign-in on the photos screen. It shows the account's email, builds a
 * DriveHelper around a Drive service created for that account, and stores the helper on the
 * activity. It then opens GDriveDebugViewActivity and finishes the current activity.
 */
package app.listeners;

import android.content.Intent;
import android.util.Log;

import com.evviria.debug.gdrive.lib.GDriveDebugViewActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import app.drive2.DriveHelper;
import com.google.android.gms.tasks.OnSuccessListener;
import filemanager.filebrowser.explorer.es.Activitys.SB_GooglePhotosActivity;

public class GoogleSignInCallback implements OnSuccessListener {
    public final SB_GooglePhotosActivity activity;

    public GoogleSignInCallback(SB_GooglePhotosActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        // The task's result must be a GoogleSignInAccount; any other type throws
        // ClassCastException here.
        GoogleSignInAccount acct = (GoogleSignInAccount)data;
        Log.d("SB_GooglePhotosActivity >>", "Signed in as " + acct.getEmail());
        activity.accountNameText.setText(acct.getEmail());

        // The helper is stored before the next activity starts, and the log line below reads it
        // back.
        SB_GooglePhotosActivity.setDriveHelper(activity, new DriveHelper(DriveHelper.createService(activity.getApplicationContext(), acct,"appName")));

        Intent intent = new Intent(activity.getApplicationContext(), GDriveDebugViewActivity.class);
        activity.startActivity(intent);
        // finish() only schedules the activity to close, so the fields used on the next line are
        // still reachable.
        activity.finish();

        Log.d("SB_GooglePhotosActivity >>", "handleSignInResult: " + SB_GooglePhotosActivity.getDriveHelper(activity));
    }
}
