/*
 * Marker interface that adds nothing to LifecycleListener's three callbacks.
 */
package app.lifecycle;


public interface ResumableLifecycle extends LifecycleListener {

}
