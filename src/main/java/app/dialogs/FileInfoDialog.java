/*
 * Shows the name, absolute path, size, image dimensions and last-modified time of the file at
 * filePath in a full-width dialog. For a directory, the size also counts the direct children's
 * lengths. The dimensions come from reading only the image header. Failures are printed or
 * swallowed so that a dialog is always returned, possibly partly filled.
 */
package app.dialogs;

import fragment.BaseDialogFragment;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import filemanager.filebrowser.explorer.es.R;

import app.utils.SizeUnit;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileInfoDialog extends BaseDialogFragment {

    public Dialog dialog;
    public  String filePath;
    public Button closeButton;


    @SuppressLint("SetTextI18n")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        try{

            getActivity();
            dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_file_info);
            // Width fills the screen while height wraps the content.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT);

            closeButton=dialog.findViewById(R.id.dfi_closeId);
            closeButton.setOnClickListener(new DismissOnClickListener(this));

            TextView fileName=dialog.findViewById(R.id.dfi_fileNameId);
            TextView filePath=dialog.findViewById(R.id.dfi_filePathId);
            TextView fileSize=dialog.findViewById(R.id.dfi_fileSizeId);
            TextView fileDate=dialog.findViewById(R.id.dfi_fileDateId);
            TextView fileDimension=dialog.findViewById(R.id.dfi_dimensionId);

            // this.filePath is needed because a local TextView named filePath shadows the field.
            // With the no-argument constructor the field is null, so this throws and the outer
            // catch returns the empty dialog.
            File file=new File(this.filePath);
            double size= file.length();

            // The sum is one level deep: only children's own lengths are added, not the contents
            // of subfolders. For a regular file listFiles() returns null, the loop throws, and
            // size stays at the file's length.
            try{
                File[] files = file.listFiles();
                for (int i = 0; i < files.length; i++) {

                    try {
                        size = size + files[i].length();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            } catch (Exception e){
                e.printStackTrace();
            }

            try{

                //set file name
                fileName.setText(file.getName());
                //set file path
                filePath.setText(file.getAbsolutePath());

                String realPath = file.getAbsolutePath();
                BitmapFactory.Options bounds = new BitmapFactory.Options();
                bounds.inJustDecodeBounds = true;

                // With inJustDecodeBounds set, only the header is read and no bitmap is allocated.
                // For a non-image, outWidth and outHeight stay -1, which shows as "-1×-1".
                BitmapFactory.decodeFile(realPath, bounds);
                String dimensions = bounds.outWidth + "\u00D7" + bounds.outHeight;

                fileDimension.setText(dimensions);

                String value="";

                // The unit is chosen by comparing truncated counts with 1024. More than 1024 KB
                // moves to MB, and more than 1024 MB moves to GB. Anything under one KB shows as
                // "0Kb" because of the int casts.
                if(((int) (size / SizeUnit.KB.bytes)) > 1024){

                    if(((int) (size / SizeUnit.MB.bytes)) > 1024)
                        value=((int) (size / SizeUnit.GB.bytes)) + "Gb";

                    else
                        value=((int) (size / SizeUnit.MB.bytes)) + "Mb";

                }
                else
                    value=((int) (size / SizeUnit.KB.bytes)) + "Kb";



                fileSize.setText(value);
                // The pattern uses 12-hour hh with no AM/PM marker, so morning and evening times
                // of the same day look the same.
                fileDate.setText(new SimpleDateFormat("d MMM yyyy,hh:mm").format(new Date(file.lastModified())));

            }catch (Exception e){
                // A failure while filling the views returns the dialog with whatever was set up to
                // that point.
                return dialog;
            }

        }catch (Exception e){
            e.printStackTrace();
        }

        return dialog;
    }


    public FileInfoDialog() {
    }

    @SuppressLint("ValidFragment")
    public FileInfoDialog(String filePath) {
        this.filePath = filePath;
    }

}
