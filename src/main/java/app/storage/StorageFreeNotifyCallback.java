package app.storage;

import android.os.Handler;

import app.observers.StorageStatsObserver;

/** Reports a finished storage free to the cleaner's handler as message 0x1100 (clean done). */
public class StorageFreeNotifyCallback implements StorageStatsObserver {
    private final Handler handler;

    public StorageFreeNotifyCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onRemoveCompleted(String packageName, boolean succeeded) {
        handler.obtainMessage(0x1100).sendToTarget();
    }
}
