/*
 * Handles a tap on a row of the directory list, either toggling that row's selection or opening
 * what the row points at. In selection mode it flips the selected flag of the fileItems entry at
 * the row's position and recounts through the adapter. It then switches the select-all button,
 * bottom bars and header label between the normal and selection layouts. Otherwise a directory
 * goes to loadDirectory, and a readable file is routed by its lower-cased extension to an audio
 * dialog, a folder picker, the image viewer, the contact handler, the install flow or an
 * ACTION_VIEW intent. Entries whose parent is the root path first call NativeAdManager's
 * interstitial methods, then take the same routing with different folder-picker callbacks.
 */
package app.listeners;

import app.model.FileEntry;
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
import app.nativeads.NativeAdManager;
import filemanager.filebrowser.explorer.es.Activitys.SB_DirectoryActivity;
import filemanager.filebrowser.explorer.es.Activitys.SB_ImageViewrActivity1;
import filemanager.filebrowser.explorer.es.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Built for each row with the adapter, the row's index and its entry. All list and UI state it
 * touches is reached through owner.directoryActivity, so it keeps no state beyond these three
 * fields.
 */
public class FileItemClickListener implements View.OnClickListener {
    /**
     * Adapter of the list; gives access to the hosting activity and supplies countSelected,
     * openContact and notifyDataSetChanged.
     */
    public final SB_DirectoryActivity.FileAdapter owner;
    /**
     * Index into directoryActivity.fileItems; selection mode toggles the entry at this index, and
     * the apk settings request sends it as the "index" extra.
     */
    public final int position;
    /**
     * Entry the row shows; used for the root-parent test, for opening, and for finding the tapped
     * track in the audio playlist.
     */
    public final FileEntry item;

