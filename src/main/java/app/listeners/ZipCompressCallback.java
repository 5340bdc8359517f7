/*
 * Writes the application-wide selectedFiles into a new zip in the folder picked for a video
 * compress. The archive is named from the current time in milliseconds, and each file that is not
 * skipped becomes one top-level entry. A failure deletes the partial archive. On success the
 * archive path is added to the video activity's selected paths and scanned, and the shared
 * selection is cleared. In every case a toast shows the path or the failure, then selection mode
 * ends and the dialog closes.
 */
package app.listeners;

import android.app.Dialog;
import android.util.Log;
import android.widget.Toast;

import app.dialogs.FolderPickerDialog;
import filemanager.filebrowser.explorer.es.Activitys.SB_VideoListActivity;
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

public class ZipCompressCallback implements FolderPickerDialog.FolderPickListener {
    public final VideoMenuItemClickListener owner;
    
    public ZipCompressCallback(VideoMenuItemClickListener videoMenuItemClickListener) {
        this.owner = videoMenuItemClickListener;
    }

    @Override
    public void onPick(Dialog dialog, String string, int n) {
        File directory = new File(string);
        boolean success = false;
        boolean failed = false;
        String path = directory + "/" + new Date().getTime() + ".zip";
        ZipOutputStream zos = null;
        BufferedInputStream origin = null;
        try {
            FileOutputStream fos = new FileOutputStream(path);
            zos = new ZipOutputStream(new BufferedOutputStream(fos));
            // Data is copied in 1024-byte chunks. read returns -1 at end of file, which ends the
            // loop.
            byte[] buffer = new byte[1024];
            int bufferSize = 1024;
            for (int i = 0; i < SB_MyApplication.selectedFiles.size(); i++) {
                File file = new File(SB_MyApplication.selectedFiles.get(i));
                File fileMove = new File(directory, file.getName());
                // skip the target folder itself and files already inside it
                if (file.getAbsolutePath().equalsIgnoreCase(string) || file.getAbsolutePath().equalsIgnoreCase(fileMove.getAbsolutePath())) {
                	continue;
                }
                Log.v("Compress", "Adding: " + SB_MyApplication.selectedFiles.get(i));
                FileInputStream fi = new FileInputStream(SB_MyApplication.selectedFiles.get(i));
                origin = new BufferedInputStream(fi, bufferSize);
                // Entry names drop the folder part, so /x/clip.mp4 becomes clip.mp4. Two selected
                // files with the same name make putNextEntry throw ZipException. A selected folder
                // cannot be opened by FileInputStream. Both cases fail the whole archive.
                ZipEntry entry = new ZipEntry(SB_MyApplication.selectedFiles.get(i).substring(SB_MyApplication.selectedFiles.get(i).lastIndexOf("/") + 1));
                zos.putNextEntry(entry);
                int count;
                while ((count = origin.read(buffer, 0, bufferSize)) != -1) {
                    zos.write(buffer, 0, count);
                }
                // success is set once any entry is written. If every file was skipped, the archive
                // is neither a success nor a failure: it stays on disk, the selection is kept, and
                // the toast still shows its path.
                success = true;
                origin.close();
            }
            // Closing writes the zip's central directory. The quiet closes in finally cover
            // streams left open when an exception cut the loop short.
            zos.close();
        } catch (Exception e) {
            e.printStackTrace();
            // An exception after earlier entries cancels their success, so nothing is scanned and
            // the shared selection remains for another attempt.
            success = false;
            failed = true;
        } finally {
            IOUtils.closeQuietly(origin);
            IOUtils.closeQuietly(zos);
        }
        // A failed archive is removed and reported instead of its path.
        if (failed) {
            new File(path).delete();
        }
        if (success) {
        	SB_VideoListActivity.getSelectedPaths(owner.activity).add(path);
        	owner.activity.permissionHelper.scanFiles(SB_VideoListActivity.getSelectedPaths(owner.activity));
        	SB_MyApplication.sortMode = 0;
            SB_MyApplication.selectedFiles = new ArrayList<>();
        }
        Toast.makeText(owner.activity.getApplicationContext(), failed ? "Compression failed" : path + "", Toast.LENGTH_SHORT).show();
        owner.activity.exitSelectionMode();
        dialog.dismiss();
    }
}
