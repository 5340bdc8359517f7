/*
 * Builds a zip in the picked folder from the globally selected file paths and names it after the
 * current clock value in milliseconds. Each path becomes one flat entry named after its last
 * segment. If at least one entry was written, the new zip is scanned and the shared selection and
 * sort mode are cleared. On any exception the partly written archive is deleted and a failure
 * toast is shown; otherwise the toast shows the zip path. After that the activity selection is
 * reset and the dialog closed.
 */
package app.listeners;

import android.app.Dialog;
import android.util.Log;
import android.widget.Toast;

import app.dialogs.FolderPickerDialog;
import filemanager.filebrowser.explorer.es.Activitys.SB_ArchivesListActivity;
import filemanager.filebrowser.explorer.es.SB_MyApplication;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import org.apache.commons.io.IOUtils;
import java.util.ArrayList;
import java.util.Date;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class CompressListener implements FolderPickerDialog.FolderPickListener {

    public final ArchivesPopupMenuListener host;

    public CompressListener(ArchivesPopupMenuListener host) {
        this.host = host;
    }

    @Override
    public void onPick(Dialog dialog, String folderPath, int fileCount) {
        File clickedFolderFile;
        File selectedFile;
        File newSelectedFile;
        String TAG = "Compress";

        boolean pasteSuccess = false;
        boolean failed = false;
        clickedFolderFile = new File(folderPath);
        // For example, picking /x at a clock value of 12345 gives /x/12345.zip.
        String newZipFilePath = clickedFolderFile + "/" + new Date().getTime() + ".zip";
        BufferedInputStream origin = null;
        ZipOutputStream out = null;
        try {
            FileOutputStream dest = new FileOutputStream(newZipFilePath);
            out = new ZipOutputStream(new BufferedOutputStream(dest));
            byte[] data = new byte[1024];
            int count;

            for (int i = 0; i < SB_MyApplication.selectedFiles.size(); i++) {
                selectedFile = new File(SB_MyApplication.selectedFiles.get(i));
                newSelectedFile = new File(clickedFolderFile, selectedFile.getName());
                // A path is skipped when it is the picked folder itself or already sits directly
                // inside it under the same name; both comparisons ignore case.
                if ((!selectedFile
                        .getAbsolutePath()
                        .equalsIgnoreCase(folderPath)) && (!selectedFile
                        .getAbsolutePath()
                        .equalsIgnoreCase(newSelectedFile.getAbsolutePath()))) {
                    Log.v(TAG, "Adding: " + SB_MyApplication.selectedFiles.get(i));
                    FileInputStream fi = new FileInputStream(SB_MyApplication.selectedFiles.get(i));
                    origin = new BufferedInputStream(fi, 1024);

                    // The entry name is the text after the last slash. Two selected files with the
                    // same name therefore produce duplicate entries, which ZipOutputStream rejects
                    // with an exception, and a selected directory makes FileInputStream throw;
                    // both lead to the failure path.
                    ZipEntry entry = new ZipEntry(SB_MyApplication.selectedFiles.get(i)
                            .substring(SB_MyApplication.selectedFiles.get(i)
                                    .lastIndexOf("/") + 1));
                    out.putNextEntry(entry);
                    while ((count = origin.read(data, 0, 1024)) != -1) {
                        out.write(data, 0, count);
                    }
                    // Set once any entry is written; it gates the scan and the clearing of the
                    // shared selection.
                    pasteSuccess = true;

                    origin.close();
                }
            }

            out.close();
        } catch (Exception e) {
            pasteSuccess = false;
            failed = true;
            e.printStackTrace();
        } finally {
            // closeQuietly ignores null and already closed streams, so calling it again after the
            // normal close in the try block causes no error.
            IOUtils.closeQuietly(origin);
            IOUtils.closeQuietly(out);
        }
        // A failed archive is removed and reported instead of its path.
        if (failed) {
            new File(newZipFilePath).delete();
        }

        if (pasteSuccess) {
            SB_ArchivesListActivity.getSelectedPaths(host.activity).add(newZipFilePath);
            host.activity.fileOperationHelper.scan(SB_ArchivesListActivity.getSelectedPaths(host.activity));
            SB_MyApplication.sortMode = 0;
            SB_MyApplication.selectedFiles = new ArrayList<>();
        }
        // The archive path is shown even when nothing was added, unless compressing failed.
        Toast.makeText(host.activity.getApplicationContext(), failed ? "Compression failed" : "" + newZipFilePath, Toast.LENGTH_SHORT)
                .show();
        host.activity.resetSelection();
        dialog.dismiss();

    }
}
