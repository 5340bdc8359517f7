/*
 * Handles a tap on a folder row of the document screen. Outside selection mode it shows an
 * interstitial and opens the folder, in SB_DocumentListActivity when the activity's isPDF is set
 * and in SB_ArchivesListActivity otherwise. In selection mode it toggles the folder's selected
 * flag in activity.folders and updates selection mode, the select-all icon and the selection bar
 * from the adapter's checked count.
 */
package app.listeners;

import filemanager.filebrowser.explorer.es.R;

import models.FolderItem;
import android.content.Intent;
import android.view.View;

import app.nativeads.NativeAdManager;
import filemanager.filebrowser.explorer.es.Activitys.SB_ArchivesListActivity;
import filemanager.filebrowser.explorer.es.Activitys.SB_DocumentActivity;
import filemanager.filebrowser.explorer.es.Activitys.SB_DocumentListActivity;

public class DocumentItemClickListener implements View.OnClickListener {

    public final SB_DocumentActivity.DocumentAdapter holder;
    public final FolderItem item;
    public final int position;

    public DocumentItemClickListener(SB_DocumentActivity.DocumentAdapter holder, FolderItem item, int position) {
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (!SB_DocumentActivity.isSelectionMode(holder.activity)) {
            NativeAdManager.showInterstitial(holder.activity);
            Intent intent;
            if (holder.activity.isPDF) {
                intent = new Intent(holder.activity.getApplicationContext(), SB_DocumentListActivity.class).putExtra("ShorcutPath", item.path);
            } else {
                intent = new Intent(holder.activity.getApplicationContext(), SB_ArchivesListActivity.class).putExtra("ShorcutPath", item.path);
            }
            // The name extra is added to whichever intent was built, so both targets receive
            // ShorcutPath and Foldername.
            holder.activity.startActivity(intent.putExtra("Foldername", item.name));
        } else {
            // The flag is read from item but written through folders.get(position), so position
            // must index that same object in folders.
            if (item.selected) {
                holder.activity.folders.get(position).selected = false;
            } else {
                holder.activity.folders.get(position).selected = true;
            }

            // The count is taken after the toggle; zero checked rows switch selection mode off and
            // hide the selection bar.
            int selectedLenght = holder.getCheckedCount();
            if (selectedLenght == 0) {
                SB_DocumentActivity.setSelectionMode(holder.activity, false);
                holder.activity.selectAll.setVisibility(View.GONE);
                holder.activity.selectAll.setVisibility(View.VISIBLE);
                holder.activity.selectionBar.setVisibility(View.GONE);
            } else {
                // The full select-all icon appears only when every entry of folders is checked.
                if (selectedLenght == holder.activity.folders.size()) {
                    holder.activity.selectAll.setImageResource(R.drawable.ic_select_all_on);
                } else {
                    holder.activity.selectAll.setImageResource(R.drawable.ic_select_some);
                }
                holder.activity.selectionBar.setVisibility(View.VISIBLE);
            }
            holder.notifyDataSetChanged();
        }
    }
}
