/*
 * Fills the exit screen's list of other apps from a Volley string response. Each entry of the JSON
 * moreapp array becomes a MoreAppModel built from appname, appimage and applink. A new
 * MoreAppsAdapter over that list is then attached to the recycler view.
 */
package app.listeners;

import app.adapters.MoreAppsAdapter;
import app.models.MoreAppModel;
import com.android.volley.Response;
import filemanager.filebrowser.explorer.es.Activitys.SB_ExitActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExitMoreAppsCallback implements Response.Listener {

    private final SB_ExitActivity activity;

    public ExitMoreAppsCallback(final SB_ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object obj) {
        String response = (String) obj;
        // The list is replaced before parsing. If the JSON is malformed or any entry lacks a key,
        // the exception is printed and no new adapter is set, so the view keeps whatever adapter
        // it had.
        activity.moreAppsList = new ArrayList<>();
        try {
            JSONObject jobjResponse = new JSONObject(response);
            JSONArray jsonArray = jobjResponse.getJSONArray("moreapp");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject c = jsonArray.getJSONObject(i);
                String name = c.getString("appname");
                String image = c.getString("appimage");
                String link = c.getString("applink");
                activity.moreAppsList.add(new MoreAppModel(name, image, link));
            }
            activity.adapter = new MoreAppsAdapter(activity.moreAppsList, activity);
            activity.recyclerView.setAdapter(activity.adapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
