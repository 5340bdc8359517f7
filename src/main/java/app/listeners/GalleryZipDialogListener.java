/*
 * Writes the globally selected files into a new zip archive in the picked folder, named by the
 * current time in milliseconds. Each file becomes one flat entry named by its last path segment
 * and is copied through a 1024-byte buffer. After writing, the archive is deleted if any exception
 * occurred. If at least one entry was written, it is added to the gallery's selected paths and
 * handed to permissionHelper, and the global selection is cleared. A toast, selection exit and
 * dialog dismissal follow in every case.
 */
package app.listeners;

import android.app.Dialog;
import android.util.Log;
import android.widget.Toast;

import app.dialogs.FolderPickerDialog;
import filemanager.filebrowser.explorer.es.Activitys.SB_GalleryActivity;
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

public class GalleryZipDialogListener implements FolderPickerDialog.FolderPickListener {

    public final GalleryMenuListener owner;

    public GalleryZipDialogListener(GalleryMenuListener owner) {
        this.owner = owner;
    }

    @Override
    public void onPick(Dialog dialog, String path, int id) {
        boolean updated = false;
        boolean failed = false;
        ZipOutputStream out = null;
        BufferedInputStream origin = null;
        File folderToCreat = new File(path);
        // For a picked folder /sdcard/Zips and a time T, the archive path is /sdcard/Zips/T.zip.
        String createdCompressFilePath = folderToCreat + "/" + new Date().getTime() + ".zip";
        try {
            out = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(createdCompressFilePath)));
            // One buffer is reused for every file.
            byte[] data = new byte[1024];
            for (int i = 0; i < SB_MyApplication.selectedFiles.size(); i++) {
                File fileToZip = new File(SB_MyApplication.selectedFiles.get(i));
                File zipFile = new File(folderToCreat, fileToZip.getName());
                // Skip the target folder itself and files already lying in it
                if (!fileToZip.getAbsolutePath().equalsIgnoreCase(path) && !fileToZip.getAbsolutePath().equalsIgnoreCase(zipFile.getAbsolutePath())) {
                    Log.v("Compress", "Adding: " + SB_MyApplication.selectedFiles.get(i));
                    // A selected directory cannot be opened as a stream, so it throws here and
                    // fails the whole archive.
                    FileInputStream fi = new FileInputStream(SB_MyApplication.selectedFiles.get(i));
                    origin = new BufferedInputStream(fi, 1024);
                    // Only the text after the last slash is kept, so two selected files that share
                    // a name in different folders give duplicate entry names, which
                    // ZipOutputStream rejects with a ZipException that leads to the failure path.
                    ZipEntry entry = new ZipEntry(SB_MyApplication.selectedFiles.get(i).substring(SB_MyApplication.selectedFiles.get(i).lastIndexOf("/") + 1));
                    out.putNextEntry(entry);
                    // The loop copies until read returns -1; for example, a 2500-byte file is
                    // written as 1024, 1024 and 452 bytes.
                    while (true) {
                        int count = origin.read(data, 0, 1024);
                        if (count == -1) {
                            break;
                        }
                        out.write(data, 0, count);
                    }
                    updated = true;
                    origin.close();
                }
            }
            // Closing writes the zip's central directory, so the archive is complete only after
            // this call.
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            updated = false;
            failed = true;
        } finally {
            // closeQuietly ignores null and already-closed streams, so the streams closed inside
            // the try need no special handling.
            IOUtils.closeQuietly(origin);
            IOUtils.closeQuietly(out);
        }
        // A failed archive is removed and reported instead of its path.
        if (failed) {
            new File(createdCompressFilePath).delete();
        }
        // The archive path is recorded and the global selection reset only when the archive was
        // completed with at least one entry written.
        if (updated) {
            SB_GalleryActivity.getSelectedPaths(owner.activity).add(createdCompressFilePath);
            owner.activity.permissionHelper.setItems( SB_GalleryActivity.getSelectedPaths(owner.activity));
            SB_MyApplication.sortMode = 0;
            SB_MyApplication.selectedFiles = new ArrayList<>();
        }
        // The archive path is shown even when nothing was added, unless compressing failed.
        Toast.makeText(owner.activity.getApplicationContext(), failed ? "Compression failed" : "" + createdCompressFilePath, Toast.LENGTH_SHORT).show();
        owner.activity.exitSelectionMode();
        dialog.dismiss();
    }
}
