/*
 * Robolectric tests that drive the directory browser the way a user would: each test creates files
 * under AppRun's storage folder, opens the browser from the home screen's storage card, clicks
 * rows, toolbar buttons, dialogs and popup menus, and then checks the disk, the listed names, the
 * started intents or the shown dialogs. setUp resets AppRun and two static fields of
 * SB_MyApplication before every test. The helpers build on one another: browser() opens the
 * activity, names() reads its fileItems in adapter order, and item() turns a listed name into the
 * row view to click. After actions whose effects are checked later, tests call AppRun.idle before
 * asserting.
 */
package filemanager.filebrowser.explorer.es;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.Shadows;

import app.dialogs.AudioPlayerDialogFragment;
import app.model.FileItem;
import filemanager.filebrowser.explorer.es.Activitys.SB_DirectoryActivity;
import filemanager.filebrowser.explorer.es.Activitys.SB_ImageViewrActivity1;
import filemanager.filebrowser.explorer.es.Activitys.SB_SearchActivity;

@RunWith(RobolectricTestRunner.class)
public class DirectoryJobsTest {

    @Before
    public void setUp() {
        // AppRun.prepare runs before the statics are set, so these two assignments are the last
        // word on the shared state each test starts from.
        AppRun.prepare();
        // Static fields keep their values between tests in the same run, so sort mode 0 and an
        // empty selection list are restored here rather than inherited from an earlier test.
        SB_MyApplication.sortMode = 0;
        SB_MyApplication.selectedFiles = new ArrayList<>();
    }

    /** Home's internal-storage card, then the browser it opens. */
    private SB_DirectoryActivity browser() {
        // Clicking the shortcut card starts the browser; follow then returns the
        // SB_DirectoryActivity that home started, so every test begins at the storage root.
        SB_MainActivity home = AppRun.home();
        home.findViewById(R.id.shortcut_Card_2).performClick();
        return AppRun.follow(home, SB_DirectoryActivity.class);
    }

    private static List<String> names(SB_DirectoryActivity browser) {
        // Null items become null entries, so the list keeps the same size and positions as
        // fileItems and subList or index checks line up.
        List<String> names = new ArrayList<>();
        for (FileItem item : browser.fileItems) {
            names.add(item == null ? null : item.name);
        }
        return names;
    }

    private static View item(SB_DirectoryActivity browser, String name) {
        // index finds the position of the name in fileItems, and row returns the holder at that
        // position in fileRcv, so the name must be listed in the current folder.
        return AppRun.row(browser.fileRcv, AppRun.index(browser.fileItems, name)).itemView;
    }


    @Test
    public void browseIntoASubfolderAndBackOut() {
        AppRun.file("Music/a.mp3", 10);
        AppRun.file("notes.txt", 10);
        AppRun.file(".hidden", 10);
        SB_DirectoryActivity browser = browser();
        // hidden files stay out until the menu shows them
        assertEquals(List.of("Music", "notes.txt"), names(browser).subList(0, 2));
        assertFalse(names(browser).contains(".hidden"));
        item(browser, "Music").performClick();
        assertEquals(AppRun.storage("Music").getPath(), browser.currentPath);
        assertEquals(List.of("a.mp3"), names(browser));
        // The first back goes from Music up to the root, and the second back at the root finishes
        // the activity.
        browser.onBackPressed();
        assertTrue(names(browser).contains("notes.txt"));
        browser.onBackPressed();
        assertTrue(browser.isFinishing());
    }

