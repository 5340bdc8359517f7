/*
 * Handles a tap on a breadcrumb in FolderPickerDialog. The "ParentRoot" sentinel returns to the
 * storage roots, and any other entry opens that folder.
 */
package app.dialogs;

import android.view.View;

import java.io.File;

public class PathItemClickListener implements View.OnClickListener {

    public final FolderPickerDialog.PathAdapter adapter;
    public final int position;

    public PathItemClickListener(FolderPickerDialog.PathAdapter adapter, int position) {

        this.adapter=adapter;
        this.position=position;
    }

    @Override
    public void onClick(View v) {
        FolderPickerDialog folderPicker = adapter.getOwner();
        File clickedEntry = new File(folderPicker.pathEntries.get(position).path);

        // getPath() keeps the relative string as given, so the sentinel is matched here before
        // getAbsolutePath() would turn it into a full path.
        if(clickedEntry.getPath().equalsIgnoreCase("ParentRoot"))
            folderPicker.loadRoots();
        else
            folderPicker.openPath(clickedEntry.getAbsolutePath());
    }
}
