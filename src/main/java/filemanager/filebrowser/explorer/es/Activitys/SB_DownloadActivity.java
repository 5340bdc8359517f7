/*
 * Lists the files that MediaStore reports under the device's Download folder and sorts them into
 * seven tabs: all files, plus six categories chosen by file extension. onCreate builds one
 * FileBrowserFragment per list, registers them with the tab pager and starts cursor loader 12 with
 * the folder path. onCreateLoader turns that path into a LIKE query, and onLoadFinished rebuilds
 * the lists from the cursor and pushes them into the fragments. The item lists are fields shared
 * by these callbacks. refresh destroys loader 12 before handing the activity to
 * DownloadLoaderRunnable, and selection-mode changes switch paging and the tab strip together.
 */
package filemanager.filebrowser.explorer.es.Activitys;

import app.model.FileItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import android.annotation.SuppressLint;
import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import filemanager.filebrowser.explorer.es.Extera.SB_CustomViewPager;
import filemanager.filebrowser.explorer.es.R;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.listeners.DownloadBackListener;
import app.listeners.DownloadLoaderRunnable;

import ads.AdHelper;
import app.operations.SelectionCallback;

import app.filebrowser.listeners.FileBrowserFragment;

public class SB_DownloadActivity extends AppCompatActivity implements SelectionCallback, LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * onCreateLoader and onLoadFinished replace these lists with new instances, so the fragments
     * built in onCreate see new contents only through updateItems, not through these fields.
     */
    public ArrayList<FileItem> allItems = new ArrayList<>();
    public ArrayList<FileItem> imageItems = new ArrayList<>();
    public ArrayList<FileItem> videoItems = new ArrayList<>();
    public ArrayList<FileItem> audioItems = new ArrayList<>();
    public ArrayList<FileItem> documentItems = new ArrayList<>();
    public ArrayList<FileItem> archiveItems = new ArrayList<>();
    public ArrayList<FileItem> otherItems = new ArrayList<>();
    public SmartTabLayout tabLayout;
    public SB_CustomViewPager viewPager;
    public SB_DownloadActivity.TabPagerAdapter pagerAdapter;
    public FileBrowserFragment allFragment;
    public FileBrowserFragment imagesFragment;
    public FileBrowserFragment videosFragment;
    public FileBrowserFragment audiosFragment;
    public FileBrowserFragment documentsFragment;
    public FileBrowserFragment archiveFragment;
    public FileBrowserFragment otherFragment;
    /**
     * Set once in onCreate and passed to the loader under the "downloadlocation" key.
     */
    public String downloadPath;
    public ImageView backButton;

    /**
     * Builds a FileItem from disk metadata; for a directory the size is the sum of its direct
     * child files only, without recursion.
     */
    public FileItem createFileItem(File file) {
        // A new formatter is created per call, so no formatter instance is shared between calls.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM yyyy");
        String name = file.getName();
        String path = file.getPath();
        // Formatting to a day-level string and parsing it back drops the time of day, so a file
        // modified mid-afternoon gets a Date at midnight of the same day.
        String dateModified = sdf.format(file.lastModified());
        // If parsing fails the item is built with a null date.
        Date date = null;
        try {
            date = sdf.parse(dateModified);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        boolean isFile = file.isFile();
        boolean isDirectory = file.isDirectory();
        boolean isHidden = file.isHidden();
        long size = 0;
        try {
            if (file.isDirectory()) {

                // listFiles can return null for an unreadable directory; the loop then throws, the
                // catch below handles it, and the size stays 0.
                File[] FilesInDirectory = file.listFiles();
                for (File file2 : FilesInDirectory) {
                    if (file2.isFile()) {
                        size += file2.length();
                    }
                }

            } else if (file.isFile()) {
                size += file.length();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        FileItem fileItem = new FileItem(name, path, dateModified, isFile, isDirectory, false, size, date, isHidden, file);
        return fileItem;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // Each flag records whether its category received at least one item in this load; only
        // flagged tabs are given new lists at the end.
        boolean imageView = false;
        boolean videoView = false;
        boolean audioView = false;
        boolean docsView = false;
        boolean archiveView = false;
        boolean otherView = false;
        int tid = loader.getId();
        // Only loader 12 is handled; results from any other id are ignored.
        if (tid == 12) {
            if (cursor != null) {
                allItems = new ArrayList<>();
                imageItems = new ArrayList<>();
                videoItems = new ArrayList<>();
                audioItems = new ArrayList<>();
                documentItems = new ArrayList<>();
                archiveItems = new ArrayList<>();
                otherItems = new ArrayList<>();
                try {
                    // On an empty cursor moveToFirst fails but the do-block still runs once, the
                    // column read throws into the inner catch, and moveToNext ends the loop,
                    // leaving every list empty.
                    cursor.moveToFirst();
                    do {
                        try {
                            String filepath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA));

                            // Skips any path with a segment starting with a dot, i.e. anything
                            // inside or named like a hidden file or folder.
                            if (!filepath.contains("/.")) {
                                File file = new File(filepath);

                                // Directories are excluded from every tab, including All.
                                if (!file.isDirectory()) {
                                    FileItem item = createFileItem(file);
                                    allItems.add(item);

                                    // Takes everything from the last dot of the full path, e.g.
                                    // "…/Download/Photo.JPG" gives ".JPG"; with no dot anywhere,
                                    // substring(-1) throws, fil keeps the whole path and the file
                                    // lands in Other.
                                    String fil = file.getAbsolutePath();
                                    try {
                                        // The dot is searched in the full path, so
                                        // "…/my.folder/readme" yields ".folder/readme", which
                                        // matches no case and goes to Other.
                                        fil = fil.substring(file.getAbsolutePath().lastIndexOf("."));
                                    } catch (Exception ignored) {
                                    }
                                    // Sort the file into its category by extension
                                    try {
                                        // Lower-casing makes matching case-insensitive, so ".JPG"
                                        // hits the ".jpg" case.
                                        switch (fil.toLowerCase()) {
                                            case ".jpeg":
                                            case ".png":
                                            case ".gif":
                                            case ".img":
                                            case ".tiff":
                                            case ".bmp":
                                            case ".jpg":
                                                try {
                                                    imageItems.add(item);
                                                } catch (Exception ignored) {
                                                }
                                                imageView = true;
                                                break;
                                            case ".mp4":
                                            case ".mkv":
                                            case ".avi":
                                            case ".flv":
                                            case ".wmv":
                                            case ".mov":
                                            case ".3gp":
                                            case ".divx":
                                                try {
                                                    videoItems.add(item);
                                                } catch (Exception ignored) {
                                                }
                                                videoView = true;
                                                break;
                                            case ".mp3":
                                            case ".wav":
                                                try {
                                                    audioItems.add(item);
                                                } catch (Exception ignored) {
                                                }
                                                audioView = true;
                                                break;
                                            case ".txt":
                                            case ".pdf":
                                            case ".docx":
                                            case ".doc":
                                            case ".xls":
                                            case ".xlsx":
                                            case ".ppt":
                                            case ".pptx":
                                            case ".html":
                                            case ".xml":
                                            case ".css":
                                            case ".psd":
                                            case ".svg":
                                                try {
                                                    documentItems.add(item);
                                                } catch (Exception ignored) {
                                                }
                                                docsView = true;
                                                break;
                                            case ".zip":
                                            case ".rar":
                                                try {
                                                    archiveItems.add(item);
                                                } catch (Exception ignored) {
                                                }
                                                archiveView = true;
                                                break;
                                            default:
                                                try {
                                                    otherItems.add(item);
                                                } catch (Exception ignored) {
                                                }
                                                otherView = true;
                                        }
                                    } catch (Exception ignored) {
                                    }

                                }
                                System.out.println(" ===>>>>  " + file.getAbsolutePath());
                            }


                        } catch (Exception ignored) {
                        }
                    }
                    while (cursor.moveToNext());

                } catch (Exception ignored) {

                }

                System.out.println("imagefileItems =====>>>>>>>>> " + imageView);
                System.out.println("videofileItems =====>>>>>>>>> " + videoView);
                System.out.println("audiofileItems =====>>>>>>>>> " + audioView);
                System.out.println("docfileItems =====>>>>>>>>> " + docsView);
                System.out.println("archivefileItems =====>>>>>>>>> " + archiveView);
                System.out.println("otherfileItems =====>>>>>>>>> " + otherView);

                // The All tab is always updated, even with an empty list.
                allFragment.updateItems(allItems);

                // A category with no items this load is not given its new empty list, so its tab
                // keeps whatever it showed before.
                if (imageView) {
                    imagesFragment.updateItems(imageItems);
                }
                if (videoView) {
                    videosFragment.updateItems(videoItems);
                }
                if (audioView) {
                    audiosFragment.updateItems(audioItems);
                }
                if (docsView) {
                    documentsFragment.updateItems(documentItems);
                }
                if (archiveView) {
                    archiveFragment.updateItems(archiveItems);
                }
                if (otherView) {
                    otherFragment.updateItems(otherItems);
                }

            }
        }
    }

    /**
     * Nothing is released here; the item lists and fragment contents remain as they were.
     */
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    /**
     * true enables swiping between tabs and shows the tab strip; false disables swiping and hides
     * the strip.
     */
    @Override
    public void onSelectionModeChanged(boolean visible) {
        viewPager.setPagingEnabled(visible);
        tabLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refresh() {
        // Destroying loader 12 drops its cached cursor, so the next start of that id builds a new
        // query instead of redelivering the old result.
        getLoaderManager().destroyLoader(12);
        runOnUiThread(new DownloadLoaderRunnable(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_downloads);
        final FrameLayout adContainerView2 = findViewById(R.id.banner_container_1);
        AdHelper.loadBanner(this, adContainerView2);
        // Builds the path from the external storage root plus "Download"; this string becomes the
        // LIKE pattern in onCreateLoader.
        downloadPath = new File(Environment.getExternalStorageDirectory(), "Download").getAbsolutePath();
        backButton = findViewById(R.id.back);
        viewPager = findViewById(R.id.pager);
        tabLayout = findViewById(R.id.pager_tab_strip);
        pagerAdapter = new SB_DownloadActivity.TabPagerAdapter(getSupportFragmentManager());
        // Each fragment starts with the activity's current (empty) list and this activity as its
        // SelectionCallback.
        allFragment = new FileBrowserFragment(allItems, this, 0);
        imagesFragment = new FileBrowserFragment(imageItems, this, 1);
        videosFragment = new FileBrowserFragment(videoItems, this, 2);
        audiosFragment = new FileBrowserFragment(audioItems, this, 0);
        documentsFragment = new FileBrowserFragment(documentItems, this, 0);
        archiveFragment = new FileBrowserFragment(archiveItems, this, 0);
        otherFragment = new FileBrowserFragment(otherItems, this, 0);
        // Tab order follows the order of these addFragment calls, and all of them must happen
        // before setAdapter below.
        pagerAdapter.addFragment(allFragment, "All");
        pagerAdapter.addFragment(imagesFragment, "Images");
        pagerAdapter.addFragment(videosFragment, "Videos");
        pagerAdapter.addFragment(audiosFragment, "Audios");
        pagerAdapter.addFragment(documentsFragment, "Documents");
        pagerAdapter.addFragment(archiveFragment, "Archive");
        pagerAdapter.addFragment(otherFragment, "Other");
        viewPager.setAdapter(pagerAdapter);
        // The tab strip reads its titles from the adapter, so it is bound only after the pager has
        // its adapter.
        tabLayout.setViewPager(viewPager);
        Bundle bundle = new Bundle();
        bundle.putString("downloadlocation", downloadPath);
        // initLoader either creates loader 12 via onCreateLoader or reuses an existing one; the
        // results arrive in onLoadFinished.
        getLoaderManager().initLoader(12, bundle, this);
        backButton.setOnClickListener(new DownloadBackListener(this));
    }

    /**
     * Starts the scan from empty lists and builds a MediaStore query for all external files whose
     * DATA path contains the download path.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        allItems = new ArrayList<FileItem>();
        imageItems = new ArrayList<FileItem>();
        videoItems = new ArrayList<FileItem>();
        audioItems = new ArrayList<FileItem>();
        documentItems = new ArrayList<FileItem>();
        archiveItems = new ArrayList<FileItem>();
        otherItems = new ArrayList<FileItem>();
        String selectionpathName;
        ArrayList<String> selectionpathNames = new ArrayList();
        // A null bundle or a missing or empty path leaves no selection argument.
        if (args != null) {
            selectionpathName = args.getString("downloadlocation");
        } else {
            selectionpathName = null;
        }
        if (selectionpathName != null && selectionpathName.length() > 0) {
            // Wraps the path in % wildcards, so "/storage/emulated/0/Download" matches any DATA
            // value containing that text anywhere.
            selectionpathNames.add("%" + selectionpathName + "%");
        }
        String[] selectionpathNamesArray = selectionpathNames.toArray(new String[selectionpathNames.size()]);
        // Queries the "external" files collection with a null projection, so all columns are
        // returned, sorted by TITLE ascending.
        return new CursorLoader(this, MediaStore.Files.getContentUri("external"), null, "(" + MediaStore.Files.FileColumns.DATA + " LIKE ?) OR (" + MediaStore.Files.FileColumns.DATA + " LIKE ?)", selectionpathNamesArray, MediaStore.Files.FileColumns.TITLE + " ASC");
    }

    /**
     * Keeps fragments and titles as parallel lists: index i of each belongs to the same tab, which
     * holds because addFragment is the only method that adds to them.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {

        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public int getCount() {
            // The page count is the number of registered fragments, so every index below is backed
            // by an entry in both lists.
            return fragments.size();
        }

        @SuppressWarnings("deprecation")
        @Override
        public Fragment getItem(int position) {
            // Returns the same fragment instance for a given index on every call instead of
            // creating a new one.
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
