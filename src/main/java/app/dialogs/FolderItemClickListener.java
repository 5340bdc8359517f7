/*
 * Handles a tap on a subfolder row in FolderPickerDialog. It chooses the root that the breadcrumb
 * trail should stop at, then opens the tapped folder.
 */
package app.dialogs;

import android.os.Environment;
import android.view.View;

import filemanager.filebrowser.explorer.es.SB_MainActivity;

import java.io.File;

public class FolderItemClickListener implements View.OnClickListener {

    public final FolderPickerDialog.SubfolderAdapter adapter;
    public final int position;

    public FolderItemClickListener(FolderPickerDialog.SubfolderAdapter adapter, int position) {

        this.adapter=adapter;
        this.position=position;
    }

    @Override
    public void onClick(View v) {
        FolderPickerDialog folderPicker = adapter.getOwner();
        // Paths under the primary external storage use that directory as rootDir; any other path
        // uses SB_MainActivity.sdCardPath. This has to be set before openPath, which builds the
        // trail back up to rootDir.
        if(folderPicker.folders.get(position).path.startsWith(Environment.getExternalStorageDirectory().getAbsolutePath()))
            folderPicker.rootDir = Environment.getExternalStorageDirectory();

        else
            folderPicker.rootDir = new File(SB_MainActivity.sdCardPath);

        // The entry is read through the position captured at bind time, from the picker's current
        // folders list.
        FolderPickerDialog.FolderEntry clickedEntry = folderPicker.folders.get(position);
        File clickedDir = new File(clickedEntry.path);
        folderPicker.openPath(clickedDir.getAbsolutePath());
    }
}
