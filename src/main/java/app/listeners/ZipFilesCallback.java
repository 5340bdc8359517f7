/*
 * Folder-picker callback for the Compress action. It writes every path in
 * SB_MyApplication.selectedFiles into one new zip archive in the picked folder, named by the
 * current epoch milliseconds. Each file becomes a flat entry under its bare name, copied through a
 * 1024-byte buffer. On success the archive path is appended to the activity's selected paths and
 * scanned, and the shared selection is cleared; the activity leaves selection mode and the dialog
 * is dismissed in every case.
 */
package app.listeners;

import android.app.Dialog;
import android.util.Log;
import android.widget.Toast;

import app.dialogs.FolderPickerDialog;
import filemanager.filebrowser.explorer.es.Activitys.SB_SB_AppsListActivity;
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

public class ZipFilesCallback implements FolderPickerDialog.FolderPickListener {
    public final AppsMenuItemClickListener menuListener;

    public ZipFilesCallback(AppsMenuItemClickListener menuListener){
        this.menuListener = menuListener;
    }

    @Override
    public void onPick(Dialog dialog, String path, int type) {
        File destinationFolder = new File(path);
        // For example, picking "/sdcard/Docs" at 1700000000000 gives
        // "/sdcard/Docs/1700000000000.zip", because concatenating a File uses its path string.
        String destination = destinationFolder + "/" + new Date().getTime() + ".zip";
        // Set only after at least one file was fully written and cleared if any step fails; it
        // gates the scan and the selection reset.
        boolean selected = false;
        boolean failed = false;
        BufferedInputStream origin = null;
        ZipOutputStream out = null;
        try {
            FileOutputStream dest = new FileOutputStream(destination);
            out = new ZipOutputStream(new BufferedOutputStream(dest));
            // The single buffer is reused for every file; each read fills at most 1024 bytes.
            byte data[] = new byte[1024];

            for (int i = 0; i < SB_MyApplication.selectedFiles.size(); i++) {
                // skip the destination folder itself and files already inside it
                File destChecker = new File(destinationFolder, new File(SB_MyApplication.selectedFiles.get(i)).getName());
                File sourceChecker = new File(SB_MyApplication.selectedFiles.get(i));
                if (sourceChecker.getAbsolutePath().equalsIgnoreCase(path) ||
                        sourceChecker.getAbsolutePath().equalsIgnoreCase(destChecker.getAbsolutePath())) {
                    continue;
                }

                Log.v("Compress", "Adding: " + SB_MyApplication.selectedFiles.get(i));
                FileInputStream fi = new FileInputStream(SB_MyApplication.selectedFiles.get(i));
                origin = new BufferedInputStream(fi, 1024);
                // The entry name is the text after the last '/', so "/sdcard/a/b.apk" becomes
                // "b.apk". Two selected files with the same name make putNextEntry throw a
                // ZipException, and that sends the whole archive to the failure path.
                int p = SB_MyApplication.selectedFiles.get(i).lastIndexOf("/") + 1;
                ZipEntry entry = new ZipEntry(SB_MyApplication.selectedFiles.get(i).substring(p));
                out.putNextEntry(entry);
                int count;
                // read returns -1 at end of file; only count bytes are written because the final
                // read can be shorter than 1024.
                while ((count = origin.read(data, 0, 1024)) != -1) {
                    out.write(data, 0, count);
                }
                // selected becomes true only after a whole file has been copied into its entry; if
                // every path was skipped it stays false and no scan follows.
                selected = true;
                origin.close();
            }
            // Closing the ZipOutputStream writes the archive's central directory; an exception
            // here also counts as a failure.
            out.close();
        } catch(Exception e) {
            e.printStackTrace();
            selected = false;
            failed = true;
        } finally {
            // closeQuietly ignores nulls and swallows close errors, so this covers a failure
            // before either stream was opened and streams already closed above.
            IOUtils.closeQuietly(origin);
            IOUtils.closeQuietly(out);
        }
        // A failed archive is removed and reported instead of its path.
        if (failed) {
            new File(destination).delete();
        }

        if (selected) {
            // scan receives the activity's whole selectedPaths list, which may still hold entries
            // added earlier.
            menuListener.activity.selectedPaths.add(destination);
            menuListener.activity.fileHelper.scan(menuListener.activity.selectedPaths);
            SB_MyApplication.sortMode = 0;
            SB_MyApplication.selectedFiles = new ArrayList<String>();
        }

        // The toast shows the destination path even when nothing was written, unless compressing
        // failed.
        Toast.makeText(menuListener.activity.getApplicationContext(), failed ? "Compression failed" : "" + destination, Toast.LENGTH_SHORT).show();

        // Runs on success, on failure and when nothing was added.
        menuListener.activity.exitSelectionMode();

        dialog.dismiss();
    }
}