    @Test
    public void openFilesByType() {
        // Only song.mp3 goes through AppRun.playable, and it is the one file expected to open the
        // in-app audio player.
        AppRun.playable(AppRun.file("song.mp3", 10));
        AppRun.file("pic.jpg", 10);
        AppRun.file("clip.mp4", 10);
        AppRun.file("card.vcf", 10);
        AppRun.file("tool.apk", 10);
        SB_DirectoryActivity browser = browser();
        item(browser, "card.vcf").performClick();
        Intent contact = AppRun.started(browser);
        assertEquals(Intent.ACTION_VIEW, contact.getAction());
        assertTrue(contact.getDataString().endsWith("card.vcf"));
        item(browser, "tool.apk").performClick();
        // An apk is not opened directly; the browser sends the user to the unknown-sources
        // settings screen.
        assertEquals(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, AppRun.started(browser).getAction());

        item(browser, "pic.jpg").performClick();
        Intent image = AppRun.started(browser);
        assertEquals(SB_ImageViewrActivity1.class.getName(), image.getComponent().getClassName());
        // Images open the app's own viewer, which receives the absolute path in the
        // currentImagePath extra.
        assertEquals(AppRun.storage("pic.jpg").getPath(), image.getStringExtra("currentImagePath"));

        item(browser, "clip.mp4").performClick();
        Intent video = AppRun.started(browser);
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        // Videos go out as ACTION_VIEW with a content URI, not a file URI.
        assertEquals("content", video.getData().getScheme());

        item(browser, "song.mp3").performClick();
        AppRun.idle(100);
        boolean player = false;
        // The loop ORs over every attached fragment, so the test passes if any of them is the
        // audio player dialog.
        for (Fragment f : browser.getSupportFragmentManager().getFragments()) {
            player |= f instanceof AudioPlayerDialogFragment;
        }
        assertTrue(player);
    }

    @Test
    public void createFolderChecksTheNameThenCreatesIt() {
        SB_DirectoryActivity browser = browser();
        // In this screen btnArchive opens the create-folder dialog, whose name field is
        // dcf_searchId.
        browser.findViewById(R.id.btnArchive).performClick();
        Dialog dialog = AppRun.lastDialog();
        EditText name = dialog.findViewById(R.id.dcf_searchId);
        dialog.findViewById(R.id.confirmId).performClick();
        // An empty name is rejected with this error, trailing space included, and no folder is
        // made.
        assertEquals("Enter Name ", name.getError().toString());
        name.setText("Work ");
        dialog.findViewById(R.id.confirmId).performClick();
        // A name ending in a space is rejected too, so "Work " fails and only "Work" gets through.
        assertEquals("remove space ", name.getError().toString());
        name.setText("Work");
        dialog.findViewById(R.id.confirmId).performClick();
        AppRun.idle(100);
        assertTrue(AppRun.storage("Work").isDirectory());
        assertTrue(names(browser).contains("Work"));
    }

    @Test
    public void renameOneItemKeepsItsExtension() {
        AppRun.file("a.txt", 3);
        AppRun.file("b.txt", 3);
        SB_DirectoryActivity browser = browser();
        // A long click starts selection with a.txt and a click adds b.txt; with two selected,
        // rename only shows a toast.
        item(browser, "a.txt").performLongClick();
        item(browser, "b.txt").performClick();
        browser.findViewById(R.id.btnRename).performClick();
        assertEquals("please select only single item!", ShadowToast.getTextOfLatestToast());
        // Clicking b.txt again deselects it, leaving exactly one item, so the rename dialog opens.
        item(browser, "b.txt").performClick();
        browser.findViewById(R.id.btnRename).performClick();
        Dialog dialog = AppRun.lastDialog();
        EditText input = dialog.findViewById(R.id.rename_input);
        // The input is filled with the name without its extension, and confirming puts .txt back,
        // so "renamed" becomes renamed.txt.
        assertEquals("a", input.getText().toString());
        input.setText("renamed");
        dialog.findViewById(R.id.rename_confirm).performClick();
        AppRun.idle(100);
        assertTrue(AppRun.storage("renamed.txt").exists());
        assertFalse(AppRun.storage("a.txt").exists());
    }