    public FileItemClickListener(SB_DirectoryActivity.FileAdapter owner, int position, FileEntry item) {
        this.owner = owner;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // While selection mode is on, a tap only toggles this row's selection and never opens
        // anything.
        if (owner.directoryActivity.selectionMode) {
            owner.directoryActivity.btnSelectAll.setVisibility(View.VISIBLE);
            // Flips the flag on the list's entry at position rather than on item, so both must
            // refer to the same entry for the checkmark to follow the tapped row.
            if (owner.directoryActivity.fileItems.get(position).selected) {
                owner.directoryActivity.fileItems.get(position).selected = false;
            } else {
                owner.directoryActivity.fileItems.get(position).selected = true;
            }
            // Counted after the toggle, so deselecting the only selected row yields 0 here.
            int lastSelected = owner.countSelected();
            // No selection left: leave selection mode and restore the normal bottom bar and
            // storage label.
            if (lastSelected == 0) {
                owner.directoryActivity.btnSelectAll.setVisibility(View.GONE);
                owner.directoryActivity.selectionMode = false;
                owner.directoryActivity.bottomActionSelected.setVisibility(View.GONE);
                owner.directoryActivity.bottomAction.setVisibility(View.VISIBLE);


                // The label depends on whether currentPath begins with the external storage
                // directory path. For example, if that directory is /storage/emulated/0, a
                // currentPath of /storage/emulated/0/Music shows Internal Storage, and any other
                // prefix shows SD-Card Storage.
                if (owner.directoryActivity.currentPath.startsWith(Environment.getExternalStorageDirectory().getAbsolutePath())) {
                    owner.directoryActivity.txtStorage.setText("Internal Storage");
                } else {
                    //This is external storage
                    owner.directoryActivity.txtStorage.setText("SD-Card Storage");
                }
            } else {
                // With every entry selected, the select-all icon takes its activated form. For
                // example, 3 of 3 selected shows the activated icon and the label "3", while 2 of
                // 3 shows the plain icon and "2".
                if (lastSelected == owner.directoryActivity.fileItems.size()) {
                    owner.directoryActivity.btnSelectAll.setImageResource(R.drawable.ic_select_all_activated);
                    owner.directoryActivity.txtStorage.setText("" + lastSelected);
                } else {
                    owner.directoryActivity.btnSelectAll.setImageResource(R.drawable.ic_select_all);
                    owner.directoryActivity.txtStorage.setText("" + lastSelected);
                }
                // Any non-zero count keeps the selection bar in place of the normal bar.
                owner.directoryActivity.bottomAction.setVisibility(View.GONE);
                owner.directoryActivity.bottomActionSelected.setVisibility(View.VISIBLE);
            }
            // Redraws all rows so the changed checkmark is shown.
            owner.notifyDataSetChanged();
        } else {
            // Passed to setCancelable on the folder pickers below, so those dialogs are not
            // dismissed by a back press or an outside tap.
            Boolean bool = false;


            // The root path may be stored with or without a trailing separator
            if (!item.file.getParentFile().getAbsolutePath().equalsIgnoreCase(owner.directoryActivity.rootPath) &&
                    !item.file.getParentFile().getAbsolutePath().equalsIgnoreCase(owner.directoryActivity.rootPath.substring(0, owner.directoryActivity.rootPath.length() - 1))) {
                // Reached when the entry's parent path matches neither rootPath nor rootPath with
                // its last character removed, both compared ignoring case. With a rootPath of
                // /storage/emulated/0/, a parent of /storage/emulated/0 matches the second form
                // and goes to the other branch instead. The header and bars are reset to the
                // normal layout before anything is opened.
                owner.directoryActivity.bottomActionSelected.setVisibility(View.GONE);
                owner.directoryActivity.bottomAction.setVisibility(View.VISIBLE);
                owner.directoryActivity.btnSelectAll.setVisibility(View.GONE);
                if (owner.directoryActivity.currentPath.startsWith(Environment.getExternalStorageDirectory().getAbsolutePath())) {
                    owner.directoryActivity.txtStorage.setText("Internal Storage");
                } else {
                    owner.directoryActivity.txtStorage.setText("SD-Card Storage");
                }

                String currentItem;
                File newFile;
                // newFile holds the same path as item; its canRead result decides whether the file
                // is routed at all.
                currentItem = item.getPath();
                newFile = new File(currentItem);
                // Directories go to loadDirectory at the end; files that can't be read are skipped
                // without any message.
                if (item.isFile()) {
                    if (newFile.canRead()) {
                        // Everything up to the matching catch is guarded. A throw from the
                        // extension split, a FileProvider lookup or startActivity therefore ends
                        // in the Cannot open this file toast.
                        try {
                            Intent intent;

                            String fileName = new File(item.getPath()).getName();
                            // The extension keeps its leading dot, e.g. "/x/Song.MP3" gives
                            // ".MP3", which becomes ".mp3" for the switch. A name with no dot
                            // makes substring throw, and the catch closing this block ends the
                            // click with an error message.
                            String extension = fileName.substring(fileName.lastIndexOf("."));
                            // The switch uses the lower-cased suffix, so .MP3 and .mp3 route
                            // alike, but the MIME lookups below pass extension in its original
                            // case.
                            switch (extension.toLowerCase()) {
                                case ".mp3":
                                case ".wav":
                                    // Builds a playlist of every mp3 or wav path in the current
                                    // listing, in listing order, with suffixes matched ignoring
                                    // case, and records where the tapped file falls in it.
                                    // Example: entries a.txt, b.mp3, c.WAV, d.mp3 with c.WAV
                                    // tapped give the list b.mp3, c.WAV, d.mp3 and posList 1.
                                    ArrayList<String> audioList = new ArrayList<>();
                                    // Stays 0 when no listed path equals the tapped one, so the
                                    // dialog would get the first track's index.
                                    int posList = 0;
                                    for (int i = 0; i < owner.directoryActivity.fileItems.size(); i++) {
                                        try {
                                            if (owner.directoryActivity.fileItems.get(i).getPath().toLowerCase().endsWith(".mp3")
                                                    || owner.directoryActivity.fileItems.get(i).getPath().toLowerCase().endsWith(".wav")) {

                                                try {
                                                    audioList.add(owner.directoryActivity.fileItems.get(i).getPath());

                                                    // The comparison ignores case, like the suffix test
                                                    // above.
                                                    if (owner.directoryActivity.fileItems.get(i).getPath().equalsIgnoreCase(item.getPath())) {
                                                        try {
                                                            posList = audioList.size() - 1;

                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    // The playlist, start index and id_or_path value travel in the
                                    // arguments bundle, which is set before show attaches the
                                    // fragment.
                                    AudioPlayerDialogFragment m = new AudioPlayerDialogFragment();
                                    Bundle args4 = new Bundle();
                                    args4.putStringArrayList("arraylist", audioList);
                                    args4.putInt("position", posList);
                                    args4.putInt("id_or_path", 1);
                                    m.setArguments(args4);
                                    m.show(owner.directoryActivity.getSupportFragmentManager(), "");
                                    break;
                                case ".zip":
                                    // Zip files open a non-cancellable folder picker with type 3,
                                    // given a FolderCreateCallback bound to this listener. What
                                    // follows the choice of a folder lies with that callback.
                                    FolderPickerDialog f12 = new FolderPickerDialog(new FolderCreateCallback(FileItemClickListener.this));
                                    Bundle args12 = new Bundle();
                                    args12.putInt("type", 3);
                                    f12.setArguments(args12);
                                    f12.setCancelable(bool);
                                    f12.show(owner.directoryActivity.getSupportFragmentManager(), "");
                                    break;
                                case ".rar":
                                    // Rar files get the same picker setup but with a
                                    // FileCopyCallback.
                                    FolderPickerDialog f21 = new FolderPickerDialog(new FileCopyCallback(FileItemClickListener.this));
                                    Bundle args21 = new Bundle();
                                    args21.putInt("type", 3);
                                    f21.setArguments(args21);
                                    f21.setCancelable(bool);
                                    f21.show(owner.directoryActivity.getSupportFragmentManager(), "");
                                    break;
                                case ".mp4":
                                case ".mkv":
                                case ".avi":
                                case ".flv":
                                case ".wmv":
                                case ".mov":
                                case ".3gp":
                                case ".divx":
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        intent = new Intent();
                                        // getUriForFile throws IllegalArgumentException when the
                                        // file lies outside the provider's configured paths; the
                                        // outer catch reports it.
                                        Uri contentUri1 = FileProvider.getUriForFile(owner.directoryActivity.activity, "filemanager.filebrowser.explorer.es.provider", new File(item.getPath()));
                                        intent.setDataAndType(contentUri1, "video/*");
                                        intent.setAction(Intent.ACTION_VIEW);
                                        // setFlags replaces any earlier flags, so the read grant
                                        // and the new-task flag are the only ones set.
                                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
                                    } else {
                                        intent = new Intent(Intent.ACTION_VIEW);
                                        Uri screenshotUri = Uri.fromFile(new File(item.getPath()));
                                        intent.setDataAndType(screenshotUri, "video/*");
                                    }
                                    owner.directoryActivity.startActivity(intent);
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
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        // The MIME key is the extension without its dot; for
                                        // example, .pdf gives the lookup key pdf.
                                        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.substring(1));
                                        Uri contentUri = FileProvider.getUriForFile(owner.directoryActivity.activity, "filemanager.filebrowser.explorer.es.provider", new File(item.getPath()));
                                        intent = new Intent();
                                        intent.setDataAndType(contentUri, mime);
                                        intent.setAction(Intent.ACTION_VIEW);
                                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
                                        // Launched through the application context, which needs
                                        // FLAG_ACTIVITY_NEW_TASK on the intent; that flag is set
                                        // above.
                                        owner.directoryActivity.getApplicationContext().startActivity(intent);
                                    } else {
                                        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.substring(1));
                                        intent = new Intent(Intent.ACTION_VIEW);
                                        Uri screenshotUri2 = Uri.fromFile(new File(item.getPath()));
                                        intent.setDataAndType(screenshotUri2, mime);
                                        // Below N the activity itself starts the intent, so no
                                        // new-task flag is needed.
                                        owner.directoryActivity.startActivity(intent);
                                    }
                                    break;
                                case ".vcf":
                                    // vCard files are handed to the adapter's openContact with the
                                    // file.
                                    owner.openContact(new File(item.getPath()));
                                    break;
                                case ".jpeg":
                                case ".png":
                                case ".gif":
                                case ".img":
                                case ".tiff":
                                case ".bmp":
                                case ".jpg":
                                    // Images open the in-app viewer with the absolute path and a
                                    // start position of 0 as extras; .img is routed here along
                                    // with the usual image suffixes.
                                    owner.directoryActivity.startActivity(new Intent(owner.directoryActivity.getApplicationContext(), SB_ImageViewrActivity1.class)
                                            .putExtra("currentImagePath", newFile.getAbsolutePath())
                                            .putExtra("currentposition", 0));
                                    break;
                                case ".apk":
                                    // From Android 8 (O), installing needs the user's permission
                                    // for this app to install unknown apps;
                                    // canRequestPackageInstalls reports whether it is granted.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        boolean canRequestPackageInstalls = owner.directoryActivity.getPackageManager().canRequestPackageInstalls();
                                        if (!canRequestPackageInstalls) {
                                            // Without the permission, this package's settings
                                            // screen opens instead. It is started for result with
                                            // request code 1 and carries the row position as
                                            // "index"; nothing is installed on this tap.
                                            intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                                            intent.setData(Uri.fromParts("package", owner.directoryActivity.getPackageName(), null));
                                            intent.putExtra("index", position);
                                            owner.directoryActivity.startActivityForResult(intent, 1);
                                        } else {
                                            // With the permission, an ACTION_VIEW intent with the
                                            // package-archive MIME type hands the apk to the
                                            // installer.
                                            intent = new Intent(Intent.ACTION_VIEW);
                                            Uri screenshotUri3;
                                            // Inside this O branch SDK_INT is at least O, which is
                                            // above N, so the FileProvider URI is the one used.
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                screenshotUri3 = FileProvider.getUriForFile(owner.directoryActivity.activity, "filemanager.filebrowser.explorer.es.provider", newFile);
                                                // addFlags keeps any flags already set, unlike the
                                                // setFlags calls used for the other types.
                                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
                                            } else {
                                                screenshotUri3 = Uri.fromFile(newFile);
                                            }
                                            // The toast only displays the apk path and has no
                                            // effect on the install.
                                            Toast.makeText(owner.directoryActivity.activity, "" + newFile.getAbsolutePath(), Toast.LENGTH_SHORT).show();
                                            intent.setDataAndType(screenshotUri3, "application/vnd.android.package-archive");
                                            owner.directoryActivity.startActivity(intent);
                                        }
                                    } else {
                                        // Before O there is no install permission to check, so the
                                        // installer intent is built directly, with the same N
                                        // split for the URI.
                                        intent = new Intent(Intent.ACTION_VIEW);
                                        Uri screenshotUri3;
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                            screenshotUri3 = FileProvider.getUriForFile(owner.directoryActivity.activity, "filemanager.filebrowser.explorer.es.provider", newFile);
                                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
                                        } else {
                                            screenshotUri3 = Uri.fromFile(new File(newFile.getAbsolutePath()));
                                        }
                                        Toast.makeText(owner.directoryActivity.activity, "" + newFile.getAbsolutePath(), Toast.LENGTH_SHORT).show();
                                        intent.setDataAndType(screenshotUri3, "application/vnd.android.package-archive");
                                        owner.directoryActivity.startActivity(intent);
                                    }
                                    break;
                                // Unlisted extensions use the same MIME lookup as documents. If no
                                // app handles the intent, startActivity throws
                                // ActivityNotFoundException and the outer catch reports it.
                                default:
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.substring(1));
                                        Uri contentUri = FileProvider.getUriForFile(owner.directoryActivity.activity, "filemanager.filebrowser.explorer.es.provider", new File(item.getPath()));
                                        intent = new Intent();
                                        intent.setDataAndType(contentUri, mime);
                                        intent.setAction(Intent.ACTION_VIEW);
                                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
                                        owner.directoryActivity.getApplicationContext().startActivity(intent);
                                    } else {
                                        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.substring(1));
                                        intent = new Intent(Intent.ACTION_VIEW);
                                        Uri screenshotUri2 = Uri.fromFile(new File(item.getPath()));
                                        intent.setDataAndType(screenshotUri2, mime);
                                        owner.directoryActivity.startActivity(intent);
                                    }
                                    break;
                            }
                        } catch (Exception e) {
                            // Any failure in the routing above, including no app being able to
                            // handle the intent, is logged and reported with a short toast.
                            e.printStackTrace();
                            Toast.makeText(owner.directoryActivity.activity, "Cannot open this file", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // Folders are browsed by loading their path into the same activity.
                    owner.directoryActivity.loadDirectory(item.getPath());
                }
            } else {
                // Entries directly under the root path take this branch. The interstitial calls
                // run before the file or folder is handled, and the header label is set to
                // Internal Storage without the storage-path test used above.
                NativeAdManager.getInterstitial();
                NativeAdManager.showInterstitial(owner.directoryActivity);
                owner.directoryActivity.bottomActionSelected.setVisibility(View.GONE);
                owner.directoryActivity.bottomAction.setVisibility(View.VISIBLE);
                owner.directoryActivity.btnSelectAll.setVisibility(View.GONE);
                owner.directoryActivity.txtStorage.setText("Internal Storage");

                // From here the routing matches the branch above, except for the callbacks given
                // to the zip and rar pickers.
                String currentItem;
                File newFile;
                currentItem = item.getPath();
                newFile = new File(currentItem);
                if (item.isFile()) {
                    if (newFile.canRead()) {
                        try {
                            Intent intent;

                            String fileName = new File(item.getPath()).getName();
                            // Same extension split as above: the suffix from the last dot, dot
                            // included. A name without a dot throws into the catch below.
                            String extension = fileName.substring(fileName.lastIndexOf("."));
                            switch (extension.toLowerCase()) {
                                case ".mp3":
                                case ".wav":
                                    ArrayList<String> audioList = new ArrayList<>();
                                    int posList = 0;
                                    for (int i = 0; i < owner.directoryActivity.fileItems.size(); i++) {
                                        try {
                                            if (owner.directoryActivity.fileItems.get(i).getPath().toLowerCase().endsWith(".mp3")
                                                    || owner.directoryActivity.fileItems.get(i).getPath().toLowerCase().endsWith(".wav")) {

                                                try {
                                                    audioList.add(owner.directoryActivity.fileItems.get(i).getPath());

                                                    if (owner.directoryActivity.fileItems.get(i).getPath().equalsIgnoreCase(item.getPath())) {
                                                        try {
                                                            posList = audioList.size() - 1;

                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    AudioPlayerDialogFragment m = new AudioPlayerDialogFragment();
                                    Bundle args4 = new Bundle();
                                    args4.putStringArrayList("arraylist", audioList);
                                    args4.putInt("position", posList);
                                    args4.putInt("id_or_path", 1);
                                    m.setArguments(args4);
                                    m.show(owner.directoryActivity.getSupportFragmentManager(), "");
                                    break;
                                case ".zip":
                                    // Here zip files get a FolderMoveCallback rather than the
                                    // FolderCreateCallback used for non-root entries.
                                    FolderPickerDialog f12 = new FolderPickerDialog(new FolderMoveCallback(FileItemClickListener.this));
                                    Bundle args12 = new Bundle();
                                    args12.putInt("type", 3);
                                    f12.setArguments(args12);
                                    f12.setCancelable(bool);
                                    f12.show(owner.directoryActivity.getSupportFragmentManager(), "");
                                    break;
                                case ".rar":
                                    // Rar files get a FolderCopyCallback here, where non-root
                                    // entries get a FileCopyCallback.
                                    FolderPickerDialog f21 = new FolderPickerDialog(new FolderCopyCallback(FileItemClickListener.this));
                                    Bundle args21 = new Bundle();
                                    args21.putInt("type", 3);
                                    f21.setArguments(args21);
                                    f21.setCancelable(bool);
                                    f21.show(owner.directoryActivity.getSupportFragmentManager(), "");
                                    break;
                                case ".mp4":
                                case ".mkv":
                                case ".avi":
                                case ".flv":
                                case ".wmv":
                                case ".mov":
                                case ".3gp":
                                case ".divx":
                                    // Same FileProvider-or-file URI split by API level as in the
                                    // branch above.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        intent = new Intent();
                                        Uri contentUri1 = FileProvider.getUriForFile(owner.directoryActivity.activity, "filemanager.filebrowser.explorer.es.provider", new File(item.getPath()));
                                        intent.setDataAndType(contentUri1, "video/*");
                                        intent.setAction(Intent.ACTION_VIEW);
                                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
                                    } else {
                                        intent = new Intent(Intent.ACTION_VIEW);
                                        Uri screenshotUri = Uri.fromFile(new File(item.getPath()));
                                        intent.setDataAndType(screenshotUri, "video/*");
                                    }
                                    owner.directoryActivity.startActivity(intent);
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
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.substring(1));
                                        Uri contentUri = FileProvider.getUriForFile(owner.directoryActivity.activity, "filemanager.filebrowser.explorer.es.provider", new File(item.getPath()));
                                        intent = new Intent();
                                        intent.setDataAndType(contentUri, mime);
                                        intent.setAction(Intent.ACTION_VIEW);
                                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
                                        // Needs the new-task flag set above because it is started
                                        // from the application context.
                                        owner.directoryActivity.getApplicationContext().startActivity(intent);
                                    } else {
                                        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.substring(1));
                                        intent = new Intent(Intent.ACTION_VIEW);
                                        Uri screenshotUri2 = Uri.fromFile(new File(item.getPath()));
                                        intent.setDataAndType(screenshotUri2, mime);
                                        owner.directoryActivity.startActivity(intent);
                                    }
                                    break;
                                case ".vcf":
                                    owner.openContact(new File(item.getPath()));
                                    break;
                                case ".jpeg":
                                case ".png":
                                case ".gif":
                                case ".img":
                                case ".tiff":
                                case ".bmp":
                                case ".jpg":
                                    owner.directoryActivity.startActivity(new Intent(owner.directoryActivity.getApplicationContext(), SB_ImageViewrActivity1.class)
                                            .putExtra("currentImagePath", newFile.getAbsolutePath())
                                            .putExtra("currentposition", 0));
                                    break;
                                case ".apk":
                                    // Same install flow as above: the settings request without the
                                    // permission, the installer intent with it.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        boolean canRequestPackageInstalls = owner.directoryActivity.getPackageManager().canRequestPackageInstalls();
                                        if (!canRequestPackageInstalls) {
                                            intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                                            intent.setData(Uri.fromParts("package", owner.directoryActivity.getPackageName(), null));
                                            intent.putExtra("index", position);
                                            owner.directoryActivity.startActivityForResult(intent, 1);
                                        } else {
                                            intent = new Intent(Intent.ACTION_VIEW);
                                            Uri screenshotUri3;
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                screenshotUri3 = FileProvider.getUriForFile(owner.directoryActivity.activity, "filemanager.filebrowser.explorer.es.provider", newFile);
                                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
                                            } else {
                                                screenshotUri3 = Uri.fromFile(newFile);
                                            }
                                            Toast.makeText(owner.directoryActivity.activity, "" + newFile.getAbsolutePath(), Toast.LENGTH_SHORT).show();
                                            intent.setDataAndType(screenshotUri3, "application/vnd.android.package-archive");
                                            owner.directoryActivity.startActivity(intent);
                                        }
                                    } else {
                                        intent = new Intent(Intent.ACTION_VIEW);
                                        Uri screenshotUri3;
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                            screenshotUri3 = FileProvider.getUriForFile(owner.directoryActivity.activity, "filemanager.filebrowser.explorer.es.provider", newFile);
                                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
                                        } else {
                                            screenshotUri3 = Uri.fromFile(new File(newFile.getAbsolutePath()));
                                        }
                                        Toast.makeText(owner.directoryActivity.activity, "" + newFile.getAbsolutePath(), Toast.LENGTH_SHORT).show();
                                        intent.setDataAndType(screenshotUri3, "application/vnd.android.package-archive");
                                        owner.directoryActivity.startActivity(intent);
                                    }
                                    break;
                                // Unlisted extensions get a MIME lookup from the suffix, as
                                // documents do; an unhandled type ends in the catch toast.
                                default:
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.substring(1));
                                        Uri contentUri = FileProvider.getUriForFile(owner.directoryActivity.activity, "filemanager.filebrowser.explorer.es.provider", new File(item.getPath()));
                                        intent = new Intent();
                                        intent.setDataAndType(contentUri, mime);
                                        intent.setAction(Intent.ACTION_VIEW);
                                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
                                        owner.directoryActivity.getApplicationContext().startActivity(intent);
                                    } else {
                                        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.substring(1));
                                        intent = new Intent(Intent.ACTION_VIEW);
                                        Uri screenshotUri2 = Uri.fromFile(new File(item.getPath()));
                                        intent.setDataAndType(screenshotUri2, mime);
                                        owner.directoryActivity.startActivity(intent);
                                    }
                                    break;
                            }
                        } catch (Exception e) {
                            // Logs and shows the same Cannot open this file toast as the non-root
                            // branch.
                            e.printStackTrace();
                            Toast.makeText(owner.directoryActivity.activity, "Cannot open this file", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // Folders under the root are loaded the same way, after the interstitial
                    // calls.
                    owner.directoryActivity.loadDirectory(item.getPath());
                }
            }
        }
    }//onClick
}//FileItemClickListener
