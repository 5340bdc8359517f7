/*
 * Renames a document by copying into a sibling folder named with the typed text, using
 * FileSizeFormatter helpers. A folder contributes its direct children; a plain file is itself
 * copied into that new folder. The original folder is deleted only once it lists no items. Old
 * paths, the original path and the copied paths are scanned by the thumbnails loader when anything
 * was copied.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import app.dialogs.RenameDialog;
import app.utils.FileSizeFormatter;
import filemanager.filebrowser.explorer.es.Activitys.SB_DocumentActivity;

import java.io.File;
import java.util.ArrayList;

public class DocumentRenameCallback implements RenameDialog.RenameListener {
    public final SB_DocumentActivity activity;
    public final File file;

    public DocumentRenameCallback(SB_DocumentActivity documentActivity, File file2) {
        this.activity = documentActivity;
        this.file = file2;
    }

    @Override
    public void onCancel(View view, Dialog dialog, String str) {
        try {
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConfirm(View view, Dialog dialog, String str) {
        boolean changed = false;
        // paths holds what copyTo receives: each direct child of a folder, or the file itself.
        ArrayList<String> paths = new ArrayList<>();
        try {
            if (this.file.isDirectory()) {
                // If listFiles returns null, the for-each throws inside the inner try, leaving
                // paths empty, so copyTo gets nothing to copy.
                File[] files = this.file.listFiles();
                try {
                    for (File file2 : files) {
                        paths.add(file2.getAbsolutePath());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                paths.add(this.file.getAbsolutePath());
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        // The contents are copied into a folder with the new name, then the old folder is removed
        // once every item has left it.
        File file3 = new File(this.file.getParentFile(), str);
        // If a folder with the new name already exists, items are copied into it rather than into
        // a fresh one.
        if (!file3.exists()) {
            FileSizeFormatter.createDirectory(this.activity.getApplicationContext(), file3);
        }
        ArrayList<String> moved = FileSizeFormatter.copyTo(this.activity.getApplicationContext(), paths, file3.getAbsolutePath());
        // For a plain file, list() returns null, so the source is never deleted on this path.
        String[] left = this.file.list();
        if (this.file.isDirectory() && left != null && left.length == 0) {
            FileSizeFormatter.delete(this.activity.getApplicationContext(), this.file.getAbsolutePath());
        }
        // Nothing is recorded or scanned when copyTo returns an empty list.
        if (moved.size() != 0) {
            SB_DocumentActivity.getSelectedPaths(this.activity).addAll(paths);
            SB_DocumentActivity.getSelectedPaths(this.activity).add(this.file.getAbsolutePath());
            SB_DocumentActivity.getSelectedPaths(this.activity).addAll(moved);
            changed = true;
        }
        if (changed) {
            SB_DocumentActivity documentActivity = this.activity;
            documentActivity.thumbnailsLoader.scanPaths(SB_DocumentActivity.getSelectedPaths(documentActivity));
            this.activity.exitSelectionMode();
        }
        try {
            dialog.dismiss();
        } catch (Exception e3) {
            e3.printStackTrace();
        }
    }
}
