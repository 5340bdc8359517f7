package app.drive;

import android.os.Bundle;

import folders.DriveFolderItem;
import items.FileRow;

/** What the Drive list's taps do: open a folder, show a file's or folder's details, or go back up. */
public class ZipActionCallback implements FolderAdapter.ActionListener {
    public final DriveDebugFragment fragment;

    public ZipActionCallback(DriveDebugFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFolderClicked(int position) {
        FileRow row = (FileRow) fragment.fileItems.get(position);
        fragment.folderPath.add(new DriveFolderItem(row.id, row.name));
        fragment.loadFolder(row.id);
        fragment.updateToolbarTitle();
    }

    @Override
    public void onFileClicked(int position) {
        FileRow row = (FileRow) fragment.fileItems.get(position);
        Bundle arguments = new Bundle();
        arguments.putString("driveId", row.id);
        arguments.putString("drivePath", fragment.buildPathString(fragment.folderPath));
        arguments.putString("mimeType", row.mimeType);
        arguments.putString("title", row.name);
        arguments.putString("fileSize", row.size);
        arguments.putString("lastUpdate", row.lastUpdate);
        FileInfoDialogFragment dialog = new FileInfoDialogFragment();
        dialog.setArguments(arguments);
        dialog.show(fragment.getParentFragmentManager(), "");
    }

    /**
     * A row's action control shows its details, a folder's too; the back row lists the parent
     * folder again and the current one leaves the path.
     */
    @Override
    public void onActionClicked(int position) {
        if (fragment.fileItems.get(position) instanceof FileRow) {
            onFileClicked(position);
        } else if (fragment.folderPath.size() > 1) {
            DriveFolderItem parent = fragment.folderPath.get(fragment.folderPath.size() - 2);
            fragment.loadFolder(parent == null ? null : parent.id);
            fragment.folderPath.remove(fragment.folderPath.size() - 1);
            fragment.updateToolbarTitle();
        }
    }
}
