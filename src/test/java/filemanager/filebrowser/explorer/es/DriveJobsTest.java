/*
 * Drives the Google Drive browser end to end under Robolectric. Each test seeds entries through
 * DriveStandIn, signs in from the home screen with signInAndBrowse, then clicks rows, buttons and
 * dialog actions and checks both the listed rows and DriveStandIn.FILES. Drive calls finish on
 * their own thread, so every check that depends on them goes through await, which pumps the main
 * looper and sleeps until a condition holds. setUp resets the Drive entries before each test, so
 * counts and the first value of FILES refer only to what that test added.
 */
package filemanager.filebrowser.explorer.es;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import app.drive.DriveDebugFragment;
import app.drive.FileInfoDialogFragment;
import com.evviria.debug.gdrive.lib.GDriveDebugViewActivity;
import filemanager.filebrowser.explorer.es.Activitys.SB_GooglePhotosActivity;
import host.DriveStandIn;
import host.SignInStandIn;
import host.StandInServer;
import items.FileRow;
import items.FolderListItem;

/**
 * instrumentedPackages makes Robolectric instrument classes in the Google auth package, which it
 * does not do by default, so that the SignInStandIn.TokenService shadow can apply to them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SignInStandIn.TokenService.class, instrumentedPackages = "com.google.android.gms.auth")
public class DriveJobsTest {

    /**
     * Runs once after all tests of the class. setUp starts the server before every test, but
     * nothing in this class stops it between tests.
     */
    @org.junit.AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    @Before
    public void setUp() throws Exception {
        AppRun.prepare();
        StandInServer.start();
        // Clearing the entries for each test is what lets a test read
        // FILES.values().iterator().next() as the one entry it created.
        DriveStandIn.reset();
    }

    /** Lets the main looper and the Drive calls on their own thread run until the condition holds. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Runs at most 200 rounds. Each round advances the main looper by 100 ms of clock time,
        // then sleeps 25 ms of real time so the Drive thread can progress. That allows up to 20 s
        // of looper time and 5 s of real sleep before the final assert fails with "timed out". The
        // loop stops as soon as the condition is true, so a condition that already holds costs no
        // rounds.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(25);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    private static int rowNamed(DriveDebugFragment fragment, String name) {
        // Returns the index of the first FileRow whose name equals name, or -1 if there is none.
        // Items of other FolderListItem types are skipped, but the index counts them, so the
        // result is a position in fileItems that AppRun.row can use.
        for (int i = 0; i < fragment.fileItems.size(); i++) {
            FolderListItem item = fragment.fileItems.get(i);
            if (item instanceof FileRow && name.equals(((FileRow) item).name)) {
                return i;
            }
        }
        return -1;
    }

    /** The details dialog that the browser shows now. */
    private static FileInfoDialogFragment shownInfo(GDriveDebugViewActivity drive) {
        // Idles first so that a dialog shown by the preceding click is attached before the
        // fragment list is read.
        AppRun.idle(100);
        FileInfoDialogFragment info = null;
        // Fragments that are not added are ignored. If several added FileInfoDialogFragments are
        // present, the last one in the manager's list wins.
        for (Fragment f : drive.getSupportFragmentManager().getFragments()) {
            if (f instanceof FileInfoDialogFragment && f.isAdded()) {
                info = (FileInfoDialogFragment) f;
            }
        }
        assertNotNull(info);
        return info;
    }

    /** Home's Drive tile, the sign-in, then the Drive browser it opens. */
    private GDriveDebugViewActivity signInAndBrowse() throws InterruptedException {
        SB_MainActivity home = AppRun.home();
        // The AppsLayout tile leads to SB_GooglePhotosActivity, the first of the two screens that
        // need a sign-in.
        home.findViewById(R.id.AppsLayout).performClick();
        SB_GooglePhotosActivity photos = AppRun.follow(home, SB_GooglePhotosActivity.class);
        SignInStandIn.signIn(photos, "user@example.com");
        AppRun.idle(100);
        // The account name must be shown and the photos screen must be finishing before the test
        // follows it to the Drive browser.
        assertEquals("user@example.com", photos.accountNameText.getText().toString());
        assertTrue(photos.isFinishing());
        GDriveDebugViewActivity drive = AppRun.follow(photos, GDriveDebugViewActivity.class);
        // the browser asks for its own sign-in, then lists the root
        SignInStandIn.signIn(drive, "user@example.com");
        AppRun.idle(100);
        return drive;
    }

    @Test
    public void signInThenBrowseIntoAFolderAndBack() throws Exception {
        // Docs sits at the root (null parent). The id it returns places inside.txt within Docs,
        // and top.txt is also added at the root.
        String docs = DriveStandIn.add("Docs", DriveStandIn.FOLDER, null, null);
        DriveStandIn.add("inside.txt", "text/plain", docs, "x".getBytes());
        // The one-second gap gives Docs and top.txt different times, which the assertNotEquals on
        // lastUpdate below relies on.
        Thread.sleep(1000);
        DriveStandIn.add("top.txt", "text/plain", null, "y".getBytes());
        GDriveDebugViewActivity drive = signInAndBrowse();
        DriveDebugFragment fragment = drive.fragment;
        // The root shows exactly Docs and top.txt. inside.txt lives under Docs, so the count is 2.
        await(() -> fragment.fileItems.size() == 2);
        assertTrue(rowNamed(fragment, "Docs") >= 0 && rowNamed(fragment, "top.txt") >= 0);
        assertNotEquals(((FileRow) fragment.fileItems.get(rowNamed(fragment, "Docs"))).lastUpdate,
                ((FileRow) fragment.fileItems.get(rowNamed(fragment, "top.txt"))).lastUpdate);

        AppRun.row(fragment.getView().findViewById(R.id.folderList), rowNamed(fragment, "Docs")).itemView.performClick();
        await(() -> rowNamed(fragment, "inside.txt") >= 0);
        // Inside Docs the count is also 2: the back row at position 0 plus inside.txt.
        assertEquals(2, fragment.fileItems.size());
        assertEquals("Root/Docs/", ((androidx.appcompat.widget.Toolbar) fragment.getView().findViewById(R.id.toolbar)).getTitle().toString());
        // the back row above the folder's files goes up a level
        AppRun.row(fragment.getView().findViewById(R.id.folderList), 0).itemView.performClick();
        await(() -> rowNamed(fragment, "top.txt") >= 0);
        // Enters Docs again so the system back press can be checked as a second way up a level.
        AppRun.row(fragment.getView().findViewById(R.id.folderList), rowNamed(fragment, "Docs")).itemView.performClick();
        await(() -> rowNamed(fragment, "inside.txt") >= 0);
        drive.onBackPressed();
        await(() -> rowNamed(fragment, "top.txt") >= 0);
    }

    @Test
    public void createAFolderInTheCurrentFolder() throws Exception {
        GDriveDebugViewActivity drive = signInAndBrowse();
        DriveDebugFragment fragment = drive.fragment;
        AppRun.idle(500);
        // The add button must reveal create_folder before the name is typed and the button is
        // pressed.
        fragment.getView().findViewById(R.id.add_button).performClick();
        assertEquals(android.view.View.VISIBLE, fragment.getView().findViewById(R.id.create_folder).getVisibility());
        ((EditText) fragment.getView().findViewById(R.id.folder_name)).setText("Photos");
        fragment.getView().findViewById(R.id.create_folder).performClick();
        await(() -> rowNamed(fragment, "Photos") >= 0);
        // The first value of FILES is Photos, because setUp cleared the map and this test created
        // nothing else.
        assertEquals(DriveStandIn.FOLDER, DriveStandIn.FILES.values().iterator().next().get("mimeType").getAsString());
        // Taps the row's drive_item_action view, not the row itself, to open the details dialog
        // for the folder.
        AppRun.row(fragment.getView().findViewById(R.id.folderList), rowNamed(fragment, "Photos")).itemView
                .findViewById(R.id.drive_item_action).performClick();
        FileInfoDialogFragment info = shownInfo(drive);
        assertEquals("Photos", ((TextView) info.getView().findViewById(R.id.title)).getText().toString());
        info.getView().findViewById(R.id.delete).performClick();
        await(() -> rowNamed(fragment, "Photos") < 0);
    }

    @Test
    public void uploadAPickedFileIntoTheCurrentFolder() throws Exception {
        // 10 * 1024 * 1024 + 5 = 10 485 765 bytes. The fixed seed gives the same bytes on every
        // run, and the end of the test compares this exact length and content after the round
        // trip.
        byte[] data = new byte[10 * 1024 * 1024 + 5];
        new java.util.Random(7).nextBytes(data);
        // AppRun.file creates the file with size 0, and Files.write then fills it with the data.
        File local = AppRun.file("Up/report.txt", 0);
        Files.write(local.toPath(), data);
        GDriveDebugViewActivity drive = signInAndBrowse();
        DriveDebugFragment fragment = drive.fragment;
        fragment.getView().findViewById(R.id.upload_file_button).performClick();
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(drive).getNextStartedActivityForResult();
        // The browser may start other activities for a result first, so the loop skips ahead to
        // the ACTION_OPEN_DOCUMENT one. The assert fails if none was started.
        while (pick != null && !Intent.ACTION_OPEN_DOCUMENT.equals(pick.intent.getAction())) {
            pick = Shadows.shadowOf(drive).getNextStartedActivityForResult();
        }
        assertNotNull(pick);
        // getUriForFile throws if this authority is not a configured FileProvider whose paths
        // cover the file.
        Uri picked = FileProvider.getUriForFile(drive, "filemanager.filebrowser.explorer.es.provider", local);
        // Hands the picked Uri straight to the fragment with request code 101, the way the
        // picker's result would arrive.
        fragment.onActivityResult(101, Activity.RESULT_OK, new Intent().setData(picked));
        await(() -> !DriveStandIn.FILES.isEmpty());
        com.google.gson.JsonObject uploaded = DriveStandIn.FILES.values().iterator().next();
        assertEquals("report.txt", uploaded.get("name").getAsString());
        // The browser is still at the root, so the upload's only parent must be "root".
        assertEquals("root", uploaded.getAsJsonArray("parents").get(0).getAsString());
        await(() -> rowNamed(fragment, "report.txt") >= 0);
        AppRun.row(fragment.getView().findViewById(R.id.folderList), rowNamed(fragment, "report.txt")).itemView.performClick();
        shownInfo(drive).getView().findViewById(R.id.download).performClick();
        File downloaded = AppRun.storage("report.txt");
        // Waits for the full length, not just for the file to exist, because the file can appear
        // before all of its bytes are written.
        await(() -> downloaded.length() == data.length);
        assertArrayEquals(data, Files.readAllBytes(downloaded.toPath()));
    }

    @Test
    public void fileDetailsDownloadAndDelete() throws Exception {
        // "drive data" is 10 bytes in UTF-8, which is the length awaited after the download.
        DriveStandIn.add("notes.txt", "text/plain", null, "drive data".getBytes(StandardCharsets.UTF_8));
        GDriveDebugViewActivity drive = signInAndBrowse();
        DriveDebugFragment fragment = drive.fragment;
        await(() -> rowNamed(fragment, "notes.txt") >= 0);
        AppRun.row(fragment.getView().findViewById(R.id.folderList), rowNamed(fragment, "notes.txt")).itemView.performClick();
        FileInfoDialogFragment info = shownInfo(drive);
        assertEquals("notes.txt", ((TextView) info.getView().findViewById(R.id.title)).getText().toString());

        info.getView().findViewById(R.id.download).performClick();
        File downloaded = AppRun.storage("notes.txt");
        // Existence and then length are awaited separately, so the byte comparison only runs once
        // the whole content has arrived.
        await(downloaded::exists);
        await(() -> downloaded.length() == 10);
        assertEquals("drive data", new String(Files.readAllBytes(downloaded.toPath()), StandardCharsets.UTF_8));

        // The details dialog is opened again from the row, because the delete action lives in that
        // dialog.
        AppRun.row(fragment.getView().findViewById(R.id.folderList), rowNamed(fragment, "notes.txt")).itemView.performClick();
        shownInfo(drive).getView().findViewById(R.id.delete).performClick();
        await(() -> rowNamed(fragment, "notes.txt") < 0);
        // Assumes that notes.txt, the only entry added since the reset, was stored under the key
        // id1.
        assertFalse(DriveStandIn.FILES.containsKey("id1"));
    }
}
