/*
 * Parcelable creator that rebuilds NavigationView.SavedState from a Parcel. The one-argument form
 * passes a null class loader, and newArray creates typed arrays of the requested size.
 */
package app.navigation;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.material.navigation.NavigationView;

public final class NavigationStateCreator implements Parcelable.ClassLoaderCreator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return new NavigationView.SavedState(parcel, null);
    }

    @Override
    public Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        return new NavigationView.SavedState(parcel, classLoader);
    }
    
    @Override
    public Object[] newArray(int size) {
        return new NavigationView.SavedState[size];
    }
}
