/*
 * Extracts the RAR archive at the clicked item's path into a new folder under the folder the user
 * picks, using Junrar. It then hands the new folder and its contents to the fragment's media scan.
 * The owning FileOpenClickListener supplies both the archive path and the fragment.
 */
package app.filebrowser.listeners;

import android.app.Dialog;
import android.widget.Toast;

import app.dialogs.FolderPickerDialog;
import app.helpers.DialogHelper;
import filemanager.filebrowser.explorer.es.SB_MyApplication;

import java.io.File;
import java.io.IOException;

import com.github.junrar.Junrar;
import com.github.junrar.exception.RarException;
import java.util.ArrayList;
import java.util.Date;

public class CopyIntoFolderListener implements FolderPickerDialog.FolderPickListener {

    public final FileOpenClickListener owner;

    public CopyIntoFolderListener(FileOpenClickListener fileOpenClickListener) {
        owner = fileOpenClickListener;
    }

    @Override
    public void onPick(Dialog dialog, String targetPath, int i) {
        // The new folder's name is the current time in milliseconds, so each extraction lands in
        // its own folder, e.g. 1234 under /sdcard/Docs.
        String childName = DialogHelper.builder("").append(new Date().getTime()).toString();
        String targetPath2 = DialogHelper.concat(targetPath, "/", childName);

        File file = new File(owner.item.path);
        File targetDir = new File(targetPath2);
        try {
            targetDir.mkdirs();
            Junrar.extract(file, targetDir);
        } catch (IOException | RarException e) {
            e.printStackTrace();
            // A failed extraction only shows a toast; the collection and scan steps below still
            // run on whatever was written.
            Toast.makeText(dialog.getContext(), "Could not extract the archive", Toast.LENGTH_LONG).show();
        }

        FileBrowserFragment.setCollectedPaths(owner.holder.browser, new ArrayList<String>());
        FileBrowserFragment.collectPathsOf(owner.holder.browser, new File(targetPath2));
        FileBrowserFragment.getSelectedPaths(owner.holder.browser).addAll(FileBrowserFragment.getCollectedPaths(owner.holder.browser));
        FileBrowserFragment.getDialogHelper(owner.holder.browser).scanFiles(FileBrowserFragment.getSelectedPaths(owner.holder.browser));
        // The folder itself is added after its contents and the list is scanned again, so the
        // second scan covers the extracted files and the folder.
        FileBrowserFragment.getSelectedPaths(owner.holder.browser).add(targetPath2);
        FileBrowserFragment.getDialogHelper(owner.holder.browser).scanFiles(FileBrowserFragment.getSelectedPaths(owner.holder.browser));
        SB_MyApplication.sortMode = 0;
        SB_MyApplication.selectedFiles = new ArrayList<>();

        FileBrowserFragment.clearSelection(owner.holder.browser);

        dialog.dismiss();
    }
}
