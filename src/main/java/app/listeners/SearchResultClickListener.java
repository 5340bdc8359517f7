/*
 * Handles a tap on one search result row in SB_SearchActivity. In selection mode, flagged by the
 * activity's isSearching field, the tap toggles that result's selected flag. It then updates the
 * select-all icon, the selection bar and the delete button from the adapter's selected count.
 * Otherwise a folder is either returned to the caller or opened in SB_DirectoryActivity. A
 * readable file goes to a handler chosen from its lowercased extension: an in-app audio dialog, an
 * outside viewer by MIME type, a folder picker, the image viewer, the package installer or the
 * activity's own openFile.
 */
package app.listeners;

import filemanager.filebrowser.explorer.es.R;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.dialogs.AudioPlayerDialogFragment;
import app.dialogs.FolderPickerDialog;
import app.model.FileEntry;
import filemanager.filebrowser.explorer.es.Activitys.SB_DirectoryActivity;
import filemanager.filebrowser.explorer.es.Activitys.SB_ImageViewrActivity;
import filemanager.filebrowser.explorer.es.Activitys.SB_SearchActivity;
import filemanager.filebrowser.explorer.es.SB_MainActivity;

import java.io.File;
import java.util.ArrayList;

public class SearchResultClickListener implements View.OnClickListener {

    /**
     * Adapter whose activity holds the results list, the buttons and the mode flags that this
     * listener changes.
     */
    public final SB_SearchActivity.SearchResultAdapter holder;
    /**
     * Index of this row in holder.activity.results. The selection branch toggles the entry at this
     * index, and the apk branch passes it on as the "index" extra.
     */
    public final int position;
    /**
     * The entry bound to the row; the open branch reads its path and its directory flag.
     */
    public final FileEntry item;

