package app.dialogs;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import java.io.File;

/**
 * Creates the folder under the picker's current folder and refreshes the listing.
 */
public class CreateFolderHandler implements CreateFolderDialog.CreateFolderListener {

    public final FolderPickerDialog folderPicker;

    public CreateFolderHandler(FolderPickerDialog folderPicker) {

        this.folderPicker=folderPicker;
    }

    @Override
    public void onCancel(View onForm, Dialog dialog, String novoNome) {

        // A failed dismiss is printed, not thrown.
        try{

            dialog.dismiss();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onCreate(View v, Dialog dialog, String novoNome) {
        // The listing is reopened only when the folder did not already exist and was created. The
        // name dialog stays open if the folder cannot be created.
        File newDir = new File(folderPicker.currentPath, novoNome);
        if (!newDir.exists() && !newDir.isDirectory()) {
            // mkdirs also creates missing parents, so a name like "a/b" creates both levels.
            if (!newDir.mkdirs() && !newDir.mkdir()) {
                Toast.makeText(v.getContext(), "Could not create folder", Toast.LENGTH_SHORT).show();
                return;
            }
            folderPicker.openPath(folderPicker.currentPath);
        }
        try{dialog.dismiss();} catch (Exception e){e.printStackTrace();}
    }
}
