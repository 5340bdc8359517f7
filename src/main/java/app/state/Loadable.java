/*
 * Interface with no methods that holds the two-value LoadState enum, NOT_READY and READY.
 */
package app.state;

public interface Loadable {
    enum LoadState {
        NOT_READY,
        READY
    }
}
