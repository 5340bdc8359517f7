/*
 * Ad listener that runs the deferred create_folder toggle once the interstitial is closed. It
 * reaches the fragment through the CreateFolderButtonClickListener that created it, and its body
 * matches that listener's no-ad branch.
 */
package app.drive;

import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import app.nativeads.NativeAdManager;
import filemanager.filebrowser.explorer.es.R;
import runtime.Checks;

public final class CreateFolderToggleCallback extends AdListener {
    public final CreateFolderButtonClickListener clickListener;

    @Override
    public void onAdClosed() {
        // Requests an interstitial through NativeAdManager before toggling, as the no-ad branch
        // does.
        NativeAdManager.showInterstitial(this.clickListener.fragment.getActivity());
        LinearLayout createFolderLayout = (LinearLayout) DriveDebugFragment.accessRootView(this.clickListener.fragment).findViewById(R.id.create_folder);
        Checks.checkExpression(createFolderLayout, "rootView.create_folder");
        DriveDebugFragment driveDebugFragment;
        boolean visible;
        // A visible layout is hidden; any other visibility shows it.
        if (createFolderLayout.getVisibility() == 0) {
            driveDebugFragment = this.clickListener.fragment;
            visible = false;
        } else {
            driveDebugFragment = this.clickListener.fragment;
            visible = true;
        }
        DriveDebugFragment.showCreateOptions(driveDebugFragment, visible);
    }

    public CreateFolderToggleCallback(CreateFolderButtonClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
