/*
 * Stops playback and then dismisses the player dialog when its close control is clicked.
 */
package app.dialogs;

import android.view.View;

import util.MusicPlayer;

public class PlayerCloseListener implements View.OnClickListener {

    public final AudioPlayerDialogFragment owner;

    public PlayerCloseListener(AudioPlayerDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        MusicPlayer.getInstance().stop();
        owner.dialog.dismiss();
    }
}
