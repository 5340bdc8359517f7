package app.drive;

import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.drive2.FileEntry;
import app.nativeads.DrawableResources;
import filemanager.filebrowser.explorer.es.R;
import diff.AdapterUpdateCallback;
import diff.BatchingUpdateCallback;
import diff.DiffCalculator;
import items.BackItem;
import items.FileRow;
import items.FolderListItem;
import runtime.Checks;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Turns a folder listing into rows and applies it to the adapter as insert, remove, move and
 * change events.
 */
public final class FolderListUpdateListener<TResult> implements OnSuccessListener {
    public final DriveDebugFragment fragment;

    @Override
    public void onSuccess(Object result) {
        List<FileEntry> myList = (List) result;
        ProgressBar progressBar = (ProgressBar) DriveDebugFragment.access$getRootView$p(this.fragment).findViewById(R.id.progress_bar);
        Checks.checkExpression(progressBar, "rootView.progress_bar");
        progressBar.setVisibility(8);
        ArrayList<FolderListItem> arrayList = new ArrayList<>();
        // A back row is added only when the path holds more than one folder, so the root level
        // shows none.
        if (DriveDebugFragment.access$getFolderPath$p(this.fragment).size() > 1) {
            Integer backIcon = DrawableResources.ic_arrow_back;
            BackItem backItem = new BackItem();
            backItem.title = "back";
            backItem.icon = backIcon;
            arrayList.add(backItem);
        }
        for (FileEntry fileItem : myList) {
            Checks.checkExpression(fileItem, "fileItem");
            String id = fileItem.id;
            String name = fileItem.name;
            String mimeType = fileItem.mimeType;
            // Each entry's mime type must be non-null; the row icon is chosen from it.
            Checks.checkExpression(mimeType, "fileItem.mimeType");
            Integer icon = DriveDebugFragment.access$fileIconFor(this.fragment, mimeType);
            String rowMimeType = fileItem.mimeType;
            String size = String.valueOf(fileItem.size);
            String modifiedTime = fileItem.metadata.getModifiedTime();
            FileRow fileRow = new FileRow();
            fileRow.id = id;
            fileRow.name = name;
            fileRow.icon = icon;
            fileRow.mimeType = rowMimeType;
            fileRow.size = size;
            fileRow.lastUpdate = modifiedTime;
            arrayList.add(fileRow);
        }
        // The diff is computed before fileItems is replaced, so it compares the previous rows with
        // the new ones.
        DiffCalculator.DiffResult folderDiffUtil = DiffCalculator.calculateDiff(new FolderDiffCallback(this.fragment.fileItems, arrayList));
        Checks.checkExpression(folderDiffUtil, "DiffUtil.calculateDiff(folderListDiffUtil)");
        // The backing list is swapped before any event is dispatched, so the adapter reads the new
        // data when it rebinds.
        this.fragment.fileItems.clear();
        this.fragment.fileItems.addAll(arrayList);
        FolderAdapter adapter = DriveDebugFragment.access$getAdapter$p(this.fragment);
        AdapterUpdateCallback adapterUpdateListener = new AdapterUpdateCallback(adapter);
        BatchingUpdateCallback batchingUpdateCallback;
        if ((Object) adapterUpdateListener instanceof BatchingUpdateCallback) {
            batchingUpdateCallback = (BatchingUpdateCallback) (Object) adapterUpdateListener;
        } else {
            // Batching merges adjacent events of one kind into a single adapter call.
            batchingUpdateCallback = new BatchingUpdateCallback(adapterUpdateListener);
        }
        // Holds items whose move partner has not been reached yet; their currentPos shifts as
        // inserts and removes are dispatched.
        List<DiffCalculator.PendingUpdate> postponedUpdates = new ArrayList<>();
        // Starting from the list ends, snakes are walked last to first, so positions before the
        // current point are still untouched and stay valid.
        int posOld = folderDiffUtil.oldListSize;
        int posNew = folderDiffUtil.newListSize;
        for (int i2 = folderDiffUtil.snakes.size() - 1; i2 >= 0; i2--) {
            DiffCalculator.Snake snake = folderDiffUtil.snakes.get(i2);
            int snakeSize = snake.size;
            int posOld2 = snake.oldPos + snakeSize;
            int posNew2 = snake.newPos + snakeSize;
            int i3;
            // Old items between this snake's end and the later snake's start were removed or moved
            // out.
            if (posOld2 < posOld) {
                i3 = posOld - posOld2;
                if (folderDiffUtil.detectMoves) {
                    i3--;
                    while (i3 >= 0) {
                        int pos = posOld2 + i3;
                        // The low 5 bits hold the flag and the bits above hold the partner
                        // position. Example: status 0x44 gives flag 4 and partner 2.
                        int flag = folderDiffUtil.oldItemStatuses[pos] & 31;
                        switch (flag) {
                            // Plain removal; every pending position shifts down by one.
                            case 0:
                                batchingUpdateCallback.onRemoved(pos, 1);
                                for (DiffCalculator.PendingUpdate pendingUpdate : postponedUpdates) {
                                    pendingUpdate.currentPos--;
                                }
                                break;
                            // Moved, and the new side is already pending, so its entry gives the
                            // target; 4 also marks changed contents.
                            case 4:
                            case 8:
                                int newPos = folderDiffUtil.oldItemStatuses[pos] >> 5;
                                DiffCalculator.PendingUpdate movedUpdate = DiffCalculator.DiffResult.findPendingUpdate(postponedUpdates, newPos, false);
                                // Moving out from pos, which lies before the pending slot, shifts
                                // that slot left by one, hence currentPos - 1.
                                batchingUpdateCallback.onMoved(pos, movedUpdate.currentPos - 1);
                                if (flag == 4) {
                                    int changedPos = movedUpdate.currentPos - 1;
                                    folderDiffUtil.callback.getChangePayload(pos, newPos);
                                    // Change events always carry a null payload.
                                    batchingUpdateCallback.onChanged(changedPos, 1, null);
                                }
                                break;
                            case 16:
                                // Partner not reached yet; recorded so the matching insertion can
                                // complete the move.
                                postponedUpdates.add(new DiffCalculator.PendingUpdate(pos, pos, true));
                                break;
                            default:
                                // Any other flag means the statuses are inconsistent; the message
                                // gives the position and the flag bits.
                                StringBuilder stringBuilder = new StringBuilder();
                                stringBuilder.append("unknown flag for pos ");
                                stringBuilder.append(pos);
                                stringBuilder.append(" ");
                                stringBuilder.append(Long.toBinaryString((long) flag));
                                throw new IllegalStateException(stringBuilder.toString());
                        }
                        i3--;
                    }
                } else {
                    // Without move detection, the whole gap is a single removal at the snake's
                    // end.
                    batchingUpdateCallback.onRemoved(posOld2, i3);
                }
            }
            // New items between this snake's end and the later snake's start were inserted or
            // moved in.
            if (posNew2 < posNew) {
                i3 = posNew - posNew2;
                if (!folderDiffUtil.detectMoves) {
                    // Insertions go at posOld2, the snake's end in the current list, because
                    // everything after it has already been applied.
                    batchingUpdateCallback.onInserted(posOld2, i3);
                } else {
                    i3--;
                    while (i3 >= 0) {
                        int pos2 = posNew2 + i3;
                        int flag2 = folderDiffUtil.newItemStatuses[pos2] & 31;
                        switch (flag2) {
                            case 0:
                                // Plain insertion; every pending position shifts up by one.
                                batchingUpdateCallback.onInserted(posOld2, 1);
                                Iterator<DiffCalculator.PendingUpdate> it = postponedUpdates.iterator();
                                while (it.hasNext()) {
                                    DiffCalculator.PendingUpdate pendingUpdate2 = it.next();
                                    pendingUpdate2.currentPos++;
                                }
                                break;
                            case 4:
                            case 8:
                                int oldPos = folderDiffUtil.newItemStatuses[pos2] >> 5;
                                // The old item's pending entry holds its current position, and it
                                // moves to the snake's end.
                                batchingUpdateCallback.onMoved(DiffCalculator.DiffResult.findPendingUpdate(postponedUpdates, oldPos, true).currentPos, posOld2);
                                if (flag2 == 4) {
                                    folderDiffUtil.callback.getChangePayload(oldPos, pos2);
                                    batchingUpdateCallback.onChanged(posOld2, 1, null);
                                }
                                break;
                            case 16:
                                // The old side is not reached yet; the slot at posOld2 is recorded
                                // so the later removal can move the item here.
                                postponedUpdates.add(new DiffCalculator.PendingUpdate(pos2, posOld2, false));
                                break;
                            default:
                                StringBuilder stringBuilder2 = new StringBuilder();
                                stringBuilder2.append("unknown flag for pos ");
                                stringBuilder2.append(pos2);
                                stringBuilder2.append(" ");
                                stringBuilder2.append(Long.toBinaryString((long) flag2));
                                throw new IllegalStateException(stringBuilder2.toString());
                        }
                        i3--;
                    }
                }
            }
            // Items inside a snake match; flag 2 marks changed contents, which are sent as change
            // events.
            for (int i4 = snakeSize - 1; i4 >= 0; i4--) {
                int oldItemPos = snake.oldPos + i4;
                if ((folderDiffUtil.oldItemStatuses[oldItemPos] & 31) == 2) {
                    folderDiffUtil.callback.getChangePayload(oldItemPos, snake.newPos + i4);
                    // Type 3 is a pending change batch. An adjacent change extends it: a batch at
                    // 5 with count 1 plus a change at 4 becomes position 4, count 2.
                    if (batchingUpdateCallback.type == 3) {
                        int i5 = batchingUpdateCallback.pendingPosition;
                        int pendingUpdateSize = batchingUpdateCallback.pendingCount + i5;
                        if (oldItemPos <= pendingUpdateSize) {
                            int nextPos = oldItemPos + 1;
                            if (nextPos >= i5 && batchingUpdateCallback.pendingPayload == null) {
                                batchingUpdateCallback.pendingPosition = Math.min(oldItemPos, i5);
                                batchingUpdateCallback.pendingCount = Math.max(pendingUpdateSize, nextPos) - batchingUpdateCallback.pendingPosition;
                                continue;
                            }
                        }
                    }
                    // Otherwise the pending event is flushed and a new one-item change batch
                    // starts.
                    batchingUpdateCallback.dispatchLastEvent();
                    batchingUpdateCallback.pendingPosition = oldItemPos;
                    batchingUpdateCallback.pendingCount = 1;
                    batchingUpdateCallback.pendingPayload = null;
                    batchingUpdateCallback.type = 3;
                }
            }
            // This snake's start bounds the gap examined for the next, earlier snake.
            posOld = snake.oldPos;
            posNew = snake.newPos;
        }
        // Flushes the last merged event; without this the final batch never reaches the adapter.
        batchingUpdateCallback.dispatchLastEvent();
    }

    public FolderListUpdateListener(DriveDebugFragment driveDebugFragment) {
        this.fragment = driveDebugFragment;
    }
}
