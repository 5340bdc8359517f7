package models;

/** One file inside a folder group of the audio, video, document and gallery screens. */
public class FileItem2 {
    public String path;
    public String name;
    public boolean selected;
    public long duration;
}
