/*
 * Handles the document screen's popup menu items for the checked folders. One item fills
 * SB_MyApplication.selectedFiles from the adapter's getCheckedPaths and opens a non-cancelable
 * folder picker whose ZipCompressCallback2 does the compression. Another opens a details dialog
 * for the paths from getCheckedFolderPaths: FileInfoDialog for one path, FileInfoDialog2 for any
 * other count. A third expands each checked folder into files with collectFilePaths, gathers them
 * in activity.collectedFiles and sends them in one ACTION_SEND_MULTIPLE intent.
 */
package app.listeners;

import fragment.BaseDialogFragment;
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
import filemanager.filebrowser.explorer.es.Activitys.SB_DocumentActivity;
import filemanager.filebrowser.explorer.es.SB_MyApplication;

import java.io.File;
import java.util.ArrayList;

public class DocumentMenuListener implements PopupMenu.OnMenuItemClickListener {

    public final SB_DocumentActivity activity;

    public DocumentMenuListener(SB_DocumentActivity activity) {
        this.activity = activity;
    }

@Override
        public boolean onMenuItemClick(MenuItem menuItem) {


            //handle item menu clicks here


            switch (menuItem.getItemId()){
                // selectedFiles gets a fresh list before addAll, so nothing from an earlier
                // selection remains.
                case 2131296389:SB_MyApplication.sortMode = 0;
                    SB_MyApplication.selectedFiles=new ArrayList<>();
                    SB_MyApplication.selectedFiles.addAll(activity.adapter.getCheckedPaths());
                    FolderPickerDialog folderPickerDialog = new FolderPickerDialog(new ZipCompressCallback2(this));
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 2);
                    folderPickerDialog.setArguments(bundle);
                    folderPickerDialog.setCancelable(false);
                    folderPickerDialog.dismissed = false;
                    folderPickerDialog.shownByMe = true;
                    DialogHelper.addFragment(activity.getSupportFragmentManager(), 0, folderPickerDialog, "", 1);
                    return true;

                case 2131296478:
                    ArrayList<String> sharedFilePaths = activity.adapter.getCheckedFolderPaths();

                    // Typed as the common base class so that one set of flag assignments and one
                    // addFragment call serve both dialogs.
                    BaseDialogFragment fileInfoDialog;
                    if (sharedFilePaths.size() == 1) {
                        fileInfoDialog = new FileInfoDialog(sharedFilePaths.get(0));
                    }
                    else {
                        fileInfoDialog = new FileInfoDialog2(sharedFilePaths);
                    }
                    fileInfoDialog.dismissed = false;
                    fileInfoDialog.shownByMe = true;
                    DialogHelper.addFragment(activity.getSupportFragmentManager(), 0, fileInfoDialog, "", 1);

                    return true;

                case 2131296707:ArrayList<String> shared;
                    // collectedFiles is emptied before the walk and read afterwards as the list to
                    // share, so each use of this item starts from empty.
                    activity.collectedFiles=new ArrayList<>();
                    shared=activity.adapter.getCheckedFolderPaths();


                    for (int i = 0; i < shared.size(); i++)
                    {
                        File f = new File(shared.get(i));
                        activity.collectFilePaths(f);
                    }

                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT,"Here are some files.");
                    sendIntent.setType("*/*");

                    ArrayList<Uri> files = new ArrayList<Uri>();

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        for (int i = 0; i < activity.collectedFiles.size(); i++)
                        {
                            Uri contentUri = FileProvider.getUriForFile(activity, "filemanager.filebrowser.explorer.es.provider", new File(activity.collectedFiles.get(i)));
                            files.add(contentUri);
                        }
                    }
                    else {
                        for (int i = 0; i < activity.collectedFiles.size(); i++)
                        {
                            Uri uri = Uri.fromFile(new File(activity.collectedFiles.get(i)));
                            files.add(uri);
                        }
                    }

                    sendIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);

                    activity.startActivity(sendIntent);

                    return true;

                // Unknown ids return false so the menu can handle them elsewhere.
                default:return false;
            }
        }
    }
