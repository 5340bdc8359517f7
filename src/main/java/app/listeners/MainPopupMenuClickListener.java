/*
 * Shows the main screen's options popup. All icon tints are cleared and card 4 is tinted, then the
 * menu is inflated, anchored on popupMenuLayout. The show-hidden and view-type items take their
 * icon and title from the stored settings, and the same two values go to
 * MainPopupMenuItemListener, which saves their inverse when an item is tapped.
 */
package app.listeners;

import android.content.res.ColorStateList;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import filemanager.filebrowser.explorer.es.Activitys.SB_MainActivity_2;
import filemanager.filebrowser.explorer.es.R;
import filemanager.filebrowser.explorer.es.SB_MyApplication;

public class MainPopupMenuClickListener implements View.OnClickListener {
    final SB_MainActivity_2 activity;

    public MainPopupMenuClickListener(final SB_MainActivity_2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clearIconTints();
        activity.cardIcon4.setImageTintList(ColorStateList.valueOf(activity.getResources().getColor(2131034145)));
        PopupMenu popup = new PopupMenu(activity, activity.popupMenuLayout);
        popup.getMenuInflater().inflate(2131558401, popup.getMenu());
        // Read once each time the popup opens. For example, if hidden files are shown (true), the
        // item reads Show Hidden File and tapping it stores false.
        boolean showHidden = SB_MyApplication.getShowFiles(activity);
        boolean gridView = SB_MyApplication.getViewType(activity);

        MenuItem itemShowHide = popup.getMenu().findItem(R.id.action_showhidden);
        itemShowHide.setIcon(showHidden ? R.drawable.ic_hidden_shown : R.drawable.ic_hidden_not_shown);
        itemShowHide.setTitle(showHidden ? "Show Hidden File" : "Don't Show Hidden File");

        MenuItem itemViewType = popup.getMenu().findItem(R.id.action_viewtype);
        itemViewType.setIcon(gridView ? R.drawable.ic_grid_type : R.drawable.ic_list_type);
        itemViewType.setTitle(gridView ? "Grid type" : "List type");

        popup.setOnMenuItemClickListener(new MainPopupMenuItemListener(MainPopupMenuClickListener.this, showHidden, gridView));
        popup.show();
    }
}
