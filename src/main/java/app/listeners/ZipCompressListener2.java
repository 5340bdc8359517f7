/*
 * Called by FolderPickerDialog with the chosen folder after ShortcutMenuListener has filled
 * SB_MyApplication.selectedFiles. It writes those files into a new zip in that folder, named by
 * the current time in milliseconds. On success it passes the archive's path to the shortcut
 * activity's fileOperationHelper and clears the shared selection. It reports the path or a failure
 * in a toast, then leaves selection mode and closes the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.util.Log;
import android.widget.Toast;

import app.dialogs.FolderPickerDialog;
import filemanager.filebrowser.explorer.es.Activitys.SB_ShorcuteActivity;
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

public class ZipCompressListener2 implements FolderPickerDialog.FolderPickListener {
    public final ShortcutMenuListener owner;

    public ZipCompressListener2(ShortcutMenuListener shortcutMenuListener) {
        this.owner = shortcutMenuListener;
    }

    @Override
    public void onPick(Dialog dialog, String directoryPath, int key) {
        File file = new File(directoryPath);
        BufferedInputStream zin = null;
        // For example, picking /storage/emulated/0/Docs gives
        // /storage/emulated/0/Docs/<millis>.zip.
        String zipPath = file + "/" + new Date().getTime() + ".zip";
        boolean added = false;
        boolean failed = false;
        ZipOutputStream zipOutputStream = null;
        try {
            zipOutputStream = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipPath)));
            byte[] buffer = new byte[1024];
            for (int i = 0; i < SB_MyApplication.selectedFiles.size(); ++i) {
                File file2 = new File(SB_MyApplication.selectedFiles.get(i));
                // file3 is where file2 would be if it lay directly inside the picked folder.
                File file3 = new File(file, file2.getName());
                // skip the target folder itself and files already inside it
                if (file2.getAbsolutePath().equalsIgnoreCase(directoryPath)) continue;
                if (file2.getAbsolutePath().equalsIgnoreCase(file3.getAbsolutePath())) continue;
                Log.v("Compress", "Adding: " + SB_MyApplication.selectedFiles.get(i));
                // Opening a folder path with FileInputStream throws, which lands in the catch and
                // fails the whole archive.
                zin = new BufferedInputStream(new FileInputStream(SB_MyApplication.selectedFiles.get(i)), 1024);
                // The entry name is only the part after the last "/", so folder structure is
                // flattened. Two selected files with the same name give a duplicate entry, and
                // putNextEntry throws ZipException for it.
                ZipEntry zipEntry = new ZipEntry(SB_MyApplication.selectedFiles.get(i).substring(SB_MyApplication.selectedFiles.get(i).lastIndexOf("/") + 1));
                zipOutputStream.putNextEntry(zipEntry);
                // Copies the file in 1024-byte chunks until read returns -1 at end of file.
                while (true) {
                    int read = zin.read(buffer, 0, 1024);
                    if (read == -1) break;
                    zipOutputStream.write(buffer, 0, read);
                }
                // Set after a file is fully written; the catch below clears it if a later file
                // fails.
                added = true;
                zin.close();
            }
            // Closing the stream writes the zip's closing directory. closeQuietly in finally then
            // skips the already closed stream and also closes whatever is still open after an
            // error.
            zipOutputStream.close();
        } catch (Exception exception) {
            exception.printStackTrace();
            added = false;
            failed = true;
        } finally {
            IOUtils.closeQuietly(zin);
            IOUtils.closeQuietly(zipOutputStream);
        }
        // A failed archive is removed and reported instead of its path.
        if (failed) {
            new File(zipPath).delete();
        }
        // added is false if every selected file was skipped, and then the selection in
        // selectedFiles is kept for another attempt.
        if (added) {
            SB_ShorcuteActivity.selectedPathsOf(owner.activity).add(zipPath);
            owner.activity.fileOperationHelper.setItems(SB_ShorcuteActivity.selectedPathsOf(this.owner.activity));
            SB_MyApplication.sortMode = 0;
            SB_MyApplication.selectedFiles = new ArrayList<>();
        }
        // The path is shown even when no entry was written, unless compressing failed.
        Toast.makeText(this.owner.activity.getApplicationContext(), failed ? "Compression failed" : "" + zipPath, Toast.LENGTH_SHORT).show();
        // Selection mode is left and the dialog is dismissed whether the archive succeeded, failed
        // or stayed empty.
        this.owner.activity.exitSelectionMode();
        dialog.dismiss();
    }
}
