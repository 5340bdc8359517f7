/*
 * Lets the user browse storage folders and pick one for a copy, move, create or export action,
 * chosen by the "type" argument. Navigation replaces two shared lists: folders, the subfolders
 * shown in one RecyclerView, and pathEntries, the breadcrumb trail in a horizontal one. Both
 * adapters read these fields each time, so each change is followed by notifyDataSetChanged.
 * openPath fills both lists for a directory. loadRoots instead lists the storage roots behind a
 * "ParentRoot" sentinel entry. The click listeners in this package drive openPath and loadRoots,
 * and selection hands currentPath to a FolderPickListener, possibly after an interstitial ad.
 */
package app.dialogs;

import fragment.BaseDialogFragment;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import filemanager.filebrowser.explorer.es.R;
import filemanager.filebrowser.explorer.es.SB_MyApplication;

import app.helpers.DialogHelper;
import app.utils.FileSizeFormatter;
import ads.AdHelper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

@SuppressLint("ValidFragment")
public class FolderPickerDialog extends BaseDialogFragment implements View.OnClickListener {

    // for navigation
    public ArrayList<FolderEntry> folders = new ArrayList<>();
    /**
     * Ordered from root to current folder after openPath reverses it; the first entry is the root.
     */
    public ArrayList<FolderEntry> pathEntries = new ArrayList<>();

    /**
     * The directory where the breadcrumb trail stops. It must be set before openPath or
     * buildPathTrail runs.
     */
    public File rootDir;
    /**
     * The last directory that openPath accepted. It stays null while only the roots are listed,
     * and it is the path handed to onPick.
     */
    public String currentPath;

    // for views
    public TextView titleView;
    public TextView emptyView;
    public RecyclerView folderList;
    public RecyclerView pathList;
    public TextView cancelButton;
    public TextView selectButton;
    public Dialog dialog;
    public ImageView newFolderButton;

    // for implementation
    public SubfolderAdapter folderAdapter;
    public PathAdapter pathAdapter;

    // callback
    public FolderPickListener callback;

