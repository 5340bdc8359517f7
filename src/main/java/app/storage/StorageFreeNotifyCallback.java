package app.storage;

import android.os.Handler;

/** The observer handed to freeStorageAndNotify; it reports as StorageFreeCallback does. */
public class StorageFreeNotifyCallback extends StorageFreeCallback {
    public StorageFreeNotifyCallback(Handler handler) {
        super(handler);
    }
}
