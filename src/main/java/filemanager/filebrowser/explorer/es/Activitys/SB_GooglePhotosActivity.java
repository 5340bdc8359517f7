/*
 * Signs the user into a Google account with the Drive file scope and, once an account is
 * available, builds a Drive client and hands off to GDriveDebugViewActivity. onStart either
 * launches the sign-in intent with request code 100 or, when an account already exists, shows its
 * email, stores a DriveHelper and finishes. onActivityResult attaches success and failure
 * listeners to the sign-in task for that request code.
 */
package filemanager.filebrowser.explorer.es.Activitys;

import app.drive2.DriveHelper;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import com.google.android.gms.auth.api.signin.GoogleSignIn;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import app.listeners.GoogleSignInCallback;
import app.listeners.GooglePhotosSignInFailureListener;

import com.evviria.debug.gdrive.lib.GDriveDebugViewActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import filemanager.filebrowser.explorer.es.R;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import com.google.android.gms.common.api.Scope;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.DriveScopes;

public class SB_GooglePhotosActivity extends AppCompatActivity {
    /**
     * Set only in onStart when no account was signed in; otherwise it stays null.
     */
    public GoogleSignInClient signInClient;
    public DriveHelper driveHelper;
    public TextView accountNameText;

    @Override
    public void onActivityResult(int supermanstring, int Permission, Intent data) {
        // -1 is Activity.RESULT_OK, so only a completed sign-in for request code 100 with a
        // non-null intent is processed; every other result goes only to super.
        if (supermanstring == 100 && Permission == -1) {
            if (data != null) {
                Task<GoogleSignInAccount> signInTask = GoogleSignIn.getSignedInAccountFromIntent(data);
                GoogleSignInCallback successListener = new GoogleSignInCallback(this);
                // Both callbacks run on the main thread, so they can touch views such as
                // accountNameText directly.
                signInTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);
                GooglePhotosSignInFailureListener failureListener = new GooglePhotosSignInFailureListener(this);
                signInTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, failureListener);
            }
        }
        super.onActivityResult(supermanstring, Permission, data);
    }

    @Override
    @SuppressLint({"CheckResult"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sb_google_photos_activity);
        this.accountNameText = (TextView) findViewById(R.id.google_account_name);
    }

    @Override
    public void onStart() {
        super.onStart();
        // A previously signed-in account skips the sign-in screen entirely.
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(getApplicationContext());
        if (account == null) {
            GoogleSignInOptions.Builder optionsBuilder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
            // DRIVE_FILE limits Drive access to files this app creates or opens, and the email
            // request makes account.getEmail available later.
            optionsBuilder.requestScopes(new Scope(DriveScopes.DRIVE_FILE));
            optionsBuilder.requestEmail();
            GoogleSignInOptions signInOptions = optionsBuilder.build();
            Context applicationContext = getApplicationContext();
            this.signInClient = GoogleSignIn.getClient(applicationContext, signInOptions);
            // The return stops onStart here; the Drive setup below needs an account, which only
            // arrives through onActivityResult.
            startActivityForResult(this.signInClient.getSignInIntent(), 100);
            return;
        }
        this.accountNameText.setText(account.getEmail());
        Drive driveService = DriveHelper.createService(getApplicationContext(), account, "appName");
        this.driveHelper = new DriveHelper(driveService);
        Context context = getApplicationContext();
        startActivity(new Intent(context, GDriveDebugViewActivity.class));
        // Finishing removes this screen from the back stack, so Back from the Drive view does not
        // return here.
        finish();
    }

    /**
     * Static accessor pair for driveHelper; the setter returns the helper it stored.
     */
    public static DriveHelper getDriveHelper(SB_GooglePhotosActivity activity) {
        return activity.driveHelper;
    }

    public static DriveHelper setDriveHelper(SB_GooglePhotosActivity activity, DriveHelper driveHelper) {
        activity.driveHelper = driveHelper;
        return driveHelper;
    }
}
