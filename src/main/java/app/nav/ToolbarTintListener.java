package app.nav;

import android.content.res.ColorStateList;
import android.view.View;

import filemanager.filebrowser.explorer.es.R;
import filemanager.filebrowser.explorer.es.SB_MainActivity;

public class ToolbarTintListener implements View.OnClickListener {
  public final SB_MainActivity activity;

  public ToolbarTintListener(SB_MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v){
    // The tint is applied after ResetImageColor, so it is the last change made to SdImage_img in
    // this click.
    activity.ResetImageColor();
    activity.SdImage_img.setImageTintList(
        ColorStateList.valueOf(activity.getResources().getColor(R.color.purple_500)));
  }
}