    public SearchResultClickListener(SB_SearchActivity.SearchResultAdapter holder, int position, FileEntry item) {

        this.holder = holder;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (holder.activity.isSearching) {
            // Selection reaches the entry through results and position, not through item, so the
            // toggle lands on whichever result sits at that index now.
            holder.activity.results.get(position).selected = !holder.activity.results.get(position).selected;

            // The count is taken after the toggle, so it already includes this tap.
            int c = holder.getSelectedCount();
            // Deselecting the last selected row leaves selection mode: the select-all button and
            // the selection bar are hidden, and the delete button comes back.
            if (c == 0) {
                holder.activity.isSearching = false;
                holder.activity.selectAllButton.setVisibility(View.GONE);
                holder.activity.selectionLayout.setVisibility(View.GONE);
                holder.activity.deleteButton.setVisibility(View.VISIBLE);
            } else {
                // Example: with 5 results and 4 selected, selecting the fifth gives c = 5 and the
                // full select-all icon. Deselecting one from there gives 4 and the partial icon.
                if (c == holder.activity.results.size()) {
                    holder.activity.selectAllButton.setImageResource(R.drawable.ic_select_all_on);
                } else {
                    holder.activity.selectAllButton.setImageResource(R.drawable.ic_select_some);
                }
                holder.activity.selectionLayout.setVisibility(View.VISIBLE);
            }

            // Redraws every row so each shows its new selected state.
            holder.notifyDataSetChanged();
        } else {
            String msdCardPath;
            String path = item.getPath();
            File f = new File(path);
            // Folders take this branch; the extension-based opening further down runs only for
            // files whose path can be read.
            if (item.isDirectory()) {
                // When the search screen was opened to pick a folder, the folder path goes back as
                // the "result" extra with RESULT_OK, and the screen closes.
                if (holder.activity.isDirectoryActivity) {
                    holder.activity.setResult(Activity.RESULT_OK, holder.activity.getIntent().putExtra("result", item.getPath()));
                    holder.activity.finish();
                } else {
                    // The root passed on as "getRootpath" is the primary external storage when the
                    // folder path starts with it, and SB_MainActivity.sdCardPath otherwise. The
                    // test is a plain string prefix check.
                    if (item.getPath().startsWith(Environment.getExternalStorageDirectory().getAbsolutePath())) {
                        msdCardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
                    } else {
                        msdCardPath = SB_MainActivity.sdCardPath;
                    }
                    holder.activity.startActivity(new Intent(holder.activity.getApplicationContext(), SB_DirectoryActivity.class).putExtra("ShorcutPath", item.getPath()).putExtra("getRootpath", msdCardPath));
                }
            } else if (f.canRead()) {
                // Only readable files get here; a file that cannot be read gets no response to the
                // tap.
                try {
                    String fileName = f.getName();
                    // The extension keeps its leading dot. "/x/Photo.JPG" gives ".JPG", which
                    // becomes ".jpg" after lowercasing. A file name with no dot makes lastIndexOf
                    // return -1, substring throws, and the catch at the end shows a short message
                    // that the file could not be opened.
                    String substring = fileName.substring(fileName.lastIndexOf("."));
                    // fff is the empty tag used when showing the audio and rar dialogs.
                    String fff = "";
                    // Lowercasing makes the match case-insensitive, but only the last dot counts.
                    // "backup.tar.gz" gives ".gz", which no case lists, so it falls through to
                    // default.
                    String extStr = substring.toLowerCase();

                    int n;

                    // Turns the extension into a group code: 0-1 audio, 2-14 documents opened by
                    // MIME type, 15 zip, 16 rar, 17-24 video, 25-31 images, 32 apk, 33 vcf, and -1
                    // for anything else.
                    switch (extStr) {
                        case ".3gp":
                            n = 23;
                            break;
                        case ".apk":
                            n = 32;
                            break;
                        case ".avi":
                            n = 19;
                            break;
                        case ".bmp":
                            n = 30;
                            break;
                        case ".css":
                            n = 12;
                            break;
                        case ".doc":
                            n = 5;
                            break;
                        case ".flv":
                            n = 20;
                            break;
                        case ".gif":
                            n = 27;
                            break;
                        case ".img":
                            n = 28;
                            break;
                        case ".jpg":
                            n = 31;
                            break;
                        case ".mkv":
                            n = 18;
                            break;
                        case ".mp3":
                            n = 0;
                            break;
                        case ".mp4":
                            n = 17;
                            break;
                        case ".mov":
                            n = 22;
                            break;
                        case ".pdf":
                            n = 3;
                            break;
                        case ".png":
                            n = 26;
                            break;
                        case ".ppt":
                            n = 8;
                            break;
                        case ".psd":
                            n = 13;
                            break;
                        case ".rar":
                            n = 16;
                            break;
                        case ".svg":
                            n = 14;
                            break;
                        case ".txt":
                            n = 2;
                            break;
                        case ".vcf":
                            n = 33;
                            break;
                        case ".wav":
                            n = 1;
                            break;
                        case ".wmv":
                            n = 21;
                            break;
                        case ".xls":
                            n = 6;
                            break;
                        case ".xml":
                            n = 11;
                            break;
                        case ".zip":
                            n = 15;
                            break;
                        case ".divx":
                            n = 24;
                            break;
                        case ".docx":
                            n = 4;
                            break;
                        case ".html":
                            n = 10;
                            break;
                        case ".jpeg":
                            n = 25;
                            break;
                        case ".pptx":
                            n = 9;
                            break;
                        case ".tiff":
                            n = 29;
                            break;
                        case ".xlsx":
                            n = 7;
                            break;
                        default:
                            n = -1;
                            break;
                    }


                    // Acts on the group code; the default case treats -1 the same way as the
                    // document group.
                    switch (n) {

                        case 0:
                        case 1:
                            final ArrayList<String> arrayList = new ArrayList<>();
                            // k becomes the tapped file's place in the playlist, and stays 0 if no
                            // entry matches its path.
                            int k = 0;
                            // for audio
                            for (int i = 0; i < holder.activity.results.size(); i++) {
                                // The playlist holds every mp3 or wav among the results, in list
                                // order. For example, results [a.mp3, b.txt, c.wav] and a tap on
                                // c.wav give [a.mp3, c.wav] with k = 1.
                                if (holder.activity.results.get(i).getPath().toLowerCase().endsWith(".mp3") ||
                                        holder.activity.results.get(i).getPath().toLowerCase().endsWith(".wav")) {
                                    arrayList.add(holder.activity.results.get(i).getPath());
                                    if (holder.activity.results.get(i).getPath().equalsIgnoreCase(item.getPath())) {
                                        k = arrayList.size() - 1;
                                    }
                                }
                            }
                            AudioPlayerDialogFragment fragment = new AudioPlayerDialogFragment();
                            Bundle bundle = new Bundle();
                            bundle.putStringArrayList("arraylist", arrayList);
                            bundle.putInt("position", k);
                            bundle.putInt("id_or_path", 1);
                            fragment.setArguments(bundle);
                            fragment.show(holder.activity.getSupportFragmentManager(), fff);
                            break;

                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                        case 14:

                            // From Android N, a file Uri handed to another app can raise
                            // FileUriExposedException, so a FileProvider content Uri is used
                            // instead. Older versions take the file Uri directly.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                // The MIME type is looked up from the extension without its dot,
                                // so ".pdf" looks up "pdf". For an extension the map does not
                                // know, the lookup returns null.
                                String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(substring.substring(1));
                                Uri uri = FileProvider.getUriForFile(holder.activity.getApplicationContext(), "filemanager.filebrowser.explorer.es.provider", new File(item.getPath()));
                                Intent intent1 = new Intent();
                                intent1.setDataAndType(uri, mime);
                                intent1.setAction(android.content.Intent.ACTION_VIEW);
                                // The start happens through the application context, which is not
                                // an Activity, so FLAG_ACTIVITY_NEW_TASK is needed. The read grant
                                // lets the viewer open the content Uri.
                                intent1.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
                                holder.activity.getApplicationContext().startActivity(intent1);
                            } else {
                                String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(substring.substring(1));
                                Intent intent1 = new Intent(Intent.ACTION_VIEW);
                                intent1.setDataAndType(Uri.fromFile(new File(item.getPath())), mime);
                                // If no installed app accepts the intent, startActivity throws,
                                // and the catch at the end shows the failure toast.
                                holder.activity.startActivity(intent1);
                            }
                            break;

                        case 15:
                            // The zip and rar cases both open a FolderPickerDialog of type 3 that
                            // back press and outside taps cannot dismiss. Each callback is built
                            // on this listener, so it can reach item and holder through the public
                            // fields.
                            FolderPickerDialog fragment3 = new FolderPickerDialog(new CreateFolderCallback(this));
                            Bundle bundle3 = new Bundle();
                            bundle3.putInt("type", 3);
                            fragment3.setArguments(bundle3);
                            fragment3.setCancelable(false);
                            fragment3.show(holder.activity.getSupportFragmentManager(), "");
                            break;

                        case 16:
                            // Same picker as the zip case, but with PasteFileCallback and the
                            // empty fff tag.
                            FolderPickerDialog pickerDialog = new FolderPickerDialog(new PasteFileCallback(this));
                            Bundle bn = new Bundle();
                            bn.putInt("type", 3);
                            pickerDialog.setArguments(bn);
                            pickerDialog.setCancelable(false);
                            pickerDialog.show(holder.activity.getSupportFragmentManager(), fff);
                            break;

                        case 17:
                        case 18:
                        case 19:
                        case 20:
                        case 21:
                        case 22:
                        case 23:
                        case 24:

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                Uri uri = FileProvider.getUriForFile(holder.activity.getApplicationContext(), "filemanager.filebrowser.explorer.es.provider", new File(item.getPath()));
                                Intent intent1 = new Intent();
                                intent1.setDataAndType(uri, "video/*");
                                intent1.setAction(Intent.ACTION_VIEW);
                                intent1.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
                                holder.activity.startActivity(intent1);
                            } else {
                                Intent intent1 = new Intent(Intent.ACTION_VIEW);
                                intent1.setDataAndType(Uri.fromFile(new File(item.getPath())), "video/*");
                                holder.activity.startActivity(intent1);
                            }
                            break;

                        case 25:
                        case 26:
                        case 27:
                        case 28:
                        case 29:
                        case 30:
                        case 31:

                            // Images open in SB_ImageViewrActivity with the absolute path and
                            // position 0; no list of the other results is passed.
                            holder.activity.startActivity(new Intent(holder.activity.getApplicationContext(), SB_ImageViewrActivity.class).putExtra("currentImagePath", f.getAbsolutePath()).putExtra("currentposition", 0));
                            break;

                        case 32:

                            // From Android O, installing needs the user to allow this app to
                            // install packages. Without that permission, the settings screen for
                            // this package opens with request code 1 and the row index in "index",
                            // and no install starts on this tap.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                if (!holder.activity.getPackageManager().canRequestPackageInstalls()) {
                                    Intent intent1 = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                                    intent1.setData(Uri.fromParts("package", holder.activity.getPackageName(), null));
                                    intent1.putExtra("index", this.position);
                                    holder.activity.startActivityForResult(intent1, 1);
                                } else {
                                    Intent localIntent = new Intent(Intent.ACTION_VIEW);
                                    Uri localUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                                            ? FileProvider.getUriForFile(holder.activity.getApplicationContext(),
                                            "filemanager.filebrowser.explorer.es.provider", f)
                                            : Uri.fromFile(f);


                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        // The extra flags are added only when a content Uri is
                                        // used.
                                        localIntent.addFlags(268435457);
                                    }
                                    // The toast shows the apk's full path just before the
                                    // installer starts.
                                    Toast.makeText(holder.activity.getApplicationContext(), f.getAbsolutePath() + "", Toast.LENGTH_SHORT).show();
                                    localIntent.setDataAndType(localUri, "application/vnd.android.package-archive");
                                    holder.activity.startActivity(localIntent);
                                }
                            } else {
                                // Below O no install permission is checked, and the installer
                                // starts directly.
                                Intent localIntent = new Intent(Intent.ACTION_VIEW);
                                Uri localUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                                        ? FileProvider.getUriForFile(holder.activity.getApplicationContext(),
                                        "filemanager.filebrowser.explorer.es.provider", f)
                                        : Uri.fromFile(new File(f.getAbsolutePath()));

                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    localIntent.addFlags(268435457);
                                }

