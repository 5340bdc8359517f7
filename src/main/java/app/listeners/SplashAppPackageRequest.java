/*
 * String request sent from the splash screen. Its one form parameter, app_package, holds the
 * running app's package name, and Volley reads getParams for POST or PUT requests when building
 * the body.
 */
package app.listeners;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import filemanager.filebrowser.explorer.es.Activitys.SB_SplashActivity;

import java.util.HashMap;
import java.util.Map;

public class SplashAppPackageRequest extends StringRequest {

    final SB_SplashActivity activity;

    public SplashAppPackageRequest(SB_SplashActivity activity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("app_package", activity.getPackageName());
        return params;
    }
}
