/*
 * Fixed view-type numbers: 0 for a header row and 1 for an item row.
 */
package app.drive;

public final class ViewTypes {
    public static final int HEADER_TYPE;

    static {
        HEADER_TYPE = 0;
    }

    public static final int getHeaderType() {
        return HEADER_TYPE;
    }

    public static final int getItemType() {
        return 1;
    }
}
