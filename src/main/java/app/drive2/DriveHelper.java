/*
 * Holds the Drive service that every task in this package reads through getService. It also holds
 * a single-thread executor, so tasks submitted to it run one at a time in submission order.
 * createService builds that service for a signed-in Google account, using the HTTP transport and
 * Gson JSON factory.
 */
package app.drive2;

import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.drive.Drive;
import android.accounts.Account;
import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.Collections;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class DriveHelper {
    public final Drive service;
    public static String FOLDER_MIME_TYPE = "application/vnd.google-apps.folder";
    public final Executor executor = Executors.newSingleThreadExecutor();

    public DriveHelper(Drive service) {
        this.service = service;
    }

    public static Drive createService(Context context, GoogleSignInAccount googleSignInAccount, String applicationName) {
        // The drive.file scope restricts access to files that the app created or that the user
        // opened with it.
        GoogleAccountCredential credential = GoogleAccountCredential.usingOAuth2(context, Collections.singleton("https://www.googleapis.com/auth/drive.file"));
        Account account = googleSignInAccount.getAccount();
        credential.setSelectedAccount(account);
        Drive.Builder builder = new Drive.Builder(new NetHttpTransport(), GsonFactory.getDefaultInstance(), credential);
        builder.setApplicationName(applicationName);
        return builder.build();
    }

    public static Drive getService(DriveHelper driveHelper) {
        return driveHelper.service;
    }
}
