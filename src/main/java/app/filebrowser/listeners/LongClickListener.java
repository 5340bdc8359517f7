/*
 * Turns a long press into the start of selection mode: it switches the mode on, shows the action
 * bar, then replays a click on the pressed view.
 */
package app.filebrowser.listeners;

import android.view.View;

public class LongClickListener implements View.OnLongClickListener {

    public final FileBrowserFragment.FileAdapter holder;

    public LongClickListener(FileBrowserFragment.FileAdapter holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {

        FileBrowserFragment.setSelectionMode(holder.browser, true);
        FileBrowserFragment.getActionBar(holder.browser).setVisibility(View.VISIBLE);
        // The click runs with selection mode already on, so a click listener such as
        // ImageClickListener toggles this item instead of opening it; returning true consumes the
        // long press.
        v.performClick();
        return true;
    }
}
