/*
 * Shows the contents of a Google Drive folder in a grid and lets the user move through folders,
 * create a folder, upload a picked file and download a file to external storage. onCreateView
 * inflates the layout, builds the adapter over fileItems and puts a root entry in folderPath.
 * onResume either starts sign-in or builds a DriveHelper and reloads the last folder in
 * folderPath. Each Drive operation runs as a Task on the helper's executor, and its result goes to
 * a listener object built with this fragment. rootView and driveServiceHelper must be set before
 * any Drive or view method runs, and each such method throws if either is missing.
 */
package app.drive;

import runtime.Checks;
import androidx.fragment.app.Fragment;
import collections.ListUtils;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import com.google.api.client.http.InputStreamContent;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;
import com.google.api.services.drive.DriveScopes;
import androidx.lifecycle.ViewModelProvider;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.drive2.CreateFileTask;
import app.drive2.CreateFolderTask;
import app.drive2.DriveHelper;
import app.drive2.ListChildrenTask;
import app.drive2.MediaDownloadTask;
import items.FolderListItem;
import folders.DriveFolderItem;
import app.nativeads.DrawableResources;
import filemanager.filebrowser.explorer.es.R;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.Executor;


/**
 * A simple Fragment subclass.
 * Use the {@link DriveDebugFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public final class DriveDebugFragment extends Fragment {


    /**
     * Checked in onRequestPermissionsResult, where a grant under this code opens the file picker.
     */
    private static final int PERMISSION_REQUEST_CODE = 102;
    /**
     * Held as a double (1048576.0) so that formatSize divides in floating point and keeps
     * fractions of a megabyte.
     */
    public final double bytesPerMegabyte = 1024L * 1024L;
    /**
     * Set in onCreateView; each reader checks it for null and throws an uninitialized-property
     * error before use.
     */
    public View rootView;
    public DriveHelper driveServiceHelper;
    /**
     * Breadcrumb stack whose last entry is the folder on screen; the seeded root entry has a null
     * id, which Drive calls treat as the top level.
     */
    public ArrayList<DriveFolderItem> folderPath = new ArrayList<>();
    /**
     * The same list instance is handed to the adapter in onCreateView, so the grid shows whatever
     * this list holds.
     */
    public ArrayList<FolderListItem> fileItems = new ArrayList<>();
    public FolderAdapter adapter;


    /**
     * Raw map from view id to View, created on first lookup and emptied when the view hierarchy is
     * destroyed.
     */
    public HashMap viewCache;

    /**
     * Looks views up once per id and reuses them. When there is no view nothing is looked up or stored. A
     * null lookup result is stored but is queried again on the next call.
     */
    public View findCachedView(int key) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View viewCache;
        final View value = (View) this.viewCache.get(key);
        if (value == null) {
            if (getView() == null) {
                return null;
            }
            viewCache = getView().findViewById(key);
            this.viewCache.put(key, viewCache);
        } else {
            viewCache = value;
        }
        return viewCache;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Emptying the cache stops a later view from getting views of the destroyed hierarchy back
        // from findCachedView.
        if (viewCache != null) {
            viewCache.clear();
        }

    }


    public DriveDebugFragment() {
    }

    public static final int getPermissionRequestCode() {
        return PERMISSION_REQUEST_CODE;
    }

    public static final DriveDebugFragment newInstance() {
        return new DriveDebugFragment();
    }

    /**
     * Shows or hides the create_folder and upload_file rows together; GONE also removes them from
     * layout, unlike INVISIBLE.
     */
    public static final void showCreateOptions(DriveDebugFragment fragment, boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        View root = fragment.rootView;
        if (root == null) {
            Checks.throwUninitialized("rootView");
        }

        LinearLayout createFolderLayout = (LinearLayout) root.findViewById(R.id.create_folder);
        Checks.checkExpression(createFolderLayout, "rootView.create_folder");
        createFolderLayout.setVisibility(visibility);
        root = fragment.rootView;
        if (root == null) {
            Checks.throwUninitialized("rootView");
        }

        LinearLayout uploadFileLayout = (LinearLayout) root.findViewById(R.id.upload_file);
        Checks.checkExpression(uploadFileLayout, "rootView.upload_file");
        uploadFileLayout.setVisibility(visibility);
    }

    /**
     * The static access methods forward to members of the given fragment; those returning rootView
     * or adapter throw if the field is still unset.
     */
    public static final int accessIconResource(DriveDebugFragment fragment, String mimeType) {
        return fragment.getIconResource(mimeType);
    }

    public static final FolderAdapter accessAdapter(DriveDebugFragment fragment) {
        FolderAdapter folderAdapter = fragment.adapter;
        if (folderAdapter == null) {
            Checks.throwUninitialized("adapter");
        }
        return folderAdapter;
    }

    /**
     * Replaces the helper that every later loadFolder, createFolder, upload and download call
     * uses.
     */
    public static final void accessSetDriveServiceHelper(DriveDebugFragment fragment, DriveHelper helper) {
        fragment.driveServiceHelper = helper;
    }

    public static final ArrayList<DriveFolderItem> accessFolderPath(DriveDebugFragment fragment) {
        return fragment.folderPath;
    }

    public static final void accessLoadFolder(DriveDebugFragment fragment, String fileId) {
        fragment.loadFolder(fileId);
    }

    public static final View accessRootView(DriveDebugFragment fragment) {
        View root = fragment.rootView;
        if (root == null) {
            Checks.throwUninitialized("rootView");
        }
        return root;
    }

    public static final void accessOpenFilePicker(DriveDebugFragment fragment) {
        fragment.openFilePicker();
    }

    public static final void accessUpdateToolbarTitle(DriveDebugFragment fragment) {
        fragment.updateToolbarTitle();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final DriveDebugViewModel viewModel = new ViewModelProvider(this).get(DriveDebugViewModel.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // With no signed-in account, the sign-in screen is started under request code 100, which
        // onActivityResult handles.
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(getContext());
        if (account == null) {
            getGoogleSignInClient();
            startActivityForResult(getGoogleSignInClient().getSignInIntent(), 100);
        } else {
            // A new helper is built on every resume while signed in, then the folder on top of
            // folderPath is listed again.
            driveServiceHelper = new DriveHelper(DriveHelper.createService(getContext(), account, "DebugView"));
            DriveFolderItem currentFolder = ListUtils.lastOrNull(folderPath);
            // For the seeded path [Root] this calls loadFolder(null), which lists the top level.
            loadFolder(currentFolder != null ? currentFolder.id : null);
        }
        // Runs in both branches, so the title reflects folderPath even before sign-in finishes.
        updateToolbarTitle();
    }

    /**
     * Asks for the DRIVE_FILE scope and the email address; throws a NullPointerException when the
     * fragment has no context.
     */
    public final GoogleSignInClient getGoogleSignInClient() {
        GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
        builder.requestScopes(new Scope(DriveScopes.DRIVE_FILE));
        builder.requestEmail();
        GoogleSignInOptions signInOptions = builder.build();
        Context context = getContext();
        if (context == null) {
            Checks.throwNpe();
        }
        GoogleSignInClient client = GoogleSignIn.getClient(context, signInOptions);
        Checks.checkExpression(client, "GoogleSignIn.getClient(context!!, signInOptions)");
        return client;
    }

    public final void updateToolbarTitle() {
        final StringBuilder builder = new StringBuilder();
        // Each name is followed by a slash, so [Root, Docs] gives the title "Root/Docs/"; a null
        // entry appends "null".
        for (DriveFolderItem folder : this.folderPath) {
            builder.append(folder != null ? folder.name : null).append("/");
        }

        Toolbar toolbar = (Toolbar) this.findCachedView(R.id.toolbar);
        Checks.checkExpression(toolbar, "toolbar");
        toolbar.setTitle(builder.toString());
    }

    /**
     * Shows the progress bar, then lists the children of fileId on the helper's executor; on
     * success, FolderListUpdateListener receives the result.
     */
    public final void loadFolder(String fileId) {
        View root = this.rootView;
        if (root == null) {
            Checks.throwUninitialized("rootView");
        }

        ProgressBar progressBar = (ProgressBar) root.findViewById(R.id.progress_bar);
        Checks.checkExpression(progressBar, "rootView.progress_bar");
        progressBar.setVisibility(View.VISIBLE);
        DriveHelper helper = this.driveServiceHelper;
        if (helper == null) {
            Checks.throwUninitialized("driveServiceHelper");
        }

        ListChildrenTask listChildrenTask = new ListChildrenTask(helper, fileId);
        Tasks.call(helper.executor, listChildrenTask).addOnSuccessListener(new FolderListUpdateListener(this));
    }

    /**
     * Joins folder names with slashes after a "Path:" prefix and adds no slash at the end: [Root,
     * Docs] gives "Path:Root/Docs" and an empty list gives "Path:".
     */
    public final String buildPathString(ArrayList<DriveFolderItem> fileItems) {
        if (fileItems == null) {
            Checks.throwParameterIsNull("receiver$0");
        }

        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Path:");
        int size = fileItems.size();
        for (int index = 0; index < size; index++) {
            DriveFolderItem folder = fileItems.get(index);
            stringBuilder.append(folder != null ? folder.name : null);
            if (index != fileItems.size() - 1) {
                stringBuilder.append("/");
            }
        }

        String path = stringBuilder.toString();
        Checks.checkExpression(path, "stringBuilder.toString()");
        return path;
    }

    /**
     * Divides by 1048576 and keeps at most two decimals without trailing zeros: 1572864 gives
     * "1.5MB" and 1048576 gives "1MB". The pattern does not cut integer digits, so 2147483648
     * gives "2048MB".
     */
    public final String formatSize(long size) {
        DecimalFormat decimalFormat = new DecimalFormat("##.##");
        return decimalFormat.format(size / bytesPerMegabyte) + "MB";
    }

    /**
     * Only the exact Drive folder MIME type gets the folder icon; every other type, including
     * null, gets the default file icon.
     */
    public final int getIconResource(String mimeType) {
        int icon = Checks.areEqual((Object) mimeType, (Object) DriveHelper.FOLDER_MIME_TYPE) ? DrawableResources.folder_icon : DrawableResources.ic_default_file;
        return icon;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            Checks.throwParameterIsNull("inflater");
        }

        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.gdrive_debug_view_fragment, container, false);
        Checks.checkExpression(view, "inflater.inflate(R.layou\u2026agment, container, false)");
        rootView = view;
        // folderPath is an instance field and outlives onDestroyView, so the root entry is added
        // only once and a recreated view keeps the current path.
        if (folderPath.isEmpty()) {
            folderPath.add(new DriveFolderItem((String) null, "Root"));
        }
        View root = this.rootView;
        if (root == null) {
            Checks.throwUninitialized("rootView");
        }

        ((RecyclerView) root.findViewById(R.id.folderList)).hasFixedSize();
        root = this.rootView;
        if (root == null) {
            Checks.throwUninitialized("rootView");
        }

        RecyclerView folderList = (RecyclerView) root.findViewById(R.id.folderList);
        Checks.checkExpression(folderList, "rootView.folderList");
        // Four items per row.
        folderList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // The adapter reads fileItems directly, so changes to that list appear only after the
        // adapter is notified.
        adapter = new FolderAdapter(fileItems, new ZipActionCallback(this));
        root = this.rootView;
        if (root == null) {
            Checks.throwUninitialized("rootView");
        }

        ((FloatingActionButton) root.findViewById(R.id.add_button)).setOnClickListener(new CreateFolderButtonClickListener(this));
        // The create-folder row and the upload button share one listener class, which tells them
        // apart by its first argument, 0 or 1.
        root = this.rootView;
        if (root == null) {
            Checks.throwUninitialized("rootView");
        }

        ((LinearLayout) root.findViewById(R.id.create_folder)).setOnClickListener(new unnamed.OptionClickListener(0, this));
        root = this.rootView;
        if (root == null) {
            Checks.throwUninitialized("rootView");
        }

        ((FloatingActionButton) root.findViewById(R.id.upload_file_button)).setOnClickListener(new unnamed.OptionClickListener(1, this));
        root = this.rootView;
        if (root == null) {
            Checks.throwUninitialized("rootView");
        }

        folderList = (RecyclerView) root.findViewById(R.id.folderList);
        Checks.checkExpression(folderList, "rootView.folderList");
        FolderAdapter folderAdapter = this.adapter;
        if (folderAdapter == null) {
            Checks.throwUninitialized("adapter");
        }

        folderList.setAdapter(folderAdapter);
        root = this.rootView;
        if (root == null) {
            Checks.throwUninitialized("rootView");
        }

        ((RecyclerView) root.findViewById(R.id.folderList)).addOnScrollListener(new FabScrollListener(this));
        root = this.rootView;
        if (root == null) {
            Checks.throwUninitialized("rootView");
        }

        return root;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // Code 100 comes from the sign-in launched in onResume and 101 from openFilePicker;
            // other codes are ignored.
            if (requestCode == 100) {
                // -1 is Activity.RESULT_OK, so a cancelled sign-in or one with no data is dropped
                // without a message.
                if (resultCode == -1 && data != null) {
                    Task<GoogleSignInAccount> signInTask = GoogleSignIn.getSignedInAccountFromIntent(data);
                    SignInSuccessListener successListener = new SignInSuccessListener<>(this);
                    Executor successExecutor = TaskExecutors.MAIN_THREAD;
                    // The success and failure listeners are both registered on the same task.
                    signInTask.addOnSuccessListener(successExecutor, successListener);
                    // Every failed sign-in is handed to one shared listener instance.
                    SignInFailureListener failureListener = SignInFailureListener.INSTANCE;
                    Executor failureExecutor = TaskExecutors.MAIN_THREAD;
                    signInTask.addOnFailureListener(failureExecutor, failureListener);
                }
            } else if (requestCode == 101 && resultCode == -1 && data != null) {
                View root = this.rootView;
                if (root == null) {
                    Checks.throwUninitialized("rootView");
                }

                ProgressBar uploadProgressBar = (ProgressBar) root.findViewById(R.id.upload_progress_bar);
                Checks.checkExpression(uploadProgressBar, "rootView.upload_progress_bar");
                // The upload progress bar and the toast appear before the file is read; a toast
                // duration of 0 is Toast.LENGTH_SHORT.
                uploadProgressBar.setVisibility(View.VISIBLE);
                Toast toast = Toast.makeText(getContext(), "Uploading", 0);
                toast.show();
                Uri uri = data.getData();
                Context context = getContext();
                if (context == null) {
                    Checks.throwNpe();
                }

                Checks.checkExpression(context, "context!!");

                ContentResolver contentResolver = context.getContentResolver();
                if (uri == null) {
                    Checks.throwNpe();
                }

                // Queries the picked document with no projection, selection or sort order, only to
                // read its display name.
                Cursor cursor = contentResolver.query(uri, (String[]) null, (String) null, (String[]) null, (String) null);

                String name;
                // If the query returns no cursor or no row, the upload name falls back to
                // "file_name"; the cursor is closed in either case.
                if (cursor != null && cursor.moveToFirst()) {
                    int nameIndex = cursor.getColumnIndex("_display_name");
                    name = cursor.getString(nameIndex);
                    Checks.checkExpression(name, "cursor.getString(nameIndex)");
                } else {
                    name = "file_name";
                }
                if (cursor != null) {
                    cursor.close();
                }

                MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
                String fileType = contentResolver.getType(uri);
                String fileExtension = mimeTypeMap.getExtensionFromMimeType(fileType);

                String parentFolder;
                // The seeded root entry has a null id, so its uploads name "root" as the parent;
                // any other folder's own id is used. For the path [Root], the parent is "root".
                DriveFolderItem currentFolder = ListUtils.lastOrNull(folderPath);
                if ((currentFolder != null ? currentFolder.id : null) == null) {
                    parentFolder = "root";
                } else {
                    DriveFolderItem lastFolder = ListUtils.lastOrNull(folderPath);
                    parentFolder = lastFolder != null ? lastFolder.id : null;
                    if (parentFolder == null) {
                        Checks.throwNpe();
                    }
                }

                Checks.checkExpression(Collections.singletonList(parentFolder), "java.util.Collections.singletonList(element)");
                com.google.api.services.drive.model.File fileMetaData = new com.google.api.services.drive.model.File();
                fileMetaData.setParents(Collections.singletonList(parentFolder));
                fileMetaData.setMimeType(fileExtension);
                fileMetaData.setName(name);
                // The stream opened here goes into the upload content, and this method never
                // closes it.
                InputStreamContent mediaContent = new InputStreamContent(null, contentResolver.openInputStream(uri));
                DriveHelper helper = this.driveServiceHelper;
                if (helper == null) {
                    Checks.throwUninitialized("driveServiceHelper");
                }
                CreateFileTask createFileTask = new CreateFileTask(helper, fileMetaData, mediaContent);
                // The upload runs on the helper's executor, and UploadCompleteListener receives
                // the result on success.
                Tasks.call(helper.executor, createFileTask).addOnSuccessListener(new UploadCompleteListener(this));
            }
        } catch (Throwable thrown) {
            // Any throwable, including an IOException from openInputStream, is rethrown unchanged
            // without being wrapped or declared.
            throw sneakyThrow(thrown);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (permissions == null) {
            Checks.throwParameterIsNull("permissions");
        } else if (grantResults == null) {
            Checks.throwParameterIsNull("grantResults");
        } else {
            // Only the first result is checked; 0 is PackageManager.PERMISSION_GRANTED.
            if (requestCode == PERMISSION_REQUEST_CODE) {
                if (grantResults.length > 0 && grantResults[0] == 0) {
                    openFilePicker();
                }
            }

        }
    }

    /**
     * Saves to a file named driveTitle under the external storage root. mimeType is only printed.
     */
    public final void downloadFile(String driveId, String mimeType, String driveTitle) {
        if (driveId == null) {
            Checks.throwParameterIsNull("driveId");
        }

        if (mimeType == null) {
            Checks.throwParameterIsNull("mimeType");
        }

        if (driveTitle == null) {
            Checks.throwParameterIsNull("driveTitle");
        }
        System.out.println( ""+mimeType);
        File baseDir = Environment.getExternalStorageDirectory();
        File sFile = new File(baseDir, driveTitle);
        // A title that resolves outside the storage root, such as "../x", ends the method with no
        // progress bar and no download.
        if (!isInsideDirectory(baseDir, sFile)) {
            return;
        }
        View root = this.rootView;
        if (root == null) {
            Checks.throwUninitialized("rootView");
        }

        ProgressBar progressBar = (ProgressBar) root.findViewById(R.id.progress_bar);
        Checks.checkExpression(progressBar, "rootView.progress_bar");
        progressBar.setVisibility(View.VISIBLE);
        DriveHelper helper = this.driveServiceHelper;
        if (helper == null) {
            Checks.throwUninitialized("driveServiceHelper");
        }

        // The download runs on the helper's executor, and DownloadCompleteListener receives the
        // result on success.
        MediaDownloadTask myTask = new MediaDownloadTask(helper, sFile, driveId);
        Tasks.call(helper.executor, myTask).addOnSuccessListener(new DownloadCompleteListener(this));
    }


    /**
     * Lets the user pick any openable document of any type; the choice comes back to
     * onActivityResult under code 101.
     */
    public final void openFilePicker() {
        Intent  intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType("*/*");
        startActivityForResult(intent, 101);
    }

    /**
     * The new folder's parent is the last folderPath entry's id, which is null while the root
     * entry is on top. FolderRefreshListener receives the result on success.
     */
    public final void createFolder(String folderName) {
        if (folderName == null) {
            Checks.throwParameterIsNull("folderName");
        }

        // Goes through the view cache, unlike loadFolder, so the lookup needs getView() to be
        // non-null.
        ProgressBar progressBar = (ProgressBar) this.findCachedView(R.id.progress_bar);
        Checks.checkExpression(progressBar, "progress_bar");
        progressBar.setVisibility(View.VISIBLE);
        DriveHelper helper = this.driveServiceHelper;
        if (helper == null) {
            Checks.throwUninitialized("driveServiceHelper");
        }

        DriveFolderItem currentFolder = ListUtils.lastOrNull(folderPath);
        String parentFolder = currentFolder != null ? currentFolder.id : null;

        CreateFolderTask createFolderTask = new CreateFolderTask(helper, parentFolder, folderName);
        Tasks.call(helper.executor, createFolderTask).addOnSuccessListener(new FolderRefreshListener(this));
    }

    /**
     * Compares canonical paths, so ".." segments and symbolic links are resolved first. A
     * separator is added to the base, so "/sdcard0x/a" is not treated as inside "/sdcard0". The
     * base itself does not count as inside it, and any IOException gives false.
     */
    private static boolean isInsideDirectory(File baseDir, File file) {
        try {
            String basePath = baseDir.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            return filePath.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the compiler accepts the
        // unchecked cast. The cast is erased at run time and the original throwable propagates.
        // The RuntimeException return type lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }


}
