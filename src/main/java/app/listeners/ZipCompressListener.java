/*
 * Packs the app-wide selected files into one new zip archive in the picked folder, named from the
 * current epoch milliseconds plus ".zip". Each file becomes a top-level entry under its bare name.
 * If at least one entry was written, the archive path is recorded on the document activity and
 * handed to its file-operation helper, and the shared sort mode and selection are reset. Any
 * exception shows a toast and closes the dialog without that bookkeeping.
 */
package app.listeners;

import android.app.Dialog;
import android.util.Log;
import android.widget.Toast;

import app.dialogs.FolderPickerDialog;
import filemanager.filebrowser.explorer.es.Activitys.SB_DocumentListActivity;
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

public class ZipCompressListener implements FolderPickerDialog.FolderPickListener {
    /**
     * The document activity is reached through this holder's activity field.
     */
    public final DocumentMenuListener2 holder;

    public ZipCompressListener(DocumentMenuListener2 holder){
        this.holder = holder;

    }

    @Override
    public void onPick(Dialog dialog, String paramFile, int anInt) {


        boolean movedTo = false;
        // Built by string joining, so a picked folder "/a" yields "/a/" followed by the
        // millisecond count and ".zip".
        String zipPath = new File(paramFile) + "/" + new Date().getTime() + ".zip";
        ZipOutputStream out = null;
        BufferedInputStream origin = null;
        try {
            FileOutputStream dest = new FileOutputStream(zipPath);
            out = new ZipOutputStream(new BufferedOutputStream(dest));
            byte[] data = new byte[1024];
            File moveToPath = new File(paramFile);
            for (int j = 0; j < SB_MyApplication.selectedFiles.size(); j++) {
                File moveFromPath = new File(SB_MyApplication.selectedFiles.get(j));
                File finalPath = new File(moveToPath, moveFromPath.getName());
                // Skips the folder itself and any file already inside the target folder, both
                // compared ignoring case, the same rule the document paste listener uses.
                if (!moveFromPath.getAbsolutePath().equalsIgnoreCase(paramFile) && !moveFromPath.getAbsolutePath().equalsIgnoreCase(finalPath.getAbsolutePath())) {
                    Log.v("Compress", "Adding: " + SB_MyApplication.selectedFiles.get(j));
                    origin = new BufferedInputStream(new FileInputStream(SB_MyApplication.selectedFiles.get(j)), 1024);
                    // Entry names keep only the text after the last slash, so two files with the
                    // same name from different folders give duplicate entry names, which
                    // ZipOutputStream rejects with an exception.
                    out.putNextEntry(new ZipEntry(SB_MyApplication.selectedFiles.get(j).substring(SB_MyApplication.selectedFiles.get(j).lastIndexOf("/") + 1)));
                    while (true) {
                        // Copies in 1024-byte chunks until read returns -1 at end of file.
                        int count = origin.read(data, 0, 1024);
                        if (count == -1) {
                            break;
                        }
                        out.write(data, 0, count);
                    }
                    if (!movedTo) {
                        movedTo = true;
                    }
                    origin.close();
                }
            }
            // Closing the stream writes the archive's central directory; the closeQuietly calls in
            // finally then meet streams that are already closed.
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(holder.activity.getApplicationContext(), "" + e, Toast.LENGTH_SHORT).show();
            // Returning early here means neither the selection nor the shared state is reset.
            dialog.dismiss();
            return;
        } finally {
            IOUtils.closeQuietly(origin);
            IOUtils.closeQuietly(out);
        }
        if (movedTo) {
            SB_DocumentListActivity.getSelectedPaths(holder.activity).add(zipPath);
            holder.activity.fileOperationHelper.setItems(SB_DocumentListActivity.getSelectedPaths(holder.activity));
            SB_MyApplication.sortMode = 0;
            SB_MyApplication.selectedFiles = new ArrayList<>();
        }
        // The archive path is shown whenever no exception occurred, whether or not any entry was
        // written.
        Toast.makeText(holder.activity.getApplicationContext(), "" + zipPath, Toast.LENGTH_SHORT).show();
        holder.activity.clearSelection();
        dialog.dismiss();
    }
}
