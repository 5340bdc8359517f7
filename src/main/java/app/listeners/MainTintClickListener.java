/*
 * Highlights the first card icon on a click. It clears the activity's icon tints first and then
 * tints cardIcon1 with a colour resource looked up by its raw id.
 */
package app.listeners;

import android.content.res.ColorStateList;
import android.view.View;

import filemanager.filebrowser.explorer.es.Activitys.SB_MainActivity_2;

public class MainTintClickListener implements View.OnClickListener {
    public final SB_MainActivity_2 activity;

    public MainTintClickListener(SB_MainActivity_2 mainActivity_2) {
        this.activity = mainActivity_2;
    }

    @Override
    public void onClick(View view) {
        activity.clearIconTints();
        activity.cardIcon1.setImageTintList(ColorStateList.valueOf(activity.getResources().getColor(2131034145)));
    }
}
