/*
 * Builds an info dialog for a selection of paths, reusing the file info layout with its basic
 * section hidden. onCreateDialog walks every path through countFiles, which adds to the shared
 * folderCnt, fileCnt and byteCount fields. It then shows the counts, a total size in kb, mb or gb,
 * and the last-modified time of the first path. The paths come from the one-argument constructor;
 * with the no-argument one the list starts empty.
 */
package app.dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import filemanager.filebrowser.explorer.es.R;
import fragment.BaseDialogFragment;
import app.utils.SizeUnit;

public class FileInfoDialog2 extends BaseDialogFragment {

    public Button btnOk;
    public Dialog dialog;
    public ArrayList<String> pths=new ArrayList<>();
    /**
     * Running totals filled by countFiles; they start at zero and onCreateDialog does not reset
     * them.
     */
    public Long byteCount=0L;
    public int folderCnt=00;
    public int fileCnt=00;
    @SuppressLint("SetTextI18n")
    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        TextView contentTV;
        RelativeLayout relativeLayout;

        try {
            getActivity();
            dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(1);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.setContentView(R.layout.file_info);
            dialog.getWindow().setLayout(-1, -2);
            btnOk = (Button) dialog.findViewById(R.id.btnOK);
            btnOk.setOnClickListener( new CloseOnClickListener(this));
            TextView tvName = (TextView) dialog.findViewById(R.id.file_info_name);
            TextView tvDate = (TextView) dialog.findViewById(R.id.file_info_date);
            TextView tvdate2 = (TextView) dialog.findViewById(R.id.file_info_date_category);
            tvdate2.setText("Date :-");
            TextView tvSize = (TextView) dialog.findViewById(R.id.file_info_size);
            TextView tvpath = (TextView) dialog.findViewById(R.id.file_info_path);
            relativeLayout=(RelativeLayout)dialog.findViewById(R.id.layout_info_basic);
            relativeLayout.setVisibility(View.GONE);
            contentTV=(TextView)dialog.findViewById(R.id.name_content);
            contentTV.setText("Contents :- ");


            for(int i=0;i<pths.size();i++){
                File file=new File(pths.get(i));
                countFiles(file);
            }


            tvpath.setText("Folder is ("+folderCnt + ") "+",file is ("+fileCnt+")");

            try {
            SizeUnit fileSizeUnit=  SizeUnit.KB;
                SizeUnit fileSizeUnit1=  SizeUnit.MB;
                SizeUnit fileSizeUnit2=  SizeUnit.GB;
                String size;
                // Picks a unit: if byteCount in KB units exceeds 1024 it moves to MB, and past
                // 1024 MB units to GB. For example, a count of 2048 KB units takes the MB branch
                // and shows the whole MB value, since the int casts drop fractions.
                if ((int) (byteCount/( fileSizeUnit.divisor))>1024){

                        if ((int) (byteCount/(fileSizeUnit1.divisor))>1024)
                            size=String.valueOf((int) (byteCount / fileSizeUnit2.divisor)) + "gb";
                        else{
                            size=String.valueOf((int) (byteCount / fileSizeUnit1.divisor))+ "mb";}

                }
                else   size = String.valueOf((int) (byteCount / fileSizeUnit.divisor))+ "kb";

                tvSize.setText(size);
                // With an empty path list, get(0) throws after the size has already been set, and
                // the inner catch leaves the date text unchanged.
                tvDate.setText(new SimpleDateFormat("d MMM yyyy,hh:mm").format(new Date(new File(pths.get(0)).lastModified())));
            } catch (Exception e) {

            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return dialog; }

    public FileInfoDialog2() {
    }

    @SuppressLint("ValidFragment")
    public FileInfoDialog2(ArrayList<String> paths) {
        this.pths=paths;

    }

    /**
     * Depth-first walk: a directory adds one to folderCnt and recurses into each non-file entry, a
     * file adds its length and one to fileCnt, and anything else is ignored. Example: folder A
     * holding x (10 bytes) and folder B with y (5 bytes) gives 2 folders, 2 files and 15 bytes.
     */
    public final void countFiles(File folder) {
        if (folder.isDirectory()) {
            folderCnt++;
            File[] entries = folder.listFiles();
            // listFiles() returns null for directories that cannot be read
            if (entries == null) {
                return;
            }
            for (final File fileEntry : entries) {
                if (fileEntry.isFile()){

                    fileEntry.length();
                    byteCount = byteCount + fileEntry.length();
                    fileCnt++;
                }
                else
                    countFiles(fileEntry);
            }
        }
        else if(folder.isFile())
        {
            folder.length();
            byteCount = byteCount + folder.length();
            fileCnt++;
        }

    }


}
