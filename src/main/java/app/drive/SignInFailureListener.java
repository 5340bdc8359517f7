/*
 * Shared stateless failure listener that logs a sign-in failure and its exception under the tag
 * "ContentValues"; a null exception throws before logging.
 */
package app.drive;

import android.util.Log;

import runtime.Checks;
import com.google.android.gms.tasks.OnFailureListener;

public final class SignInFailureListener implements OnFailureListener {
    public static final SignInFailureListener INSTANCE = new SignInFailureListener();

    @Override
    public final void onFailure(Exception e) {
        if (e == null) {
            Checks.throwParameterIsNull("e");
            throw null;
        }
        Log.e("ContentValues", "Unable to sign in.", e);
    }
}
