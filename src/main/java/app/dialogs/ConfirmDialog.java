/*
 * Shows a full-screen, untitled confirmation dialog with a proceed and a cancel button and reports
 * the choice to a ConfirmListener. Proceeding may first show an interstitial ad. In that case the
 * progress dialog and the ad are kept in AdHelper's static fields, and InterstitialProceedCallback
 * calls onProceed once the ad closes or fails to load. Cancelling calls onCancel directly.
 */
package app.dialogs;

import fragment.BaseDialogFragment;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import filemanager.filebrowser.explorer.es.R;

import app.helpers.DialogHelper;
import ads.AdHelper;

@SuppressLint("ValidFragment")
public class ConfirmDialog extends BaseDialogFragment implements View.OnClickListener {

    public Context context ;
    public Dialog dialog;
    public TextView okButton;
    public TextView cancelButton;
    public ConfirmListener callback;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState){

         // The context is kept so that onClick can build the progress dialog and the ad with it
         // after creation.
         context = getContext();

        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_confirm);

        // The window's current attributes are copied so that only width and height change, which
        // makes the dialog fill the screen in both directions.
        final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(layoutParams);

        okButton= dialog.findViewById(R.id.dc_shareProceedId);
        cancelButton = dialog.findViewById(R.id.cancelId);

        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        dialog.show();

        return dialog;
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.dc_shareProceedId){

            // When an ad is due, onProceed is not called here. InterstitialProceedCallback calls
            // it later, after the ad closes or after loading fails.
            if( AdHelper.shouldShowAd(context)) {
                AdHelper.progressDialog = new ProgressDialog(context);
                AdHelper.progressDialog.setMessage("LoadingAd...");
                AdHelper.progressDialog.show();

                AdHelper.interstitial = new InterstitialAd(context);
                AdRequest adRequest = DialogHelper.buildAdRequest(AdHelper.interstitial, AdHelper.adUnitId);
                AdHelper.interstitial.loadAd(adRequest);
                AdHelper.interstitial.setAdListener(new InterstitialProceedCallback(this));
            }
            else
                callback.onProceed(dialog);
        }

        // This is a separate check rather than an else branch. The two ids differ, so at most one
        // branch runs per click.
        if (v.getId() == R.id.cancelId){

            try{

                // Any exception from the listener is printed and not rethrown. This includes a
                // null callback left by the no-argument constructor.
                callback.onCancel(dialog);

            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }

    public interface ConfirmListener {
        void onProceed(Dialog dialog) ;
        void onCancel(Dialog dialog) ;
    }

    public ConfirmDialog() {
    }

    /**
     * This constructor is the only place the listener is set.
     */
    public ConfirmDialog(ConfirmListener callback) {
        this.callback = callback ;
    }

}
