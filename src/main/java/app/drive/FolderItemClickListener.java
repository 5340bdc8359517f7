/*
 * Routes a click on a folder-list row to the adapter's listener. Rows whose captured FileRow has
 * the folder mime type go to onFolderClicked and all others go to onFileClicked, each with the
 * holder's position read at click time.
 */
package app.drive;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.drive2.DriveHelper;
import items.FileRow;
import runtime.Checks;

public final class FolderItemClickListener implements View.OnClickListener {
    public final FolderAdapter adapter;
    public final FileRow folderItem;
    public final RecyclerView.ViewHolder viewHolder;

    @Override
    public final void onClick(View it) {
        // The type comes from the row captured at bind time, while the position comes from the
        // holder when clicked.
        if (Checks.areEqual(this.folderItem.mimeType, DriveHelper.FOLDER_MIME_TYPE)) {
            FolderAdapter.ActionListener actionListener = this.adapter.listener;
            // viewHolder must be a FolderHolder and the listener a ZipActionCallback, or these
            // casts throw.
            int position = ((FolderAdapter.FolderHolder) this.viewHolder).getPosition();
            ((ZipActionCallback) actionListener).onFolderClicked(position);
            return;
        }
        FolderAdapter.ActionListener actionListener = this.adapter.listener;
        int position = ((FolderAdapter.FolderHolder) this.viewHolder).getPosition();
        ((ZipActionCallback) actionListener).onFileClicked(position);
    }

    public FolderItemClickListener(FolderAdapter adapter, FileRow folderItem, RecyclerView.ViewHolder viewHolder) {
        this.adapter = adapter;
        this.folderItem = folderItem;
        this.viewHolder = viewHolder;
    }
}
