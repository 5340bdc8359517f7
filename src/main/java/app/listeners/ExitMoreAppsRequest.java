/*
 * String request for the exit screen's app list. Volley calls getParams for POST or PUT requests
 * to build a form-encoded body, here the single field data with value sbgallery.
 */
package app.listeners;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import filemanager.filebrowser.explorer.es.Activitys.SB_ExitActivity;

import java.util.LinkedHashMap;
import java.util.Map;

public class ExitMoreAppsRequest extends StringRequest {

    public ExitMoreAppsRequest(final SB_ExitActivity activity, final int method, final String url, final Response.Listener listener, final Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);

    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("data", "sbgallery");
        return params;
    }
}
