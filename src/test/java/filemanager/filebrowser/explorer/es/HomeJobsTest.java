/*
 * Exercises SB_MainActivity, the home screen, and where its controls lead. Each test builds home
 * through AppRun.home after AppRun.prepare, clicks a tile, card, popup item or strip entry, and
 * checks the Intent started, the latest toast or the saved setting. The permission and SD-card
 * tests call onRequestPermissionsResult and onActivityResult directly with request codes 505 and
 * 2. This drives the result paths without any system dialog. One test adds the
 * RemovableCardStandIn shadow so that it runs with a removable card present.
 */
package filemanager.filebrowser.explorer.es;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import filemanager.filebrowser.explorer.es.Activitys.SB_AudioActivity;
import filemanager.filebrowser.explorer.es.Activitys.SB_DirectoryActivity;
import filemanager.filebrowser.explorer.es.Activitys.SB_DocumentActivity;
import filemanager.filebrowser.explorer.es.Activitys.SB_DownloadActivity;
import filemanager.filebrowser.explorer.es.Activitys.SB_ExitActivity;
import filemanager.filebrowser.explorer.es.Activitys.SB_GalleryActivity;
import filemanager.filebrowser.explorer.es.Activitys.SB_MainActivity_2;
import filemanager.filebrowser.explorer.es.Activitys.SB_SB_AppsListActivity;
import filemanager.filebrowser.explorer.es.Activitys.SB_SearchActivity;
import filemanager.filebrowser.explorer.es.Activitys.SB_ShorcuteActivity;
import filemanager.filebrowser.explorer.es.Activitys.SB_VideoActivity;
import host.RemovableCardStandIn;

