/*
 * Insets listener that hands every window-insets callback to the coordinator layout's method a and
 * returns what it returns, ignoring the view argument.
 */
package app.layout;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import insets.InsetsListener;
import insets.WindowInsetsHolder;

public class InsetsListenerAdapter implements InsetsListener {
    public final CoordinatorLayout coordinatorLayout;

    @Override
    public WindowInsetsHolder onApplyWindowInsets(View view, WindowInsetsHolder insets) {
        return this.coordinatorLayout.a(insets);
    }

    public InsetsListenerAdapter(CoordinatorLayout coordinatorLayout) {
        this.coordinatorLayout = coordinatorLayout;
    }
}
