/*
 * Each group of methods forwards to a single worker: addFragment, prepareDialog, inflate,
 * newBuilder, concat, showToast or buildRequest. A change to a worker therefore changes every
 * alias in its group. The methods keep no state; the interstitial and fragment managers they touch
 * belong to the caller. prepareDialog only readies a dialog and returns the manager, so the caller
 * still has to show it, for example through addFragment.
 */
package app.helpers;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Small shared steps that many screens repeat: show a dialog fragment, hand it its "type"
 * argument, inflate a row, join text, toast, and start an interstitial request.
 */
public class DialogHelper {

    /** Adds the fragment with the tag; a dialog fragment is shown as a dialog (op 1 = add). */
    public static void addFragment(FragmentManager fm, int containerId, Fragment fragment, String tag, int op) {
        // show on a DialogFragment commits its own transaction with the tag, so containerId plays
        // no part for dialogs.
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).show(fm, tag);
        } else {
            // commit runs the add later on the main thread, and it throws IllegalStateException if
            // the activity's state has already been saved.
            fm.beginTransaction().add(containerId, fragment, tag).commit();
        }
    }

    /**
     * Like the three methods below it, this is an alias that forwards unchanged to addFragment.
     */
    public static void show(FragmentManager fm, int containerId, Fragment fragment, String tag, int op) {
        addFragment(fm, containerId, fragment, tag, op);
    }

    public static void showDialog(FragmentManager fm, int containerId, Fragment fragment, String tag, int op) {
        addFragment(fm, containerId, fragment, tag, op);
    }

    public static void showFragment(FragmentManager fm, int containerId, Fragment fragment, String tag, int op) {
        addFragment(fm, containerId, fragment, tag, op);
    }

    public static void commitFragment(FragmentManager fm, int containerId, Fragment fragment, String tag, int op) {
        addFragment(fm, containerId, fragment, tag, op);
    }

    /** Puts the int argument, sets cancelable and returns the activity's fragment manager. */
    public static FragmentManager prepareDialog(String key, int value, DialogFragment dialog, boolean cancelable, FragmentActivity activity) {
        // A new Bundle replaces any arguments the dialog already had, so this must be the only
        // place that sets them, and it must happen before the dialog is added.
        Bundle bundle = new Bundle();
        bundle.putInt(key, value);
        dialog.setArguments(bundle);
        dialog.setCancelable(cancelable);
        // The returned manager is meant for the caller's show call; nothing is shown here.
        return activity.getSupportFragmentManager();
    }

    /**
     * This method and the three after it are aliases of prepareDialog.
     */
    public static FragmentManager prepareArguments(String key, int value, DialogFragment dialog, boolean cancelable, FragmentActivity activity) {
        return prepareDialog(key, value, dialog, cancelable, activity);
    }

    public static FragmentManager prepareManager(String key, int value, DialogFragment dialog, boolean cancelable, FragmentActivity activity) {
        return prepareDialog(key, value, dialog, cancelable, activity);
    }

    public static FragmentManager attachFragment(String key, int value, DialogFragment dialog, boolean cancelable, FragmentActivity activity) {
        return prepareDialog(key, value, dialog, cancelable, activity);
    }

    public static FragmentManager attachIntArgument(String key, int value, DialogFragment dialog, boolean cancelable, FragmentActivity activity) {
        return prepareDialog(key, value, dialog, cancelable, activity);
    }

    public static View inflate(ViewGroup parent, int layoutId, ViewGroup root, boolean attach) {
        // The parent's context supplies the theme. With attach true, Android returns the root
        // instead of the new view.
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attach);
    }

    public static View inflateLayout(ViewGroup parent, int layoutId, ViewGroup root, boolean attach) {
        return inflate(parent, layoutId, root, attach);
    }

    public static StringBuilder newBuilder(String start) {
        // A null start throws NullPointerException, because this constructor reads its length.
        return new StringBuilder(start);
    }

    public static StringBuilder builder(String start) {
        return newBuilder(start);
    }

    public static StringBuilder newStringBuilder(String start) {
        return newBuilder(start);
    }

    public static StringBuilder createBuilder(String start) {
        return newBuilder(start);
    }

    public static StringBuilder prefixedText(String start) {
        return newBuilder(start);
    }

    public static String concat(String... parts) {
        // Parts are joined with no separator and a null part is appended as "null".
        // buildFileName("a", ".txt") gives "a.txt", so the extension must carry its own dot, and
        // no parts gives "".
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static String join(String... parts) {
        return concat(parts);
    }

    public static String joinPath(String... parts) {
        return concat(parts);
    }

    public static String buildFileName(String name, String extension) {
        return concat(name, extension);
    }

    public static void showToast(Context context, CharSequence text, int duration) {
        // The duration is passed straight to Toast, where 0 is LENGTH_SHORT.
        Toast.makeText(context, text, duration).show();
    }

    public static void show(Context context, CharSequence text, int duration) {
        showToast(context, text, duration);
    }

    public static void showMessage(Context context, CharSequence text, int duration) {
        showToast(context, text, duration);
    }

    public static void toast(Context context, CharSequence text, int duration) {
        showToast(context, text, duration);
    }

    /** Sets the unit id on the interstitial and returns a new request for it. */
    public static AdRequest buildRequest(InterstitialAd interstitial, String adUnitId) {
        // The unit id is set on the given interstitial, and the returned request carries no id.
        // The caller still has to pass the request to that interstitial's loadAd.
        interstitial.setAdUnitId(adUnitId);
        return new AdRequest.Builder().build();
    }

    /**
     * This method and the two below it are aliases of buildRequest.
     */
    public static AdRequest buildAdRequest(InterstitialAd interstitial, String adUnitId) {
        return buildRequest(interstitial, adUnitId);
    }

    public static AdRequest createAdRequest(InterstitialAd interstitial, String adUnitId) {
        return buildRequest(interstitial, adUnitId);
    }

    public static AdRequest prepareAdRequest(InterstitialAd interstitial, String adUnitId) {
        return buildRequest(interstitial, adUnitId);
    }
}
