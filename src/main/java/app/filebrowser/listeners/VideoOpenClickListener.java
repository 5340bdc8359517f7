package app.filebrowser.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.filebrowser.listeners.FileBrowserFragment.FileAdapter;
import app.model.FileItem;

import java.io.File;

public class VideoOpenClickListener implements View.OnClickListener {

    public final FileAdapter holder;
    public final FileItem item;

    public VideoOpenClickListener(FileAdapter holder, FileItem item) {
        this.holder = holder;
        this.item = item;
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

                // The SDK level decides between a content URI and a file URI below.
                int currApiVersion = android.os.Build.VERSION.SDK_INT;

                // Failures such as a path outside the provider's roots or no installed video
                // player are caught and reported to the user.
                try {
                    if (currApiVersion >= Build.VERSION_CODES.N) {

                        Intent intent = new Intent();
                        intent.setDataAndType(
                                FileProvider.getUriForFile(FileBrowserFragment.getActivity(holder.fragment), "filemanager.filebrowser.explorer.es.provider",
                                        new File(item.path)),
                                "video/*");
                        intent.setAction(Intent.ACTION_VIEW);
                        // setFlags replaces any earlier flags. The read grant lets the chosen
                        // player open the content URI, and NEW_TASK starts it in its own task.
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
                        holder.fragment.startActivity(intent);
                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(Uri.fromFile(new File(item.path)), "video/*");
                        holder.fragment.startActivity(intent);
                    }
                } catch (Exception e) {
                    Toast.makeText(v.getContext(), "Unable to open this video", Toast.LENGTH_SHORT).show();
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

            // Deselecting the last item ends selection mode: the fragment flag is cleared, the
            // callback gets true, and the action bar is hidden.
            if (holder.getSelectedCount() == 0) {
                FileBrowserFragment.setSelectionMode(holder.fragment, false);
                holder.fragment.callback.onSelectionModeChanged(true);
                FileBrowserFragment.getActionBar(holder.fragment).setVisibility(View.GONE);
            }
            // The adapter redraws so the row shows its new state.
            holder.notifyDataSetChanged();
        }


    }
}
