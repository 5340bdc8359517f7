/*
 * Click handler for the other tile of the second main screen. The activity clears its icon tints
 * first, then the third card icon is tinted with a colour resource.
 */
package listeners;

import android.content.res.ColorStateList;
import android.view.View;

import filemanager.filebrowser.explorer.es.Activitys.SB_MainActivity_2;

/** The bottom bar's "other" tile: only its icon stays highlighted. */
public class OtherClickListener implements View.OnClickListener {
    public final SB_MainActivity_2 activity;

    public OtherClickListener(SB_MainActivity_2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.clearIconTints();
        activity.cardIcon3.setImageTintList(ColorStateList.valueOf(activity.getResources().getColor(2131034145)));
    }
}
