/*
 * Updates a progress bar and a percentage label on each frame of a ValueAnimator; the animator's
 * current value drives both views, and the activity passed to the constructor is not kept.
 */
package app.nav;

import android.animation.ValueAnimator;
import android.widget.ProgressBar;
import android.widget.TextView;

import filemanager.filebrowser.explorer.es.SB_MainActivity;

public class AnimationProgressListener implements ValueAnimator.AnimatorUpdateListener {

  public final TextView valueLabel;
  public final ProgressBar progressBar;

  public AnimationProgressListener(SB_MainActivity activity, ProgressBar progressBar, TextView valueLabel) {
    this.progressBar = progressBar;
    this.valueLabel = valueLabel;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    // The cast requires an int-valued animator, such as one made with ofInt. A float-valued
    // animator would throw ClassCastException here.
    progressBar.setProgress((Integer)animation.getAnimatedValue());
    // Reads the same animated value again, so the label always matches the bar; for example, 42
    // gives progress 42 and the text "42%".
    valueLabel.setText(animation.getAnimatedValue().toString() + "%");
  }
}
