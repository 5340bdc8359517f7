/*
 * Presents the activity's category collection as an expandable list: each category is a group row
 * with its title and formatted total size, and each of its child items is a child row. Every call
 * reads the collection live through the activity, so changes appear after notifyDataSetChanged,
 * which the child-click listener calls after toggling visibility. Child rows pick one of three
 * layouts from the item's visible and subItem flags.
 */
package app.listeners;

import app.utils.FileSizeFormatter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import app.cleaner.CleanerCategory;
import app.cleaner.CleanerChildItem;
import filemanager.filebrowser.explorer.es.Activitys.SB_CleanerActivity;
import filemanager.filebrowser.explorer.es.R;

public class CleanerExpandableAdapter extends BaseExpandableListAdapter {
    public final SB_CleanerActivity activity;

    public CleanerExpandableAdapter(SB_CleanerActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object getChild(int i, int i2) {
        // The group index is passed straight to get(), so the collection needs an entry at every
        // index below its size.
        return ((CleanerCategory) SB_CleanerActivity.getCategoryMap(activity).get(i)).children.get(i2);
    }

    @Override
    public long getChildId(int i, int i2) {
        // All ids are 0 and hasStableIds returns false, so the list cannot use ids to track rows
        // across changes.
        return 0;
    }

    @Override
    public View getChildView(int parent_position, final int child_position, boolean z, View child_view, ViewGroup viewGroup) {
        CleanerChildItem dataInfo = ((CleanerCategory) SB_CleanerActivity.getCategoryMap(activity).get(parent_position)).children.get(child_position);
        View v;
        if (dataInfo.visible) {
            if (dataInfo.subItem) {
                v = LayoutInflater.from(activity).inflate(R.layout.sb_clearnner_item_junk_resdual, null);
            } else {
                v = LayoutInflater.from(activity).inflate(R.layout.sb_clearnner_item_junk_children, null);
            }
            TextView title = v.findViewById(R.id.mail_body_txt);
            TextView size = v.findViewById(R.id.usage_size_txt);
            title.setText(dataInfo.name);
            size.setText(FileSizeFormatter.formatSize(activity, dataInfo.size));
        } else {
            // Hidden items keep their child slot and get a placeholder layout instead of being
            // removed, so child indices do not shift when visibility flips.
            v = LayoutInflater.from(activity).inflate(R.layout.sb_clearnner_item_junk_group_empty, null);
        }
        return v;
    }

    @Override
    public int getChildrenCount(int i) {
        // A category whose children list is null reports zero children instead of throwing.
        if (((CleanerCategory) SB_CleanerActivity.getCategoryMap(activity).get(i)).children != null) {
            return ((CleanerCategory) SB_CleanerActivity.getCategoryMap(activity).get(i)).children.size();
        }
        return 0;
    }

    @Override
    public Object getGroup(int i) {
        return SB_CleanerActivity.getCategoryMap(activity).get(i);
    }

    @Override
    public int getGroupCount() {
        return SB_CleanerActivity.getCategoryMap(activity).size();
    }

    @Override
    public long getGroupId(int i) {
        return 0;
    }

    @Override
    public View getGroupView(int parent_position, boolean isExpanded, View convertView, ViewGroup viewGroup) {
        SB_CleanerActivity.ViewHolder holder;
        // Group rows use the view-holder pattern: a new view stores its two TextViews in its tag,
        // and a recycled view reuses them without new lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.sb_cleanner_parent_item, null);
            holder = new SB_CleanerActivity.ViewHolder();
            holder.primaryText = (TextView) convertView.findViewById(R.id.sb_group_textView);
            holder.secondaryText = (TextView) convertView.findViewById(R.id.sb_group_textView_size);
            convertView.setTag(holder);
        } else {
            holder = (SB_CleanerActivity.ViewHolder) convertView.getTag();
        }
        CleanerCategory cleanerCategory = (CleanerCategory) SB_CleanerActivity.getCategoryMap(activity).get(parent_position);
        holder.primaryText.setText(cleanerCategory.title);
        // The size shown is the category's stored total, not a sum over its visible children.
        holder.secondaryText.setText(FileSizeFormatter.formatSize(activity, cleanerCategory.size));
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int i, int i2) {
        // Children must be selectable for the child-click listener to receive taps.
        return true;
    }
}
