/*
 * Handles clicks on the create-folder control of DriveDebugFragment by flipping the create_folder
 * layout between shown and hidden. When the shared interstitial in NativeAdManager is loaded, the
 * ad is shown and the flip is left to CreateFolderToggleCallback once the ad closes. Otherwise
 * NativeAdManager.showInterstitial is called and the flip happens at once.
 */
package app.drive;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.InterstitialAd;
import app.nativeads.NativeAdManager;
import filemanager.filebrowser.explorer.es.R;
import runtime.Checks;

public final class CreateFolderButtonClickListener implements View.OnClickListener {
    /**
     * Public so CreateFolderToggleCallback can reach the fragment through this listener.
     */
    public final DriveDebugFragment fragment;

    @Override
    public final void onClick(View it) {
        this.fragment.getActivity();
        InterstitialAd interstitialAd = NativeAdManager.interstitialAd;
        // With no loaded ad the form toggles at once; this branch must stay in step with
        // CreateFolderToggleCallback.onAdClosed.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            // The ad holds one listener, so this replaces whatever listener an earlier click set.
            interstitialAd.setAdListener(new CreateFolderToggleCallback(this));
            interstitialAd.show();
        } else {
            NativeAdManager.showInterstitial(this.fragment.getActivity());
            LinearLayout createFolderLayout = (LinearLayout) DriveDebugFragment.accessRootView(this.fragment).findViewById(R.id.create_folder);
            Checks.checkExpression(createFolderLayout, "rootView.create_folder");
            DriveDebugFragment driveDebugFragment;
            boolean visible;
            // Zero is View.VISIBLE: a shown form is hidden, and INVISIBLE or GONE both lead to
            // showing it.
            if (createFolderLayout.getVisibility() == 0) {
                driveDebugFragment = this.fragment;
                visible = false;
            } else {
                driveDebugFragment = this.fragment;
                visible = true;
            }
            DriveDebugFragment.showCreateOptions(driveDebugFragment, visible);
        }
    }

    public CreateFolderButtonClickListener(DriveDebugFragment driveDebugFragment) {
        this.fragment = driveDebugFragment;
    }
}