    @Test
    public void deleteAsksFirstAndCancelKeepsTheFile() {
        AppRun.file("old.txt", 3);
        AppRun.file("keep.txt", 3);
        SB_DirectoryActivity browser = browser();
        item(browser, "old.txt").performLongClick();
        browser.findViewById(R.id.btnZip).performClick();
        // Cancel must leave the file in place; only the AppRun.confirm path below deletes it.
        AppRun.lastDialog().findViewById(R.id.cancelId).performClick();
        assertTrue(AppRun.storage("old.txt").exists());
        AppRun.confirm(browser.findViewById(R.id.btnZip));
        assertFalse(AppRun.storage("old.txt").exists());
        assertTrue(AppRun.storage("keep.txt").exists());
        // After the delete the list is rebuilt, so only keep.txt remains.
        assertEquals(List.of("keep.txt"), names(browser));
    }

    @Test
    public void copyThenPasteInAnotherFolder() {
        AppRun.file("doc.txt", 5);
        AppRun.storage("Target").mkdirs();
        AppRun.storage("Box/In").mkdirs();
        SB_DirectoryActivity browser = browser();
        item(browser, "doc.txt").performLongClick();
        browser.findViewById(R.id.btnCopy).performClick();
        // The copy is held across navigation: the test opens Target first and only then pastes
        // there, while the source stays put.
        item(browser, "Target").performClick();
        browser.findViewById(R.id.btnPaste).performClick();
        AppRun.idle(100);
        assertTrue(AppRun.storage("Target/doc.txt").exists());
        assertTrue(AppRun.storage("doc.txt").exists());
        // back from the pasted-into folder goes up
        browser.onBackPressed();
        assertTrue(names(browser).contains("Target"));
        // a folder is not pasted into its own subfolder
        item(browser, "Box").performLongClick();
        browser.findViewById(R.id.btnCopy).performClick();
        item(browser, "Box").performClick();
        item(browser, "In").performClick();
        browser.findViewById(R.id.btnPaste).performClick();
        AppRun.idle(100);
        assertFalse(AppRun.storage("Box/In/Box").exists());
    }

    @Test
    public void selectionTogglesSelectsAllAndBackClears() {
        AppRun.file("a.txt", 1);
        AppRun.file("b.txt", 1);
        SB_DirectoryActivity browser = browser();
        item(browser, "a.txt").performLongClick();
        assertTrue(browser.selectionMode);
        // While selecting, txtStorageType shows the count of selected items instead of the storage
        // label.
        assertEquals("1", ((TextView) browser.findViewById(R.id.txtStorageType)).getText().toString());
        browser.findViewById(R.id.btnSelectAll).performClick();
        assertEquals(2, browser.fileAdapter.countSelected());
        // Back in selection mode ends selection and clears it, without finishing the activity.
        browser.onBackPressed();
        assertFalse(browser.selectionMode);
        assertEquals(0, browser.fileAdapter.countSelected());
        assertFalse(browser.isFinishing());
    }

    @Test
    public void sortOrdersPutFoldersFirst() {
        // Name, size and date orders differ on purpose: b.txt is 30 bytes at 3,000,000 ms, a.txt
        // is 10 bytes at 1,000,000 ms and c.txt is 20 bytes at 2,000,000 ms.
        AppRun.file("b.txt", 30).setLastModified(3_000_000L);
        AppRun.file("a.txt", 10).setLastModified(1_000_000L);
        AppRun.file("c.txt", 20).setLastModified(2_000_000L);
        AppRun.storage("Zeta").mkdirs();
        SB_DirectoryActivity browser = browser();
        // Zeta leads every row because folders come first. Mode 0 gives c,b,a (name descending)
        // and mode 1 gives a,b,c. Modes 2 and 4 give a,c,b, and modes 3 and 5 give b,c,a. Size and
        // date rise together here, so these rows match either key.
        String[][] expected = {
                {"Zeta", "c.txt", "b.txt", "a.txt"}, {"Zeta", "a.txt", "b.txt", "c.txt"},
                {"Zeta", "a.txt", "c.txt", "b.txt"}, {"Zeta", "b.txt", "c.txt", "a.txt"},
                {"Zeta", "a.txt", "c.txt", "b.txt"}, {"Zeta", "b.txt", "c.txt", "a.txt"}};
        for (int mode = 0; mode < 6; mode++) {
            SB_MyApplication.saveSortOrder(browser, mode);
            // The folder is reloaded after each save so the newly saved mode is applied to
            // fileItems.
            browser.loadDirectory(browser.currentPath);
            assertEquals("sort " + mode, List.of(expected[mode]), names(browser));
        }
    }

