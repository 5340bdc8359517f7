/*
 * Shows a dialog of six sort modes, numbered 0 to 5 in the order name, size, date, type, extension
 * and length, and saves the one the user picks through SB_MyApplication. onCreateDialog checks the
 * radio button for the saved mode and wires both the rows and the radio buttons. A row click lands
 * in onClick and a radio click in a per-mode listener class; either path saves the mode, calls the
 * SortSelectedCallback and dismisses the dialog. The listener classes reach the activity, dialog
 * and listener through this fragment's public fields.
 */
package app.dialogs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import filemanager.filebrowser.explorer.es.R;
import filemanager.filebrowser.explorer.es.SB_MyApplication;

import fragment.BaseDialogFragment;

public class SortDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    public Activity activity;
    public Dialog dialog;
    public RadioButton
            radioSortByName,
            radioSortBySize,
            radioSortByDate,
            radioSortByType,
            radioSortByExtension,
            radioSortByLength;

    public LinearLayout
            rowSortByName,
            rowSortBySize,
            rowSortByDate,
            rowSortByType,
            rowSortByExtension,
            rowSortByLength;
    public TextView cancelView;
    /**
     * Notified with the dialog after a mode is saved; null when the no-argument constructor was
     * used.
     */
    public SortSelectedCallback listener;

    /**
     * The no-argument form lets the framework re-create the fragment; such an instance has no
     * listener.
     */
    public SortDialogFragment() {
        super();
    }

    public SortDialogFragment(SortSelectedCallback listener) {
        super();
        this.listener = listener;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public Dialog onCreateDialog(Bundle bundle) {
        activity = getActivity();
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //noinspection ConstantConditions
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_sort);
        //noinspection ConstantConditions
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        radioSortByName = dialog.findViewById(R.id.radioSortByName);
        radioSortBySize = dialog.findViewById(R.id.radioSortBySize);
        radioSortByDate = dialog.findViewById(R.id.radioSortByDate);
        radioSortByType = dialog.findViewById(R.id.radioSortByType);
        radioSortByExtension = dialog.findViewById(R.id.radioSortByExtension);
        radioSortByLength = dialog.findViewById(R.id.radioSortByLength);
        rowSortByName = dialog.findViewById(R.id.rowSortByName);
        rowSortBySize = dialog.findViewById(R.id.rowSortBySize);
        rowSortByDate = dialog.findViewById(R.id.rowSortByDate);
        rowSortByType = dialog.findViewById(R.id.rowSortByType);
        rowSortByExtension = dialog.findViewById(R.id.rowSortByExtension);
        rowSortByLength = dialog.findViewById(R.id.rowSortByLength);
        cancelView = dialog.findViewById(R.id.textCancel);
        // Only values 0 to 5 check a button; any other stored value leaves all six unchecked.
        switch (SB_MyApplication.getSortOrder(activity)) {
            case 0:
                radioSortByName.setChecked(true);
                break;
            case 1:
                radioSortBySize.setChecked(true);
                break;
            case 2:
                radioSortByDate.setChecked(true);
                break;
            case 3:
                radioSortByType.setChecked(true);
                break;
            case 4:
                radioSortByExtension.setChecked(true);
                break;
            case 5:
                radioSortByLength.setChecked(true);
                break;
        }
        // Rows route to onClick here, while each radio button gets its own listener that saves the
        // matching mode.
        rowSortByName.setOnClickListener(this);
        rowSortBySize.setOnClickListener(this);
        rowSortByDate.setOnClickListener(this);
        rowSortByType.setOnClickListener(this);
        rowSortByExtension.setOnClickListener(this);
        rowSortByLength.setOnClickListener(this);
        radioSortByName.setOnClickListener(new SortModeListener0(this));
        radioSortBySize.setOnClickListener(new SortModeListener1(this));
        radioSortByDate.setOnClickListener(new SortModeListener2(this));
        radioSortByType.setOnClickListener(new SortMode3Listener(this));
        radioSortByExtension.setOnClickListener(new SortMode4Listener(this));
        radioSortByLength.setOnClickListener(new SortMode5Listener(this));
        cancelView.setOnClickListener(new CancelClickListener(this));
        return dialog;
    }

    @Override
    public void onClick(View view) {
        // Each case checks the row's radio button and picks the mode number saved below; for
        // example, a click on rowSortByDate checks radioSortByDate and saves 2.
        Activity activity;
        int sortMode;
        switch (view.getId()) {
            case R.id.rowSortByName:
                radioSortByName.setChecked(true);
                activity = this.activity;
                sortMode = 0;
                break;
            case R.id.rowSortBySize:
                radioSortBySize.setChecked(true);
                activity = this.activity;
                sortMode = 1;
                break;
            case R.id.rowSortByDate:
                radioSortByDate.setChecked(true);
                activity = this.activity;
                sortMode = 2;
                break;
            case R.id.rowSortByType:
                radioSortByType.setChecked(true);
                activity = this.activity;
                sortMode = 3;
                break;
            case R.id.rowSortByExtension:
                radioSortByExtension.setChecked(true);
                activity = this.activity;
                sortMode = 4;
                break;
            case R.id.rowSortByLength:
                radioSortByLength.setChecked(true);
                activity = this.activity;
                sortMode = 5;
                break;
            // A view that is not one of the six rows returns here without saving or dismissing.
            default:
                return;
        }
        SB_MyApplication.saveSortOrder(activity, sortMode);
        // Guarded because the no-argument constructor leaves listener null.
        if (listener != null) {
            listener.onSelected(dialog);
        }
        dialog.dismiss();
    }

    /**
     * Called with the dialog after the new order has been saved and before the dialog is
     * dismissed.
     */
    public interface SortSelectedCallback {
        void onSelected(Dialog dialog);
    }
}
