/*
 * Renames a file or folder once the user confirms a new name in RenameDialog. Old and new paths
 * are added to the fragment's selected paths so one media scan can record both the removal and the
 * new entry. The renamed entry is placed in the parent of targetFile, not necessarily the parent
 * of sourceFile.
 */
package app.filebrowser.listeners;

import android.app.Dialog;
import android.view.View;

import app.dialogs.RenameDialog;
import app.helpers.DialogHelper;

import java.io.File;

public class RenameHandler implements RenameDialog.RenameListener {

    public final FileBrowserFragment browser;
    public final File sourceFile;
    public final File targetFile;

    public RenameHandler(FileBrowserFragment browserFragment, File src, File target) {
        this.browser = browserFragment;
        this.sourceFile = src;
        this.targetFile = target;
    }

    @Override
    public void onCancel(View view, Dialog dialog, String newName) {
        try {
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConfirm(View view, Dialog dialog, String newName) {

        boolean done = false;

        // For files the typed name replaces only the part before the last dot: photo.jpg renamed
        // to trip becomes trip.jpg, and archive.tar.gz renamed to x becomes x.gz.
        if (!sourceFile.isDirectory()) {

            // Keep the old extension, if the file has one
            String sourceName = sourceFile.getName();
            try {
                // With no dot, lastIndexOf gives -1 and substring(-1) throws, so the catch leaves
                // no extension and README renamed to notes becomes notes; a name starting with its
                // only dot, .bashrc, is kept whole after the new name.
                sourceName = sourceName.substring(sourceName.lastIndexOf("."));
            } catch (Exception ignored) {
                sourceName = "";
            }

            File file = new File(targetFile.getParentFile(), DialogHelper.concat(newName, sourceName));

            // The old path is queued before the rename so the scan also sees the entry that
            // disappeared.
            FileBrowserFragment.getSelectedPaths(browser).add(sourceFile.getAbsolutePath());
            if (sourceFile.renameTo(file)) {
                FileBrowserFragment.getSelectedPaths(browser).add(file.getAbsolutePath());
                done = true;
            }

        } else {
            File targetFile = new File(this.targetFile.getParentFile(), newName);

            try {
                // Children are queued under their old paths; listFiles returns null for an
                // unreadable folder, and the resulting exception is logged.
                for (File f : sourceFile.listFiles()) {
                    FileBrowserFragment.getSelectedPaths(browser).add(f.getAbsolutePath());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            FileBrowserFragment.getSelectedPaths(browser).add(sourceFile.getAbsolutePath());
            if (sourceFile.renameTo(targetFile)) {

                try {

                    // After a successful rename the children are queued again under their new
                    // paths.
                    for (File f : targetFile.listFiles()) {
                        try {
                            FileBrowserFragment.getSelectedPaths(browser).add(f.getAbsolutePath());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                done = true;
            }

        }

        // Only a successful rename triggers the scan and clears the selection; the dialog is
        // dismissed in both cases.
        if (done) {
            FileBrowserFragment.getDialogHelper(browser).scanFiles(FileBrowserFragment.getSelectedPaths(browser));
            FileBrowserFragment.clearSelection(browser);
        }

        try {
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
