/*
 * Writes the files in SB_MyApplication.selectedFiles into one new zip archive inside the folder
 * picked in a folder-picker dialog. Each file becomes a top-level entry named after its last path
 * segment and is streamed in 1024-byte chunks. On success the archive path is added to the video
 * activity's selected paths and scanned, the shared selection is cleared and sort mode is reset.
 * Selection mode is exited and the dialog dismissed whether or not zipping worked.
 */
package app.listeners;

import android.app.Dialog;
import android.util.Log;
import android.widget.Toast;

import app.dialogs.FolderPickerDialog;
import filemanager.filebrowser.explorer.es.Activitys.SB_VideoActivity;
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

public class VideoZipCallback implements FolderPickerDialog.FolderPickListener {
    public final VideoMenuListener owner;
    public VideoZipCallback(VideoMenuListener owner) {
        this.owner = owner;
    }


    @Override
    public void onPick(Dialog dialog, String tagrtPath,int from) {

        File target = new File(tagrtPath);
        Date date = new Date();
        // The archive is named after the current time in epoch milliseconds, so target
        // /sdcard/Movies gives /sdcard/Movies/<millis>.zip.
        String zipName = target+"/"+date.getTime()+".zip";

        boolean isZipped = false;
        // Declared outside the try so the finally block can close whichever stream is still open
        // if an exception escapes mid-file.
        BufferedInputStream origin = null;
        ZipOutputStream out = null;

        try {
            FileOutputStream dest = new FileOutputStream(zipName);
            out = new ZipOutputStream(new BufferedOutputStream(
                    dest));
            byte data[] = new byte[1024];

            for (int i = 0; i < SB_MyApplication.selectedFiles.size(); i++) {
                File currentFile = new File(SB_MyApplication.selectedFiles.get(i));
                File movedFile = new File(target, currentFile.getName());
                // Skip files that are the target itself or already inside it
                if (!currentFile.getAbsolutePath().equalsIgnoreCase(tagrtPath)) {
                    if (!currentFile.getAbsolutePath().equalsIgnoreCase(movedFile.getAbsolutePath())) {
                        Log.v("Compress", "Adding: " + SB_MyApplication.selectedFiles.get(i));
                        FileInputStream fi = new FileInputStream(
                                SB_MyApplication.selectedFiles.get(i));
                        origin = new BufferedInputStream(fi, 1024);

                        // The entry name is the text after the last slash, so
                        // /sdcard/Movies/clip.mp4 becomes clip.mp4. Two files with the same name
                        // from different folders make putNextEntry throw a duplicate-entry
                        // ZipException, which ends the whole zip as failed.
                        ZipEntry entry = new ZipEntry(
                                SB_MyApplication.selectedFiles.get(i)
                                        .substring(
                                                SB_MyApplication.selectedFiles.get(i)
                                                        .lastIndexOf("/") + 1)
                        );
                        out.putNextEntry(entry);
                        int count;

                        // read returns -1 at end of file; only count bytes of the buffer are
                        // written, because the last chunk is usually shorter than 1024.
                        while ((count = origin.read(data, 0, 1024)) != -1) {
                            out.write(data, 0, count);
                        }
                        // Set as soon as one file is written; a later failure clears it again.
                        isZipped = true;
                        origin.close();
                    }
                }

            }
            // Closing the ZipOutputStream writes the archive's central directory; the closeQuietly
            // calls in finally then just close the same stream again.
            out.close();
        } catch (Exception e) {
            // Any exception stops adding entries and marks the archive as not zipped.
            isZipped = false;
            e.printStackTrace();
        } finally {
            IOUtils.closeQuietly(origin);
            IOUtils.closeQuietly(out);
        }

        if( isZipped ){
            // The archive path is appended to the activity's selected paths so that the scan on
            // the next line picks it up.
            SB_VideoActivity.getSelectedPaths(owner.activity).add(zipName);
            owner.activity.fileOperationHelper.scan(SB_VideoActivity.getSelectedPaths(owner.activity));
            SB_MyApplication.sortMode = 0;
            SB_MyApplication.selectedFiles = new ArrayList();
            // The archive path is toasted only when zipping succeeded.
            Toast.makeText(owner.activity.getApplicationContext(), ""+zipName, Toast.LENGTH_SHORT).show();
        }
        owner.activity.exitSelectionMode();
        dialog.dismiss();
    }
}
