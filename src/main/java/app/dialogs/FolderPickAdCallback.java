package app.dialogs;

import utils.AdHelper;

/**
 * Ad callback for FolderPickerDialog. Both a() overrides deliver the pick with currentPath and the
 * "type" argument (default 0), so an ad load failure still completes the pick.
 */
public class FolderPickAdCallback extends zb.b_2 {

    public final FolderPickerDialog folderPicker;

    public FolderPickAdCallback(FolderPickerDialog folderPicker) {

        this.folderPicker=folderPicker;
    }

    @Override
    public void a() {

        folderPicker.callback.onPick(folderPicker.dialog, folderPicker.currentPath, folderPicker.g.getInt("type",0));

    }

    @Override
    public void a(int errorCode) {
        // The progress dialog is dismissed first, since no ad will be shown.
        AdHelper.progressDialog.dismiss();
        folderPicker.callback.onPick(folderPicker.dialog, folderPicker.currentPath, folderPicker.g.getInt("type",0));
    }

    @Override
    public void d() {
        if (AdHelper.interstitialAd.a())
        {
            AdHelper.progressDialog.dismiss();
            AdHelper.interstitialAd.a.c();
        }
    }
}
