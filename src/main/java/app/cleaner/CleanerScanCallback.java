/*
 * Every method is an empty default. A scanner calls dispatchProgress and dispatchFinish, which
 * pass each event to both of their names, so a listener may override whichever name it uses.
 */
package app.cleaner;

import java.util.ArrayList;

/** Progress of one cleaner scan; listeners override the names they use. */
public interface CleanerScanCallback {
    default void onBegin() {}

    default void onProgress(CleanerChildItem item) {}

    default void onItemFound(CleanerChildItem item) {}

    default void onFinish(ArrayList<CleanerChildItem> items) {}

    default void onScanFinished(ArrayList<CleanerChildItem> items) {}

    default void dispatchProgress(CleanerChildItem item) {
        onProgress(item);
        onItemFound(item);
    }

    default void dispatchFinish(ArrayList<CleanerChildItem> items) {
        onFinish(items);
        onScanFinished(items);
    }
}
