/*
 * Bridges transform-controller events to the presenter: setup registers the presenter's state and
 * selection listeners with its host, and a selection change zooms to the new state.
 */
package app.imageview;

import gesture.TransformController;
import gesture.TransformState;

public class ScaleChangeListener implements TransformController.StateListener {
    public final ViewPresenter presenter;

    @Override
    public void onSelectionChanged(TransformState previousState, TransformState state) {
        // Ignored unless the presenter is selecting; otherwise it passes the new state with 1.0f
        // to zoomTo and then notifies.
        if (ViewPresenter.isSelecting(this.presenter)) {
            this.presenter.zoomTo(state, 1.0f);
            ViewPresenter.notifyChanged(this.presenter);
        }
    }

    @Override
    public void onSetup(TransformState state) {
        ViewPresenter.getHost(this.presenter).listeners.addListener(ViewPresenter.getStateListener(this.presenter));
        ViewPresenter.getHost(this.presenter).listeners.addListener(ViewPresenter.getSelectionListener(this.presenter));
    }

    public ScaleChangeListener(ViewPresenter viewPresenter) {
        this.presenter = viewPresenter;
    }
}
