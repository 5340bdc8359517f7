/*
 * Handles taps in the main screen's options popup. Share sends a text with the app's name and
 * store link through a chooser, sort opens the sort dialog, and the two toggles store the inverse
 * of the setting read when the popup opened. Every branch, unknown items included, returns true,
 * so the tap counts as handled.
 */
package app.listeners;

import android.content.Intent;
import android.os.Build;
import android.view.MenuItem;
import android.widget.PopupMenu;

import app.dialogs.SortDialogFragment;
import androidx.fragment.app.FragmentManager;
import app.helpers.DialogHelper;
import filemanager.filebrowser.explorer.es.R;
import filemanager.filebrowser.explorer.es.SB_MyApplication;

public class MainPopupMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    private final MainPopupMenuClickListener menuClickListener;
    /**
     * These are the settings as they were when the popup was built. A new listener is created on
     * each opening, so they match what the menu showed.
     */
    private final boolean showHidden;
    private final boolean gridView;

    public MainPopupMenuItemListener(MainPopupMenuClickListener menuClickListener, boolean showHidden, boolean gridView) {
        this.menuClickListener = menuClickListener;
        this.showHidden = showHidden;
        this.gridView = gridView;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_share:
                String sharedBody = "Download now " + menuClickListener.activity.getResources().getString(2131755037) + ": \nhttps://play.google.com/store/apps/details?id=" + "filemanager.filebrowser.explorer.es";
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                sharingIntent.putExtra(Intent.EXTRA_TEXT, sharedBody);
                sharingIntent.setType("text/plain");
                menuClickListener.activity.startActivity(Intent.createChooser(sharingIntent, "Share with"));

                return true;
            case R.id.action_sort:
                // With EmptyDialogCallback, a sort choice made from here triggers no reload. The
                // two flags are set before the fragment is committed through DialogHelper.
                SortDialogFragment sortDialogFragment = new SortDialogFragment(new EmptyDialogCallback(this));
                FragmentManager fragmentManager = menuClickListener.activity.getSupportFragmentManager();
                sortDialogFragment.dismissed = false;
                sortDialogFragment.shownByMe = true;
                DialogHelper.commitFragment(fragmentManager, 0, sortDialogFragment, "", 1);
                return true;
            case R.id.action_showhidden:

                SB_MyApplication.saveShowFiles(menuClickListener.activity, !showHidden);
                // The item is updated only on Android 10 and later; on older versions the stored
                // value still flips but the item keeps its icon.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    item.setIcon(!showHidden ? R.drawable.ic_hidden_shown : R.drawable.ic_hidden_not_shown);
                }
                return true;
            case R.id.action_viewtype:
                SB_MyApplication.saveViewType(menuClickListener.activity, !gridView);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    item.setIcon(!gridView ? R.drawable.ic_grid_type : R.drawable.ic_list_type);
                    item.setTitle(!gridView ? "Grid type" : "List type");
                }

                return true;
            default:
                return true;
        }

    }
}