    @Test
    public void compressSelectionIntoAZip() {
        AppRun.file("one.txt", 4);
        SB_DirectoryActivity browser = browser();
        item(browser, "one.txt").performLongClick();
        browser.findViewById(R.id.btnMenu).performClick();
        android.widget.PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's click listener is called directly with the compress item, as a tap on it
        // would.
        Shadows.shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.item_menu_compress));
        AppRun.idle(100);
        // Exactly one zip must appear in the storage root, where one.txt was selected.
        File[] zips = AppRun.STORAGE.listFiles((dir, n) -> n.endsWith(".zip"));
        assertEquals(1, zips.length);
    }

    @Test
    public void searchFromTheBrowserOpensTheResultFolder() {
        AppRun.storage("Deep/Inner").mkdirs();
        SB_DirectoryActivity browser = browser();
        browser.findViewById(R.id.btnSearch).performClick();
        Intent search = AppRun.started(browser);
        assertEquals(SB_SearchActivity.class.getName(), search.getComponent().getClassName());
        assertTrue(search.getBooleanExtra("isDirectoryActivity", false));
        // The search activity is built from the very intent the browser started, so it keeps the
        // isDirectoryActivity flag.
        SB_SearchActivity picker = org.robolectric.Robolectric.buildActivity(SB_SearchActivity.class, search).setup().get();
        picker.searchView.setQuery("Deep", true);
        AppRun.idle(200);
        AppRun.row(picker.recyclerView, 0).itemView.performClick();
        assertTrue(picker.isFinishing());
        // The picker's result is handed back to the browser as an OK result, and the browser then
        // shows the contents of the chosen Deep folder: just Inner.
        Shadows.shadowOf(browser).receiveResult(search, android.app.Activity.RESULT_OK,
                Shadows.shadowOf(picker).getResultIntent());
        assertEquals(List.of("Inner"), names(browser));
    }

    @Test
    public void gridAndListSwapTheRowLayout() {
        AppRun.file("a.txt", 1);
        SB_DirectoryActivity browser = browser();
        boolean list = SB_MyApplication.getViewType(browser);
        browser.findViewById(R.id.btnViewChange).performClick();
        assertEquals(!list, SB_MyApplication.getViewType(browser));
        // If getViewType was true before the click, the grid now has 5 spans; otherwise it has 1.
        assertEquals(list ? 5 : 1, ((androidx.recyclerview.widget.GridLayoutManager) browser.fileRcv.getLayoutManager()).getSpanCount());
    }

    @Test
    public void zipExtractsIntoTheFolderPickedInThePicker() throws Exception {
        File zip = AppRun.storage("Archives/pack.zip");
        zip.getParentFile().mkdirs();
        // The archive holds inside.txt with the bytes "hi" and an empty entry under sub/, which
        // checks that nested paths are rebuilt.
        try (java.util.zip.ZipOutputStream out = new java.util.zip.ZipOutputStream(new java.io.FileOutputStream(zip))) {
            out.putNextEntry(new java.util.zip.ZipEntry("inside.txt"));
            out.write("hi".getBytes());
            out.closeEntry();
            out.putNextEntry(new java.util.zip.ZipEntry("sub/deep.txt"));
            out.closeEntry();
        }
        AppRun.storage("Out").mkdirs();
        SB_DirectoryActivity browser = browser();
        item(browser, "Archives").performClick();
        item(browser, "pack.zip").performClick();
        Dialog picker = AppRun.lastDialog();
        assertEquals("Export to", ((TextView) picker.findViewById(R.id.fp_titleId)).getText().toString());
        androidx.recyclerview.widget.RecyclerView folders = picker.findViewById(R.id.fpr);
        // out stays -1 unless a picker row is labelled Out.
        int out = -1;
        for (int i = 0; i < folders.getAdapter().getItemCount(); i++) {
            TextView name = AppRun.row(folders, i).itemView.findViewById(R.id.item_nameId);
            if (name.getText().toString().equals("Out")) {
                out = i;
            }
        }
        AppRun.row(folders, out).itemView.performClick();
        picker.findViewById(R.id.confirmId).performClick();
        AppRun.idle(100);
        File[] made = AppRun.storage("Out").listFiles();
        // Extraction puts a single folder inside Out, and the archive's tree (inside.txt and
        // sub/deep.txt) sits under that folder.
        assertEquals(1, made.length);
        assertEquals("hi", new String(java.nio.file.Files.readAllBytes(new File(made[0], "inside.txt").toPath())));
        assertTrue(new File(made[0], "sub/deep.txt").exists());
    }

    @Test
    public void detailsAndShareOfTheSelection() {
        AppRun.file("a.txt", 2048);
        SB_DirectoryActivity browser = browser();
        item(browser, "a.txt").performLongClick();
        browser.findViewById(R.id.btnMenu).performClick();
        android.widget.PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        Shadows.shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.item_menu_details));
        Dialog info = AppRun.lastDialog();
        assertEquals("a.txt", ((TextView) info.findViewById(R.id.dfi_fileNameId)).getText().toString());
        // For a 2048-byte file the size text only has to start with 2, whatever unit follows.
        assertTrue(((TextView) info.findViewById(R.id.dfi_fileSizeId)).getText().toString().startsWith("2"));

        browser.findViewById(R.id.btnMenu).performClick();
        popup = ShadowPopupMenu.getLatestPopupMenu();
        Shadows.shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.pop_share));
        Intent share = AppRun.started(browser);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        // One selected item gives one stream in the multi-send intent.
        assertEquals(1, share.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
    }

    @Test
    public void pickerMakesANewFolderOnlyWhenTheNameIsFree() throws Exception {
        File zip = AppRun.storage("pack.zip");
        try (java.util.zip.ZipOutputStream out = new java.util.zip.ZipOutputStream(new java.io.FileOutputStream(zip))) {
            out.putNextEntry(new java.util.zip.ZipEntry("x.txt"));
            out.closeEntry();
        }
        AppRun.file("Old/keep.txt", 1);
        SB_DirectoryActivity browser = browser();
        item(browser, "pack.zip").performClick();
        Dialog picker = AppRun.lastDialog();
        androidx.recyclerview.widget.RecyclerView folders = picker.findViewById(R.id.fpr);
        // The picker's row count is taken before any folder is made. "Old" already exists, so
        // making it again must keep Old/keep.txt and add no row; "Fresh" adds one, hence before +
        // 1.
        int before = folders.getAdapter().getItemCount();
        for (String name : new String[]{"Old", "Fresh"}) {
            picker.findViewById(R.id.fp_newFolderId).performClick();
            Dialog create = AppRun.lastDialog();
            ((EditText) create.findViewById(R.id.dcf_searchId)).setText(name);
            create.findViewById(R.id.confirmId).performClick();
            AppRun.idle(100);
        }
        assertTrue(AppRun.storage("Old/keep.txt").exists());
        assertTrue(AppRun.storage("Fresh").isDirectory());
        assertEquals(before + 1, folders.getAdapter().getItemCount());
    }

    @Test
    public void moveThroughTheClipboardAndDetailsOfSeveralItems() {
        AppRun.file("a.txt", 1000);
        AppRun.file("b.txt", 1000);
        AppRun.file("Sub/c.txt", 1000);
        AppRun.storage("Target").mkdirs();
        SB_DirectoryActivity browser = browser();
        item(browser, "a.txt").performLongClick();
        item(browser, "b.txt").performClick();
        item(browser, "Sub").performClick();
        browser.findViewById(R.id.btnMenu).performClick();
        android.widget.PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        Shadows.shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.item_menu_details));
        Dialog info = AppRun.lastDialog();
        // The selection is a.txt, b.txt and Sub. The summary counts one folder and three files,
        // because c.txt inside Sub is counted along with the two top-level files.
        assertEquals("Folder is (1) ,file is (3)", ((TextView) info.findViewById(R.id.file_info_path)).getText().toString());
        info.dismiss();

        // As with copy, the move is held while the test opens Target, and btnMoveTo drops it
        // there.
        browser.findViewById(R.id.btnMove).performClick();
        item(browser, "Target").performClick();
        browser.findViewById(R.id.btnMoveTo).performClick();
        AppRun.idle(100);
        assertTrue(AppRun.storage("Target/a.txt").exists());
        assertTrue(AppRun.storage("Target/b.txt").exists());
        assertFalse(AppRun.storage("a.txt").exists());
        assertTrue(AppRun.storage("Target/Sub/c.txt").exists());
        // Sub moves with its contents and is gone from the root afterwards.
        assertFalse(AppRun.storage("Sub").exists());

        // a move into the folder the item is already in leaves it as it was
        item(browser, "Sub").performLongClick();
        browser.findViewById(R.id.btnMove).performClick();
        browser.findViewById(R.id.btnMoveTo).performClick();
        AppRun.idle(100);
        assertEquals(1000, AppRun.storage("Target/Sub/c.txt").length());
    }

    @Test
    public void rarEntryIsCopiedIntoThePickedFolderUnderATimestamp() throws Exception {
        File rar = AppRun.file("pack.rar", 7);
        SB_DirectoryActivity browser = browser();
        // pick walks the folder picker for the rar row. stampedFolders then returns what was
        // created, and the single result is 7 bytes, the size of the rar, while the rar itself
        // stays.
        AppRun.pick(item(browser, "pack.rar"));
        File[] made = AppRun.stampedFolders();
        assertEquals(1, made.length);
        assertEquals(7, made[0].length());
        assertTrue(rar.exists());
    }

    @Test
    public void theBrowsersImageViewerSetsAsSharesShowsDetailsAndDeletes() {
        AppRun.file("pic.jpg", 10);
        AppRun.file("pic2.jpg", 10);
        SB_DirectoryActivity browser = browser();
        item(browser, "pic.jpg").performClick();
        SB_ImageViewrActivity1 viewer = AppRun.follow(browser, SB_ImageViewrActivity1.class);
        // The viewer loads both images of the folder and starts on the one that was clicked.
        assertEquals(2, viewer.images.size());
        String shown = viewer.images.get(viewer.imagePager.getCurrentItem()).path;
        assertEquals(AppRun.storage("pic.jpg").getPath(), shown);
        viewer.findViewById(R.id.set_as_button).performClick();
        assertEquals(Intent.ACTION_ATTACH_DATA, AppRun.sharedAction(viewer));
        viewer.findViewById(R.id.share_button).performClick();
        assertEquals(Intent.ACTION_SEND, AppRun.sharedAction(viewer));
        viewer.findViewById(R.id.details_button).performClick();
        assertEquals(new java.io.File(shown).getName(), AppRun.detailsName());
        // Confirming delete removes the file from disk and from the viewer's list, which drops to
        // one image.
        AppRun.confirm(viewer.findViewById(R.id.dialog_button));
        assertFalse(new java.io.File(shown).exists());
        assertEquals(1, viewer.images.size());
    }
}
