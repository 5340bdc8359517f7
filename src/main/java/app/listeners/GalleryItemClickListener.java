/*
 * Click handler for one album cell in the gallery adapter. Outside selection mode it opens
 * SB_ShorcuteActivity for the album's path and its shown name. In selection mode it flips the
 * album's selected flag and updates the selection UI from the new count, leaving selection mode
 * when the count drops to zero. The adapter is then notified so every cell redraws its check
 * state.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import models.FolderItem;
import filemanager.filebrowser.explorer.es.Activitys.SB_GalleryActivity;
import filemanager.filebrowser.explorer.es.Activitys.SB_ShorcuteActivity;
import filemanager.filebrowser.explorer.es.R;

public class GalleryItemClickListener implements View.OnClickListener {
    public final SB_GalleryActivity.GalleryAdapter outer;
    public final FolderItem item;
    public final SB_GalleryActivity.GalleryAdapter.AlbumHolder holder;
    public final int position;

    public GalleryItemClickListener(SB_GalleryActivity.GalleryAdapter galleryAdapter, FolderItem folderItem, SB_GalleryActivity.GalleryAdapter.AlbumHolder albumHolder, int i) {
        outer = galleryAdapter;
        item = folderItem;
        holder = albumHolder;
        position = i;
    }

    @Override
    public void onClick(View view) {
        if (!SB_GalleryActivity.isSelectionMode(outer.activity)) {
            outer.activity.startActivity(
                    new Intent(outer.activity.getApplicationContext(), SB_ShorcuteActivity.class).putExtra("ShorcutPath", item.path).putExtra("Foldername", holder.nameText.getText().toString()));


        } else {
            // The flag is read from the bound item but written through albums at the captured
            // position, so both must refer to the same entry.
            if (item.selected) {
                outer.activity.albums.get(position).selected = false;
            } else {
                outer.activity.albums.get(position).selected = true;
            }
            int sCount = outer.getSelectedAlbumCount();
            if (sCount == 0) {
                SB_GalleryActivity.setSelectionMode(outer.activity, false);
                outer.activity.selectAllButton.setVisibility(View.GONE);
                outer.activity.confirmButton.setVisibility(View.VISIBLE);
                outer.activity.selectionBar.setVisibility(View.GONE);
            } else {
                // When every album is selected, such as 4 of 4, the select-all button shows the
                // checked icon; 3 of 4 shows the multi-select icon.
                if (sCount == outer.activity.albums.size()) {
                    outer.activity.selectAllButton.setImageResource(R.drawable.sb_thumb_check);
                } else {
                    outer.activity.selectAllButton.setImageResource(R.drawable.sb_icn_select_multi);
                }
                outer.activity.selectionBar.setVisibility(View.VISIBLE);
            }
            outer.notifyDataSetChanged();
        }
    }
}
