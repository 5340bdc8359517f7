package app.drive;

import W.D_2;

/**
 * Has no state; it only provides the type that the fragment keys and creates.
 */
public final class DriveDebugViewModel extends D_2 {
}
