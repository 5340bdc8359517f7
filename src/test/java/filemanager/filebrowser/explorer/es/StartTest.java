/*
 * Robolectric tests that drive the app's start, home and exit screens against a local server,
 * which each test that needs it starts and which is stopped once after the class. The splash
 * either fetches an ad configuration and hands over to SB_MainActivity, or, with no active
 * network, hands over within 2 s of looper time. awaitStart and the polling loop in the exit test
 * alternate advancing the paused main looper with real sleeps until the expected result appears.
 * The home test counts clicks shared by two tiles, and the storage test derives the home screen's
 * figures from registered StatFs numbers.
 */
package filemanager.filebrowser.explorer.es;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;

import filemanager.filebrowser.explorer.es.Activitys.SB_DocumentActivity;
import filemanager.filebrowser.explorer.es.Activitys.SB_ExitActivity;
import filemanager.filebrowser.explorer.es.Activitys.SB_GalleryActivity;
import filemanager.filebrowser.explorer.es.Activitys.SB_SplashActivity;
import ads.AdHelper;
import host.StandInServer;
import android.app.Activity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Runs once after the last test, so every test that calls StandInServer.start() shares one
     * stop.
     */
    @org.junit.AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    /** Lets the main looper run until the activity has started another one, or 10 s pass. */
    static Intent awaitStart(Activity activity) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            // idleFor advances the main looper's clock and runs what falls due, while the real
            // sleep below gives threads outside the looper, such as a fetch from the local server,
            // time to post their result. Up to 200 rounds give 20 s of looper time.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void splashFetchesTheAdConfigThenGoesHome() throws Exception {
        StandInServer.start();
        Activity splash = Robolectric.buildActivity(SB_SplashActivity.class).setup().get();
        Intent next = awaitStart(splash);
        assertEquals(SB_MainActivity.class.getName(), next.getComponent().getClassName());
        // These ids are the values the local server serves, so they show the configuration was
        // fetched and stored before the hand-over.
        assertEquals("standin-interstitial", AdHelper.adUnitId);
        assertEquals("standin-banner", AdHelper.bannerId);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void onlineEveryThirdTileAndSecondCardClickTryTheInterstitialFirst() throws Exception {
        StandInServer.start();
        AppRun.prepare();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi network makes the app see itself as online, which the ad path needs.
        Shadows.shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Activity splash = Robolectric.buildActivity(SB_SplashActivity.class).setup().get();
        SB_MainActivity home = Robolectric.buildActivity(SB_MainActivity.class, awaitStart(splash)).setup().get();
        // The counters are static, so they are zeroed here to make the first click below count as
        // 1.
        SB_MainActivity.adClickCount = 0;
        SB_MainActivity.shortcut_Click_Count = 0;
        for (int click = 1; click <= 3; click++) {
            home.findViewById(R.id.Image_Layout).performClick();
            // The loading dialog shows only when the shared count reaches a multiple of 3: clicks
            // 1 and 2 give false, click 3 gives true.
            assertEquals(click == 3, AdHelper.progressDialog != null && AdHelper.progressDialog.isShowing());
            AppRun.idle(100);
            // Even the click that takes the ad path must end on the gallery screen.
            assertEquals(SB_GalleryActivity.class.getName(), AppRun.started(home).getComponent().getClassName());
        }
        assertEquals("LoadingAd...", Shadows.shadowOf(AdHelper.progressDialog).getMessage().toString());
        // After the idle, the dialog, which still holds its "LoadingAd..." message, has been
        // dismissed.
        assertFalse(AdHelper.progressDialog.isShowing());
        assertEquals("standin-interstitial", AdHelper.interstitial.getAdUnitId());
        // the Documents tile shares the count: its third click takes the ad path to the same screen
        for (int click = 4; click <= 6; click++) {
            home.findViewById(R.id.doc_layout).performClick();
            AppRun.idle(100);
            assertEquals(SB_DocumentActivity.class.getName(), AppRun.started(home).getComponent().getClassName());
        }
        // A reset shortcut_Click_Count lets this second click on the same card count as the second
        // shortcut click.
        home.findViewById(R.id.shortcut_camera_Layout).performClick();
        home.findViewById(R.id.shortcut_camera_Layout).performClick();
        AppRun.idle(100);
        AppRun.started(home);
        assertEquals(home.CAMERA_PATH, AppRun.started(home).getStringExtra("ShorcutPath"));
    }

    @Test
    public void exitScreenListsTheMoreAppsEntries() throws Exception {
        StandInServer.start();
        SB_ExitActivity exit = Robolectric.buildActivity(SB_ExitActivity.class).setup().get();
        // Waits until the adapter exists and holds at least the two entries fetched from the
        // server, for at most 200 rounds.
        for (int i = 0; i < 200 && (exit.adapter == null || exit.adapter.getItemCount() < 2); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertEquals(2, exit.adapter.getItemCount());
        assertEquals("Notes", exit.moreAppsList.get(0).appname);
        // Without a measure and layout pass the RecyclerView binds no view holders, and
        // findViewHolderForAdapterPosition would return null.
        exit.recyclerView.measure(0, 0);
        exit.recyclerView.layout(0, 0, 1000, 300);
        // Position 1 is the second entry, so the store link must carry that entry's package.
        exit.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent store = Shadows.shadowOf(exit).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=example.camera", store.getDataString());
        exit.findViewById(R.id.open).performClick();
        assertEquals(Intent.ACTION_VIEW, Shadows.shadowOf(exit).getNextStartedActivity().getAction());
    }

    @Test
    public void splashWithoutNetworkOpensHomeWithInternalStorageFigures() {
        Context context = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // 64 GB in all, 16 GB available: 48 GB used
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 16 * 1024 * 1024, 4 * 1024 * 1024, 4 * 1024 * 1024);
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means offline, so the splash must reach home without the
        // configuration fetch and without any real sleep.
        Shadows.shadowOf(cm).setActiveNetworkInfo(null);

        ActivityController<SB_SplashActivity> splash = Robolectric.buildActivity(SB_SplashActivity.class).setup();
        // Only looper time passes here, so the hand-over must be timer-driven on the main looper.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Intent next = Shadows.shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(SB_MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());

        SB_MainActivity main = Robolectric.buildActivity(SB_MainActivity.class, next).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals("48.0/64.0 GB", ((TextView) main.findViewById(R.id.phone_memory_size)).getText().toString());
        assertEquals("16.0 GB Free", ((TextView) main.findViewById(R.id.phone_Avl_Memory)).getText().toString());
        assertEquals("75%", ((TextView) main.findViewById(R.id.phone_memory)).getText().toString());
        // No removable storage is registered, so the SD-card label shows its empty-state text.
        assertEquals("No SD-Card", ((TextView) main.findViewById(R.id.sdCard_Name)).getText().toString());
    }
}
