/*
 * Handles a tap on a document row. Outside selection mode it opens the document in an outside
 * viewer through its MediaStore content URI. In selection mode it flips the item's selected flag
 * and then updates the select-all icon, title and selection bar from the adapter's selected count.
 */
package app.listeners;

import filemanager.filebrowser.explorer.es.R;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;

import models.DocumentItem;
import filemanager.filebrowser.explorer.es.Activitys.SB_DocumentListActivity;

public class DocumentItemClickListener2 implements View.OnClickListener {
    public final SB_DocumentListActivity.DocumentAdapter owner;
    public final DocumentItem item;

    public DocumentItemClickListener2(SB_DocumentListActivity.DocumentAdapter documentAdapter, DocumentItem item) {
        this.owner = documentAdapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        DocumentItem targetItem;
        boolean selected;
        ImageView imageView;
        int iconRes;
        String path = this.item.path;
        // The extension keeps its leading dot, so "/docs/report.pdf" gives ".pdf" and substring(1)
        // later gives "pdf". The path must contain a dot, because lastIndexOf returns -1 otherwise
        // and substring(-1) throws.
        String extension = path.substring(path.lastIndexOf("."));

        if (!SB_DocumentListActivity.isSelectionMode(owner.activity)) {
            Intent intent;
            // On N and later the intent is started from the application context with explicit
            // flags. On older versions it is started from the activity without them.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri uri = Uri.parse(MediaStore.Files.getContentUri("external") + "/" + this.item.id);
                // getMimeTypeFromExtension returns null for an extension it does not know, and the
                // intent then carries no type.
                String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.substring(1));
                intent = new Intent();
                intent.setDataAndType(uri, mimeType);
                intent.setAction(Intent.ACTION_VIEW);
                intent.setFlags(0x10000001);
                this.owner.activity.getApplicationContext().startActivity(intent);
                return;
            }
            Uri uri = Uri.parse(MediaStore.Files.getContentUri("external") + "/" + this.item.id);
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.substring(1));
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, mimeType);
            this.owner.activity.startActivity(intent);
            return;
        }
        // Flips the current flag, so a second tap on the same row deselects it.
        if (this.item.selected) {
            targetItem = this.item;
            selected = false;
        } else {
            targetItem = this.item;
            selected = true;
        }
        targetItem.selected = selected;
        // The count is read after the flip, so it already includes this tap.
        int selectedCount = this.owner.getSelectedCount();
        // When the last selected item is deselected, the screen leaves selection mode and shows
        // the title again in place of the select-all button and the bar.
        if (selectedCount == 0) {
            SB_DocumentListActivity.setSelectionMode(this.owner.activity, false);
            this.owner.activity.selectAllButton.setVisibility(View.GONE);
            this.owner.activity.titleView.setVisibility(View.VISIBLE);
            this.owner.activity.selectionBar.setVisibility(View.GONE);
        } else {
            // If every item is selected the full select-all icon is shown, otherwise the partial
            // one. For example, 3 of 10 selected gives ic_select_some.
            if (selectedCount == this.owner.activity.documentItems.size()) {
                imageView = this.owner.activity.selectAllButton;
                iconRes = R.drawable.ic_select_all_on;
            } else {
                imageView = this.owner.activity.selectAllButton;
                iconRes = R.drawable.ic_select_some;
            }
            imageView.setImageResource(iconRes);
            this.owner.activity.selectionBar.setVisibility(View.VISIBLE);
        }
        // Redraws the rows so their checkmarks match the new flags.
        this.owner.notifyDataSetChanged();
    }
}
