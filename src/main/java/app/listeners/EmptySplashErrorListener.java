package app.listeners;

import app.network.RequestError;
import app.network.ServerResponse;
import filemanager.filebrowser.explorer.es.Activitys.SB_SplashActivity;

/**
 * Errors from the config request are ignored, so the splash does not reach onConfigLoaded on this
 * path.
 */
public class EmptySplashErrorListener implements ServerResponse.ErrorListener {
    public EmptySplashErrorListener(final SB_SplashActivity activity) {

    }

    @Override
    public void onErrorResponse(RequestError volleyError) {

    }
}
