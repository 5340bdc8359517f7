/*
 * When the bounds tracker reports the view ready, hands the measured bounds to the presenter, then
 * refreshes the layout, updates the display and notifies, in that order.
 */
package app.imageview;

public class ReadyListener implements BoundsTracker.ViewStateListener {
    public final ViewPresenter presenter;

    public ReadyListener(ViewPresenter viewPresenter) {
        this.presenter = viewPresenter;
    }

    @Override
    public void onReady(ViewBounds viewBounds) {
        ViewPresenter.applyBounds(this.presenter, viewBounds);
        ViewPresenter.refreshLayout(this.presenter);
        ViewPresenter.updateDisplay(this.presenter);
        ViewPresenter.notifyChanged(this.presenter);
    }
}
