package app.utils;

/** Binary size units for the storage figures and the info dialogs. */
public enum SizeUnit {
    KB(1024L), MB(1024L * 1024L), GB(1024L * 1024L * 1024L);

    public final long bytes;
    public final long divisor;

    SizeUnit(long bytes) {
        this.bytes = bytes;
        this.divisor = bytes;
    }
}
