/*
 * Empty ViewModel that DriveDebugFragment requests in onActivityCreated; it holds no state.
 */
package app.drive;

import androidx.lifecycle.ViewModel;

public final class DriveDebugViewModel extends ViewModel {
}
