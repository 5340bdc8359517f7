/*
 * Exit screen showing a banner ad, a control handled by ExitAppStoreClickListener, and a
 * horizontal RecyclerView of other apps. The app list comes from a Volley request to moreAppUrl;
 * ExitMoreAppsCallback and EmptyExitErrorListener receive its response or error.
 */
package filemanager.filebrowser.explorer.es.Activitys;

import app.models.MoreAppModel;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import filemanager.filebrowser.explorer.es.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import app.listeners.EmptyExitErrorListener;
import app.listeners.ExitAppStoreClickListener;
import app.listeners.ExitMoreAppsCallback;
import app.listeners.ExitMoreAppsRequest;

import app.adapters.MoreAppsAdapter;

import ads.AdHelper;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class SB_ExitActivity extends AppCompatActivity {

    public ArrayList<MoreAppModel> moreAppsList;
    public MoreAppsAdapter adapter;
    public RecyclerView recyclerView;
    public String moreAppUrl = "https://moreapps.example/moreapp/moreapp.php";
    private RequestQueue requestQueue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_exit);
        final LinearLayout adContainerView2 = findViewById(R.id.banner_container);
        AdHelper.loadBanner(this, adContainerView2);

        TextView open = findViewById(R.id.open);
        open.setOnClickListener(new ExitAppStoreClickListener(this));
        recyclerView = findViewById(R.id.more_Apps_listView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // The request and its two listeners all receive this activity; the queue created next
        // sends the request as soon as it is added.
        ExitMoreAppsRequest stringRequest = new ExitMoreAppsRequest(this, 1, moreAppUrl, new ExitMoreAppsCallback(this), new EmptyExitErrorListener(this));
        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    @Override
    protected void onDestroy() {
        // Stopping the queue halts its dispatchers when the activity is destroyed; the null check
        // covers the case where onCreate never created the queue.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

}