@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    @Before
    public void setUp() {
        AppRun.prepare();
    }

    @Test
    public void deniedPermissionIsAskedAgain() {
        // With both storage permissions denied, home requests them at launch, and the request is
        // checked for code 505.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SB_MainActivity home = AppRun.home();
        // The request object is kept for an identity comparison: each new request records a new
        // object, while no request leaves the old one in place.
        Object first = Shadows.shadowOf(home).getLastRequestedPermission();
        assertEquals(505, Shadows.shadowOf(home).getLastRequestedPermission().requestCode);
        // the system ends the request before it delivers the answer, and still shows its prompt
        ReflectionHelpers.setField(home, "mHasCurrentPermissionsRequest", false);
        // A rationale of true means the user has not chosen "don't ask again", so home is expected
        // to ask once more.
        Shadows.shadowOf(home.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        // The answer lists WRITE before READ, and both are denied.
        String[] asked = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        home.onRequestPermissionsResult(505, asked, denied);
        Object second = Shadows.shadowOf(home).getLastRequestedPermission();
        // Compares by reference: a different object proves that a second request was made.
        assertTrue(first != second);
        assertEquals(505, Shadows.shadowOf(home).getLastRequestedPermission().requestCode);
        // after "don't ask again" the system denies at once: the app stops asking
        ReflectionHelpers.setField(home, "mHasCurrentPermissionsRequest", false);
        Shadows.shadowOf(home.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, false);
        home.onRequestPermissionsResult(505, asked, denied);
        // The same object as before means no new request followed this denial.
        assertTrue(second == Shadows.shadowOf(home).getLastRequestedPermission());
    }

    @Test
    public void recentStripsHoldTheNewestImagesOfTheirFolders() {
        for (int i = 0; i < 12; i++) {
            // Gives c0 to c11 lastModified values of 1 000 000 ms × (i + 1): c0 at 1 000 000 and
            // c11 at 12 000 000, so c11 is the newest.
            AppRun.file("DCIM/Camera/c" + i + ".jpg", 10).setLastModified(1_000_000L * (i + 1));
        }
        AppRun.file("Download/d.png", 10);
        AppRun.file("Pictures/other.png", 10);
        SB_MainActivity home = AppRun.home();
        // Gives the strips time to load their files before they are read.
        AppRun.idle(1000);
        RecyclerView camera = home.findViewById(R.id.cameraRecyclerView);
        RecyclerView download = home.findViewById(R.id.downloadRecyclerView);
        // Twelve camera images give a strip of 10, so the strip is capped. Download holds only
        // d.png, and Pictures/other.png is in neither strip.
        assertEquals(10, camera.getAdapter().getItemCount());
        assertEquals(1, download.getAdapter().getItemCount());
        // The newest image comes first.
        assertEquals("c11.jpg", home.arrayOfImages.get(0).name);

        // The RecyclerView must be measured and laid out before it creates view holders; without
        // that, findViewHolderForAdapterPosition returns null.
        camera.measure(0, 0);
        camera.layout(0, 0, 1000, 300);
        camera.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = AppRun.started(home);
        assertEquals(SB_ShorcuteActivity.class.getName(), open.getComponent().getClassName());
        // The strip entry opens its folder, not the single image.
        assertEquals(AppRun.storage("DCIM/Camera").getAbsolutePath(), open.getStringExtra("ShorcutPath"));
    }

    @Test
    public void shortcutCardOpensItsFolder() {
        SB_MainActivity home = AppRun.home();
        home.findViewById(R.id.shortcut_download_Layout).performClick();
        Intent open = AppRun.started(home);
        assertEquals(SB_ShorcuteActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(AppRun.storage("Download").getAbsolutePath(), open.getStringExtra("ShorcutPath"));
    }

    @Test
    public void tilesAndDrawerOpenTheirScreens() {
        SB_MainActivity home = AppRun.home();
        // tiles and screens are parallel arrays of nine, so tiles[i] must open screens[i]. Both
        // doc_layout and Gallery_Layout map to SB_DocumentActivity.
        int[] tiles = {R.id.Image_Layout, R.id.Video_Layout, R.id.Audio_Layout, R.id.doc_layout, R.id.download_layout,
                R.id.Gallery_Layout, R.id.PhotosLayout, R.id.ToolsLayout_9, R.id.searchImg};
        Class<?>[] screens = {SB_GalleryActivity.class, SB_VideoActivity.class, SB_AudioActivity.class, SB_DocumentActivity.class,
                SB_DownloadActivity.class, SB_DocumentActivity.class, SB_SB_AppsListActivity.class, SB_ExitActivity.class,
                SB_SearchActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(tiles[i]).performClick();
            // AppRun.started is read once per click, so each check sees that click's Intent.
            assertEquals(screens[i].getName(), AppRun.started(home).getComponent().getClassName());
        }
        home.findViewById(R.id.Gallery_Layout).performClick();
        // Gallery_Layout differs from doc_layout only by doctype. The default passed is true, so a
        // missing extra fails this check just as true would.
        assertFalse(AppRun.started(home).getBooleanExtra("doctype", true));
    }

    @Test
    public void optionsPopupSavesViewSettingsAndSharesTheAppLink() {
        SB_MainActivity home = AppRun.home();
        // Reads the current values first, so each menu action is checked as a flip whatever the
        // starting value.
        boolean shown = SB_MyApplication.getShowFiles(home);
        boolean list = SB_MyApplication.getViewType(home);
        home.findViewById(R.id.SdDoc_Layout).performClick();
        // Each click on SdDoc_Layout builds a new popup, so the latest one is fetched every time.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        MenuItem hidden = popup.getMenu().findItem(R.id.hidden_show);
        // Calls the listener directly with the menu item rather than clicking the shown popup.
        Shadows.shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(hidden);
        assertEquals(!shown, SB_MyApplication.getShowFiles(home));

        home.findViewById(R.id.SdDoc_Layout).performClick();
        popup = ShadowPopupMenu.getLatestPopupMenu();
        Shadows.shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.view_grid));
        assertEquals(!list, SB_MyApplication.getViewType(home));

        home.findViewById(R.id.SdDoc_Layout).performClick();
        popup = ShadowPopupMenu.getLatestPopupMenu();
        Shadows.shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.view_share));
        Intent chooser = AppRun.started(home);
        // The chooser wraps the real ACTION_SEND Intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text must contain the app's package id.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("id=filemanager.filebrowser.explorer.es"));
    }

    @Test
    public void storageCardsOpenTheBrowserOrSayThereIsNoCard() {
        SB_MainActivity home = AppRun.home();
        // Card_2 opens SB_DirectoryActivity rooted at /storage/emulated/0/.
        home.findViewById(R.id.shortcut_Card_2).performClick();
        Intent browse = AppRun.started(home);
        assertEquals(SB_DirectoryActivity.class.getName(), browse.getComponent().getClassName());
        assertEquals("/storage/emulated/0/", browse.getStringExtra("getRootpath"));

        // This test has no RemovableCardStandIn shadow, so Card_1 shows the "No Sd-Card" toast
        // instead of opening anything.
        home.findViewById(R.id.shortcut_Card_1).performClick();
        assertEquals("No Sd-Card", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void alternateHomeAndBack() {
        SB_MainActivity home = AppRun.home();
        // photos_img switches to SB_MainActivity_2 and finishes home. The nav icon there starts
        // SB_MainActivity again.
        home.findViewById(R.id.photos_img).performClick();
        SB_MainActivity_2 second = AppRun.follow(home, SB_MainActivity_2.class);
        assertTrue(home.isFinishing());
        second.findViewById(R.id.mainActivityNavIcon).performClick();
        assertEquals(SB_MainActivity.class.getName(), AppRun.started(second).getComponent().getClassName());
    }

    @Test
    @Config(shadows = RemovableCardStandIn.class)
    public void withACardAndNothingSavedGrantingStorageAsksForTheCardsTree() {
        SB_MainActivity home = AppRun.home();
        // With a card present, granting both permissions launches the tree picker with request
        // code 2. That is the code sdCardTreePickAcceptsOnlyTheCardRoot feeds back in.
        home.onRequestPermissionsResult(505, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        org.robolectric.shadows.ShadowActivity.IntentForResult tree = Shadows.shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, tree.intent.getAction());
        assertEquals(2, tree.requestCode);
    }

    @Test
    public void sdCardTreePickAcceptsOnlyTheCardRoot() {
        SB_MainActivity home = AppRun.home();
        // This document id names the Music folder on the volume, not its root. Home answers with a
        // toast and launches the tree picker again.
        android.net.Uri wrong = android.provider.DocumentsContract.buildTreeDocumentUri(
                "com.android.externalstorage.documents", "1234-5678:Music");
        home.onActivityResult(2, android.app.Activity.RESULT_OK, new Intent().setData(wrong));
        assertEquals("Wrong Folder Selected, Please select root of SD Card", ShadowToast.getTextOfLatestToast());
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, Shadows.shadowOf(home).getNextStartedActivityForResult().intent.getAction());

        // The same volume id with an empty path after the colon is the card's root. It is
        // accepted, and its Uri string is saved under key_sdcard_uri.
        android.net.Uri root = android.provider.DocumentsContract.buildTreeDocumentUri(
                "com.android.externalstorage.documents", "1234-5678:");
        home.onActivityResult(2, android.app.Activity.RESULT_OK, new Intent().setData(root));
        assertEquals(home.getString(R.string.sdcard_saved), ShadowToast.getTextOfLatestToast());
        assertEquals(root.toString(), app.prefs.Prefs.get(home.getString(R.string.key_sdcard_uri)));
    }
}
