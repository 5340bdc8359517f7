/*
 * Shows a list of FolderListItem rows, treating a BackItem as the header type and every other item
 * as a FileRow. All rows share the drive_folder_item layout and one holder class. onBindViewHolder
 * fills the views for the row's kind and wires row and action clicks to listener objects built
 * from this adapter and the holder. The list is the caller's own, so it must be changed and
 * notified through the adapter's users.
 */
package app.drive;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import filemanager.filebrowser.explorer.es.R;
import items.BackItem;
import items.FileRow;
import items.FolderListItem;

/**
 * The Drive folder grid: a back row when inside a folder, then one cell per file or folder, whose
 * action control opens its details.
 */
public class FolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<FolderListItem> items;
    public final ActionListener listener;

    public FolderAdapter(ArrayList<FolderListItem> items, ActionListener listener) {
        this.items = items;
        this.listener = listener;
    }

    public interface ActionListener {
        void onActionClicked(int position);

        void onFolderClicked(int position);

        void onFileClicked(int position);
    }

    @Override
    public int getItemViewType(int position) {
        // The type differs for back rows, but onCreateViewHolder ignores it, so the type only
        // keeps back rows and file rows in separate recycle pools.
        return items.get(position) instanceof BackItem ? ViewTypes.getHeaderType() : ViewTypes.getItemType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.drive_folder_item, parent, false);
        return new FileHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FolderListItem item = items.get(position);
        // The holder caches no views, so each bind looks up all four again.
        ImageView icon = holder.itemView.findViewById(R.id.drive_item_icon);
        TextView name = holder.itemView.findViewById(R.id.drive_item_name);
        TextView details = holder.itemView.findViewById(R.id.drive_item_details);
        View action = holder.itemView.findViewById(R.id.drive_item_action);
        if (item instanceof BackItem) {
            BackItem back = (BackItem) item;
            icon.setImageResource(back.icon);
            name.setText(back.title);
            // Clearing the details and hiding the action stop a recycled holder from keeping a
            // file row's text and control.
            details.setText("");
            action.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new FileActionClickListener(this, holder));
        } else {
            // Any item that is not a BackItem must be a FileRow, or this cast throws
            // ClassCastException.
            FileRow row = (FileRow) item;
            icon.setImageResource(row.icon);
            name.setText(row.name);
            // A null lastUpdate is shown as empty text rather than passed to setText.
            details.setText(row.lastUpdate == null ? "" : row.lastUpdate);
            // The action is shown again because a holder last used for the back row has it hidden.
            action.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(new FolderItemClickListener(this, row, holder));
            action.setOnClickListener(new FileActionClickListener(this, holder));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Every row: a tap on a file or folder row goes through FolderItemClickListener, its action control and the back row through FileActionClickListener. */
    public static class FileHolder extends FolderHolder {
        public FileHolder(View itemView) {
            super(itemView);
        }
    }

    public static class FolderHolder extends RecyclerView.ViewHolder {
        public FolderHolder(View itemView) {
            super(itemView);
        }
    }
}
