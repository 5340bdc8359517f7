package app.drive2;

import android.accounts.Account;
import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.Collections;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class DriveHelper {
    public final fd.a_2 service;
    public static String FOLDER_MIME_TYPE = "application/vnd.google-apps.folder";
    public final Executor executor = Executors.newSingleThreadExecutor();

    public DriveHelper(fd.a_2 service) {
        this.service = service;
    }

    public static fd.a_2 createService(Context context, GoogleSignInAccount googleSignInAccount, String applicationName) {
        Tc.a_2 credential = Tc.a_2.a(context, Collections.singleton("https://www.googleapis.com/auth/drive.file"));
        Account account = googleSignInAccount.getAccount();
        credential.c = account == null ? null : account.name;
        fd.a_2.a_3 builder = new fd.a_2.a_3(fc.b_2.f(), new cd.a_2(), credential);
        builder.h = applicationName;
        return new fd.a_2(builder);
    }

    public static fd.a_2 getService(DriveHelper driveHelper) {
        return driveHelper.service;
    }
}
