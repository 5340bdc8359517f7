/*
 * Success callback for a folder listing. It hides the progress bar and builds a fresh row list: a
 * back row first when the fragment's folder path holds more than one entry, then one FileRow per
 * FileEntry. It then diffs that list against the fragment's fileItems, swaps the contents and
 * dispatches the changes to the fragment's adapter.
 */
package app.drive;

import android.view.View;

import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

import app.drive2.FileEntry;
import app.nativeads.DrawableResources;
import filemanager.filebrowser.explorer.es.R;
import androidx.recyclerview.widget.DiffUtil;
import items.BackItem;
import items.FileRow;
import items.FolderListItem;
import runtime.Checks;
import com.google.android.gms.tasks.OnSuccessListener;

public final class FolderListUpdateListener<TResult> implements OnSuccessListener {
    public final DriveDebugFragment fragment;

    @Override
    public void onSuccess(Object result) {
        List<FileEntry> myList = (List) result;
        ProgressBar progressBar = (ProgressBar) DriveDebugFragment.accessRootView(this.fragment).findViewById(R.id.progress_bar);
        Checks.checkExpression(progressBar, "rootView.progress_bar");
        progressBar.setVisibility(View.GONE);
        ArrayList<FolderListItem> arrayList = new ArrayList<>();
        // More than one path entry means a parent exists: a path of two folders puts the back row
        // at index 0, while a single root entry adds none.
        if (DriveDebugFragment.accessFolderPath(this.fragment).size() > 1) {
            Integer backIcon = DrawableResources.ic_arrow_back;
            BackItem backItem = new BackItem();
            backItem.title = "back";
            backItem.icon = backIcon;
            arrayList.add(backItem);
        }
        for (FileEntry fileItem : myList) {
            // A null entry in the listing throws here.
            Checks.checkExpression(fileItem, "fileItem");
            String id = fileItem.id;
            String name = fileItem.name;
            String mimeType = fileItem.mimeType;
            Checks.checkExpression(mimeType, "fileItem.mimeType");
            // The fragment chooses the icon from the mime type.
            Integer icon = DriveDebugFragment.accessIconResource(this.fragment, mimeType);
            String rowMimeType = fileItem.mimeType;
            String size = String.valueOf(fileItem.size);
            // With no metadata, lastUpdate stays null; otherwise it holds the metadata's toString
            // text.
            String modifiedTime = fileItem.metadata == null ? null : fileItem.metadata.toString();
            FileRow fileRow = new FileRow();
            fileRow.id = id;
            fileRow.name = name;
            fileRow.icon = icon;
            fileRow.mimeType = rowMimeType;
            fileRow.size = size;
            fileRow.lastUpdate = modifiedTime;
            arrayList.add(fileRow);
        }
        // The diff is computed while fileItems still holds the rows the adapter shows, so it must
        // come before the clear below.
        DiffUtil.DiffResult folderDiffUtil = DiffUtil.calculateDiff(new FolderDiffCallback(this.fragment.fileItems, arrayList));
        Checks.checkExpression(folderDiffUtil, "DiffUtil.calculateDiff(folderListDiffUtil)");
        this.fragment.fileItems.clear();
        this.fragment.fileItems.addAll(arrayList);
        FolderAdapter adapter = DriveDebugFragment.accessAdapter(this.fragment);
        // Dispatch follows the data swap, because DiffUtil expects the adapter's backing list to
        // hold the new rows already.
        folderDiffUtil.dispatchUpdatesTo(adapter);
    }

    public FolderListUpdateListener(DriveDebugFragment driveDebugFragment) {
        this.fragment = driveDebugFragment;
    }
}