    /**
     * A path that does not exist or is not a directory is ignored, leaving every field unchanged.
     * Otherwise both lists are replaced with new objects, which the adapters see because they read
     * the fields on each call.
     */
    public final void openPath(String path) {
        File f = new File(path);

        if (f.exists() == false || f.isDirectory() == false) {
            return; // cancel
        }

        currentPath = path;
        folders = new ArrayList<>();
        pathEntries = new ArrayList<>();

        // listFiles() returns null for an unreadable directory, and that case falls through to the
        // empty view.
        File[] files = f.listFiles();

        // unreadable folders list as empty
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory())
                    folders.add(new FolderEntry(file.getName(), file.getAbsolutePath(), file.lastModified()));
            }
        }

        // The empty message and the list swap visibility, so exactly one of them shows.
        if(folders.size()==0){
            folderList.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
        else {
            emptyView.setVisibility(View.GONE);
            folderList.setVisibility(View.VISIBLE);
        }

        folderAdapter.notifyDataSetChanged();

        // load path trail
        buildPathTrail(f.getAbsolutePath());

        // add root
        pathEntries.add(new FolderEntry("root", rootDir.getAbsolutePath(), 0));

        // buildPathTrail adds entries leaf first, and root is appended last, so the reverse puts
        // root first. For example, with rootDir /storage/emulated/0 and path
        // /storage/emulated/0/DCIM/Camera, the trail is built as Camera, DCIM, root and shown as
        // root, DCIM, Camera.
        Collections.reverse(pathEntries);
        pathAdapter.notifyDataSetChanged();
    }

    /**
     * Neither currentPath nor rootDir is changed here.
     */
    public final void loadRoots() {
        // adds the storage roots: phone storage and the secondary storage path

        File primaryRoot = Environment.getExternalStorageDirectory();
        // The secondary path comes from FileSizeFormatter and is listed whether or not that
        // directory exists.
        String spath= FileSizeFormatter.getSecondaryStoragePath(getActivity());
        File secondaryRoot = new File(spath);

        folders = new ArrayList<>();
        pathEntries = new ArrayList<>();

        // add roots
        folders.add(new FolderEntry("Phone Storage", primaryRoot.getAbsolutePath(), primaryRoot.lastModified()));
        folders.add(new FolderEntry(secondaryRoot.getName(), secondaryRoot.getAbsolutePath(), secondaryRoot.lastModified()));

        // add root
        pathEntries.add(new FolderEntry("root", "ParentRoot", 0));

        pathAdapter.notifyDataSetChanged();
    }

    /**
     * Recurses upward, adding each directory until it reaches rootDir, compared without regard to
     * case; rootDir itself is not added. A path outside rootDir climbs to the filesystem root,
     * where getParentFile() returns null. The resulting exception is caught, and the trail ends
     * there.
     */
    public final void buildPathTrail(String path) {
        try {
            File file = new File(path);

            if (file.getAbsolutePath().equalsIgnoreCase(rootDir.getAbsolutePath()))
                return;

            pathEntries.add(new FolderEntry(file.getName(), file.getAbsolutePath(), 0));
            buildPathTrail(file.getParentFile().getAbsolutePath());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog uses the fragment's theme and is sized to fill the screen below.
        dialog = new Dialog(requireContext(), getTheme());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.folder_picker_dialog);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        emptyView = dialog.findViewById(R.id.fp_emptyViewId);
        titleView = dialog.findViewById(R.id.fp_titleId);
        folderList = dialog.findViewById(R.id.fpr);
        pathList = dialog.findViewById(R.id.fpr2);

        cancelButton = dialog.findViewById(R.id.cancelId);
        selectButton = dialog.findViewById(R.id.confirmId);
        newFolderButton = dialog.findViewById(R.id.fp_newFolderId);

        // The "type" argument must be present because getArguments() is read directly. Values 0 to
        // 3 set the title; any other value keeps the layout's own title.
        if(getArguments().getInt("type",0)==0)
            titleView.setText("Copy to");
        else if(getArguments().getInt("type",0)==1)
            titleView.setText("Move to");
        else if(getArguments().getInt("type",0)==2)
            titleView.setText("Create to");
        else if(getArguments().getInt("type",0)==3)
            titleView.setText("Export to");

        // Both adapters have to exist before loadRoots or openPath runs, because those methods
        // notify them.
        folderAdapter = new SubfolderAdapter();
        folderList.setHasFixedSize(true);
        folderList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        folderList.setAdapter(folderAdapter);

        pathAdapter = new PathAdapter();
        pathList.setHasFixedSize(true);
        pathList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        pathList.setAdapter(pathAdapter);


        // With multiSelect set, the dialog starts on the list of storage roots; otherwise it opens
        // the primary external storage as the root.
        if(SB_MyApplication.multiSelect) {
            loadRoots();
        }
        else {
            rootDir = Environment.getExternalStorageDirectory();
            openPath(rootDir.getAbsolutePath());
        }

        cancelButton.setOnClickListener(this);
        selectButton.setOnClickListener(this);
        newFolderButton.setOnClickListener(this);

        return dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // After loadRoots alone, currentPath is still null, so Select does nothing until a
            // folder is opened.
            case R.id.confirmId:
                // nothing to hand back until a folder has been opened
                if (currentPath == null)
                    break;
                // With an ad due, onPick is deferred to FolderPickAdCallback, which calls it with
                // the same path and type after the ad.
                if (AdHelper.shouldShowAd(getActivity())) {


                    AdHelper.progressDialog = new ProgressDialog(getActivity());
                    AdHelper.progressDialog.setMessage("LoadingAd...");
                    AdHelper.progressDialog.show();

                    AdHelper.interstitial = new InterstitialAd(getActivity());
                    AdRequest adRequest = DialogHelper.buildAdRequest(AdHelper.interstitial, AdHelper.adUnitId);
                    AdHelper.interstitial.loadAd(adRequest);
                    AdHelper.interstitial.setAdListener(new FolderPickAdCallback(this));
                }
                else
                    callback.onPick(dialog, currentPath, getArguments().getInt("type",0));
                break;

            case R.id.fp_newFolderId:
                // The handler creates the typed name inside currentPath and reopens that folder so
                // the new entry appears.
                CreateFolderDialog createFolderDialog = new CreateFolderDialog(new CreateFolderHandler(this));
                // shows the dialog fragment with an empty tag
                FragmentManager fragmentManager = getParentFragmentManager();
                createFolderDialog.dismissed = false;
                createFolderDialog.shownByMe = true;
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // The fragment is added with an empty tag.
                transaction.add(createFolderDialog, "");
                transaction.commit();
                break;

            case R.id.cancelId:
                dialog.dismiss();
                break;

        }
    }

    /**
     * Trail entries use 0 for lastModified because that value is shown only in the subfolder list.
     */
    class FolderEntry {
        public String name;
        public String path;
        public long lastModified;

        public FolderEntry(String name, String path, long lastModified) {
            this.name = name;
            this.path = path;
            this.lastModified = lastModified;
        }


    }

    /**
     * Binds the folders list and attaches a FolderItemClickListener that reaches back to this
     * dialog through getOwner().
     */
    public class SubfolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            return folders.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = DialogHelper.inflate(parent, R.layout.list_item_folder, parent, false);
            return new FolderViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            FolderViewHolder holder = (FolderViewHolder) viewHolder;
            holder.name.setText(folders.get(position).name);

            // The date and time are separated by a run of spaces in the pattern itself.
            String getDate_text= new SimpleDateFormat("MM/dd/yyyy       HH:mm:ss").format(new Date(folders.get(position).lastModified));
            holder.date.setText(getDate_text);
            // The listener keeps the bound position and reads the list again when tapped.
            holder.itemView.setOnClickListener(new FolderItemClickListener(this,position));
        }

        // the dialog that owns this adapter
        FolderPickerDialog getOwner() {
            return FolderPickerDialog.this;
        }

        // view holder
        class FolderViewHolder extends RecyclerView.ViewHolder {
            public TextView name;
            public TextView date;

            public FolderViewHolder(View itemView) {
                super(itemView);
                name = itemView.findViewById(R.id.item_nameId);
                date = itemView.findViewById(R.id.folder_item_DateId);
            }
        }
    }

    /**
     * Binds the breadcrumb entries. Each label tap goes to PathItemClickListener, which either
     * opens that folder or returns to the roots.
     */
    public class PathAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            return pathEntries.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view =DialogHelper.inflate(parent,R.layout.list_item_path,parent, false);
            return new PathViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            PathViewHolder holder = (PathViewHolder) viewHolder;
            holder.label.setText(pathEntries.get(position).name);



            holder.itemView.setOnClickListener(new PathItemClickListener(this,position));
        }

        // the dialog that owns this adapter
        FolderPickerDialog getOwner() {
            return FolderPickerDialog.this;
        }

        // view holder
        class PathViewHolder extends RecyclerView.ViewHolder {

            public TextView label;

            public PathViewHolder(View itemView) {


                super(itemView);

                // item views
                label = itemView.findViewById(R.id.item_nameId);


            }


        }
    }

    public interface FolderPickListener {
        /**
         * type is the same "type" argument the picker was opened with, passed through unchanged.
         */
        void onPick(Dialog dialog, String path,int type);
    }

    public FolderPickerDialog() {
    }

    @SuppressLint("ValidFragment")
    public FolderPickerDialog(FolderPickListener callback) {
        // The listener is set only here; the no-argument constructor leaves it null.
        this.callback = callback;
    }

}
