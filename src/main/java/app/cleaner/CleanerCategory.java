package app.cleaner;

import java.util.ArrayList;

/** One expandable group of the cleaner screen. */
public class CleanerCategory {
    public String title;
    public long size;
    public ArrayList<CleanerChildItem> children = new ArrayList<>();
}
