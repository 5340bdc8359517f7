/*
 * Click handler for one archive row. Outside selection mode, a click copies the current selection
 * into the global selectedFiles and opens a folder picker whose ArchivesNewFolderDialogListener
 * extracts this row's archive. Inside selection mode, it toggles the row and sets the header
 * controls and bottom bar from the number of rows now selected.
 */
package app.listeners;

import android.os.Bundle;
import android.view.View;

import app.dialogs.FolderPickerDialog;
import filemanager.filebrowser.explorer.es.Activitys.SB_ArchivesListActivity;
import filemanager.filebrowser.explorer.es.R;
import filemanager.filebrowser.explorer.es.SB_MyApplication;
import androidx.fragment.app.FragmentManager;
import app.helpers.DialogHelper;
import models.DocumentItem;

import java.util.ArrayList;

public class ArchivesSelectClickListener implements View.OnClickListener {

    public final SB_ArchivesListActivity.ArchivesAdapter header;
    public final DocumentItem holder;

    public ArchivesSelectClickListener(SB_ArchivesListActivity.ArchivesAdapter header, DocumentItem holder) {
        this.header = header;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (!SB_ArchivesListActivity.isSelectMode(header.activity)) {
            SB_MyApplication.sortMode = 0;
            SB_MyApplication.selectedFiles = new ArrayList<>();
            SB_MyApplication.selectedFiles.addAll(header.activity.adapter.getSelectedPaths());
            FolderPickerDialog dialog = new FolderPickerDialog(new ArchivesNewFolderDialogListener(this));
            Bundle args = new Bundle();
            // The picker gets type 3, while the popup menu's extract passes 2.
            args.putInt("type", 3);
            dialog.setArguments(args);
            dialog.setRetainInstance(false);
            FragmentManager manager = header.activity.getSupportFragmentManager();
            dialog.cancelable = false;
            dialog.canceledOnTouchOutside = true;
            DialogHelper.show(manager, 0, dialog, "", 1);
        } else {
            // In selection mode, the click toggles this item's selected flag.
            holder.selected = Boolean.valueOf(!holder.selected);
            int selectedCount = header.countSelected();
            // Deselecting the last row leaves selection mode, hides select-all and the bottom bar,
            // and shows the sort button again.
            if (selectedCount == 0) {
                SB_ArchivesListActivity.setSelectMode(header.activity, false);
                header.activity.selectAllButton.setVisibility(View.GONE);
                header.activity.sortButton.setVisibility(View.VISIBLE);
                header.activity.bottomBar.setVisibility(View.GONE);
            } else {
                // When every document is selected, for example 5 of 5, the select-all drawable is
                // shown; with 3 of 5 the select-none drawable is shown.
                if (selectedCount == header.activity.documents.size()) {
                    header.activity.selectAllButton.setImageResource(R.drawable.ic_white_select_all);
                } else {
                    header.activity.selectAllButton.setImageResource(R.drawable.ic_white_select_none);
                }
                header.activity.bottomBar.setVisibility(View.VISIBLE);
            }
            // The adapter redraws so that the toggled row's new state appears.
            header.notifyDataSetChanged();
        }
    }
}
