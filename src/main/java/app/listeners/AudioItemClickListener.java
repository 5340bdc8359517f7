/*
 * Handles a tap on a row of the audio list. Outside selection mode it gathers the id of every
 * non-null entry in the activity's audioItems, finds the tapped item among them and opens the
 * player dialog with that id list and index. In selection mode it toggles the item's selected
 * flag. It then uses the adapter's selected count to leave selection mode when nothing stays
 * selected, or else to update the select-all icon, and redraws the list.
 */
package app.listeners;

import filemanager.filebrowser.explorer.es.R;

import models.AudioItem;
import androidx.fragment.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;

import app.dialogs.AudioPlayerDialogFragment;
import filemanager.filebrowser.explorer.es.Activitys.SB_AudioListActivity;

import java.util.ArrayList;

public class AudioItemClickListener implements View.OnClickListener {

    public final SB_AudioListActivity.AudioAdapter holder;
    public final int position;
    public final AudioItem item;

    public AudioItemClickListener(SB_AudioListActivity.AudioAdapter holder, int position, AudioItem item) {
        this.holder = holder;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (!SB_AudioListActivity.isSelectionMode(holder.activity)) {
            // Null entries are skipped, so allIDs can be shorter than audioItems; with entries [A,
            // null, B] it holds [A.id, B.id].
            ArrayList<Integer> allIDs = new ArrayList<>();
            for (int i = 0; i < holder.activity.audioItems.size(); i++) {
                if (holder.activity.audioItems.get(i) != null) {
                    allIDs.add(holder.activity.audioItems.get(i).id);
                }
            }
            // The tapped song's index in _ids, which leaves out any null (ad) rows before it.
            int pos = allIDs.indexOf(item.id);

            AudioPlayerDialogFragment audioPlayerDialogFragment = new AudioPlayerDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putIntegerArrayList("_ids", allIDs); // passes reference
            bundle.putInt("position", pos); // gets adjusted
            bundle.putInt("id_or_path", 0);

            audioPlayerDialogFragment.setArguments(bundle);
            audioPlayerDialogFragment.dismissed = false;
            audioPlayerDialogFragment.shownByMe = true;
            FragmentTransaction fragmentTransaction = holder.activity.getSupportFragmentManager().beginTransaction();
            // The dialog is added through a fragment transaction with an empty tag, and commit()
            // schedules it rather than adding it at once.
            fragmentTransaction.add(audioPlayerDialogFragment, "");
            fragmentTransaction.commit();
        } else {
            AudioItem audioItem = item;
            if (audioItem.selected) {
                audioItem.selected = false;
            } else {
                audioItem.selected = true;
            }

            // The count is taken after the toggle, so deselecting the last selected row gives 0
            // and switches selection mode off.
            int selectedLenght = holder.countSelected();
            if (selectedLenght == 0) {
                SB_AudioListActivity.setSelectionMode(holder.activity, false);
                holder.activity.selectAllButton.setVisibility(View.GONE);
                holder.activity.optionsButton.setVisibility(View.VISIBLE);
                holder.activity.selectionBar.setVisibility(View.GONE);
            } else {
                // The full select-all icon is used only when the count equals audioItems.size();
                // any smaller nonzero count gets the partial icon.
                if (selectedLenght == holder.activity.audioItems.size()) {
                    holder.activity.selectAllButton.setImageResource(R.drawable.ic_select_all_on);
                } else {
                    holder.activity.selectAllButton.setImageResource(R.drawable.ic_select_some);
                }
                holder.activity.selectionBar.setVisibility(View.VISIBLE);
            }
            // A full refresh redraws every row so each row's look matches its flag.
            holder.notifyDataSetChanged();
        }
    }
}
