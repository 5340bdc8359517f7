/*
 * Binds a list of MoreAppModel entries to rows inflated from more_app_item. onCreateViewHolder
 * builds an AppHolder that looks up the icon and name views once, onBindViewHolder fills them for
 * a position, and getItemCount reports the list size. The adapter stores the caller's list itself
 * rather than a copy, so later changes to that list appear only after the caller notifies the
 * adapter.
 */
package app.adapters;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import app.models.MoreAppModel;
import filemanager.filebrowser.explorer.es.R;

/** The exit screen's row of other apps: icon and name; a tap opens the app's store link. */
public class MoreAppsAdapter extends RecyclerView.Adapter<MoreAppsAdapter.AppHolder> {
    private final ArrayList<MoreAppModel> apps;
    private final Activity activity;

    public MoreAppsAdapter(ArrayList<MoreAppModel> apps, Activity activity) {
        this.apps = apps;
        this.activity = activity;
    }

    @Override
    public AppHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false leaves attaching to the RecyclerView, which adds the row itself once the
        // holder is placed.
        return new AppHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.more_app_item, parent, false));
    }

    @Override
    public void onBindViewHolder(AppHolder holder, int position) {
        final MoreAppModel app = apps.get(position);
        holder.name.setText(app.appname);
        // The android_pic drawable is shown while Glide loads the image, so a recycled row does
        // not keep showing the previous app's icon.
        Glide.with(activity).load(app.appimage).placeholder(R.drawable.android_pic).into(holder.icon);
        // The listener is replaced on every bind, so a recycled holder always opens the link of
        // the item it now shows.
        holder.itemView.setOnClickListener(v -> activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.applink))));
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    static class AppHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        AppHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.more_app_icon);
            name = view.findViewById(R.id.more_app_name);
        }
    }
}
