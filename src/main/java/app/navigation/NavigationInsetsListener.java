/*
 * On each global layout pass, decides whether a NavigationView draws its foreground behind the top
 * and bottom system insets. The top flag is true when the view's top edge is at screen y 0. That
 * flag is also written to the q field of the k_2 object, and its c method runs only when the value
 * changes. The bottom flag is updated only when the view's context is an Activity.
 */
package app.navigation;

import Hc.k_2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.navigation.NavigationView;

public class NavigationInsetsListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final NavigationView navigationView;
    public NavigationInsetsListener(NavigationView navigationView) {
        this.navigationView = navigationView;
    }

    @Override
    public void onGlobalLayout() {
        NavigationView navigationView = this.navigationView;
        navigationView.getLocationOnScreen(NavigationView.a(navigationView));
        int[] navigationViewLocation = NavigationView.a(this.navigationView);
        // getLocationOnScreen stores x and then y, so index 1 holds the on-screen y of the view's
        // top edge.
        boolean insetsDrawTopInset = navigationViewLocation[1] == 0;
        k_2 navigationPresenter = NavigationView.b(this.navigationView);
        // Comparing first skips the c call on layout passes where the flag did not change.
        if (navigationPresenter.q != insetsDrawTopInset) {
            navigationPresenter.q = insetsDrawTopInset;
            navigationPresenter.c();
        }
        this.navigationView.setDrawTopInsetForeground(insetsDrawTopInset);
        Context viewContext = this.navigationView.getContext();
        if (viewContext instanceof Activity) {
            int sdkInt = Build.VERSION.SDK_INT;
            Activity activity = (Activity) viewContext;
            View activityContent = activity.findViewById(android.R.id.content);
            // The bottom flag needs both equal heights and a navigation bar color that is not
            // fully transparent. Heights of 1920 and 1920 with alpha 255 give true, while alpha 0
            // gives false.
            boolean insetsDrawBottomInset = activityContent.getHeight() == this.navigationView.getHeight();
            int navigationBarAlpha = Color.alpha(activity.getWindow().getNavigationBarColor());
            if (insetsDrawBottomInset && navigationBarAlpha != 0) {
                insetsDrawBottomInset = true;
            } else {
                insetsDrawBottomInset = false;
            }
            this.navigationView.setDrawBottomInsetForeground(insetsDrawBottomInset);
        }
    }
}
