package app.filebrowser.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.content.FileProvider;

import app.filebrowser.listeners.FileBrowserFragment.FileAdapter;
import app.model.FileItem;

import java.io.File;

public class VideoExtensionClickListener implements View.OnClickListener {

    public final FileItem item;
    public final FileAdapter holder;

    public VideoExtensionClickListener(FileAdapter fileAdapter, FileItem fileItem) {
        this.holder = fileAdapter;
        this.item = fileItem;

    }

    @Override
    public void onClick(View v) {
        if (!FileBrowserFragment.isSelectionMode(holder.fragment)) {
            /*
             * Open the File
             */

            String path = item.path;
            File file = new File(path);
            if (file.canRead()) {

                try {
                    String file22 = item.path;
                    // The extension is cut from the full path, not the file name, so
                    // "/sdcard/clips.old/movie" yields ".old/movie" and matches no case. A path
                    // with no dot gives index -1, and substring throws, which the empty catch
                    // swallows.
                    String resourcePath = file22.substring(file22.lastIndexOf("."));
                    String substring = resourcePath.toLowerCase();
                    switch (substring) {
                        case ".3gp":
                        case ".avi":
                        case ".divx":
                        case ".flv":
                        case ".mkv":
                        case ".mp4":
                        case ".mov":
                        case ".wmv":
                            // From Android N onward, a FileProvider content URI with a read grant
                            // replaces the file URI, which other apps may not receive there; older
                            // versions pass the file URI directly.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                Intent intent = new Intent();

                                intent.setDataAndType(
                                        FileProvider.getUriForFile(FileBrowserFragment.getActivity(holder.fragment), "filemanager.filebrowser.explorer.es.provider",
                                                new File(item.path)),
                                        "video/*");
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
                                holder.fragment.startActivity(intent);
                            } else {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setDataAndType(Uri.fromFile(new File(item.path)), "video/*");
                                holder.fragment.startActivity(intent);
                            }

                            break;
                    }
                } catch (Exception e) {
                }

            }

        } else {
            /*
             * Update the SelectionHelper
             */
            if (item.selected) {
                item.selected = false;
            } else {
                item.selected = true;
            }
            // Once the toggle leaves zero items selected, selection mode is switched off, the
            // callback gets true, and the action bar is hidden.
            if (holder.getSelectedCount() == 0) {
                FileBrowserFragment.setSelectionMode(holder.fragment, false);
                holder.fragment.callback.onSelectionModeChanged(true);
                FileBrowserFragment.getActionBar(holder.fragment).setVisibility(View.GONE);
            }
            // Redraws all rows so the toggled item's state is shown.
            holder.notifyDataSetChanged();
        }
    }
}
