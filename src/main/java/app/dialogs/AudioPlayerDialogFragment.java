/*
 * Shows a full-screen dialog that plays a list of audio items through the shared MusicPlayer
 * singleton. The list holds either MediaStore audio ids or file paths, chosen by the id_or_path
 * argument. onCreateDialog builds the window, looks up the views, reads the list and starting
 * position, and binds the first item with bindSongById or bindFile; each bind hands the source and
 * controls to MusicPlayer and starts playback. The next, previous and close listeners read and
 * write this fragment's sourceType, position, list and dialog fields directly and call the same
 * bind methods. Lifecycle callbacks keep the screen on, and once playerReady is set they also
 * pause or resume playback.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import filemanager.filebrowser.explorer.es.R;

import fragment.BaseDialogFragment;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import ads.AdHelper;
import util.MusicPlayer;

public class AudioPlayerDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Locked so the shared options cannot be changed later. Integer.MIN_VALUE for both sides is
     * Glide's SIZE_ORIGINAL, so the default art loads at its own dimensions.
     */
    public final RequestOptions requestOptions = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
            .lock();
    public Activity activity;
    public Dialog dialog;
    public TextView titleView;
    public ImageView albumArtView,
            shuffleButton,
            repeatButton,
            closeButton,
            nextButton,
            previousButton;
    public RequestBuilder<Drawable> placeholderRequest;
    public Uri mediaUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
    public SeekBar progressBar;
    /**
     * Becomes true after the first bind has given MusicPlayer a source; until then onPause and
     * onResume leave the player alone.
     */
    public boolean playerReady = false;
    /**
     * sourceType 0 selects songIds and any other value selects filePaths; position indexes the
     * selected list and is moved by the next and previous listeners.
     */
    public int sourceType, position = 0;
    public ArrayList<Integer> songIds = new ArrayList<>();
    public ArrayList<String> filePaths = new ArrayList<>();

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Undoes the flag added in onResume and onCreateDialog, so the screen can sleep while
            // the dialog is not in the foreground.
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (playerReady) {
            try {
                MusicPlayer.getInstance().pause();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (playerReady) {
            try {
                MusicPlayer.getInstance().play();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Plays the MediaStore audio row with the given id: the item URI is mediaUri plus '/' plus the
     * id, so id 42 gives .../42 and its art .../42/albumart. Requires onCreateDialog to have found
     * the views and built placeholderRequest first.
     */
    public void bindSongById(Long aLong) {
        //load image
        RequestBuilder<Drawable> load = Glide.with(getActivity())
                .load(mediaUri.toString() + '/' + aLong + "/albumart");
        // The default-art request is attached as the thumbnail, so it shows while the album art
        // loads.
        load.thumbnail(placeholderRequest);
        load.into(albumArtView);
        //get file title
        String path = mediaUri.toString() + '/' + aLong;
        Cursor cursor = getActivity().getContentResolver().query(Uri.parse(path), null, null, null, null);
        cursor.moveToFirst();
        String title = "Unknown";
        // Reads DISPLAY_NAME on each row. The title ends as the value from the last row whose read
        // succeeds, and stays Unknown if every read throws.
        do {
            try {
                title = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME));
            } catch (Exception ignored) {
            }
        } while (cursor.moveToNext());
        cursor.close();
        //set text
        titleView.setText(title);
        titleView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A marquee only scrolls while its view is selected.
        titleView.setSelected(true);
        titleView.setSingleLine(true);
        //progress bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            progressBar.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorAccent)));
            progressBar.setProgressBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorAccent)));
            progressBar.setThumbTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorAccent)));
        }
        MusicPlayer instance = MusicPlayer.getInstance();
        instance.setSource(getContext(), Uri.parse(path));
        instance.bindShuffleButton(shuffleButton);
        instance.bindRepeatButton(repeatButton);
        instance.bindProgressBar(progressBar);
        instance.play();
        playerReady = true;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        activity = getActivity();

        try {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception e) {
            e.printStackTrace();
        }

        dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //noinspection ConstantConditions
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_player);

        FrameLayout adContainer = dialog.findViewById(R.id.dialogPlayerAdContainer);
        AdHelper.loadBanner(activity, adContainer);

        placeholderRequest = Glide.with(getActivity()).load(R.drawable.default_art).apply(requestOptions);
        // Copies the current window attributes and widens them to MATCH_PARENT in both directions,
        // making the dialog fill the screen.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialog.getWindow().getAttributes());
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(params);

        // arguments is inherited from BaseDialogFragment. position defaults to 0 when absent and
        // must be a valid index into the chosen list.
        this.sourceType = arguments.getInt("id_or_path");
        this.position = arguments.getInt("position", 0);

        // These lookups must come before the bind call below, which writes to the title, art,
        // progress bar and toggle buttons.
        albumArtView = dialog.findViewById(R.id.albumArt);
        titleView = dialog.findViewById(R.id.title);
        shuffleButton = dialog.findViewById(R.id.shuffleButton);
        repeatButton = dialog.findViewById(R.id.repeatButton);
        progressBar = dialog.findViewById(R.id.songProgressBar);

        closeButton = dialog.findViewById(R.id.swipe);
        nextButton = dialog.findViewById(R.id.next);
        previousButton = dialog.findViewById(R.id.previous);

        // The chosen list is also kept in a field so the next and previous listeners can step
        // through it.
        if (sourceType == 0) {
            songIds = arguments.getIntegerArrayList("_ids");
            bindSongById(Long.valueOf(songIds.get(position).longValue()));
        } else {
            filePaths = arguments.getStringArrayList("arraylist");
            File file = new File(filePaths.get(position));
            bindFile(file.getName(), file.getAbsolutePath());
        }

        closeButton.setOnClickListener(new PlayerCloseListener(this));
        previousButton.setOnClickListener(new PreviousTrackListener(this));
        nextButton.setOnClickListener(new NextTrackListener(this));
        return dialog;
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Calls the inherited dismissInternal only while the view still exists, then pauses
        // playback in every case, so closing the dialog by any route silences the player.
        if (!viewDestroyed) {
            dismissInternal(true, true);
        }
        MusicPlayer.getInstance().pause();
    }

    /**
     * Plays a file path: the title is the given name, the art is the default drawable, and the
     * path string is parsed as the player source. Like bindSongById, it needs the views found in
     * onCreateDialog.
     */
    public void bindFile(String aTitle, String aPath) {
        //set text
        titleView.setText(aTitle);
        titleView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        //set art
        RequestBuilder<Drawable> request = Glide.with(getActivity()).load(R.drawable.default_art);
        request.thumbnail(placeholderRequest);
        request.into(albumArtView);
        //progress bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            progressBar.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorAccent)));
            progressBar.setProgressBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorAccent)));
            progressBar.setThumbTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorAccent)));
        }
        MusicPlayer instance = MusicPlayer.getInstance();
        instance.setSource(getContext(), Uri.parse(aPath));
        instance.bindShuffleButton(shuffleButton);
        instance.bindRepeatButton(repeatButton);
        instance.bindProgressBar(progressBar);
        instance.play();
        playerReady = true;
    }
}
