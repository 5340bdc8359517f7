/*
 * Runs when a folder is picked for compression. It writes the files listed in
 * SB_MyApplication.selectedFiles into one zip inside that folder, named by the current time in
 * milliseconds. Each entry is named by the part of its path after the last slash and is copied in
 * 1024-byte chunks. If any file was added, the zip path is recorded through the activity's dialog
 * helper and the shared list is cleared. A toast, exit from selection mode and dismissal of the
 * picker follow in every case.
 */
package app.listeners;

import android.app.Dialog;
import android.util.Log;
import android.widget.Toast;

import app.dialogs.FolderPickerDialog;
import filemanager.filebrowser.explorer.es.Activitys.SB_AudioListActivity;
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

public class CompressAudioCallback implements FolderPickerDialog.FolderPickListener {

    public final AudioMenuItemClickListener owner;

    public CompressAudioCallback(AudioMenuItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onPick(Dialog dialog, String path, int selectionMode) {
        File zipFolder = new File(path);
        // Example: picking /sdcard/Music at millisecond time T gives /sdcard/Music/T.zip.
        String zipFilePath = zipFolder + "/" + (new Date()).getTime() + ".zip";

        FileOutputStream fileOutputStream = null;
        ZipOutputStream zipOutputStream = null;
        FileInputStream fileInputStream = null;
        boolean success = false;
        boolean failed = false;
        try {
            fileOutputStream = new FileOutputStream(zipFilePath);
            zipOutputStream = new ZipOutputStream(new BufferedOutputStream(fileOutputStream));
            byte[] data = new byte[1024];

            int count;
            for(int i = 0; i < SB_MyApplication.selectedFiles.size(); ++i) {
                File file = new File(SB_MyApplication.selectedFiles.get(i));
                File toFile = new File(zipFolder, file.getName());
                // A file is skipped when its path equals the chosen folder, or when it already
                // lies directly in that folder, both compared ignoring case; with folder
                // /sdcard/Music, /sdcard/Music/a.mp3 gives toFile /sdcard/Music/a.mp3 and is
                // skipped.
                if (!file.getAbsolutePath().equalsIgnoreCase(path) && !file.getAbsolutePath().equalsIgnoreCase(toFile.getAbsolutePath())) {
                    Log.v("Compress", "Adding: " + SB_MyApplication.selectedFiles.get(i));
                    fileInputStream = new FileInputStream(SB_MyApplication.selectedFiles.get(i));
                    BufferedInputStream bufferedInputStream = new BufferedInputStream(fileInputStream, 1024);
                    // Entry names drop the directory, so two files with the same name from
                    // different folders make putNextEntry throw ZipException for the second one,
                    // which lands in the catch and fails the whole archive.
                    ZipEntry zipEntry = new ZipEntry(SB_MyApplication.selectedFiles.get(i).substring(SB_MyApplication.selectedFiles.get(i).lastIndexOf("/") + 1));
                    zipOutputStream.putNextEntry(zipEntry);

                    while((count = bufferedInputStream.read(data, 0, 1024)) != -1)
                        zipOutputStream.write(data, 0, count);

                    // success turns true once any file has been written, so a selection in which
                    // every file is skipped leaves it false and nothing is recorded.
                    success = true;
                    bufferedInputStream.close();
                }
            }

            // Closing writes the zip's central directory; the finally block closes again quietly,
            // which also covers the error path.
            zipOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
            failed = true;
        } finally {
            IOUtils.closeQuietly(fileInputStream);
            IOUtils.closeQuietly(zipOutputStream);
            IOUtils.closeQuietly(fileOutputStream);
        }
        // A failed archive is removed and reported instead of its path.
        if (failed) {
            new File(zipFilePath).delete();
        }

        if (success) {
            // The zip path is appended to the activity's selected-path list, and that list is
            // handed to the dialog helper.
            SB_AudioListActivity.selectedPathsOf(this.owner.activity).add(zipFilePath);
            this.owner.activity.dialogHelper.updatePaths(SB_AudioListActivity.selectedPathsOf(this.owner.activity));
            SB_MyApplication.sortMode = 0;
            SB_MyApplication.selectedFiles=new ArrayList<>();
        }

        // The zip path is shown whenever the archive did not fail, including when no file was
        // added.
        Toast.makeText(owner.activity.getApplicationContext(), failed ? "Compression failed" : "" + zipFilePath, Toast.LENGTH_SHORT).show();
        owner.activity.exitSelectionMode();
        dialog.dismiss();
    }
}
