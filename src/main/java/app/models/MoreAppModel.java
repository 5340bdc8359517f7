package app.models;

/** One entry of the more-apps list: its name, icon address and store link. */
public class MoreAppModel {
    public String appname;
    public String appimage;
    public String applink;

    public MoreAppModel(String appname, String appimage, String applink) {
        this.appname = appname;
        this.appimage = appimage;
        this.applink = applink;
    }
}
