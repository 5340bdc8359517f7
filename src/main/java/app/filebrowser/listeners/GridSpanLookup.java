/*
 * Sets how many grid columns each list position spans, giving null entries five spans and every
 * other entry one.
 */
package app.filebrowser.listeners;

import androidx.recyclerview.widget.GridLayoutManager;

public class GridSpanLookup extends GridLayoutManager.SpanSizeLookup {

    public final FileBrowserFragment browser;

    public GridSpanLookup(FileBrowserFragment fragment) {
        this.browser = fragment;
    }

    @Override
    public int getSpanSize(int i) {

        try {
            Object obj = FileBrowserFragment.getItems(browser).get(i);
            // A null entry takes five spans
            if (obj == null)
                return 5;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 1;
    }
}
