/*
 * Click handler for the audio tile. It first has the activity reset its icon tints, then tints the
 * audio image purple_500. Because the tint comes after the reset, the reset cannot clear it.
 */
package app.nav;

import android.content.res.ColorStateList;
import android.view.View;

import filemanager.filebrowser.explorer.es.R;
import filemanager.filebrowser.explorer.es.SB_MainActivity;

/** The bottom bar's audio tile: only its icon stays highlighted. */
public class AudioLayoutClickListener implements View.OnClickListener {
  public final SB_MainActivity activity;

  public AudioLayoutClickListener(SB_MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.ResetImageColor();
    activity.SdAudio_img.setImageTintList(
        ColorStateList.valueOf(activity.getResources().getColor(R.color.purple_500)));
  }
}
