/*
 * Click handler that opens SB_ShorcuteActivity for the activity's WHATSAPP_PATH.
 */
package app.nav;

import android.content.Intent;
import android.view.View;

import filemanager.filebrowser.explorer.es.Activitys.SB_ShorcuteActivity;
import filemanager.filebrowser.explorer.es.SB_MainActivity;

public class AudioShortcutClickListener implements View.OnClickListener {
    public final SB_MainActivity.WhatsappAdapter parent;

    public AudioShortcutClickListener(SB_MainActivity.WhatsappAdapter whatsappAdapter) {
        this.parent = whatsappAdapter;
    }

    @Override
    public void onClick(View v) {
        // The activity is reached through the adapter's activity field. The path is passed under
        // the "ShorcutPath" key, which the other shortcut launchers also use.
        this.parent.activity.startActivity(
                new Intent(this.parent.activity.getApplicationContext(),
                        SB_ShorcuteActivity.class).putExtra("ShorcutPath",
                        this.parent.activity.WHATSAPP_PATH));
    }
}
