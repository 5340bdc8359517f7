package filemanager.filebrowser.explorer.es;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import filemanager.filebrowser.explorer.es.Activitys.SB_SplashActivity;
import host.MediaStoreStandIn;

/** Runs the app the way its launcher and the user do, on storage that a test fills. */
public final class AppRun {
    private AppRun() {}

    /** Storage permission granted, the media store stand-in in place, no network. */
    public static void prepare() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(cm).setActiveNetworkInfo(null);
    }

    public static File storage(String relative) {
        return new File(Environment.getExternalStorageDirectory(), relative);
    }

    /** Writes a file of the given size under external storage, with its folders. */
    public static File file(String relative, int size) {
        File file = storage(relative);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return file;
    }

    public static void idle(long millis) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Splash, then the home screen it hands over to. */
    public static SB_MainActivity home() {
        Activity splash = Robolectric.buildActivity(SB_SplashActivity.class).setup().get();
        idle(2000);
        return follow(splash, SB_MainActivity.class);
    }

    /** Starts the screen that {@code from} started last, which must be of the given class. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(expected, next).setup().get();
        idle(500);
        return activity;
    }

    public static Intent started(Activity from) {
        return Shadows.shadowOf(from).getNextStartedActivity();
    }
}
