/*
 * Builds a popup of view options anchored to SdDoc_Layout. The popup's items reflect the saved
 * hidden-file and layout preferences. Both preferences are read once per click and passed to
 * ViewMenuItemListener, which writes back their inverses when an item is picked.
 */
package app.nav;

import android.content.res.ColorStateList;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import filemanager.filebrowser.explorer.es.R;
import filemanager.filebrowser.explorer.es.SB_MainActivity;
import filemanager.filebrowser.explorer.es.SB_MyApplication;

public class OptionsMenuClickListener implements View.OnClickListener {
  public final SB_MainActivity activity;

  public OptionsMenuClickListener(SB_MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // Resets all tints first so that only SdDoc_img ends up highlighted with purple_500.
    activity.ResetImageColor();
    activity.SdDoc_img.setImageTintList(
        ColorStateList.valueOf(activity.getResources().getColor(R.color.purple_500)));
    PopupMenu popup = new PopupMenu(activity, activity.SdDoc_Layout);
    popup.getMenuInflater().inflate(R.menu.menu_main_op, popup.getMenu());

    // These are snapshots: a new popup and a new listener are built on every click, so each popup
    // sees the values current when it opened.
    boolean showHidden = SB_MyApplication.getShowFiles(activity);
    boolean gridMode = SB_MyApplication.getViewType(activity);

    String title;
    MenuItem showItem = popup.getMenu().findItem(R.id.hidden_show);
    // A true showHidden pairs the visible-eye icon with "Show Hidden File". A false value pairs
    // the crossed-eye icon with "Don't Show Hidden File".
    if (showHidden) {
      showItem.setIcon(R.drawable.ic_visibility_black_24dp);
      title = "Show Hidden File";
    } else {
      showItem.setIcon(R.drawable.ic_visibility_off_black_24dp);
      title = "Don't Show Hidden File";
    }
    showItem.setTitle(title);

    MenuItem gridItem = popup.getMenu().findItem(R.id.view_grid);
    // A true gridMode shows ic_grid_view_black_24dp with "Grid type". Otherwise it shows icon_grid
    // with "List type". ViewMenuItemListener uses the same pairing after a toggle.
    if (gridMode) {
      gridItem.setIcon(R.drawable.ic_grid_view_black_24dp);
      title = "Grid type";
    } else {
      gridItem.setIcon(R.drawable.icon_grid);
      title = "List type";
    }
    gridItem.setTitle(title);

    // This hands over the same snapshot used for the labels, so a toggle saves the opposite of
    // what the menu displayed.
    popup.setOnMenuItemClickListener(new ViewMenuItemListener(this, showHidden, gridMode));
    popup.show();
  }
}
