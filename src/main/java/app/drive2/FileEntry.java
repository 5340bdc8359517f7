package app.drive2;

import dd.m_2;

public class FileEntry {
    public String id;
    public String name;
    public m_2 metadata;
    public long size;
    public String mimeType;

    public void setName(String name) {
        this.name = name;
    }
}
