/*
 * Handles a tap on a file row in the browser list. Outside selection mode it takes the lowercased
 * extension of a readable file and chooses a handler: a system view intent, the in-app image
 * viewer, the audio player dialog, a folder picker for archives, or the fragment's contact opener.
 * In selection mode it toggles the row's selection instead, and it leaves selection mode once
 * nothing is selected. The fragment's activity, item list, selection flag, action bar and callback
 * are all reached through static accessors on FileBrowserFragment, using the adapter's fragment.
 * Any exception thrown while opening is caught and dropped, so a failed open shows nothing to the
 * user.
 */
package app.filebrowser.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.dialogs.AudioPlayerDialogFragment;
import app.dialogs.FolderPickerDialog;
import app.filebrowser.listeners.FileBrowserFragment.FileAdapter;
import app.model.FileItem;
import filemanager.filebrowser.explorer.es.Activitys.SB_ImageViewrActivity;

import java.io.File;
import java.util.ArrayList;

public class FileOpenClickListener implements View.OnClickListener {

    /**
     * The row's model object. Its path chooses the handler, and its selected flag is what
     * selection mode toggles.
     */
    public final FileItem item;
    /**
     * The adapter this row belongs to. Its fragment field gives access to the activity, the item
     * list and the selection state, and it is notified to redraw after a toggle.
     */
    public final FileAdapter holder;
    /**
     * The adapter position of the row. It is only used as an extra on the install-permission
     * settings intent in the .apk branch.
     */
    public final int position;

