package model;

import java.io.File;

/** An image row from the media store: its id, file name and path. */
public class MediaItem {
    public long id;
    public String name;
    public String path;
    public boolean selected;
    public final File file;

    public MediaItem(long id, String name, String path) {
        this(id, name, path, new File(path));
    }

    public MediaItem(long id, String name, String path, File file) {
        this.id = id;
        this.name = name;
        this.path = path;
        this.file = file;
    }
}
