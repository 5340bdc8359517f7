/*
 * Advances the player dialog to the next item of whichever list sourceType selects, wrapping from
 * the last index back to 0.
 */
package app.dialogs;

import android.view.View;

import java.io.File;

import util.MusicPlayer;

public class NextTrackListener implements View.OnClickListener {
    public final AudioPlayerDialogFragment owner;

    public NextTrackListener(AudioPlayerDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (owner.sourceType == 0) {
            // With 3 songs, position 2 wraps to 0 and position 1 moves to 2; the current track is
            // stopped before the new one is bound.
            owner.position = owner.position < owner.songIds.size() - 1 ? owner.position + 1 : 0;
            MusicPlayer.getInstance().stop();
            owner.bindSongById(Long.valueOf(owner.songIds.get(owner.position)));
        } else {
            owner.position = owner.position < owner.filePaths.size() - 1 ? owner.position + 1 : 0;
            MusicPlayer.getInstance().stop();
            File file = new File(owner.filePaths.get(owner.position));
            owner.bindFile(file.getName(), file.getAbsolutePath());
        }
    }
}
