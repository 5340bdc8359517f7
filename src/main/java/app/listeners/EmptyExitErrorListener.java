package app.listeners;

import app.network.RequestError;
import app.network.ServerResponse;
import filemanager.filebrowser.explorer.es.Activitys.SB_ExitActivity;

/**
 * Errors from the more-apps request are ignored; the list stays as it was.
 */
public class EmptyExitErrorListener implements ServerResponse.ErrorListener {
    public EmptyExitErrorListener(final SB_ExitActivity activity) {

    }

    @Override
    public void onErrorResponse(RequestError volleyError) {
    }
}
