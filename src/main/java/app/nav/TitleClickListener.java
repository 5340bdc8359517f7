package app.nav;

import android.content.res.ColorStateList;
import android.view.View;

import filemanager.filebrowser.explorer.es.R;
import filemanager.filebrowser.explorer.es.SB_MainActivity;

/** A tap on the title marks the gallery icon as the current one again, as the screen starts. */
public class TitleClickListener implements View.OnClickListener {
  public final SB_MainActivity activity;

  public TitleClickListener(SB_MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.gallary_image.setImageTintList(
        ColorStateList.valueOf(activity.getResources().getColor(R.color.selected_bg)));
    activity.photos_image.setImageTintList(null);
  }
}
