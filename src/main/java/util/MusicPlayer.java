/*
 * Keeps one MediaPlayer that every caller reaches through getInstance, loads tracks into it and
 * drives a seek bar from it. A main-looper Runnable copies duration and position into the bound
 * bar every 500 ms while playing, and user drags on that bar seek the player. The repeat flag
 * becomes the player's looping both when a track loads and when it is toggled.
 */
package util;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

/** The audio dialog's one player: the current track, shuffle and repeat, and the seek bar. */
public class MusicPlayer {
    private static MusicPlayer instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private SeekBar progressBar;
    public boolean shuffle;
    public boolean repeat;

    /**
     * Reposts itself only while the player is playing, so a pause or a finished track ends the
     * updates until play or bindProgressBar posts it again.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (player != null && progressBar != null) {
                progressBar.setMax(player.getDuration());
                progressBar.setProgress(player.getCurrentPosition());
            }
            if (player != null && player.isPlaying()) {
                handler.postDelayed(this, 500);
            }
        }
    };

    /**
     * Created on the first call; later calls return the same object.
     */
    public static MusicPlayer getInstance() {
        if (instance == null) {
            instance = new MusicPlayer();
        }
        return instance;
    }

    /** Releases the previous track and prepares this one. */
    public void setSource(Context context, Uri uri) {
        stop();
        player = new MediaPlayer();
        try {
            player.setDataSource(context, uri);
            player.prepare();
            // Set here so that a repeat chosen before the track loaded takes effect.
            player.setLooping(repeat);
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the half-set player is released and cleared, so play and pause do nothing
            // until a source loads.
            player.release();
            player = null;
        }
    }

    public void play() {
        if (player != null) {
            player.start();
            handler.post(tick);
        }
    }

    public void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    public void stop() {
        // Stops the bar updates that belong to the track being released.
        handler.removeCallbacks(tick);
        if (player != null) {
            player.release();
            player = null;
        }
    }

    public void bindShuffleButton(final ImageView button) {
        // Full opacity shows the option on; 0.4 shows it off.
        button.setAlpha(shuffle ? 1f : 0.4f);
        button.setOnClickListener(v -> {
            shuffle = !shuffle;
            button.setAlpha(shuffle ? 1f : 0.4f);
        });
    }

    public void bindRepeatButton(final ImageView button) {
        button.setAlpha(repeat ? 1f : 0.4f);
        button.setOnClickListener(v -> {
            repeat = !repeat;
            button.setAlpha(repeat ? 1f : 0.4f);
            if (player != null) {
                player.setLooping(repeat);
            }
        });
    }

    public void bindProgressBar(final SeekBar bar) {
        progressBar = bar;
        bar.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                progressBar = bar;
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Only the bar still bound is cleared, so a newer bar bound meanwhile keeps its
                // updates.
                if (progressBar == bar) {
                    progressBar = null;
                }
            }
        });
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek. The tick's own setProgress calls arrive with fromUser
                // false and are ignored.
                if (fromUser && player != null) {
                    player.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });
        handler.post(tick);
    }
}
