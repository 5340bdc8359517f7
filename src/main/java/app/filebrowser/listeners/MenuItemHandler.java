/*
 * Handles the file browser's popup menu for the current selection, with three actions: properties,
 * share and compress. Properties shows an info dialog, share sends every collected path through an
 * ACTION_SEND_MULTIPLE intent, and compress copies the selection into the app-wide
 * SB_MyApplication.selectedFiles before opening a folder picker whose CompressListener reads that
 * list.
 */
package app.filebrowser.listeners;

import fragment.BaseDialogFragment;
import androidx.fragment.app.FragmentManager;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.core.content.FileProvider;

import app.dialogs.FileInfoDialog;
import app.dialogs.FileInfoDialog2;
import app.dialogs.FolderPickerDialog;
import app.helpers.DialogHelper;
import filemanager.filebrowser.explorer.es.R;
import filemanager.filebrowser.explorer.es.SB_MyApplication;

import java.io.File;
import java.util.ArrayList;

/**
 * MenuItemHandler.java : PopupMenu Click Handler
 */
public class MenuItemHandler implements PopupMenu.OnMenuItemClickListener {

	public final FileBrowserFragment browser;

    public MenuItemHandler(FileBrowserFragment browserFragment) {
        browser = browserFragment;
    }

	@Override
	public boolean onMenuItemClick(MenuItem existingItem) {
		switch (existingItem.getItemId()) {

			case R.id.action_property:
                ArrayList<String> selectedFile= FileBrowserFragment.getAdapter(browser).getSelectedFiles();
                BaseDialogFragment dialogFragment;
                // Exactly one selected path gets the single-file dialog; any other count, zero
                // included, goes to FileInfoDialog2 with the whole list.
                if (selectedFile.size() == 1)
                    dialogFragment = new FileInfoDialog(selectedFile.get(0));
                else
                    dialogFragment = new FileInfoDialog2(selectedFile);
                FragmentManager fragmentManager = browser.getActivity().getSupportFragmentManager();
                dialogFragment.dismissed = false;
                dialogFragment.shownByMe = true;
                DialogHelper.addFragment(fragmentManager, 0, dialogFragment, "", 1);
				return true;
			case R.id.actionShare:
                // The collected list is reset first so paths from an earlier collection are not
                // shared again; collectPathsOf then adds to it for each selected entry.
                FileBrowserFragment.setCollectedPaths(browser, new ArrayList<String>());
                ArrayList<String> pathList = FileBrowserFragment.getAdapter(browser).getSelectedFiles();
                for (int i1 = 0; i1 < pathList.size(); i1++) {
                    File f = new File(pathList.get(i1));
                    FileBrowserFragment.collectPathsOf(browser, f);
                }
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                intent.putExtra(Intent.EXTRA_SUBJECT, "Here are some files.");
                intent.setType("*/*");

                ArrayList<Uri> files = new ArrayList<>();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    for (int i = 0; i < FileBrowserFragment.getCollectedPaths(browser).size(); i++) {
                        Uri fileUri = FileProvider.getUriForFile(
                                browser.getActivity(),
                                "filemanager.filebrowser.explorer.es.provider",
                                new File(FileBrowserFragment.getCollectedPaths(browser).get(i)));
                        files.add(fileUri);
                    }
                } else {
                    for (int i = 0; i < FileBrowserFragment.getCollectedPaths(browser).size(); i++) {
                        Uri fileUri = Uri.fromFile(new File(FileBrowserFragment.getCollectedPaths(browser).get(i)));
                        files.add(fileUri);
                    }
                }
                intent.putParcelableArrayListExtra(
                        Intent.EXTRA_STREAM, files);

                // The intent is started directly, so the system picks or asks for the receiving
                // app.
                browser.startActivity(intent);
                return true;
			case R.id.action_compress:
				// The global list is replaced, not appended to, so only the current selection is
				// compressed; CompressListener reads it after the folder pick, by which time the
				// adapter's selection may be gone.
				SB_MyApplication.sortMode = 0;
                SB_MyApplication.selectedFiles = new ArrayList<>();
                SB_MyApplication.selectedFiles.addAll(FileBrowserFragment.getAdapter(browser).getSelectedFiles());

                FolderPickerDialog.FolderPickListener listener1 = new CompressListener(this);
				Bundle b1 = new Bundle();
                // The picker gets type 2 and cannot be cancelled by tapping outside, so it closes
                // only through its own buttons or CompressListener's dismiss.
                b1.putInt("type", 2);
                FolderPickerDialog fragment1 = new FolderPickerDialog(listener1);
                fragment1.setArguments(b1);
                fragment1.setCancelable(false);
                FragmentManager fragmentManager1 = browser.getActivity().getSupportFragmentManager();
                fragment1.dismissed = false;
                fragment1.shownByMe = true;
                DialogHelper.addFragment(fragmentManager1, 0, fragment1, "", 1);
                return true;
			}
        // Any other menu id reports the click as not handled.
        return false;
    }
}
