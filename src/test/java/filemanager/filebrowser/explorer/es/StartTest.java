package filemanager.filebrowser.explorer.es;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowStatFs;

import filemanager.filebrowser.explorer.es.Activitys.SB_SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashWithoutNetworkOpensHomeWithInternalStorageFigures() {
        Context context = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // 64 GB in all, 16 GB available: 48 GB used
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 16 * 1024 * 1024, 4 * 1024 * 1024, 4 * 1024 * 1024);
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(cm).setActiveNetworkInfo(null);

        ActivityController<SB_SplashActivity> splash = Robolectric.buildActivity(SB_SplashActivity.class).setup();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Intent next = Shadows.shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(SB_MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());

        SB_MainActivity main = Robolectric.buildActivity(SB_MainActivity.class, next).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals("48.0/64.0 GB", ((TextView) main.findViewById(R.id.phone_memory_size)).getText().toString());
        assertEquals("16.0 GB Free", ((TextView) main.findViewById(R.id.phone_Avl_Memory)).getText().toString());
        assertEquals("75%", ((TextView) main.findViewById(R.id.phone_memory)).getText().toString());
        assertEquals("No SD-Card", ((TextView) main.findViewById(R.id.sdCard_Name)).getText().toString());
    }
}
