/*
 * Handles choices from the view-options popup built by OptionsMenuClickListener. It can open the
 * sort dialog, toggle the hidden-file or grid preference, or share a store link. Toggles are
 * computed from the showHidden and gridMode snapshots taken when the popup opened, not from
 * re-reading the preferences.
 */
package app.nav;

import androidx.fragment.app.FragmentManager;
import fragment.BaseDialogFragment;

import android.content.Intent;
import android.os.Build;
import android.view.MenuItem;
import android.widget.PopupMenu;

import filemanager.filebrowser.explorer.es.R;
import filemanager.filebrowser.explorer.es.SB_MyApplication;

import app.dialogs.SortDialogFragment;
import app.helpers.DialogHelper;

public class ViewMenuItemListener implements PopupMenu.OnMenuItemClickListener {

  /**
   * Kept to reach the activity for the fragment manager, preferences and startActivity.
   */
  public final OptionsMenuClickListener owner;
  public final boolean showHidden;
  public final boolean gridMode;

  public ViewMenuItemListener(OptionsMenuClickListener owner, boolean showHidden, boolean gridMode) {
    this.owner = owner;
    this.showHidden = showHidden;
    this.gridMode = gridMode;
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    // All paths return true, including unmatched item IDs, so every click is reported as handled.
    switch (item.getItemId()) {
      case R.id.view_sort:
        // The sort dialog gets NoOpDialogCallback, so a selection produces no callback action in
        // this class.
        BaseDialogFragment dialog = new SortDialogFragment(new NoOpDialogCallback(this));
        FragmentManager fragmentManager = owner.activity.getSupportFragmentManager();
        // These flags are set on the fragment before DialogHelper.commitFragment adds it with an
        // empty tag.
        dialog.dismissed = false;
        dialog.shownByMe = true;
        DialogHelper.commitFragment(fragmentManager, 0, dialog, "", 1);
        return true;
      case R.id.hidden_show:
        // The saved value is the inverse of the snapshot. For example, a snapshot of true stores
        // false.
        SB_MyApplication.saveShowFiles(owner.activity, !showHidden);

        // The icon is updated only on API 29 and above; on older versions just the preference
        // changes. The icon follows the new value: a snapshot of true now shows the crossed-eye
        // icon, matching how OptionsMenuClickListener labels false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
          item.setIcon(showHidden ? R.drawable.ic_visibility_off_black_24dp : R.drawable.ic_visibility_black_24dp);
        }
        break;
      case R.id.view_grid:
        // Stores the opposite layout, so a snapshot of false saves true.
        SB_MyApplication.saveViewType(owner.activity, !gridMode);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
          String title;
          // !gridMode is the newly saved value. When it is true, the item gets the grid icon and
          // "Grid type", the same pairing the popup uses when gridMode is true.
          if (!gridMode) {
            item.setIcon(R.drawable.ic_grid_view_black_24dp);
            title = "Grid type";
          } else {
            item.setIcon(R.drawable.icon_grid);
            title = "List type";
          }
          item.setTitle(title);
        }
        break;
      case R.id.view_share:
        // The text is appended to the builder returned by DialogHelper.prefixedText. It joins the
        // app name from resources with a store URL ending in the package name.
        String shareText = DialogHelper.prefixedText("Download now ")
            .append(owner.activity.getResources().getString(R.string.app_name))
            .append(": \nhttps://play.google.com/store/apps/details?id=")
            .append("filemanager.filebrowser.explorer.es")
            .toString();
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        // The NEW_TASK flag is set on the inner send intent; the chooser wraps it and is started
        // from the activity.
        sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        sendIntent.setType("text/plain");
        owner.activity.startActivity(Intent.createChooser(sendIntent, "Share with"));
        return true;
    }

    // The two toggle cases break to this return. The sort and share cases return earlier with the
    // same value.
    return true;
  }
}
