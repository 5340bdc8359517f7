/*
 * Success callback for a task yielding Void: shows a short "download complete" toast on the
 * fragment's context and hides the fragment's progress_bar.
 */
package app.drive;

import android.view.View;

import android.widget.ProgressBar;
import android.widget.Toast;

import filemanager.filebrowser.explorer.es.R;
import runtime.Checks;
import com.google.android.gms.tasks.OnSuccessListener;

public final class DownloadCompleteListener<TResult> implements OnSuccessListener {
    public final DriveDebugFragment fragment;

    @Override
    public void onSuccess(Object result) {
        // The cast only confirms the result is Void or null; nothing else is read from it.
        Void v = (Void) result;
        Toast.makeText(this.fragment.getContext(), "download complete", Toast.LENGTH_SHORT).show();
        ProgressBar progressBar = (ProgressBar) DriveDebugFragment.accessRootView(this.fragment).findViewById(R.id.progress_bar);
        Checks.checkExpression(progressBar, "rootView.progress_bar");
        // GONE rather than INVISIBLE, so the bar stops taking layout space.
        progressBar.setVisibility(View.GONE);
    }

    public DownloadCompleteListener(DriveDebugFragment driveDebugFragment) {
        this.fragment = driveDebugFragment;
    }
}
