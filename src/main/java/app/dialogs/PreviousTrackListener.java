/*
 * Steps the player dialog back one item in the list sourceType selects, wrapping from the first
 * item to the last.
 */
package app.dialogs;

import android.view.View;

import java.io.File;

import util.MusicPlayer;

public class PreviousTrackListener implements View.OnClickListener {

    public final AudioPlayerDialogFragment owner;

    public PreviousTrackListener(AudioPlayerDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (owner.sourceType == 0) {
            // Position 0 is first raised to the list size so that the decrement lands on the last
            // index; with 3 songs, 0 becomes 2 while 2 becomes 1.
            if (owner.position == 0) {
                owner.position = owner.songIds.size();
            }
            owner.position -= 1;
            MusicPlayer.getInstance().stop();
            owner.bindSongById(Long.valueOf(owner.songIds.get(owner.position)));
        } else {
            if (owner.position == 0) {
                owner.position = owner.filePaths.size();
            }
            owner.position -= 1;
            MusicPlayer.getInstance().stop();
            File file = new File(owner.filePaths.get(owner.position));
            owner.bindFile(file.getName(), file.getAbsolutePath());
        }
    }
}
