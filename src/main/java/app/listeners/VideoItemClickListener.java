/*
 * Click handler for one video row. Outside selection mode it opens the file in an external video
 * player. In selection mode it toggles the item's selected flag, updates the toolbar from the
 * adapter's count of selected items and redraws the list. All shared state is reached through the
 * adapter's activity field.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.content.FileProvider;

import models.FileItem2;
import filemanager.filebrowser.explorer.es.Activitys.SB_VideoListActivity;
import filemanager.filebrowser.explorer.es.R;

import java.io.File;

public class VideoItemClickListener implements View.OnClickListener {
    public final SB_VideoListActivity.VideoAdapter holder;
    public final FileItem2 fileItem;
    
    public VideoItemClickListener(SB_VideoListActivity.VideoAdapter holder, FileItem2 fileItem) {
        this.holder = holder;
        this.fileItem = fileItem;
    }

    @Override
    public void onClick(View view) {
        if (!SB_VideoListActivity.isSelectionMode(holder.activity)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri uri = FileProvider.getUriForFile(holder.activity.getApplicationContext(), "filemanager.filebrowser.explorer.es.provider", new File(fileItem.path));
                Intent intent = new Intent();
                intent.setDataAndType(uri, "video/*");
                intent.setAction(Intent.ACTION_VIEW);
                // FLAG_ACTIVITY_NEW_TASK is required because this intent is started from the
                // application context, not from an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                holder.activity.getApplicationContext().startActivity(intent);
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(new File(fileItem.path)), "video/*");
                holder.activity.startActivity(intent);
            }
        } else {
            if (fileItem.selected) {
                fileItem.selected = false;
            } else {
                fileItem.selected = true;
            }
            // The count is taken after the toggle, so deselecting the only selected item gives
            // zero.
            int numSel = holder.getSelectedCount();
            // With nothing selected, selection mode ends: the select button returns, and the
            // cancel button and selection bar are hidden.
            if (numSel == 0) {
                SB_VideoListActivity.setSelectionMode(holder.activity, false);
                holder.activity.cancelSelectionButton.setVisibility(View.GONE);
                holder.activity.selectButton.setVisibility(View.VISIBLE);
                holder.activity.selectionBar.setVisibility(View.GONE);
            } else {
                // The cancel icon appears only when every video is selected. For example, 5 of 5
                // selected shows cancel, while 3 of 5 shows select2.
                if (numSel == holder.activity.videos.size()) {
                    holder.activity.cancelSelectionButton.setImageResource(R.drawable.cancel);
                } else {
                	holder.activity.cancelSelectionButton.setImageResource(R.drawable.select2);
                }
                holder.activity.selectionBar.setVisibility(View.VISIBLE);
            }
            // notifyDataSetChanged rebinds every row so the new selected state is drawn.
            holder.notifyDataSetChanged();
        }
    }
}
