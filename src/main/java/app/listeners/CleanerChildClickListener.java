/*
 * Handles taps on cleaner list rows: some rows only show their path in a toast, while other rows
 * flip the visibility of the sub-item rows directly beneath them and then refresh the adapter.
 */
package app.listeners;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Toast;

import app.cleaner.CleanerChildItem;
import filemanager.filebrowser.explorer.es.Activitys.SB_CleanerActivity;

public class CleanerChildClickListener implements ExpandableListView.OnChildClickListener {

    public final SB_CleanerActivity activity;

    public CleanerChildClickListener(SB_CleanerActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long j) {
        CleanerChildItem childDataInfo = (CleanerChildItem) SB_CleanerActivity.getAdapter(activity).getChild(groupPosition, childPosition);
        // Rows in group 2, any sub-item row, and top-level rows in group 5 that carry a path are
        // not toggles; they only show their path, if there is one.
        if (groupPosition == 2 || childDataInfo.subItem || (groupPosition == 5 && !childDataInfo.subItem && childDataInfo.path != null)) {
            if (childDataInfo.path != null) {
                Toast.makeText(activity, childDataInfo.path, Toast.LENGTH_SHORT).show();
            }
            return false;
        }
        // Toggle the sub-items that directly follow the clicked item
        int count = SB_CleanerActivity.getAdapter(activity).getChildrenCount(groupPosition);
        // The walk stops at the first non-sub-item, so only the run right after the tapped row
        // flips; e.g. a tap at 2 with sub-items at 3 and 4 and a top-level row at 5 flips rows 3
        // and 4 only.
        for (int i = childPosition + 1; i < count; i++) {
            childDataInfo = (CleanerChildItem) SB_CleanerActivity.getAdapter(activity).getChild(groupPosition, i);
            if (!childDataInfo.subItem) {
                break;
            }
            childDataInfo.visible = !childDataInfo.visible;
        }
        SB_CleanerActivity.getAdapter(activity).notifyDataSetChanged();
        // Returning false leaves the click unconsumed for the list view.
        return false;
    }
}
