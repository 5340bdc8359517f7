/*
 * Builds a zip in the picked folder from the paths in the shared selectedFiles list, which the
 * audio menu's compress action fills before opening the picker. The archive is named after the
 * current epoch milliseconds. Each entry uses only the text after the last "/", so folder
 * structure is flattened. On any exception the partial archive is deleted and the error text is
 * shown in a toast. On success the zip path is scanned and the shared selection reset. Selection
 * mode always ends and the dialog always closes.
 */
package app.listeners;

import android.app.Dialog;
import android.util.Log;
import android.widget.Toast;

import app.dialogs.FolderPickerDialog;
import filemanager.filebrowser.explorer.es.Activitys.SB_AudioActivity;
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

public class ZipCompressCallback3 implements FolderPickerDialog.FolderPickListener {
    public final AudioMenuItemListener owner;

    public ZipCompressCallback3(AudioMenuItemListener owner) {
        this.owner = owner;
    }

    @Override
    public void onPick(Dialog dialog, String folderPath, int type) {
        BufferedInputStream origin = null;
        File dest = new File(folderPath);
        // For example, folder /sdcard/Music at a time of 123456 ms gives /sdcard/Music/123456.zip.
        String zipFile = dest + "/" + new Date().getTime() + ".zip";


        boolean changesMade = false;
        String error = null;
        ZipOutputStream out = null;
        try {
            // 1024 bytes serves as both the input stream's buffer size and the size of each read
            // chunk.
            int BUFFER = 1024;
            FileOutputStream dest1 = new FileOutputStream(zipFile);
            out = new ZipOutputStream(new BufferedOutputStream(dest1));
            byte data[] = new byte[BUFFER];
            for (int i = 0; i < SB_MyApplication.selectedFiles.size(); i++) {
                File file = new File(SB_MyApplication.selectedFiles.get(i));
                File destinationFile = new File(dest, file.getName());
                // Uses the same skip rule as copy and move: a path equal to the picked folder, or
                // a file already inside it under the same name, is not added.
                if (file.getAbsolutePath().equalsIgnoreCase(folderPath) || file.getAbsolutePath().equalsIgnoreCase(destinationFile.getAbsolutePath())) {

                } else {
                    Log.v("Compress", "Adding: " + SB_MyApplication.selectedFiles.get(i));
                    FileInputStream fi = new FileInputStream(SB_MyApplication.selectedFiles.get(i));
                    origin = new BufferedInputStream(fi, BUFFER);
                    // Two selected files with the same name from different folders produce
                    // duplicate entry names; ZipOutputStream rejects these with a ZipException, so
                    // the whole run fails and the archive is deleted.
                    ZipEntry entry = new ZipEntry(SB_MyApplication.selectedFiles.get(i).substring(SB_MyApplication.selectedFiles.get(i).lastIndexOf("/") + 1));
                    out.putNextEntry(entry);
                    int count;
                    // read returns -1 at end of file, and each pass copies up to 1024 bytes. For
                    // example, a 2500-byte file takes writes of 1024, 1024 and 452.
                    while ((count = origin.read(data, 0, BUFFER)) != -1) {
                        out.write(data, 0, count);
                    }
                    // Set only after this file's bytes are fully written; an exception skips the
                    // remaining files and clears the flag.
                    changesMade = true;
                    origin.close();
                }
            }
            // Closing the stream writes the zip's central directory; without this, the archive is
            // incomplete.
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            changesMade = false;
            error = e.toString();
        } finally {
            // closeQuietly ignores null and already-closed streams, so it is harmless after the
            // normal closes above and still releases the handles after a failure.
            IOUtils.closeQuietly(origin);
            IOUtils.closeQuietly(out);
        }
        // error is non-null only when the catch block ran.
        if (error != null) {
            new File(zipFile).delete();
        }


        if (changesMade) {
            // The zip path is appended to the activity's selected-paths list so the scan indexes
            // the new archive.
            SB_AudioActivity.getSelectedPaths(owner.activity).add(zipFile);
            owner.activity.mediaScanner.scanPaths(SB_AudioActivity.getSelectedPaths(owner.activity));
            SB_MyApplication.sortMode = 0;
            SB_MyApplication.selectedFiles = new ArrayList<>();
        }
        // The toast shows the exception text on failure and the archive path otherwise.
        Toast.makeText(owner.activity.getApplicationContext(), (error != null ? error : zipFile) + "", Toast.LENGTH_SHORT).show();
        owner.activity.exitSelectionMode();
        dialog.dismiss();
    }

}
