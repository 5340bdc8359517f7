/*
 * Dialog fragment that edits a name and reports the outcome through RenameListener. onCreateDialog
 * wires the input to NameTextWatcher and ClearNameListener and routes both buttons to onClick.
 * onClick validates the name and then either confirms directly or first runs an interstitial ad
 * whose AdCloseAction confirms afterwards. The listener is set only by the one-argument
 * constructor.
 */
package app.dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import filemanager.filebrowser.explorer.es.R;
import fragment.BaseDialogFragment;
import app.helpers.DialogHelper;
import ads.AdHelper;

@SuppressLint("ValidFragment")
public class RenameDialog extends BaseDialogFragment implements View.OnClickListener {
    public Context context;
    public Dialog dialog;
    public RenameListener listener;
    public ImageView clearButton;
    public EditText nameInput;
    public TextView cancelButton;
    public TextView confirmButton;

    /**
     * Callbacks receive the clicked view, the dialog and the current text; this fragment never
     * dismisses itself, so closing is up to the implementer.
     */
    public interface RenameListener {
        void onCancel(View view, Dialog dialog,String folderName);

        void onConfirm(View view, Dialog dialog,String folderName);
    }

    
    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        context = getContext();
        dialog = new Dialog(getContext());
        dialog.requestWindowFeature(1);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setContentView(R.layout.rename_dialog2);
        nameInput = (EditText) dialog.findViewById(R.id.rename_input);
        // The starting name comes from the "Name" entry of the arguments bundle.
        nameInput.setText(arguments.getString("Name"));
        clearButton = (ImageView) dialog.findViewById(R.id.rename_clear);
        clearButton.setOnClickListener(new ClearNameListener(this));
        confirmButton = (TextView) dialog.findViewById(R.id.rename_confirm);
        confirmButton.setOnClickListener(this);
        nameInput.addTextChangedListener(new NameTextWatcher(this));
        cancelButton = (TextView) dialog.findViewById(R.id.rename_cancel);
        cancelButton.setOnClickListener(this);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rename_confirm) {
            String name=nameInput.getText().toString();
            // The trailing-space check runs before the emptiness check, so " " and "notes " get
            // the space error, and only a non-empty name without a trailing space goes on.
            if (name.endsWith(" ")) {
                nameInput.setError("remove space ");
            }
            else if(name.isEmpty()){
                nameInput.setError("Enter Name ");
            }else {

                // Show an interstitial first when one is available; the callback then confirms
                if (AdHelper.isAdAvailable(context)) {
                    // The progress dialog and interstitial are kept in static AdHelper fields so
                    // AdCloseAction can dismiss and show them when the load finishes.
                    AdHelper.progressDialog = new ProgressDialog(context);
                    AdHelper.progressDialog.setMessage("LoadingAd...");
                    AdHelper.progressDialog.show();
                    AdHelper.interstitial = new InterstitialAd(context);

                    AdRequest adRequest = DialogHelper.buildRequest(AdHelper.interstitial, AdHelper.adUnitId);
                    AdHelper.interstitial.loadAd(adRequest);

                    AdHelper.interstitial.setAdListener(new AdCloseAction(this, v));
                }
                else {
                    listener.onConfirm(v, dialog, this.nameInput.getText().toString());
                }
            }
        }
        // This is a separate check rather than an else: cancel passes the text as typed, with no
        // validation.
        if (v.getId() == R.id.rename_cancel) {
            listener.onCancel(v, dialog, this.nameInput.getText().toString());
        }
    }

    public RenameDialog() {
    }

    public RenameDialog(RenameListener renameListener) {
        listener = renameListener;
    }
}