                                Toast.makeText(holder.activity.getApplicationContext(), f.getAbsolutePath() + "", Toast.LENGTH_SHORT).show();
                                localIntent.setDataAndType(localUri, "application/vnd.android.package-archive");
                                holder.activity.startActivity(localIntent);
                            }

                            break;

                        case 33:
                            // .vcf files go to the activity's own openFile instead of to an intent
                            // built here.
                            holder.activity.openFile(new File(item.getPath()));
                            break;

                        default:
                            // Unlisted extensions, such as ".gz", go through the same MIME-type
                            // opening as the document group.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(substring.substring(1));
                                Uri uri = FileProvider.getUriForFile(holder.activity.getApplicationContext(), "filemanager.filebrowser.explorer.es.provider", new File(item.getPath()));
                                Intent intent1 = new Intent();
                                intent1.setDataAndType(uri, mime);
                                intent1.setAction(android.content.Intent.ACTION_VIEW);
                                intent1.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
                                holder.activity.getApplicationContext().startActivity(intent1);
                            } else {
                                String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(substring.substring(1));
                                Intent intent1 = new Intent(Intent.ACTION_VIEW);
                                intent1.setDataAndType(Uri.fromFile(new File(item.getPath())), mime);
                                holder.activity.startActivity(intent1);
                            }
                            break;
                    }
                } catch (Exception exception) {
                    // Any failure in this branch ends in this toast, from a name with no dot to no
                    // app accepting the intent; the exception is not printed.
                    Toast.makeText(holder.activity, "Unable to open file", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
