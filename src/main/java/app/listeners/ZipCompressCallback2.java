/*
 * Packs each path in the app-wide selection into one new zip archive inside the picked folder.
 * Entries are named by the part after the last slash, so folder structure is not kept. On success,
 * the archive path goes into the document activity's selected-path list for the thumbnails loader
 * to scan, and the shared sort mode and selection are cleared. Any exception deletes the partial
 * archive and shows a failure toast. owner supplies the activity, which leaves selection mode as
 * the dialog closes.
 */
package app.listeners;

import android.app.Dialog;
import android.util.Log;
import android.widget.Toast;

import app.dialogs.FolderPickerDialog;
import filemanager.filebrowser.explorer.es.Activitys.SB_DocumentActivity;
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

public class ZipCompressCallback2 implements FolderPickerDialog.FolderPickListener {
    public final DocumentMenuListener owner;

    public ZipCompressCallback2(DocumentMenuListener documentMenuListener) {
        this.owner = documentMenuListener;
    }

    @Override
    public void onPick(Dialog dialog, String str, int i) {
        boolean changed = false;
        boolean failed = false;
        File file = new File(str);
        // The name is the current time in milliseconds, so a folder /sdcard/Docs at time 12345
        // gives /sdcard/Docs/12345.zip.
        String zipPath = file + "/" + new Date().getTime() + ".zip";
        // Each file is copied through this 1024-byte buffer, up to 1024 bytes per read.
        byte[] buffer = new byte[1024];
        ZipOutputStream zipOutputStream = null;
        // Both streams are declared outside the try so the catch can close whichever one is open.
        BufferedInputStream bufferedInputStream = null;
        try {
            zipOutputStream = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipPath)));
            int i2 = 0;
            changed = false;
            while (i2 < SB_MyApplication.selectedFiles.size()) {
                File file2 = new File(SB_MyApplication.selectedFiles.get(i2));
                File file3 = new File(file, file2.getName());

                // Skip files that are the target folder itself or already inside it.
                if (!file2.getAbsolutePath().equalsIgnoreCase(str) && !file2.getAbsolutePath().equalsIgnoreCase(file3.getAbsolutePath())) {
                    Log.v("Compress", "Adding: " + SB_MyApplication.selectedFiles.get(i2));
                    // A selected path that cannot be opened as a file throws here and aborts the
                    // whole archive through the catch.
                    bufferedInputStream = new BufferedInputStream(new FileInputStream(SB_MyApplication.selectedFiles.get(i2)), 1024);
                    // The entry name of /a/b/report.pdf is report.pdf. Two selected files with the
                    // same name make putNextEntry throw a duplicate-entry ZipException, which also
                    // aborts the archive.
                    zipOutputStream.putNextEntry(new ZipEntry(SB_MyApplication.selectedFiles.get(i2).substring(SB_MyApplication.selectedFiles.get(i2).lastIndexOf("/") + 1)));
                    while (true) {
                        // read returns -1 at end of file, which ends the copy loop for this entry.
                        int read = bufferedInputStream.read(buffer, 0, 1024);
                        if (read == -1) {
                            break;
                        }
                        zipOutputStream.write(buffer, 0, read);
                    }
                    changed = true;
                    bufferedInputStream.close();
                }
                i2++;
            }
            // After any exception the streams are closed in the catch, the partial archive is
            // removed and changed is reset.
            zipOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            IOUtils.closeQuietly(bufferedInputStream);
            IOUtils.closeQuietly(zipOutputStream);
            new File(zipPath).delete();
            // Resetting changed keeps the deleted archive out of the scan list.
            changed = false;
            failed = true;
            Toast.makeText(this.owner.activity.getApplicationContext(), "Compression failed", Toast.LENGTH_SHORT).show();
        }
        // changed is true only when at least one entry was written and the archive closed without
        // an exception.
        if (changed) {
            SB_DocumentActivity.getSelectedPaths(this.owner.activity).add(zipPath);
            SB_DocumentActivity documentActivity = this.owner.activity;
            documentActivity.thumbnailsLoader.scanPaths(SB_DocumentActivity.getSelectedPaths(documentActivity));
            SB_MyApplication.sortMode = 0;
            SB_MyApplication.selectedFiles = new ArrayList();
        }
        // The path is shown even when no file was added, unless compressing failed.
        if (!failed) {
            Toast.makeText(this.owner.activity.getApplicationContext(), "" + zipPath, Toast.LENGTH_SHORT).show();
        }
        // This runs after success, failure or an empty archive alike.
        this.owner.activity.exitSelectionMode();
        dialog.dismiss();
    }
}
