/*
 * Failure listener for a Google Play services task that only logs the exception under a fixed tag
 * with a sign-in failure message; it changes no state.
 */
package app.listeners;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import filemanager.filebrowser.explorer.es.Activitys.SB_GooglePhotosActivity;

public class GooglePhotosSignInFailureListener implements OnFailureListener{
    public GooglePhotosSignInFailureListener(SB_GooglePhotosActivity activity) {
    }

    @Override
    public void onFailure(Exception exception) {
        Log.e("SB_GooglePhotosActivity >>", "Unable to sign in.", exception);
    }
}
