/*
 * Zips the files listed in the app-wide SB_MyApplication.selectedFiles into one new archive inside
 * a folder the user picks. MenuItemHandler fills that list and opens the folder picker with this
 * listener. onPick streams each eligible file into a ZipOutputStream, then adds the archive to the
 * fragment's selected paths for a media scan and resets the shared selection state.
 */
package app.filebrowser.listeners;

import android.app.Dialog;
import android.util.Log;
import android.widget.Toast;

import app.dialogs.FolderPickerDialog;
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

public class CompressListener implements
        FolderPickerDialog.FolderPickListener {

    public final MenuItemHandler browser;

    public CompressListener(MenuItemHandler menuItemHandler) {
        browser = menuItemHandler;
    }

    @Override
    public void onPick(Dialog dialog, String targetPath, int i) {

        boolean onCompleteOne = false;

        File targetDirectory = new File(targetPath);

        // The archive is named after the current time in milliseconds, so picking /sdcard/Docs at
        // 1234 ms gives /sdcard/Docs/1234.zip.
        String outname = targetDirectory+"/"+new Date().getTime()+".zip";
        FileOutputStream dest = null;
        ZipOutputStream out = null;
        BufferedInputStream origin = null;
        try {
            int BUFFER = 1024;
            dest = new FileOutputStream(outname);

            out = new ZipOutputStream(
                    new BufferedOutputStream(dest));
            byte data[] = new byte[BUFFER];
            for (int i1 = 0; i1 < SB_MyApplication.selectedFiles.size(); i1++) {
                File f = new File(SB_MyApplication.selectedFiles.get(i1));

                File fileToCopy = new File(targetDirectory, f.getName());

                // Skip the target folder itself and files that already lie in it
                if (f.getAbsolutePath().equalsIgnoreCase(targetPath)) {
                } else if (f.getAbsolutePath()
                        .equalsIgnoreCase(fileToCopy.getAbsolutePath())) {

                } else {
                    Log.v("Compress", "Adding: " + SB_MyApplication.selectedFiles.get(i1));

                    FileInputStream fi = new FileInputStream(
                            SB_MyApplication.selectedFiles.get(i1));
                    origin = new BufferedInputStream(
                            fi, BUFFER);
                    ZipEntry entry = new ZipEntry(SB_MyApplication.selectedFiles.get(i1)
                            .substring(SB_MyApplication.selectedFiles.get(i1).lastIndexOf("/") + 1));

                    out.putNextEntry(entry);
                    int count;

                    // Copies in chunks of at most 1024 bytes until read returns -1; a 2500 byte
                    // file goes as 1024, 1024, then 452.
                    while ((count = origin.read(data, 0, BUFFER)) != -1) {
                        out.write(data, 0, count);
                    }
                    onCompleteOne = true;
                    origin.close();
                }
            }

            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, such as a selected path that cannot be opened as a file, dismisses the
            // picker and returns before the toast and the selection clearing below.
            dialog.dismiss();
            return;
        } finally {
            // closeQuietly skips null and swallows IOException, so these release whatever the try
            // left open on an early exit.
            IOUtils.closeQuietly(origin);
            IOUtils.closeQuietly(out);
            IOUtils.closeQuietly(dest);
        }

        // Only when at least one entry was written is the archive scanned and the global selection
        // reset; otherwise selectedFiles keeps its entries.
        if (onCompleteOne) {
            FileBrowserFragment.getSelectedPaths(browser.browser).add(outname);
            FileBrowserFragment.getDialogHelper(browser.browser).scanFiles(FileBrowserFragment.getSelectedPaths(browser.browser));
            SB_MyApplication.sortMode = 0;
            SB_MyApplication.selectedFiles = new ArrayList<>();

        }
        Toast.makeText(browser.browser.getActivity(), ""+outname, Toast.LENGTH_SHORT).show();
        FileBrowserFragment.clearSelection(browser.browser);
        dialog.dismiss();
    }
}
