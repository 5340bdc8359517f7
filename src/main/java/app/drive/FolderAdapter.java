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

/** The Drive folder grid: a back row when inside a folder, then one cell per file or folder. */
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
        return items.get(position) instanceof BackItem ? ViewTypes.getHeaderType() : ViewTypes.getItemType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.drive_folder_item, parent, false);
        return viewType == ViewTypes.getHeaderType() ? new FileHolder(view) : new FolderHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FolderListItem item = items.get(position);
        ImageView icon = holder.itemView.findViewById(R.id.drive_item_icon);
        TextView name = holder.itemView.findViewById(R.id.drive_item_name);
        TextView details = holder.itemView.findViewById(R.id.drive_item_details);
        if (item instanceof BackItem) {
            BackItem back = (BackItem) item;
            icon.setImageResource(back.icon);
            name.setText(back.title);
            details.setText("");
            holder.itemView.setOnClickListener(new FileActionClickListener(this, holder));
        } else {
            FileRow row = (FileRow) item;
            icon.setImageResource(row.icon);
            name.setText(row.name);
            details.setText(row.lastUpdate == null ? "" : row.lastUpdate);
            holder.itemView.setOnClickListener(new FolderItemClickListener(this, row, holder));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class FileHolder extends RecyclerView.ViewHolder {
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
