/*
 * Copies a ValueAnimator's current value into a progress bar and a percent label on each animation
 * frame. The activity argument is not kept.
 */
package app.listeners;

import android.animation.ValueAnimator;
import android.widget.ProgressBar;
import android.widget.TextView;

import filemanager.filebrowser.explorer.es.Activitys.SB_MainActivity_2;

public class ProgressAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final ProgressBar progressBar;
    public final TextView textView;

    public ProgressAnimationListener(SB_MainActivity_2 activity, ProgressBar progressBar, TextView textView) {
        this.progressBar = progressBar;
        this.textView = textView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The (int) cast unboxes an Integer, so the animator must produce int values, as one built
        // with ofInt does. For example, a value of 42 sets progress 42 and the text "42%".
        progressBar.setProgress((int)valueAnimator.getAnimatedValue());
        textView.setText(valueAnimator.getAnimatedValue().toString() + "%");
    }
}