    public FileOpenClickListener(FileBrowserFragment.FileAdapter fileAdapter, FileItem fileItem, int i) {
        this.holder = fileAdapter;
        this.item = fileItem;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        // A long press turns selection mode on first, so the same tap either opens the file or
        // changes its selection, never both.
        if (!FileBrowserFragment.isSelectionMode(holder.fragment)) {
            String path = item.getPath();
            File file = new File(path);
            // An unreadable file gets no action and no message.
            if (file.canRead()) {
                try {
                    String fileName = new File(item.getPath()).getName();
                    // The extension is taken from the last dot in the file name and keeps the dot,
                    // so "Song.MP3" becomes ".MP3" and then ".mp3", and "backup.tar.gz" becomes
                    // ".gz", which falls to default. A name with no dot gives lastIndexOf -1, and
                    // substring(-1) throws; the catch below swallows this, so the tap does
                    // nothing.
                    String extension = fileName.substring(fileName.lastIndexOf("."));
                    String lowerExtension = extension.toLowerCase();
                    switch (lowerExtension) {
                        case ".avi":
                        case ".mp4":
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                Intent intent2 = new Intent();
                                intent2.setDataAndType(FileProvider.getUriForFile(FileBrowserFragment.getActivity(holder.fragment),
                                                "filemanager.filebrowser.explorer.es.provider",
                                                new File(item.getPath())),
                                        "video/*");
                                intent2.setAction(Intent.ACTION_VIEW);
                                // setFlags replaces any flags already set. The read grant lets the
                                // receiving player open the content URI, and NEW_TASK launches it
                                // in its own task.
                                intent2.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
                                holder.fragment.startActivity(intent2);
                            } else {
                                Intent intent3 = new Intent(Intent.ACTION_VIEW);
                                intent3.setDataAndType(Uri.fromFile(new File(item.getPath())), "video/*");
                                holder.fragment.startActivity(intent3);
                            }
                            break;
                        case ".bmp":
                        case ".gif":
                        case ".jpeg":
                        case ".jpg":
                        case ".tiff":
                        case ".png":
                        case ".img":
                            // Images open in the app's own viewer, which receives the absolute
                            // path and a fixed position of 0 rather than the row's index.
                            holder.fragment.startActivity(new Intent(FileBrowserFragment.getActivity(holder.fragment), SB_ImageViewrActivity.class)
                                    .putExtra("currentImagePath", file.getAbsolutePath()).putExtra("currentposition", 0));
                            break;

                        case ".mp3":
                        case ".wav":

                            // Builds a playlist from every .mp3 or .wav item in the fragment's
                            // current list, in list order, and records the clicked file's index
                            // within that filtered list. For example, with items [a.txt, b.mp3,
                            // c.wav, d.mp3] and d.mp3 tapped, the list is [b, c, d] and
                            // clickedIndex is 2. If no path matches, the index stays 0.
                            ArrayList<String> songsList = new ArrayList<>();
                            int clickedIndex = 0;
                            for (int pos = 0; pos < FileBrowserFragment.getItems(holder.fragment).size(); pos++) {
                                if (FileBrowserFragment.getItems(holder.fragment).get(pos).getPath().toLowerCase().endsWith(".mp3") ||
                                        FileBrowserFragment.getItems(holder.fragment).get(pos).getPath().toLowerCase().endsWith(".wav")) {
                                    songsList.add(FileBrowserFragment.getItems(holder.fragment).get(pos).getPath());
                                    if (FileBrowserFragment.getItems(holder.fragment).get(pos).getPath().equalsIgnoreCase(item.getPath())) {
                                        clickedIndex = songsList.size() - 1;
                                    }
                                }
                            }
                            // The playlist, start index and mode value go to the dialog as
                            // arguments before it is shown through the activity's support fragment
                            // manager.
                            AudioPlayerDialogFragment audioPlayerDialogFragment = new AudioPlayerDialogFragment();
                            Bundle bundle = new Bundle();
                            bundle.putStringArrayList("arraylist", songsList);
                            bundle.putInt("position", clickedIndex);  // Selected song index
                            bundle.putInt("id_or_path", 1);
                            audioPlayerDialogFragment.setArguments(bundle);
                            audioPlayerDialogFragment.show(holder.fragment.getActivity().getSupportFragmentManager(), "");
                            break;
                        case ".zip":
                            // Tapping a .zip opens a folder picker of type 3 that reports to
                            // NewFolderListener. It cannot be dismissed with back or an outside
                            // touch, so the picker's own controls must close it.
                            FolderPickerDialog folderPickerDialog = new FolderPickerDialog(new NewFolderListener(FileOpenClickListener.this));
                            Bundle bundlefolder = new Bundle();
                            bundlefolder.putInt("type", 3);
                            folderPickerDialog.setArguments(bundlefolder);
                            folderPickerDialog.setCancelable(false);
                            folderPickerDialog.show(holder.fragment.getActivity().getSupportFragmentManager(), "");
                            break;
                        case ".rar":
                            // Tapping a .rar opens the same kind of picker, but its result goes to
                            // CopyIntoFolderListener instead.
                            FolderPickerDialog copyintofolder = new FolderPickerDialog(new CopyIntoFolderListener(FileOpenClickListener.this));
                            Bundle bundlecpyintofolder = new Bundle();
                            bundlecpyintofolder.putInt("type", 3);
                            copyintofolder.setArguments(bundlecpyintofolder);
                            copyintofolder.setCancelable(false);
                            copyintofolder.show(holder.fragment.getActivity().getSupportFragmentManager(), "");
                            break;
                        // These video types take the same route as .avi and .mp4 above.
                        case ".3gp":
                        case ".divx":
                        case ".flv":
                        case ".mkv":
                        case ".mov":
                        case ".wmv":
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                Intent intent2 = new Intent();
                                intent2.setDataAndType(FileProvider.getUriForFile(FileBrowserFragment.getActivity(holder.fragment),
                                                "filemanager.filebrowser.explorer.es.provider",
                                                new File(item.getPath())),
                                        "video/*");
                                intent2.setAction(Intent.ACTION_VIEW);
                                intent2.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
                                holder.fragment.startActivity(intent2);
                            } else {
                                Intent intent3 = new Intent(Intent.ACTION_VIEW);
                                intent3.setDataAndType(Uri.fromFile(new File(item.getPath())), "video/*");
                                holder.fragment.startActivity(intent3);
                            }
                            break;
                        case ".apk":
                            // From Android O onward, installing needs the unknown-sources
                            // permission for this app. Without it, the user is sent to that
                            // settings page for this package with request code 1, so the
                            // fragment's result handling sees code 1, and nothing is installed on
                            // this tap.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                if (!FileBrowserFragment.getActivity(holder.fragment).getPackageManager().canRequestPackageInstalls()) {
                                    Intent intent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES");
                                    intent.setData(Uri.fromParts("package", FileBrowserFragment.getActivity(holder.fragment).getPackageName(), null));
                                    intent.putExtra("index", position);
                                    holder.fragment.startActivityForResult(intent, 1);
                                } else {
                                    Intent intent1 = new Intent(Intent.ACTION_VIEW);
                                    Uri uri;
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        uri = FileProvider.getUriForFile(FileBrowserFragment.getActivity(holder.fragment), "filemanager.filebrowser.explorer.es.provider", file);
                                        // addFlags keeps any existing flags, unlike setFlags in
                                        // the other branches. The read grant lets the package
                                        // installer read the content URI.
                                        intent1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
                                    } else {
                                        uri = Uri.fromFile(file);
                                    }
                                    // Shows the APK's absolute path as a short toast before
                                    // handing it to the installer.
                                    Toast.makeText(FileBrowserFragment.getActivity(holder.fragment), "" + file.getAbsolutePath(), Toast.LENGTH_SHORT).show();
                                    intent1.setDataAndType(uri, "application/vnd.android.package-archive");
                                    holder.fragment.startActivity(intent1);
                                }
                            } else {
                                Intent intent1 = new Intent(Intent.ACTION_VIEW);
                                Uri uri;
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    uri = FileProvider.getUriForFile(FileBrowserFragment.getActivity(holder.fragment), "filemanager.filebrowser.explorer.es.provider", file);
                                    intent1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
                                } else {
                                    uri = Uri.fromFile(new File(file.getAbsolutePath()));
                                }
                                Toast.makeText(FileBrowserFragment.getActivity(holder.fragment), "" + file.getAbsolutePath(), Toast.LENGTH_SHORT).show();
                                intent1.setDataAndType(uri, "application/vnd.android.package-archive");
                                holder.fragment.startActivity(intent1);
                            }
                            break;
                        case ".vcf":
                            // Contact cards are handed to the fragment's own openFileFrom routine.
                            FileBrowserFragment.openFileFrom(holder.fragment, new File(item.getPath()));
                            break;

                        case ".txt":
                        case ".pdf":
                        case ".doc":
                        case ".docx":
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
                                // The MIME type is looked up from the extension without its dot,
                                // so ".pdf" is looked up as "pdf". MimeTypeMap returns null for an
                                // extension it does not know, and the intent then carries no type.
                                String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(lowerExtension.substring(1));
                                Uri fileUri = FileProvider.getUriForFile(FileBrowserFragment.getActivity(holder.fragment), "filemanager.filebrowser.explorer.es.provider", new File(item.getPath()));
                                Intent newIntent = new Intent();
                                newIntent.setDataAndType(fileUri, mimeType);
                                newIntent.setAction(Intent.ACTION_VIEW);
                                newIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
                                // This branch starts the activity from the hosting activity
                                // instead of the fragment; on Android N and later it uses the same
                                // content URI and flags as the video branch.
                                FileBrowserFragment.getActivity(holder.fragment).startActivity(newIntent);
                            } else {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setDataAndType(Uri.fromFile(new File(item.getPath())), MimeTypeMap.getSingleton().getMimeTypeFromExtension(lowerExtension.substring(1)));
                                holder.fragment.startActivity(intent);
                            }
                            break;
                        // Any other extension is handled like the document types: a MIME lookup
                        // from the extension, which may yield null, and a generic view intent.
                        default:
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(lowerExtension.substring(1));
                                Uri fileUri = FileProvider.getUriForFile(FileBrowserFragment.getActivity(holder.fragment), "filemanager.filebrowser.explorer.es.provider", new File(item.getPath()));
                                Intent newIntent = new Intent();
                                newIntent.setDataAndType(fileUri, mimeType);
                                newIntent.setAction(Intent.ACTION_VIEW);
                                newIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
                                FileBrowserFragment.getActivity(holder.fragment).startActivity(newIntent);
                            } else {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setDataAndType(Uri.fromFile(new File(item.getPath())), MimeTypeMap.getSingleton().getMimeTypeFromExtension(lowerExtension.substring(1)));
                                holder.fragment.startActivity(intent);
                            }
                            break;
                    }
                } catch (Exception e) {
                }
            }
        } else {

            // Flips the item's selected flag; the adapter's selected count below reflects the new
            // value.
            if (item.isSelected()) {
                item.setSelected(false);
            } else {
                item.setSelected(true);
            }

            // When the toggle cleared the last selection, selection mode ends. The callback gets
            // true on leaving, while the long-press listeners pass false on entering, and the
            // action bar is hidden.
            if (holder.getSelectedCount() == 0) {
                FileBrowserFragment.setSelectionMode(holder.fragment, false);
                holder.fragment.callback.onSelectionModeChanged(true);
                FileBrowserFragment.getActionBar(holder.fragment).setVisibility(View.GONE);
            }

            // Redraws every row so checkmarks and the action bar state match the items.
            holder.notifyDataSetChanged();
        }
    }
}
