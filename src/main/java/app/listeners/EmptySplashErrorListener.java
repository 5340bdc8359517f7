/*
 * Volley error listener for the splash screen that does nothing on any failed request, so no
 * follow-up step runs from here.
 */
package app.listeners;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import filemanager.filebrowser.explorer.es.Activitys.SB_SplashActivity;

public class EmptySplashErrorListener implements Response.ErrorListener {
    public EmptySplashErrorListener(final SB_SplashActivity activity) {

    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {

    }
}
