package app.cleaner;

import java.util.ArrayList;

/** One row of the cleaner screen: an app's cache, a folder of leftovers, or files of one kind. */
public class CleanerChildItem implements Comparable<CleanerChildItem> {
    public String name;
    public String label;
    public String path;
    public String packageName;
    public long size;
    public ArrayList<CleanerChildItem> children = new ArrayList<>();
    public ArrayList<CleanerChildItem> subItems = new ArrayList<>();
    public boolean subItem;
    public boolean visible = true;

    @Override
    public int compareTo(CleanerChildItem other) {
        return Long.compare(size, other.size);
    }
}
