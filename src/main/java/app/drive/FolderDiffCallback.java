/*
 * DiffUtil uses these answers to turn the shown rows into a new listing with moves and changes
 * instead of a full reload. Two FileRows count as the same item when their ids match, where
 * Objects.equals lets two null ids match. Two BackItems also count as the same, and a FileRow
 * never matches a BackItem. Contents rely on the items' own equals, so, for example, old [Back, A
 * id 1] against new [Back, A' id 1] gives one change at position 1 when A and A' differ.
 */
package app.drive;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;
import java.util.Objects;

import items.BackItem;
import items.FileRow;
import items.FolderListItem;

/** Compares the shown rows with a new listing: same file id (or both back rows), then same details. */
public class FolderDiffCallback extends DiffUtil.Callback {
    private final List<FolderListItem> oldItems;
    private final List<FolderListItem> newItems;

    public FolderDiffCallback(List<FolderListItem> oldItems, List<FolderListItem> newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldPosition, int newPosition) {
        FolderListItem a = oldItems.get(oldPosition);
        FolderListItem b = newItems.get(newPosition);
        if (a instanceof FileRow && b instanceof FileRow) {
            return Objects.equals(((FileRow) a).id, ((FileRow) b).id);
        }
        return a instanceof BackItem && b instanceof BackItem;
    }

    @Override
    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        return oldItems.get(oldPosition).equals(newItems.get(newPosition));
    }
}
