/*
 * Volley error listener for the exit screen that does nothing on any failed request, leaving the
 * screen as it was.
 */
package app.listeners;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import filemanager.filebrowser.explorer.es.Activitys.SB_ExitActivity;

public class EmptyExitErrorListener implements Response.ErrorListener {
    public EmptyExitErrorListener(final SB_ExitActivity activity) {

    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
    }
}
