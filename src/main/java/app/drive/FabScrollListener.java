/*
 * Hides the fragment's add_button floating action button while the list scrolls down and shows it
 * again on upward scrolling; a dy of zero leaves it as is.
 */
package app.drive;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import filemanager.filebrowser.explorer.es.R;
import runtime.Checks;

public final class FabScrollListener extends RecyclerView.OnScrollListener {
    public final DriveDebugFragment fragment;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // A null recyclerView throws before any view is looked up.
        if (recyclerView == null) {
            Checks.throwParameterIsNull("recyclerView");
            throw null;
        }
        // The isShown checks mean hide or show runs only when the button's state has to change;
        // the button is looked up from the root view on every event.
        if (dy > 0 && ((FloatingActionButton) DriveDebugFragment.accessRootView(fragment).findViewById(R.id.add_button)).isShown()) {
            ((FloatingActionButton) DriveDebugFragment.accessRootView(fragment).findViewById(R.id.add_button)).hide();
        } else if (dy < 0 && !((FloatingActionButton) DriveDebugFragment.accessRootView(fragment).findViewById(R.id.add_button)).isShown()) {
            ((FloatingActionButton) DriveDebugFragment.accessRootView(fragment).findViewById(R.id.add_button)).show();
        }
    }

    public FabScrollListener(DriveDebugFragment driveDebugFragment) {
        this.fragment = driveDebugFragment;
    }
}
