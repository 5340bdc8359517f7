/*
 * Application subclass that adds nothing to the platform's Application.
 */
package application;

import android.app.Application;

public class BaseApplication extends Application {
}
