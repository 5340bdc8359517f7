package app.observers;

/** Told when the system has freed storage for a package. */
public interface StorageStatsObserver {
    void onRemoveCompleted(String packageName, boolean succeeded);
}
