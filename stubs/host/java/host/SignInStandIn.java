/*
 * Stand-in for Google sign-in's device side (Play services), which is absent under Robolectric:
 * it answers the app's sign-in request the way the sign-in screen does, and hands out an access
 * token for the signed-in account (GoogleAuthUtil).
 * Tests that use it run with @Config(shadows = SignInStandIn.TokenService.class,
 * instrumentedPackages = "com.google.android.gms.auth").
 */
package host;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import org.robolectric.Shadows;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

public final class SignInStandIn {
    private SignInStandIn() {}

    /** Answers the sign-in request that the activity (or one of its fragments) started last. */
    public static void signIn(Activity activity, String email) {
        ShadowActivity.IntentForResult request = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        if (request == null || request.intent.getComponent() == null
                || !request.intent.getComponent().getClassName().endsWith("SignInHubActivity")) {
            throw new IllegalStateException("no sign-in was requested");
        }
        GoogleSignInAccount account = GoogleSignInAccount.fromAccount(new Account(email, "com.google"));
        Shadows.shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putExtra("googleSignInAccount", account));
    }

    /** The device's token service (GoogleAuthUtil's token calls land in its base class): a signed-in account gets a bearer token for its scope. */
    @Implements(className = "com.google.android.gms.auth.zzl", isInAndroidSdk = false)
    public static class TokenService {
        @Implementation
        public static String getToken(Context context, Account account, String scope) {
            return "standin-token-" + account.name;
        }
    }
}
