/*
 * Shows a list of files in a RecyclerView, lets the user select entries, and acts on the selection
 * through dialogs, with helpers to delete files, extract zip archives and open a file in another
 * app. The fragment gets its FileItem list from the three-argument constructor or from
 * updateItems, and the inner FileAdapter draws it with one of three holder classes chosen by the
 * fragment-wide viewType and the stored list/grid preference. Selection state is shared by the
 * adapter, onClick and the static accessors: selectionMode, each item's selected flag,
 * selectedPaths and collectedPaths. The five action-bar layouts all route to onClick. onCreateView
 * must run before binding, clearing the selection or opening files, because it sets activity,
 * packageManager, adapter and actionBar.
 */
package app.filebrowser.listeners;

import app.utils.FileSizeFormatter;

import com.bumptech.glide.Glide;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;

import app.helpers.DialogHelper;
import app.model.FileItem;
import helpers.FileOperationHelper;
import app.operations.SelectionCallback;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.ConfirmDialog;
import app.dialogs.FolderPickerDialog;
import app.dialogs.RenameDialog;

import filemanager.filebrowser.explorer.es.R;
import filemanager.filebrowser.explorer.es.SB_MyApplication;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import org.apache.commons.io.IOUtils;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class FileBrowserFragment extends Fragment implements View.OnClickListener {
    public RecyclerView recyclerView;
    public TextView emptyView;
    public FileAdapter adapter;
    public Activity activity;
    /**
     * Built in onCreateView with a MediaScanCallback wrapping this fragment, so it is null until
     * the view exists.
     */
    public FileOperationHelper dialogHelper;
    public SelectionCallback callback;
    /**
     * Set by the three-argument constructor and read by onCreateView, getItemViewType and
     * onBindViewHolder: 1 selects the three-column media grid, 0 the detailed row or cell, and any
     * other value the compact holder picked by isListMode.
     */
    public int viewType = 0;
    /**
     * Backing list for the adapter. updateItems assigns the caller's list to this field without
     * copying it, so the caller and the adapter then share one object.
     */
    public ArrayList<FileItem> items = new ArrayList();
    public LinearLayout actionBar;
    public LinearLayout firstOptionLayout,secondOptionLayout,thirdOptionLayout,
            renameLayout,moreLayout;
    /**
     * While true, every bound item shows a check mark or tick reflecting its selected flag.
     * clearSelection sets it back to false.
     */
    public boolean selectionMode=false;
    /**
     * Grows in onClick and deleteFiles and is never cleared in this class. setSelectedPaths
     * replaces the list.
     */
    public ArrayList<String> selectedPaths = new ArrayList<>();
    /**
     * Accumulator filled by collectPaths. It keeps its contents between calls until
     * setCollectedPaths swaps it out.
     */
    public ArrayList<String> collectedPaths = new ArrayList<>();
    public PackageManager packageManager;
    /**
     * Read from SB_MyApplication.getViewType in onCreateView: true means single-column rows, false
     * means grid cells. Holder constructors also read it when they are created.
     */
    public boolean isListMode;

    /**
     * Walks a file or folder depth-first and appends the absolute path of every non-directory to
     * the shared collectedPaths field, then returns that same list. Nothing is cleared first, so
     * two calls in a row concatenate their results; reset the list through setCollectedPaths
     * between walks. Example: a folder holding a.txt and sub/b.txt adds both file paths, and the
     * two folders themselves are never added.
     */
    public final ArrayList<String> collectPaths(File file) {
        if(file.isDirectory()){
            try{
                // listFiles returns null for a folder that cannot be read. Reading files.length
                // then throws, the middle catch logs it, and that folder adds nothing.
                File[] files = file.listFiles();
                try{
                    for(int i = 0;i<files.length;i++){
                        try{
                            if(files[i].isDirectory()){
                                // The return value is ignored because the recursive call fills the
                                // same collectedPaths list.
                                collectPaths(files[i]);
                            }else{
                                collectedPaths.add(files[i].getAbsolutePath());
                            }
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }
            }catch(Exception e){
                e.printStackTrace();
            }
        }else{
            // A plain file passed at the top level is added as it is.
            collectedPaths.add(file.getAbsolutePath());
        }

        return collectedPaths;
    }

    /**
     * Extracts the zip at source into destinationPath/outputFolder, creating that folder if
     * needed, and returns true only if the whole archive was read without an IOException. Example:
     * outputFolder "a", destinationPath "/sdcard/Download" and an entry named "img/p.png" produce
     * /sdcard/Download/a/img/p.png.
     */
    public final boolean unzip(String source,String outputFolder,String destinationPath) {
        File outputPath = new File(destinationPath);
        File parentOutputPath = new File(outputPath,outputFolder);
        if(!parentOutputPath.isDirectory()){
            // The mkdirs result is not checked. If the folder still cannot be created, opening the
            // first output file throws FileNotFoundException, which is an IOException, and the
            // method returns false.
            parentOutputPath.mkdirs();
        }
        // Both streams are declared outside the try so that the finally block can close whichever
        // ones are still open when an entry fails partway.
        FileOutputStream fileOutputStream = null;
        ZipInputStream zipInputStream = null;
        try{
            FileInputStream fileInputStream = new FileInputStream(source);
            zipInputStream = new ZipInputStream(new BufferedInputStream(fileInputStream));
            // A 1 KB buffer reused for every entry.
            byte[] bytes = new byte[1024];
            ZipEntry zipEntry = null;
            while((zipEntry = zipInputStream.getNextEntry())!=null){
                String entryName = zipEntry.getName();
                // Skip entries whose names would lead outside the target folder
                File entryFile = new File(parentOutputPath, entryName);
                // The appended separator stops a sibling folder such as /out/a2 from passing as a
                // prefix of /out/a. An entry like "../x" canonicalises outside and is skipped, and
                // so is an entry that resolves to the target folder itself, because it lacks the
                // trailing separator.
                if(!entryFile.getCanonicalPath().startsWith(parentOutputPath.getCanonicalPath() + File.separator)){
                    continue;
                }
                if(zipEntry.isDirectory()){
                    entryFile.mkdirs();
                }else{
                    // Creates the parent folders for file entries whose directory entries are
                    // missing from the archive or come after them.
                    entryFile.getParentFile().mkdirs();
                    // Writes to the same location as entryFile, with the path built by joining the
                    // parts with "/".
                    fileOutputStream = new FileOutputStream(parentOutputPath.getAbsoluteFile() + "/" + entryName);
                    int readBytes;
                    // read returns -1 at the end of the current entry rather than the end of the
                    // archive, so this loop copies exactly one entry.
                    while((readBytes = zipInputStream.read(bytes))!=-1){
                        fileOutputStream.write(bytes,0,readBytes);
                    }
                    // Closing here releases each output file before the next entry is opened. The
                    // finally block only ever holds the last stream.
                    fileOutputStream.close();
                    zipInputStream.closeEntry();
                }
            }
            zipInputStream.close();
            return true;
        }catch(IOException e){
            e.printStackTrace();
            return false;
        }finally{
            // closeQuietly ignores null and already-closed streams, so closing again after a
            // successful run has no effect.
            IOUtils.closeQuietly(fileOutputStream);
            IOUtils.closeQuietly(zipInputStream);
        }
    }

    /**
     * Reads the fragment's items, viewType, isListMode and selectionMode directly on every call.
     * Any change to them shows up only after notifyDataSetChanged, as updateItems and
     * clearSelection do.
     */
    public class FileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Both fields point at the enclosing fragment instance.
         */
        public final FileBrowserFragment fragment = FileBrowserFragment.this;
        public final FileBrowserFragment browser = FileBrowserFragment.this;
        public FileAdapter() {
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Every position gets the same type. 1 and 2 pass through, and any other value, including
         * 0, yields 0. The assignments rewrite viewType with the value it already holds.
         */
        @Override
        public int getItemViewType(int position) {
            if (viewType == 1)
                return viewType = 1;
            if (viewType == 2)
                return viewType = 2;
            return 0;
        }

        /**
         * Scans the list in order and returns the filePath of every item whose selected flag is
         * set. The result is empty when nothing is selected.
         */
        public ArrayList<String> getSelectedFiles() {
            ArrayList<String> selectedFiles = new ArrayList<>();
            for(int i = 0;i<items.size();i++){
                if(items.get(i).selected){
                    selectedFiles.add(items.get(i).filePath);
                }
            }
            return selectedFiles;
        }

        /**
         * Counts the same flag with a full scan, so each call costs one pass over items.
         */
        public int getSelectedCount() {
            int count = 0;
            for(int i = 0;i<items.size();i++){
                if(items.get(i).selected){
                    count++;
                }
            }
            return count;
        }

        /**
         * viewIndex is the type from getItemViewType. Type 0 inflates a row in list mode or a cell
         * otherwise, both wrapped in GridItemHolder. Type 1 uses the media cell. Any other type
         * uses ListItemHolder in list mode or GridItemHolder otherwise. These pairings must match
         * the casts in onBindViewHolder.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewIndex) {
            if (viewIndex == 0) {
                View view;
                if(isListMode){
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.file_browser_row,parent,false);
                }else{
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.file_browser_cell,parent,false);
                }
                return new GridItemHolder(view);
            }else if(viewIndex==1){
                return new MediaItemHolder(DialogHelper.inflate(parent, R.layout.file_browser_media_cell, parent, false));
            }
            if(isListMode){
                return new ListItemHolder(DialogHelper.inflate(parent, R.layout.file_browser_video_row, parent, false));
            }else{
                return new GridItemHolder(DialogHelper.inflate(parent, R.layout.file_browser_cell, parent, false));
            }
        }

        /**
         * Branches on the fragment's viewType field rather than on the holder. This stays
         * consistent because getItemViewType derives the holder type from the same field. Example:
         * viewType 2 with list mode on created a ListItemHolder, and binding reaches the
         * isListMode branch and casts to it. Because the type does not encode isListMode,
         * isListMode must stay fixed while holders exist. viewIndex is the adapter position.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int viewIndex) {
            SimpleDateFormat formatter;
            // A new formatter is built on each bind. It gives day, full month name and four-digit
            // year in the device's default locale.
            formatter = new SimpleDateFormat("dd MMMM yyyy");
            if (viewType == 1) {
                MediaItemHolder itemHolder = ((MediaItemHolder) viewHolder);
                FileItem fileItem = items.get(viewIndex);
                // Glide decodes the file at the item's path, so both pictures and video frames can
                // fill the media cell.
                Glide.with(FileBrowserFragment.this.getActivity()).load(fileItem.getPath()).into(itemHolder.icon);
                // In selection mode the tick overlay shows only on selected items. Outside it the
                // overlay is always hidden, which also resets holders recycled from a selected
                // item.
                if (selectionMode) {
                    if (fileItem.isSelected())
                        itemHolder.iconHolder.setVisibility(View.VISIBLE);
                    else
                        itemHolder.iconHolder.setVisibility(View.GONE);
                } else {
                    itemHolder.iconHolder.setVisibility(View.GONE);
                }
                // The click listener receives the adapter, the item and its position; the
                // long-click listener receives only the adapter.
                itemHolder.itemView.setOnClickListener(new ImageClickListener(this, fileItem, viewIndex));
                itemHolder.itemView.setOnLongClickListener(new MediaLongClickListener(this));
            } else if (viewType == 0) {
                GridItemHolder gridItemHolder = (GridItemHolder) viewHolder;
                FileItem fileItem1 = items.get(viewIndex);
                File file = new File(fileItem1.getPath());
                gridItemHolder.nameText.setText(file.getName());
                // A missing file shows zero size and the epoch date, because File.length and
                // File.lastModified return 0 for it.
                gridItemHolder.detailText.setText(FileSizeFormatter.format(file.length()) + " | " +
                        formatter.format(Long.valueOf(file.lastModified())));
                // Both check images are set explicitly so that a recycled holder never keeps the
                // previous item's state.
                if (selectionMode) {
                    if (fileItem1.isSelected()) {
                        gridItemHolder.checkIcon.setImageResource(R.drawable.ic_check_on);
                    } else {
                        gridItemHolder.checkIcon.setImageResource(R.drawable.ic_check_off);
                    }
                    gridItemHolder.checkIcon.setVisibility(View.VISIBLE);
                } else {
                    gridItemHolder.checkIcon.setVisibility(View.GONE);
                }
                String filePath = fileItem1.getPath();
                try {
                    // Keeps the text from the last dot onward: "/m/Song.MP3" gives ".MP3". With no
                    // dot, lastIndexOf returns -1, substring throws, and the full path is kept,
                    // which falls to the default icon. A dot only in a folder name, as in
                    // "/m/a.b/readme", yields ".b/readme", which also gets the default icon.
                    filePath = filePath.substring(filePath.lastIndexOf("."));
                } catch (Exception exception) {}
                try {
                    // Map the extension to a file category
                    int resId = -1;
                    // Lower-casing lets ".MP3" match ".mp3". Codes 0 to 33 identify known
                    // extensions and -1 means unknown. The default label placed first still runs
                    // only when no case matches.
                    switch (filePath.toLowerCase()) {
                        default:
                            resId = -1;
                            break;
                        case ".mp3" : {
                            resId = 0;
                            break;
                        }
                        case ".wav": {
                            resId = 1;
                            break;
                        }
                        case ".txt": {
                            resId = 2;
                            break;
                        }
                        case ".pdf": {
                            resId = 3;
                            break;
                        }
                        case ".docx": {
                            resId = 4;
                            break;
                        }
                        case ".doc": {
                            resId = 5;
                            break;
                        }
                        case ".xls": {
                            resId = 6;
                            break;
                        }
                        case ".xlsx": {
                            resId = 7;
                            break;
                        }
                        case ".ppt": {
                            resId = 8;
                            break;
                        }
                        case ".pptx": {
                            resId = 9;
                            break;
                        }
                        case ".html": {
                            resId = 10;
                            break;
                        }
                        case ".xml": {
                            resId = 11;
                            break;
                        }
                        case ".css": {
                            resId = 12;
                            break;
                        }
                        case ".psd": {
                            resId = 13;
                            break;
                        }
                        case ".svg": {
                            resId = 14;
                            break;
                        }
                        case ".zip": {
                            resId = 15;
                            break;
                        }
                        case ".rar": {
                            resId = 16;
                            break;
                        }
                        case ".mp4": {
                            resId = 17;
                            break;
                        }
                        case ".mkv": {
                            resId = 18;
                            break;
                        }
                        case ".avi": {
                            resId = 19;
                            break;
                        }
                        case ".flv": {
                            resId = 20;
                            break;
                        }
                        case ".wmv": {
                            resId = 21;
                            break;
                        }
                        case ".mov": {
                            resId = 22;
                            break;
                        }
                        case ".3gp": {
                            resId = 23;
                            break;
                        }
                        case ".divx": {
                            resId = 24;
                            break;
                        }
                        case ".jpeg": {
                            resId = 25;
                            break;
                        }
                        case ".png": {
                            resId = 26;
                            break;
                        }
                        case ".gif": {
                            resId = 27;
                            break;
                        }
                        case ".img": {
                            resId = 28;
                            break;
                        }
                        case ".tiff": {
                            resId = 29;
                            break;
                        }
                        case ".bmp": {
                            resId = 30;
                            break;
                        }
                        case ".jpg": {
                            resId = 31;
                            break;
                        }
                        case ".apk": {
                            resId = 32;
                            break;
                        }
                        case ".vcf": {
                            resId = 33;
                            break;
                        }
                    }
                    // Pick the thumbnail for the category
                    switch (resId) {
                        default:
                            // Unknown extensions, code -1, get the generic file icon.
                            gridItemHolder.thumbnail.setImageResource(R.drawable.ic_default_file);
                            break;
                        case 0:
                        case 1:
                            // For mp3 and wav, shows the embedded cover art. A file without art
                            // makes getEmbeddedPicture return null, reading its length throws, and
                            // the catch shows the default audio icon instead.
                            MediaMetadataRetriever mediaMetadataRetriever =
                                    new MediaMetadataRetriever();
                            try {
                                mediaMetadataRetriever.setDataSource(fileItem1.getPath());
                                byte[] arrayOfByte = mediaMetadataRetriever.getEmbeddedPicture();
                                Bitmap bitmap = BitmapFactory.decodeByteArray(arrayOfByte,
                                        0, arrayOfByte.length);
                                // Glide here uses the activity field set in onCreateView, while
                                // the media branch uses getActivity(); both need the fragment to
                                // be attached.
                                Glide.with(activity).load(bitmap).into(gridItemHolder.thumbnail);
                            } catch (Exception exception) {
                                Glide.with(activity).load(
                                        Integer.valueOf(R.drawable.ic_audio_default)).into(gridItemHolder.thumbnail);
                            } finally {
                                try {
                                    // Releasing in finally frees the retriever even after a failed
                                    // read. Errors from release are only logged.
                                    mediaMetadataRetriever.release();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            break;
                        case 2:
                            gridItemHolder.thumbnail.setImageResource(R.drawable.ic_txt);
                            break;
                        case 3:
                            gridItemHolder.thumbnail.setImageResource(R.drawable.ic_pdf);
                            break;
                        case 4:
                        case 5:
                            gridItemHolder.thumbnail.setImageResource(R.drawable.ic_doc);
                            break;
                        case 6:
                        case 7:
                            gridItemHolder.thumbnail.setImageResource(R.drawable.xls_icon);
                            break;
                        case 8:
                        case 9:
                            gridItemHolder.thumbnail.setImageResource(R.drawable.ic_ppt);
                            break;
                        case 10:
                            gridItemHolder.thumbnail.setImageResource(R.drawable.ic_html);
                            break;
                        case 11:
                            gridItemHolder.thumbnail.setImageResource(R.drawable.ic_xml);
                            break;
                        case 12:
                            gridItemHolder.thumbnail.setImageResource(R.drawable.ic_css);
                            break;
                        case 13:
                            gridItemHolder.thumbnail.setImageResource(R.drawable.ic_psd);
                            break;
                        case 14:
                            gridItemHolder.thumbnail.setImageResource(R.drawable.ic_svg);
                            break;
                        case 15:
                        case 16:
                            gridItemHolder.thumbnail.setImageResource(R.drawable.zip_icon);
                            break;
                        case 17:
                        case 18:
                        case 19:
                        case 20:
                        case 21:
                        case 22:
                        case 23:
                        case 24:
                            // Video extensions let Glide load the path, cropped to fill the
                            // thumbnail view.
                            Glide.with(activity).load(fileItem1.getPath()).centerCrop().into(gridItemHolder.thumbnail);
                            break;
                        case 25:
                        case 26:
                        case 27:
                        case 28:
                        case 29:
                        case 30:
                        case 31:
                            // Image extensions follow the same path as videos. They are kept as
                            // separate cases so the two groups can diverge.
                            Glide.with(activity).load(fileItem1.getPath()).centerCrop().into(gridItemHolder.thumbnail);
                            break;
                        case 32:
                            // getPackageArchiveInfo returns null for an archive it cannot parse,
                            // and the outer catch then shows the fallback icon. The icon is loaded
                            // from the archive itself, so an APK that is not installed still shows
                            // its own icon.
                            try {
                                PackageInfo packageInfo = packageManager.getPackageArchiveInfo(fileItem1.getPath(), PackageManager.GET_META_DATA);
                                packageInfo.applicationInfo.sourceDir = fileItem1.getPath();
                                packageInfo.applicationInfo.publicSourceDir = fileItem1.getPath();
                                try {
                                    gridItemHolder.thumbnail.setImageDrawable(packageInfo.applicationInfo.loadIcon(packageManager));
                                } catch (Exception e) {
                                    // Reached when the archive parsed but its icon could not be
                                    // loaded; the generic APK icon is shown instead.
                                    gridItemHolder.thumbnail.setImageResource(R.drawable.ic_apk);
                                    e.printStackTrace();
                                }
                            } catch (Exception e) {
                                gridItemHolder.thumbnail.setImageResource(R.drawable.ic_apk);
                            }
                            break;
                        case 33:
                            gridItemHolder.thumbnail.setImageResource(R.drawable.ic_vcf);
                            break;
                    }
                } catch (Exception exception) {}
                // This is the only grid branch whose click listener gets the position as well as
                // the item.
                gridItemHolder.itemView.setOnClickListener(new FileOpenClickListener(this, fileItem1, viewIndex));
                gridItemHolder.itemView.setOnLongClickListener(new ItemLongClickListener(this));
            } else if (isListMode) {
                // Reached only when viewType is neither 0 nor 1 and list mode is on, matching the
                // ListItemHolder created for that case.
                ListItemHolder listItemHolder = ((ListItemHolder) viewHolder);
                FileItem fileItem1 = items.get(viewIndex);
                File file1 = new File(fileItem1.getPath());
                // Every file in this branch gets a Glide thumbnail from its path, whatever its
                // extension.
                Glide.with(activity).load(fileItem1.getPath()).into(listItemHolder.videoThumbnail);
                if(isListMode){
                    listItemHolder.videoName.setText(file1.getName());
                    // Same selection rule as the grid: the tick image reflects the selected flag
                    // and is hidden outside selection mode.
                    if(selectionMode){
                        if(fileItem1.isSelected()){
                            listItemHolder.videoTick.setImageResource(R.drawable.ic_check_on);
                        }else{
                            listItemHolder.videoTick.setImageResource(R.drawable.ic_check_off);
                        }
                        listItemHolder.videoTick.setVisibility(View.VISIBLE);
                    }else{
                        listItemHolder.videoTick.setVisibility(View.GONE);
                    }
                }else{
                    if(selectionMode){
                        if(fileItem1.isSelected()){
                            listItemHolder.videoTick.setVisibility(View.VISIBLE);
                        }else{
                            listItemHolder.videoTick.setVisibility(View.GONE);
                        }
                    }else{
                        listItemHolder.videoTick.setVisibility(View.GONE);
                    }
                }
                // The video listeners receive the adapter and the item but no position.
                listItemHolder.itemView.setOnClickListener(new VideoOpenClickListener(this, fileItem1));
                listItemHolder.itemView.setOnLongClickListener(new VideoLongClickListener(this));
            } else {
                // Compact grid for viewType 2 with list mode off: the detail line shows only the
                // size, without a date.
                GridItemHolder gridItemHolder = ((GridItemHolder) viewHolder);
                FileItem fileItem1 = items.get(viewIndex);
                File file = new File(fileItem1.getPath());
                gridItemHolder.nameText.setText(file.getName());
                gridItemHolder.detailText.setText(FileSizeFormatter.format(file.length()));
                if (selectionMode) {
                    if (fileItem1.isSelected()) {
                        gridItemHolder.checkIcon.setImageResource(R.drawable.ic_check_on);
                    } else {
                        gridItemHolder.checkIcon.setImageResource(R.drawable.ic_check_off);
                    }
                    gridItemHolder.checkIcon.setVisibility(View.VISIBLE);
                } else {
                    gridItemHolder.checkIcon.setVisibility(View.GONE);
                }
                // Same extension extraction and category mapping as the detailed grid branch. Edit
                // both switch blocks together so the two layouts keep the same icons.
                String str = fileItem1.getPath();
                try {
                    str = str.substring(str.lastIndexOf("."));
                } catch (Exception exception) {}
                try {
                    // Map the extension to a file category
                    int resId = -1;
                    switch (str.toLowerCase()) {
                        default:
                            resId = -1;
                            break;
                        case ".mp3" : {
                            resId = 0;
                            break;
                        }
                        case ".wav": {
                            resId = 1;
                            break;
                        }
                        case ".txt": {
                            resId = 2;
                            break;
                        }
                        case ".pdf": {
                            resId = 3;
                            break;
                        }
                        case ".docx": {
                            resId = 4;
                            break;
                        }
                        case ".doc": {
                            resId = 5;
                            break;
                        }
                        case ".xls": {
                            resId = 6;
                            break;
                        }
                        case ".xlsx": {
                            resId = 7;
                            break;
                        }
                        case ".ppt": {
                            resId = 8;
                            break;
                        }
                        case ".pptx": {
                            resId = 9;
                            break;
                        }
                        case ".html": {
                            resId = 10;
                            break;
                        }
                        case ".xml": {
                            resId = 11;
                            break;
                        }
                        case ".css": {
                            resId = 12;
                            break;
                        }
                        case ".psd": {
                            resId = 13;
                            break;
                        }
                        case ".svg": {
                            resId = 14;
                            break;
                        }
                        case ".zip": {
                            resId = 15;
                            break;
                        }
                        case ".rar": {
                            resId = 16;
                            break;
                        }
                        case ".mp4": {
                            resId = 17;
                            break;
                        }
                        case ".mkv": {
                            resId = 18;
                            break;
                        }
                        case ".avi": {
                            resId = 19;
                            break;
                        }
                        case ".flv": {
                            resId = 20;
                            break;
                        }
                        case ".wmv": {
                            resId = 21;
                            break;
                        }
                        case ".mov": {
                            resId = 22;
                            break;
                        }
                        case ".3gp": {
                            resId = 23;
                            break;
                        }
                        case ".divx": {
                            resId = 24;
                            break;
                        }
                        case ".jpeg": {
                            resId = 25;
                            break;
                        }
                        case ".png": {
                            resId = 26;
                            break;
                        }
                        case ".gif": {
                            resId = 27;
                            break;
                        }
                        case ".img": {
                            resId = 28;
                            break;
                        }
                        case ".tiff": {
                            resId = 29;
                            break;
                        }
                        case ".bmp": {
                            resId = 30;
                            break;
                        }
                        case ".jpg": {
                            resId = 31;
                            break;
                        }
                        case ".apk": {
                            resId = 32;
                            break;
                        }
                        case ".vcf": {
                            resId = 33;
                            break;
                        }
                    }
                    // Pick the thumbnail for the category
                    switch (resId) {
                        default:
                            gridItemHolder.thumbnail.setImageResource(R.drawable.ic_default_file);
                            break;
                        case 0:
                        case 1:
                            MediaMetadataRetriever mediaMetadataRetriever =
                                    new MediaMetadataRetriever();
                            try {
                                // Same cover-art lookup as above: missing art raises a
                                // NullPointerException that the catch turns into the default audio
                                // icon.
                                mediaMetadataRetriever.setDataSource(fileItem1.getPath());
                                byte[] arrayOfByte = mediaMetadataRetriever.getEmbeddedPicture();
                                Bitmap bitmap = BitmapFactory.decodeByteArray(arrayOfByte,
                                        0, arrayOfByte.length);
                                Glide.with(activity).load(bitmap).into(gridItemHolder.thumbnail);
                            } catch (Exception exception) {
                                Glide.with(activity).load(
                                        Integer.valueOf(R.drawable.ic_audio_default)).into(gridItemHolder.thumbnail);
                            } finally {
                                try {
                                    mediaMetadataRetriever.release();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            break;
                        case 2:
                            gridItemHolder.thumbnail.setImageResource(R.drawable.ic_txt);
                            break;
                        case 3:
                            gridItemHolder.thumbnail.setImageResource(R.drawable.ic_pdf);
                            break;
                        case 4:
                        case 5:
                            gridItemHolder.thumbnail.setImageResource(R.drawable.ic_doc);
                            break;
                        case 6:
                        case 7:
                            gridItemHolder.thumbnail.setImageResource(R.drawable.xls_icon);
                            break;
                        case 8:
                        case 9:
                            gridItemHolder.thumbnail.setImageResource(R.drawable.ic_ppt);
                            break;
                        case 10:
                            gridItemHolder.thumbnail.setImageResource(R.drawable.ic_html);
                            break;
                        case 11:
                            gridItemHolder.thumbnail.setImageResource(R.drawable.ic_xml);
                            break;
                        case 12:
                            gridItemHolder.thumbnail.setImageResource(R.drawable.ic_css);
                            break;
                        case 13:
                            gridItemHolder.thumbnail.setImageResource(R.drawable.ic_psd);
                            break;
                        case 14:
                            gridItemHolder.thumbnail.setImageResource(R.drawable.ic_svg);
                            break;
                        case 15:
                        case 16:
                            gridItemHolder.thumbnail.setImageResource(R.drawable.zip_icon);
                            break;
                        case 17:
                        case 18:
                        case 19:
                        case 20:
                        case 21:
                        case 22:
                        case 23:
                        case 24:
                            // Unlike the detailed grid, videos and images here load without
                            // centerCrop, so the thumbnail keeps Glide's default scaling.
                            Glide.with(activity).load(fileItem1.getPath()).into(gridItemHolder.thumbnail);
                            break;
                        case 25:
                        case 26:
                        case 27:
                        case 28:
                        case 29:
                        case 30:
                        case 31:
                            Glide.with(activity).load(fileItem1.getPath()).into(gridItemHolder.thumbnail);
                            break;
                        case 32:
                            try {
                                PackageInfo packageInfo = packageManager.getPackageArchiveInfo(fileItem1.getPath(), PackageManager.GET_META_DATA);
                                packageInfo.applicationInfo.sourceDir = fileItem1.getPath();
                                packageInfo.applicationInfo.publicSourceDir = fileItem1.getPath();
                                try {
                                    gridItemHolder.thumbnail.setImageDrawable(packageInfo.applicationInfo.loadIcon(packageManager));
                                } catch (Exception e) {
                                    gridItemHolder.thumbnail.setImageResource(R.drawable.ic_apk);
                                    e.printStackTrace();
                                }
                            } catch (Exception e) {
                                gridItemHolder.thumbnail.setImageResource(R.drawable.ic_apk);
                            }
                            break;
                        case 33:
                            gridItemHolder.thumbnail.setImageResource(R.drawable.ic_vcf);
                            break;
                    }
                } catch (Exception exception1) {}
                // This branch uses its own click and long-click listeners, which receive no
                // position.
                gridItemHolder.itemView.setOnClickListener(new VideoExtensionClickListener(this, fileItem1));
                gridItemHolder.itemView.setOnLongClickListener(new LongClickListener(this));
            }
        }

        /**
         * Holds the image and tick overlay of one media-grid cell. The three-column layout itself
         * comes from onCreateView.
         */
        class MediaItemHolder extends RecyclerView.ViewHolder {
            public ImageView icon;
            public ImageView iconHolder;
            public MediaItemHolder(View view) {
                super(view);
                int i = (view.getResources().getDisplayMetrics()).widthPixels;
                i -= SB_MyApplication.dpToPx(12);
                RelativeLayout relativeLayout = view.findViewById(R.id.fb_cell);
                this.icon = view.findViewById(R.id.fb_image);
                this.iconHolder = view.findViewById(R.id.fb_tick);
            }
        }

        /**
         * Looks up the thumbnail, name, detail, check and container views of a row or cell. In
         * grid mode it also sizes the container from the screen width.
         */
        class GridItemHolder extends RecyclerView.ViewHolder {
            public LinearLayout container;
            public ImageView checkIcon;
            public ImageView thumbnail;
            public TextView detailText;
            public TextView nameText;
            public GridItemHolder(View view) {
                super(view);
                this.thumbnail = view.findViewById(R.id.fb_thumb);
                this.nameText = view.findViewById(R.id.fb_name);
                this.detailText = view.findViewById(R.id.fb_detail);
                this.checkIcon = view.findViewById(R.id.fb_check);
                this.container = view.findViewById(R.id.fb_container);
                if(!isListMode){
                    int width = (view.getResources().getDisplayMetrics()).widthPixels;
                    int height = (view.getResources().getDisplayMetrics()).heightPixels;
                    // Example: on a screen 1080 px wide, if dpToPx(10) returns 30, the container
                    // height is (1080 - 30) / 2.6 = 403.8, cast to 403 px. isListMode is read
                    // once, when the holder is created.
                    float i = ((width - SB_MyApplication.dpToPx(10)) / 2.6f);
                    int j = (height-SB_MyApplication.dpToPx(10)) / 3;
                    container.getLayoutParams().height = (int) i;
                }
            }
        }

        /**
         * Holder for the compact layout. The name view is looked up only in list mode.
         */
        class ListItemHolder extends RecyclerView.ViewHolder {
            public LinearLayout videocontainer;
            public ImageView videoTick;
            public ImageView videoThumbnail;
            public TextView videoName;

            public ListItemHolder(View view) {
                super(view);
                this.videoTick = (ImageView) view.findViewById(R.id.fb_tick);
                this.videoThumbnail = (ImageView) view.findViewById(R.id.fb_image);
                TextView titleText = (TextView) view.findViewById(R.id.fb_title);
                // In list mode only videoName is set. Otherwise videoName stays null and the
                // cell's height is a third of the screen width minus 12 dp.
                if(isListMode){
                    this.videoName = (TextView) view.findViewById(R.id.fb_video_name);
                }else{
                    this.videocontainer = (LinearLayout) view.findViewById(R.id.fb_cell);
                    int i = (view.getResources().getDisplayMetrics()).widthPixels;
                    i -= SB_MyApplication.dpToPx(12);
                    videocontainer.getLayoutParams().height = (int) (i / 3.0);
                }
            }
        }
    }

    /**
     * Unselects every item, leaves selection mode, notifies the callback with true, hides the
     * action bar and redraws every row. It needs onCreateView to have run, and a callback from the
     * three-argument constructor; otherwise the dereferences below throw a NullPointerException.
     */
    public static void clearSelection(FileBrowserFragment fileBrowserFragment) {
        FileAdapter modernAdapter = fileBrowserFragment.adapter;
        for (int i = 0; i < getItems(fileBrowserFragment).size(); i++) {
            try {
                // Catching per item lets the remaining items be cleared even if one entry fails.
                getItems(fileBrowserFragment).get(i).selected = false;
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        fileBrowserFragment.selectionMode = false;
        fileBrowserFragment.callback.onSelectionModeChanged(true);
        fileBrowserFragment.actionBar.setVisibility(View.GONE);
        modernAdapter.notifyDataSetChanged();
    }

    /**
     * Assigns the list before notifying. If this is called before onCreateView, adapter is null
     * and the NullPointerException is caught, but the new list stays stored, and onCreateView
     * later shows it and sets the empty view.
     */
    public void updateItems(ArrayList<FileItem> items) {
        try {
            this.items = items;
            adapter.notifyDataSetChanged();
            // The empty view appears only when the new list has no entries.
            if (items.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void openFile(File file) {
        Uri fileUri;
        String mime = null;
        MimeTypeMap map = MimeTypeMap.getSingleton();
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fileUri = FileProvider.getUriForFile(activity, "filemanager.filebrowser.explorer.es.provider",
                    file);
            mime = map.getMimeTypeFromExtension("vcf");
            intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            mime = map.getMimeTypeFromExtension("vcf");
            intent = new Intent(Intent.ACTION_VIEW);
            fileUri = Uri.fromFile(file);
        }
        intent.setDataAndType(fileUri, mime);
        startActivity(intent);
    }


    /**
     * The result of each delete is ignored, and every path is appended to selectedPaths whether or
     * not its deletion succeeded. File.delete does not recurse, so a folder is removed only when
     * it is already empty.
     */
    public final void deleteFiles(ArrayList<String> sources) {
        for (String path : sources) {
            File f = new File(path);
            f.delete();
            selectedPaths.add(f.getAbsolutePath());
        }
    }

    /**
     * Sets activity, packageManager and adapter before the RecyclerView gets its adapter, because
     * binding reads all three.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        View view = inflater.inflate(R.layout.fragment_file_browser, container, false);
        this.recyclerView = view.findViewById(R.id.fb_recycler);
        this.emptyView = view.findViewById(R.id.fb_empty);
        packageManager = activity.getPackageManager();
        adapter = new FileAdapter();
        // The preference must be read before the layout manager is chosen and before any holder is
        // created, since both depend on it.
        isListMode = SB_MyApplication.getViewType(getActivity());
        // The media grid is checked first, so viewType 1 always gets three columns whatever the
        // list-mode preference is.
        if (viewType == 1) {
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        } else if(isListMode){
            recyclerView.setLayoutManager(new GridLayoutManager(activity,1));
        }else{
            // Grid mode uses five spans, and GridSpanLookup decides how many spans each item
            // takes.
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(),5);
            layoutManager.setSpanSizeLookup(new GridSpanLookup(this));
            recyclerView.setLayoutManager(layoutManager);
        }
        recyclerView.setAdapter(adapter);
        // Reflects whatever list the constructor or an earlier updateItems supplied.
        adapter.notifyDataSetChanged();
        if (items.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
        dialogHelper = new FileOperationHelper(getActivity(), new MediaScanCallback(this));
        actionBar = view.findViewById(R.id.action_bar);
        firstOptionLayout = view.findViewById(R.id.first_option_layout);
        secondOptionLayout = view.findViewById(R.id.second_option_layout);
        thirdOptionLayout = view.findViewById(R.id.third_option_layout);
        renameLayout = view.findViewById(R.id.rename_option_layout);
        moreLayout = view.findViewById(R.id.more_option_layout);
        // All five action-bar options route to onClick, which switches on the view id.
        firstOptionLayout.setOnClickListener(this);
        secondOptionLayout.setOnClickListener(this);
        thirdOptionLayout.setOnClickListener(this);
        renameLayout.setOnClickListener(this);
        moreLayout.setOnClickListener(this);
        return view;
    }

    /**
     * The no-argument constructor is the one the framework uses when it recreates the fragment. It
     * leaves items empty, callback null and viewType 0.
     */
    public FileBrowserFragment() {
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to that list show up
     * after the next notifyDataSetChanged.
     */
    public FileBrowserFragment(ArrayList<FileItem> items, SelectionCallback callback,int viewType) {
        this.items = items;
        this.callback = callback;
        this.viewType = viewType;
    }

    /**
     * The static methods below read or write one field, or call one method, of the given fragment.
     * The setters return the value passed in, so a call can sit inside an expression.
     */
    public static ArrayList setSelectedPaths(FileBrowserFragment fileBrowserFragment,
                                              ArrayList selectedPaths) {
        fileBrowserFragment.selectedPaths = selectedPaths;
        return selectedPaths;
    }

    public static void openFileFrom(FileBrowserFragment fileBrowserFragment, File file) {
        fileBrowserFragment.openFile(file);
    }

    public static boolean unzipFile(FileBrowserFragment fileBrowserFragment, String source,
                                     String outputFolder, String destinationPath) {
        return fileBrowserFragment.unzip(source,outputFolder,destinationPath);
    }

    public static boolean setSelectionMode(FileBrowserFragment fileBrowserFragment, boolean b) {
        fileBrowserFragment.selectionMode = b;
        return b;
    }

    public static ArrayList<String> getSelectedPaths(FileBrowserFragment fileBrowserFragment) {
        return fileBrowserFragment.selectedPaths;
    }

    public static ArrayList<String> collectPathsOf(FileBrowserFragment fileBrowserFragment, File file) {
        return fileBrowserFragment.collectPaths(file);
    }

    public static void deleteFilesOf(FileBrowserFragment fileBrowserFragment, ArrayList sources) {
        fileBrowserFragment.deleteFiles(sources);
    }

    public static LinearLayout getActionBar(FileBrowserFragment fileBrowserFragment) {
        return fileBrowserFragment.actionBar;
    }

    /**
     * Resetting this list is the only way to start collectPaths from empty.
     */
    public static ArrayList setCollectedPaths(FileBrowserFragment fileBrowserFragment,
                                               ArrayList collectedPaths) {
        fileBrowserFragment.collectedPaths = collectedPaths;
        return collectedPaths;
    }

    public static FileAdapter getAdapter(FileBrowserFragment fileBrowserFragment) {
        return fileBrowserFragment.adapter;
    }

    public static ArrayList<FileItem> getItems(FileBrowserFragment fileBrowserFragment) {
        return fileBrowserFragment.items;
    }

    public static Activity getActivity(FileBrowserFragment fileBrowserFragment) {
        return fileBrowserFragment.activity;
    }

    public static FileOperationHelper getDialogHelper(FileBrowserFragment fileBrowserFragment) {
        return fileBrowserFragment.dialogHelper;
    }

    public static boolean isSelectionMode(FileBrowserFragment fileBrowserFragment) {
        return fileBrowserFragment.selectionMode;
    }

    public static ArrayList<String> getCollectedPaths(FileBrowserFragment fileBrowserFragment) {
        return fileBrowserFragment.collectedPaths;
    }

    /**
     * Handles the five action-bar options. The first two copy the current selection into
     * SB_MyApplication.selectedFiles and open a non-cancelable folder picker, the third opens a
     * confirmation dialog, the fourth renames one file, and the fifth shows a popup menu.
     */
    @Override
    public void onClick(View v) {
        FragmentManager fm;
        ConfirmDialog confirmDialog;
        switch (v.getId()){
            case R.id.first_option_layout:
                // sortMode 1 and picker type 0 accompany PasteCopyListener; the second option
                // pairs mode 2 and type 1 with PasteMoveListener.
                SB_MyApplication.sortMode = 1;
                // A fresh list each time, so an earlier selection is discarded before the current
                // one is copied in.
                SB_MyApplication.selectedFiles = new ArrayList<>();
                SB_MyApplication.selectedFiles.addAll(adapter.getSelectedFiles());
                // selectedPaths is never cleared here, so repeated operations keep appending to
                // it.
                selectedPaths.addAll(SB_MyApplication.selectedFiles);
                FolderPickerDialog folderPickerDialogCopy = new FolderPickerDialog(new PasteCopyListener(this));
                Bundle bundleCopy = new Bundle();
                bundleCopy.putInt("type",0);
                folderPickerDialogCopy.setArguments(bundleCopy);
                // With setCancelable(false) the back key and outside touches do not dismiss the
                // picker; it closes only through its own controls.
                folderPickerDialogCopy.setCancelable(false);
                fm = getActivity().getSupportFragmentManager();
                folderPickerDialogCopy.dismissed = false;
                folderPickerDialogCopy.shownByMe = true;
                DialogHelper.show(fm,0,folderPickerDialogCopy,"",1);
                break;
            case R.id.second_option_layout:
                SB_MyApplication.sortMode = 2;
                SB_MyApplication.selectedFiles = new ArrayList<>();
                SB_MyApplication.selectedFiles.addAll(adapter.getSelectedFiles());
                selectedPaths.addAll(SB_MyApplication.selectedFiles);
                FolderPickerDialog folderPickerDialogMove = new FolderPickerDialog(new PasteMoveListener(this));
                Bundle bundleMove = new Bundle();
                bundleMove.putInt("type",1);
                folderPickerDialogMove.setArguments(bundleMove);
                folderPickerDialogMove.setCancelable(false);
                fm = getActivity().getSupportFragmentManager();
                folderPickerDialogMove.dismissed = false;
                folderPickerDialogMove.shownByMe = true;
                DialogHelper.show(fm,0,folderPickerDialogMove,"",1);
                break;
            case R.id.third_option_layout:
                // No selection is copied here; SelectionDialogListener receives the fragment and
                // works from its state.
                confirmDialog = new ConfirmDialog(new SelectionDialogListener(this));
                fm = getActivity().getSupportFragmentManager();
                confirmDialog.dismissed = false;
                confirmDialog.shownByMe = true;
                DialogHelper.show(fm,0, confirmDialog,"",1);
                break;
            case R.id.rename_option_layout:
                ArrayList<String> selectedFiles = adapter.getSelectedFiles();
                String fileName = "";
                // Requires exactly one selected file; zero or several show the toast below.
                if(selectedFiles.size()==1){
                    File toBeRenamed = new File(selectedFiles.get(0));
                    // renamedFile starts with the same path as the original; RenameHandler
                    // receives both objects.
                    File renamedFile = new File(toBeRenamed.getAbsolutePath());
                    RenameDialog dialog = new RenameDialog(new RenameHandler(this,toBeRenamed,renamedFile));
                    Bundle dialogBundle = new Bundle();
                    try{
                        // Strips the last extension for the dialog: "report.final.pdf" gives
                        // "report.final". A name without a dot makes substring throw, and the
                        // whole name is used. ".nomedia" gives an empty name, because its only dot
                        // is at index 0.
                        fileName = toBeRenamed.getName().substring(0,toBeRenamed.getName().lastIndexOf("."));
                    }catch(Exception e){
                        fileName = toBeRenamed.getName();
                    }
                    dialogBundle.putString("Name",fileName);
                    dialog.setArguments(dialogBundle);
                    try{
                        fm = getActivity().getSupportFragmentManager();
                        dialog.dismissed = false;
                        dialog.shownByMe = true;
                        // Added through a direct transaction. commit throws IllegalStateException
                        // after the activity has saved its state, and the empty catch then leaves
                        // the dialog unshown without a message.
                        FragmentTransaction transaction = fm.beginTransaction();
                        transaction.add(dialog, "");
                        transaction.commit();
                    }catch(Exception e){
                    }
                }else{
                    Toast.makeText(activity,"please select only single item!",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.more_option_layout:
                PopupMenu popupMenu = new PopupMenu(activity,v);
                popupMenu.getMenuInflater().inflate(R.menu.menu_file_browser_more, popupMenu.getMenu());
                // setForceShowIcon exists only from API 29, so older devices show the menu without
                // icons.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                    popupMenu.setForceShowIcon(true);
                }
                // MenuItemHandler receives the fragment and handles whichever entry of the
                // more-options menu is chosen.
                popupMenu.setOnMenuItemClickListener(new MenuItemHandler(this));
                popupMenu.show();
                break;
        }
    }
}
