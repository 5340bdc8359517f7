/*
 * Asks for a new folder name in an untitled dialog with a transparent background and passes the
 * result to a CreateFolderListener. Confirm checks the name first. It rejects a trailing space or
 * an empty name, then either calls onCreate directly or loads an interstitial ad through
 * AdHelper's shared static fields and hands over to CreateFolderAdCallback. Cancel passes the
 * current text to onCancel whatever it holds.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import filemanager.filebrowser.explorer.es.R;

import app.helpers.DialogHelper;
import ads.AdHelper;

@SuppressLint("ValidFragment")
public class CreateFolderDialog extends BaseDialogFragment implements View.OnClickListener {

    public Context context ;
    public Dialog dialog;
    public ImageView closeButton;
    public TextView confirmButton;
    public EditText nameInput;
    public TextView cancelButton;
    public CreateFolderListener callback;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState){

        // The context is stored for the ad and progress dialog that onClick may create.
        context = getContext();

        dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_create_folder);

        closeButton=dialog.findViewById(R.id.dcf_closeId);
        // The close icon and the text field get helper listeners that receive this dialog, so they
        // can reach its fields.
        closeButton.setOnClickListener(new ClearTextListener(this));
        confirmButton = dialog.findViewById(R.id.confirmId);
        confirmButton.setOnClickListener(this);
        nameInput=dialog.findViewById(R.id.dcf_searchId);
        nameInput.addTextChangedListener(new SearchTextWatcher(this));
        cancelButton = dialog.findViewById(R.id.cancelId);
        cancelButton.setOnClickListener(this);

        return dialog;
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.confirmId){

            // Only a trailing space is checked. For example, "docs " is rejected, " docs" passes,
            // and a name made only of spaces is rejected here because it ends with a space.
            if(nameInput.getText().toString().endsWith(" ")){
                nameInput.setError("remove space ");
            }

            else if(!nameInput.getText().toString().isEmpty()){

                // The ad callback receives the clicked view as well as this dialog, matching the
                // arguments that onCreate takes on the direct path.
                if( AdHelper.shouldShowAd(context)) {

                    AdHelper.progressDialog = new ProgressDialog(context);
                    AdHelper.progressDialog.setMessage("LoadingAd...");
                    AdHelper.progressDialog.show();

                    AdHelper.interstitial = new InterstitialAd(context);
                    AdRequest adRequest = DialogHelper.buildAdRequest(AdHelper.interstitial, AdHelper.adUnitId);
                    AdHelper.interstitial.loadAd(adRequest);
                    AdHelper.interstitial.setAdListener(new CreateFolderAdCallback(this,v));

                }
                else
                    callback.onCreate(v, dialog, nameInput.getText().toString());
            }
            else {
                // This is reached only for empty text; the trailing-space case was handled first.
                nameInput.setError("Enter Name ");
            }
        }

        if(v.getId()==R.id.cancelId) {
            // onCancel also receives the typed name, even when it is empty.
            callback.onCancel(v, dialog, nameInput.getText().toString());
        }
    }

    public interface CreateFolderListener {
        void onCancel(View onForm, Dialog dialog, String novoNome) ;
        void onCreate(View v, Dialog dialog, String novoNome);
    }

    public CreateFolderDialog() {
    }

    public CreateFolderDialog(CreateFolderListener callback) {
        this.callback = callback ;
    }

}
