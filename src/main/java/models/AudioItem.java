/*
 * Plain holder for one song's media-store columns. The constructor sets every field but selected,
 * which starts false; duration is kept as text.
 */
package models;

/** A song from the media store's audio table. */
public class AudioItem {
    public int id;
    public int albumId;
    public String artist;
    public String title;
    public String path;
    public String displayName;
    public String duration;
    public boolean selected;

    public AudioItem(int id, int albumId, String artist, String title, String path, String displayName, String duration) {
        this.id = id;
        this.albumId = albumId;
        this.artist = artist;
        this.title = title;
        this.path = path;
        this.displayName = displayName;
        this.duration = duration;
    }
}
