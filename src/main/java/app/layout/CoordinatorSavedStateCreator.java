/*
 * Parcelable creator that rebuilds CoordinatorLayout.SavedState from a parcel; the one-argument
 * form passes a null class loader, while the other forwards the caller's loader.
 */
package app.layout;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class CoordinatorSavedStateCreator implements Parcelable.ClassLoaderCreator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return new CoordinatorLayout.SavedState(parcel, null);
    }

    @Override
    public Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        return new CoordinatorLayout.SavedState(parcel, classLoader);
    }

    @Override
    public Object[] newArray(int size) {
        return new CoordinatorLayout.SavedState[size];
    }
}
