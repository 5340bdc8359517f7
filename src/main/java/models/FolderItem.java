package models;

import java.util.ArrayList;

/** A folder group of the audio, video, document and gallery screens. */
public class FolderItem {
    public String name;
    public String path;
    public int count;
    public int itemCount;
    public ArrayList<FileItem2> files = new ArrayList<>();
    public boolean selected;
}
