/*
 * Single callback that receives a Loadable.LoadState value.
 */
package app.state;

public interface Listener {
    void onChanged(Loadable.LoadState state);
}
