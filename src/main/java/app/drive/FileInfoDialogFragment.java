/*
 * Dialog showing one Drive item's title, location, size and last update, with delete and download
 * buttons. newInstance stores six strings as fragment arguments, onCreate copies them into fields,
 * and onCreateView fills the inflated layout from those fields, so onCreate must run first. The
 * host context must implement FileInfoListener: onAttach stores it and onDestroy clears it. The
 * buttons get FileInfoClickListener instances with codes 0 and 1, and the static accessors expose
 * mimeType, listener, driveId and title to code outside the class.
 */
package app.drive;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;

import app.drive2.DriveHelper;
import app.nativeads.DrawableResources;
import filemanager.filebrowser.explorer.es.R;
import fragment.BaseDialogFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import runtime.Checks;
import unnamed.FileInfoClickListener;

public final class FileInfoDialogFragment extends BaseDialogFragment {
    /**
     * View cache, cleared in onDestroyView when one is set.
     */
    public HashMap _$_findViewCache;
    public String driveId;
    public String drivePath;
    /**
     * May be null, since newInstance checks neither fileSize nor lastUpdate.
     */
    public String fileSize;
    public String lastUpdate;
    public FileInfoListener listener;
    public String mimeType;
    public String title;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap findViewCache = this._$_findViewCache;
        if (findViewCache != null) {
            findViewCache.clear();
        }
    }

    /**
     * Callbacks the host context must implement; onAttach rejects any context that does not.
     */
    public interface FileInfoListener {
        void onDeleteRequested(String driveId);

        void onDownloadRequested(String driveId, String drivePath, String fileDriveId);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // With no arguments every field stays null, and the TextViews then show empty text.
        Bundle arguments = this.arguments;
        if (arguments != null) {
            this.driveId = arguments.getString("driveId");
            this.drivePath = arguments.getString("drivePath");
            this.mimeType = arguments.getString("mimeType");
            this.title = arguments.getString("title");
            this.fileSize = arguments.getString("fileSize");
            this.lastUpdate = arguments.getString("lastUpdate");
        }
    }

    @Override
    public void onAttach(Context context) {
        if (context == null) {
            Checks.throwParameterIsNull("context");
            throw null;
        }
        super.onAttach(context);
        // Any other context fails fast with a RuntimeException during attach.
        if (context instanceof FileInfoListener) {
            this.listener = (FileInfoListener) context;
            return;
        }
        throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (layoutInflater == null) {
            Checks.throwParameterIsNull("inflater");
            throw null;
        }
        View inflate = layoutInflater.inflate(R.layout.fragment_file_info_dialog, viewGroup, false);
        // The folder mime type gets the folder icon with the size hidden; every other type gets
        // the default file icon with the size shown.
        if (Checks.areEqual(this.mimeType, DriveHelper.FOLDER_MIME_TYPE)) {
            Context context = getContext();
            // With no context the method throws instead of loading the icon; the other branch does
            // the same.
            if (context == null) {
                Checks.throwNpe();
                throw null;
            }
            // Glide loads the drawable resource into the icon view asynchronously.
            RequestBuilder<Drawable> request = Glide.with(context).load(Integer.valueOf(DrawableResources.folder_icon));
            Checks.checkExpression(inflate, "rootView");
            request.into((ImageView) inflate.findViewById(R.id.icon));
            TextView textView = (TextView) inflate.findViewById(R.id.size);
            Checks.checkExpression(textView, "rootView.size");
            textView.setVisibility(View.GONE);
        } else {
            Context context = getContext();
            if (context == null) {
                Checks.throwNpe();
                throw null;
            }
            RequestBuilder<Drawable> request = Glide.with(context).load(Integer.valueOf(DrawableResources.ic_default_file));
            Checks.checkExpression(inflate, "rootView");
            request.into((ImageView) inflate.findViewById(R.id.icon));
            TextView textView2 = (TextView) inflate.findViewById(R.id.size);
            Checks.checkExpression(textView2, "rootView.size");
            textView2.setVisibility(View.VISIBLE);
        }
        TextView textView3 = (TextView) inflate.findViewById(R.id.title);
        Checks.checkExpression(textView3, "rootView.title");
        textView3.setText(this.title);
        textView3 = (TextView) inflate.findViewById(R.id.location);
        Checks.checkExpression(textView3, "rootView.location");
        textView3.setText(this.drivePath);
        // The size text is set for folders too, though that view stays hidden for them.
        textView3 = (TextView) inflate.findViewById(R.id.size);
        Checks.checkExpression(textView3, "rootView.size");
        textView3.setText(this.fileSize);
        textView3 = (TextView) inflate.findViewById(R.id.last_update);
        Checks.checkExpression(textView3, "rootView.last_update");
        textView3.setText(this.lastUpdate);
        ((Button) inflate.findViewById(R.id.delete)).setOnClickListener(new FileInfoClickListener(0, this));
        ((Button) inflate.findViewById(R.id.download)).setOnClickListener(new FileInfoClickListener(1, this));
        return inflate;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the host reference, so the fragment keeps no link to the context after
        // destruction.
        this.listener = null;
    }

    /**
     * Parameters map in order to driveId, drivePath, mimeType, title, fileSize and lastUpdate. The
     * first four must be non-null or the call throws; the last two may be null.
     */
    public static final FileInfoDialogFragment newInstance(String str, String str2, String str3, String str4, String str5, String str6) {
        if (str == null) {
            Checks.throwParameterIsNull("driveId");
            throw null;
        }
        if (str2 == null) {
            Checks.throwParameterIsNull("drivePath");
            throw null;
        }
        if (str3 == null) {
            Checks.throwParameterIsNull("mimeType");
            throw null;
        }
        if (str4 == null) {
            Checks.throwParameterIsNull("title");
            throw null;
        }
        FileInfoDialogFragment fileInfoDialogFragment = new FileInfoDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("driveId", str);
        bundle.putString("drivePath", str2);
        bundle.putString("mimeType", str3);
        bundle.putString("title", str4);
        bundle.putString("fileSize", str5);
        bundle.putString("lastUpdate", str6);
        // Stored as arguments, the values come back to onCreate when the system re-creates the
        // fragment.
        fileInfoDialogFragment.setArguments(bundle);
        return fileInfoDialogFragment;
    }

    /**
     * Static read accessors for the fields that other classes use.
     */
    public static final String access$getMimeType$p(FileInfoDialogFragment $this) {
        return $this.mimeType;
    }

    public static final FileInfoListener access$getListener$p(FileInfoDialogFragment $this) {
        return $this.listener;
    }

    public static final String access$getDriveId$p(FileInfoDialogFragment $this) {
        return $this.driveId;
    }

    public static final String access$getTitle$p(FileInfoDialogFragment $this) {
        return $this.title;
    }
}
