package app.listeners;

import app.network.ServerResponse;
import app.requests.FormStringRequest;
import filemanager.filebrowser.explorer.es.Activitys.SB_ExitActivity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Request for the exit screen's more-apps list; the activity argument is not kept.
 */
public class ExitMoreAppsRequest extends FormStringRequest {

    public ExitMoreAppsRequest(final SB_ExitActivity activity, final int method, final String url, final ServerResponse.Listener listener, final ServerResponse.ErrorListener errorListener) {
        super(method, url, listener, errorListener);

    }

    @Override
    public Map<String, String> getParams() {
        // Sends one form field, data, with a fixed value.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("data", "sbgallery");
        return params;
    }
}
