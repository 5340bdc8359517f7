package app.operations;

/** What a file list tells its screen: selection mode began or ended, and the files changed. */
public interface SelectionCallback {
    /** True when the selection is over and the tabs may show again. */
    void onSelectionModeChanged(boolean visible);

    void refresh();
}
