/*
 * Forwards a click on a file row's action control to the adapter's listener, passing the holder's
 * position at click time.
 */
package app.drive;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class FileActionClickListener implements View.OnClickListener {
    public final FolderAdapter adapter;
    public final RecyclerView.ViewHolder viewHolder;

    @Override
    public final void onClick(View it) {
        // The listener must be a ZipActionCallback, or the cast below throws ClassCastException.
        FolderAdapter.ActionListener actionListener = this.adapter.listener;
        int position = ((FolderAdapter.FileHolder) this.viewHolder).getPosition();
        ((ZipActionCallback) actionListener).onActionClicked(position);
    }

    public FileActionClickListener(FolderAdapter adapter, RecyclerView.ViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }
}
