/*
 * Drives the app's category screens through Robolectric the way a user does, starting from the
 * home screen on storage that AppRun.prepare empties before each test. Each test writes files
 * under external storage, opens a screen with AppRun.fromHome and follow, and presses rows,
 * buttons and dialogs. It then checks the files on disk, the toasts and the intents the screen
 * started. writeRar and withCrc assemble a one-entry RAR archive for the extraction test, and
 * pasteIntoTarget opens a new browser on the Target folder so that a copy or a move can be pasted.
 */
package filemanager.filebrowser.explorer.es;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import filemanager.filebrowser.explorer.es.Activitys.SB_ArchivesListActivity;
import filemanager.filebrowser.explorer.es.Activitys.SB_CleanerActivity;
import filemanager.filebrowser.explorer.es.Activitys.SB_DirectoryActivity;
import filemanager.filebrowser.explorer.es.Activitys.SB_DocumentActivity;
import filemanager.filebrowser.explorer.es.Activitys.SB_DocumentListActivity;
import filemanager.filebrowser.explorer.es.Activitys.SB_DownloadActivity;
import filemanager.filebrowser.explorer.es.Activitys.SB_SB_AppsListActivity;
import filemanager.filebrowser.explorer.es.Activitys.SB_SearchActivity;

@RunWith(RobolectricTestRunner.class)
public class CategoryJobsTest {

    /**
     * Runs before each test, so each one starts from empty storage with permissions granted and
     * background tasks run inline.
     */
    @Before
    public void setUp() {
        AppRun.prepare();
    }


    @Test
    public void documentsByFolderThenOpenOne() {
        // Three files share one folder. Only the pdf and the txt are documents, so the list below
        // holds two.
        AppRun.file("Docs/report.pdf", 5);
        AppRun.file("Docs/list.txt", 5);
        AppRun.file("Docs/photo.jpg", 5);
        SB_DocumentActivity documents = AppRun.fromHome(R.id.doc_layout, SB_DocumentActivity.class);
        int docs = AppRun.index(documents.folders, "Docs");
        AppRun.row(documents.recyclerView, docs).itemView.performClick();
        SB_DocumentListActivity list = AppRun.follow(documents, SB_DocumentListActivity.class);
        assertEquals(2, list.documentItems.size());
        android.widget.ImageView pdfIcon = AppRun.row(list.recyclerView, AppRun.index(list.documentItems, "report.pdf")).itemView.findViewById(R.id.doc_icon);
        assertEquals(R.drawable.emco_pdf, Shadows.shadowOf(pdfIcon.getDrawable()).getCreatedFromResId());
        // Row 0 opens through the media content provider that AppRun registers, hence a content
        // URI rather than a file path.
        AppRun.row(list.recyclerView, 0).itemView.performClick();
        Intent view = AppRun.started(list);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getDataString().startsWith("content://media/external/file/"));

        // The path is read before the delete changes the list.
        String gone = list.documentItems.get(0).path;
        AppRun.row(list.recyclerView, 0).itemView.performLongClick();
        AppRun.confirm(list.findViewById(R.id.delete_layout));
        assertFalse(new File(gone).exists());
        // Two of the three files remain: the other document and the photo, which the list never
        // showed.
        assertEquals(2, AppRun.storage("Docs").list().length);
    }

    @Test
    public void archiveExtractsIntoThePickedFolder() throws Exception {
        // One entry has content and one has a folder in its name, so the extraction must create
        // sub.
        File zip = AppRun.storage("Zips/pack.zip");
        zip.getParentFile().mkdirs();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("a.txt"));
            out.write("x".getBytes());
            out.closeEntry();
            out.putNextEntry(new ZipEntry("sub/b.txt"));
            out.closeEntry();
        }
        // The Gallery_Layout tile opens SB_DocumentActivity, here listing the folders that hold
        // archives, Zips among them.
        SB_DocumentActivity archives = AppRun.fromHome(R.id.Gallery_Layout, SB_DocumentActivity.class);
        int zips = AppRun.index(archives.folders, "Zips");
        AppRun.row(archives.recyclerView, zips).itemView.performClick();
        SB_ArchivesListActivity list = AppRun.follow(archives, SB_ArchivesListActivity.class);
        assertEquals(1, list.documents.size());
        // A tap on the archive row opens the folder picker. Confirming it takes the storage root,
        // where the extraction makes one folder named by digits.
        AppRun.pick(AppRun.row(list.recyclerView, 0).itemView);
        File[] made = AppRun.stampedFolders();
        assertEquals(1, made.length);
        assertTrue(new File(made[0], "a.txt").exists());
        assertTrue(new File(made[0], "sub/b.txt").exists());

        // The long press selects the archive, then its delete is confirmed in the dialog.
        AppRun.row(list.recyclerView, 0).itemView.performLongClick();
        AppRun.confirm(list.findViewById(R.id.deleteLayout));
        assertFalse(zip.exists());
    }

    @Test
    public void downloadsSplitByTypeAndOpenAnImage() throws Exception {
        // One file per category (image, video, document, archive, other, audio), so each typed
        // list holds one and All holds six.
        AppRun.file("Download/a.jpg", 5);
        AppRun.file("Download/b.mp4", 5);
        AppRun.file("Download/c.pdf", 5);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(AppRun.storage("Download/d.zip")))) {
            out.putNextEntry(new ZipEntry("sub/"));
            out.putNextEntry(new ZipEntry("sub/x.txt"));
        }
        AppRun.file("Download/e.bin", 5);
        AppRun.file("Download/f.mp3", 5);
        SB_DownloadActivity downloads = AppRun.fromHome(R.id.download_layout, SB_DownloadActivity.class);
        assertEquals(6, downloads.allItems.size());
        assertEquals(1, downloads.imageItems.size());
        assertEquals(1, downloads.videoItems.size());
        assertEquals(1, downloads.audioItems.size());
        assertEquals(1, downloads.documentItems.size());
        assertEquals(1, downloads.archiveItems.size());
        assertEquals(1, downloads.otherItems.size());

        // the All tab: a long press starts a selection and hides the tabs; a tap on the image opens it
        app.filebrowser.listeners.FileBrowserFragment all = downloads.allFragment;
        // The image's position in the All tab, found from the image list's item.
        int image = all.items.indexOf(downloads.imageItems.get(0));
        AppRun.row(all.recyclerView, image).itemView.performLongClick();
        assertEquals(android.view.View.GONE, downloads.tabLayout.getVisibility());
        // A tap on the only selected row ends the selection and brings the tabs back; only the
        // next tap opens the file.
        AppRun.row(all.recyclerView, image).itemView.performClick();
        assertEquals(android.view.View.VISIBLE, downloads.tabLayout.getVisibility());
        AppRun.row(all.recyclerView, image).itemView.performClick();
        Intent open = AppRun.started(downloads);
        assertEquals(filemanager.filebrowser.explorer.es.Activitys.SB_ImageViewrActivity.class.getName(), open.getComponent().getClassName());
        AppRun.row(all.recyclerView, all.items.indexOf(downloads.videoItems.get(0))).itemView.performClick();
        assertEquals("video/*", AppRun.started(downloads).getType());
        // the zip extracts with its folders into the picked folder
        AppRun.pick(AppRun.row(all.recyclerView, all.items.indexOf(downloads.archiveItems.get(0))).itemView);
        // The archive's folder entry and its file both come out under the stamped folder.
        assertTrue(new File(AppRun.stampedFolders()[0], "sub/x.txt").exists());
    }

    @Test
    public void apkFilesThatParseAreListedAndOpen() throws Exception {
        // the app's own resource package carries a manifest, so the package manager can read it
        File apk = AppRun.storage("Download/tool.apk");
        apk.getParentFile().mkdirs();
        // The copy is readable by the package manager. broken.apk, five zero bytes, is not, so
        // only one row is listed.
        java.nio.file.Files.copy(new File("target/resources.ap_").toPath(), apk.toPath());
        AppRun.file("Download/broken.apk", 5);
        SB_SB_AppsListActivity apps = AppRun.fromHome(R.id.PhotosLayout, SB_SB_AppsListActivity.class);
        assertEquals(1, apps.items.size());
        assertEquals(apk.getPath(), apps.items.get(0).path);
        AppRun.row(apps.recyclerView, 0).itemView.performClick();
        // The archive's package is this app's own, which is installed with a launcher entry, so
        // the tap starts it rather than installing it.
        assertEquals(Intent.ACTION_MAIN, AppRun.started(apps).getAction());
        // the archive's package no longer has a launcher entry: the install flow
        Shadows.shadowOf(apps.getPackageManager()).clearIntentFilterForActivity(new android.content.ComponentName(apps,
                filemanager.filebrowser.explorer.es.Activitys.SB_SplashActivity.class));
        AppRun.row(apps.recyclerView, 0).itemView.performClick();
        // Without leave to install packages, the tap first sends the user to the unknown-sources
        // setting.
        assertEquals("android.settings.MANAGE_UNKNOWN_APP_SOURCES", AppRun.started(apps).getAction());
        Shadows.shadowOf(apps.getPackageManager()).setCanRequestPackageInstalls(true);
        AppRun.row(apps.recyclerView, 0).itemView.performClick();
        // With that leave granted, the tap starts an install intent with the package-archive type.
        assertEquals("application/vnd.android.package-archive", AppRun.started(apps).getType());

        AppRun.row(apps.recyclerView, 0).itemView.performLongClick();
        // The long press enters selection, which shows the select-all button. The audioRefresh
        // button then deletes the selection once confirmed.
        assertEquals(android.view.View.VISIBLE, apps.selectAllButton.getVisibility());
        AppRun.confirm(apps.findViewById(R.id.audioRefresh));
        assertFalse(apk.exists());
    }

    @Test
    public void searchListsMatchesOpensAFileByTypeAndAFolderInTheBrowser() {
        AppRun.file("Notes/shopping.txt", 5);
        AppRun.file("Notes/todo.txt", 5);
        SB_SearchActivity search = AppRun.fromHome(R.id.searchImg, SB_SearchActivity.class);
        // Submitting the query runs the search, and the idle lets its results arrive.
        search.searchView.setQuery("shop", true);
        AppRun.idle(200);
        assertEquals(1, search.results.size());
        assertEquals("shopping.txt", search.results.get(0).name);
        AppRun.row(search.recyclerView, 0).itemView.performClick();
        Intent open = AppRun.started(search);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("text/plain", open.getType());

        AppRun.row(search.recyclerView, 0).itemView.performLongClick();
        // This screen's compress writes straight into the storage root with no picker, as the
        // count right after shows.
        AppRun.menu(search.findViewById(R.id.more), R.id.COMPRESS);
        assertEquals(1, AppRun.rootZips());
        // the compress leaves the selection; the next operations select again
        assertFalse(search.results.get(0).selected);
        AppRun.row(search.recyclerView, 0).itemView.performLongClick();
        AppRun.menu(search.findViewById(R.id.more), R.id.SHARE_FILE);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, AppRun.started(search).getAction());
        // Share and then details keep the selection, so the delete acts on the same row.
        assertTrue(search.results.get(0).selected);
        AppRun.menu(search.findViewById(R.id.more), R.id.FILE_INFO);
        assertEquals("shopping.txt", AppRun.detailsName());
        assertTrue(search.results.get(0).selected);
        AppRun.confirm(search.findViewById(R.id.Delete_layout));
        assertFalse(AppRun.storage("Notes/shopping.txt").exists());
        // Only the selected match is deleted; its neighbour stays.
        assertTrue(AppRun.storage("Notes/todo.txt").exists());

        // The folder itself now matches. A tap on a folder opens the browser at its path through
        // the ShorcutPath extra.
        search.searchView.setQuery("Notes", true);
        AppRun.idle(200);
        AppRun.row(search.recyclerView, 0).itemView.performClick();
        open = AppRun.started(search);
        assertEquals(SB_DirectoryActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(AppRun.storage("Notes").getPath(), open.getStringExtra("ShorcutPath"));
    }

    @Test
    public void searchCopyIsPastedAsACopyAndMoveAsAMove() {
        AppRun.file("Notes/memo_a.txt", 5);
        AppRun.file("Notes/memo_b.txt", 5);
        AppRun.storage("Target").mkdirs();
        SB_SearchActivity search = AppRun.fromHome(R.id.searchImg, SB_SearchActivity.class);
        search.searchView.setQuery("memo", true);
        AppRun.idle(200);
        // The copy is finished by the paste button of a browser opened on Target, and the original
        // stays.
        AppRun.select(search.recyclerView, () -> search.results, "memo_a.txt");
        search.findViewById(R.id.Copy_layout).performClick();
        pasteIntoTarget(R.id.btnPaste);
        assertTrue(AppRun.storage("Target/memo_a.txt").exists() && AppRun.storage("Notes/memo_a.txt").exists());
        AppRun.idle(200);
        AppRun.select(search.recyclerView, () -> search.results, "memo_b.txt");
        search.findViewById(R.id.Move_layout).performClick();
        // Move goes through its own button, btnMoveTo, and leaves no original.
        pasteIntoTarget(R.id.btnMoveTo);
        assertTrue(AppRun.storage("Target/memo_b.txt").exists() && !AppRun.storage("Notes/memo_b.txt").exists());
        // the copy and its original share a name, which one archive cannot hold twice
        search.searchView.setQuery("memo_a", true);
        AppRun.idle(200);
        // Both memo_a.txt files match, the copy in Target and the original. The long press selects
        // one, and the tap adds the other.
        AppRun.row(search.recyclerView, 0).itemView.performLongClick();
        AppRun.row(search.recyclerView, 1).itemView.performClick();
        AppRun.menu(search.findViewById(R.id.more), R.id.COMPRESS);
        assertEquals("Compression failed", ShadowToast.getTextOfLatestToast());
        // No zip is left behind; this test made none earlier.
        assertEquals(0, AppRun.rootZips());
    }

    /** Home's internal-storage card, into the Target folder, then the paste button shown there. */
    private static void pasteIntoTarget(int button) {
        // Each call builds a new home screen, so the paste is done from a browser separate from
        // the search screen.
        SB_DirectoryActivity browser = AppRun.fromHome(R.id.shortcut_Card_2, SB_DirectoryActivity.class);
        // A tap on the Target row opens that folder, so the paste lands in it.
        AppRun.row(browser.fileRcv, AppRun.index(browser.fileItems, "Target")).itemView.performClick();
        browser.findViewById(button).performClick();
        AppRun.idle(100);
    }

    @Test
    public void renameASearchResultKeepsItsExtension() {
        AppRun.file("Notes/draft.txt", 5);
        SB_SearchActivity search = AppRun.fromHome(R.id.searchImg, SB_SearchActivity.class);
        search.searchView.setQuery("draft", true);
        AppRun.idle(200);
        // Written after the first search, so it appears only once the sort reloads the results.
        AppRun.file("Notes/draft_b.txt", 50);
        search.findViewById(R.id.sort).performClick();
        // The size row is the dialog's second, which sets sort mode 1 (title ascending), as the
        // next assert checks.
        AppRun.lastDialog().findViewById(R.id.rowSortBySize).performClick();
        AppRun.idle(200);
        assertEquals(1, SB_MyApplication.getSortOrder(search));
        // By title, draft.txt comes before draft_b.txt because '.' (0x2E) sorts before '_' (0x5F),
        // whatever their sizes of 5 and 50 bytes.
        assertEquals(List.of("draft.txt", "draft_b.txt"), List.of(search.results.get(0).name, search.results.get(1).name));
        int draft = search.results.get(0).name.equals("draft.txt") ? 0 : 1;
        AppRun.row(search.recyclerView, draft).itemView.performLongClick();
        // The new name is given without an extension, and the rename keeps .txt.
        AppRun.rename(search.findViewById(R.id.Rename_layout), "final");
        assertTrue(AppRun.storage("Notes/final.txt").exists());
        assertFalse(AppRun.storage("Notes/draft.txt").exists());
    }

    @Test
    public void cleanerNeedsUsageAccessThenScansAndCleans() throws Exception {
        // Junk of several kinds: an apk and a log that the clean deletes, a thumbnail and an
        // uninstalled package's cache that must not be listed, and 400 bytes in this app's own
        // external cache.
        AppRun.file("Download/old.apk", 100);
        AppRun.file("logs/app.log", 200);
        AppRun.file("DCIM/.thumbnails/t.jpg", 300);
        AppRun.file("Android/data/not.installed/cache/n.bin", 50);
        File cached = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "c.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[400]);
        }
        AppOpsManager ops = (AppOpsManager) RuntimeEnvironment.getApplication().getSystemService(Context.APP_OPS_SERVICE);
        // With usage access ignored, the cleaner tile sends the user to the usage access settings
        // with a toast instead of opening the cleaner.
        Shadows.shadowOf(ops).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(),
                RuntimeEnvironment.getApplication().getPackageName(), AppOpsManager.MODE_IGNORED);
        SB_MainActivity home = AppRun.home();
        home.findViewById(R.id.SdVideos_Layout).performClick();
        assertEquals("android.settings.USAGE_ACCESS_SETTINGS", AppRun.started(home).getAction());
        assertEquals("You Should give Permission of FileManager To Access Cleaner", ShadowToast.getTextOfLatestToast());

        // Once access is allowed, the same tile opens the cleaner screen.
        Shadows.shadowOf(ops).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(),
                RuntimeEnvironment.getApplication().getPackageName(), AppOpsManager.MODE_ALLOWED);
        home.findViewById(R.id.SdVideos_Layout).performClick();
        SB_CleanerActivity cleaner = AppRun.follow(home, SB_CleanerActivity.class);
        TextView button = cleaner.findViewById(R.id.an_clean);
        // The first press scans. After the scans finish, the button reads Clear.
        button.performClick();
        AppRun.idle(4000);
        assertEquals("Clear", button.getText().toString());
        assertTrue(cleaner.foundText.getText().toString().startsWith("Found:"));
        java.util.List<String> listed = new java.util.ArrayList<>();
        for (app.cleaner.CleanerCategory category : cleaner.categoryMap.values()) {
            category.children.forEach(item -> listed.add(item.path));
        }
        // The file in this app's own external cache is among the listed paths.
        assertTrue(listed.contains(cached.getPath()));
        assertFalse(listed.contains(AppRun.storage("DCIM/.thumbnails/t.jpg").getPath()));
        // only the installed apps' caches, which the clean empties, each once
        assertFalse(listed.contains(AppRun.storage("Android/data/not.installed/cache").getPath()));
        // No path is listed twice across the categories.
        assertEquals(listed.size(), new java.util.HashSet<>(listed).size());
        // The second press starts the clean. The loop below runs at most 100 rounds of 500 ms of
        // looper time plus 20 ms of real sleep, and stops as soon as the log is gone, so a clean
        // that never ends fails the asserts instead of hanging.
        button.performClick();
        // the clean runs on its own thread
        for (int i = 0; i < 100 && AppRun.storage("logs/app.log").exists(); i++) {
            AppRun.idle(500);
            Thread.sleep(20);
        }
        assertFalse(AppRun.storage("Download/old.apk").exists());
        assertFalse(AppRun.storage("logs/app.log").exists());
        assertFalse(cached.exists());
        AppRun.idle(1000);
        // The completion text shows only after the last idle lets the clean's result reach the
        // screen.
        assertEquals("Cleanup complete", cleaner.foundText.getText().toString());
    }

    @Test
    public void documentFolderOperationsAndRename() {
        AppRun.file("Alpha/a.pdf", 5);
        AppRun.file("Beta/b.txt", 5);
        AppRun.file("Gamma/c.doc", 5);
        SB_DocumentActivity documents = AppRun.fromHome(R.id.doc_layout, SB_DocumentActivity.class);
        // This screen lists folders, hence true: Alpha and Beta are the rows used. Its ids for
        // sort, copy and move are select_all, type1 and type2.
        AppRun.operations(documents, documents.recyclerView, () -> documents.folders, true, "Alpha/a.pdf", "Beta/b.txt",
                R.id.select_all, R.id.type1, R.id.type2, R.id.menu, R.id.mi_compress, R.id.mi_share, R.id.mi_info);
        // Renaming the folder Gamma to Papers carries c.doc with it.
        AppRun.renameRow(documents.recyclerView, () -> documents.folders, "Gamma", R.id.more, "Papers", "Papers/c.doc");
        assertFalse(AppRun.storage("Gamma/c.doc").exists());
    }

    @Test
    public void documentListOperationsAndRename() {
        for (String name : new String[] {"a.pdf", "b.txt", "c.doc"}) {
            AppRun.file("Docs/" + name, 5);
        }
        SB_DocumentActivity documents = AppRun.fromHome(R.id.doc_layout, SB_DocumentActivity.class);
        // Docs is the only folder here, so it is row 0.
        AppRun.row(documents.recyclerView, 0).itemView.performClick();
        SB_DocumentListActivity list = AppRun.follow(documents, SB_DocumentListActivity.class);
        AppRun.operations(list, list.recyclerView, () -> list.documentItems, false, "Docs/a.pdf", "Docs/b.txt", R.id.sort_button,
                R.id.copy_layout, R.id.move_layout, R.id.more, R.id.mi_compress, R.id.mi_share, R.id.mi_info);
        // The rename keeps the extension, so letter becomes letter.doc.
        AppRun.renameRow(list.recyclerView, () -> list.documentItems, "c.doc", R.id.rename_layout, "letter", "Docs/letter.doc");
    }

    @Test
    public void archiveListOperationsAndRename() {
        for (String name : new String[] {"a", "b", "c"}) {
            AppRun.file("Zips/" + name + ".zip", 5);
        }
        SB_DocumentActivity archives = AppRun.fromHome(R.id.Gallery_Layout, SB_DocumentActivity.class);
        AppRun.row(archives.recyclerView, 0).itemView.performClick();
        SB_ArchivesListActivity list = AppRun.follow(archives, SB_ArchivesListActivity.class);
        // On this screen compress_menu_extract is the item that compresses; operations checks it
        // by the new zip in the root.
        AppRun.operations(list, list.recyclerView, () -> list.documents, false, "Zips/a.zip", "Zips/b.zip", R.id.sortButton,
                R.id.copyLayout, R.id.moveLayout, R.id.moreLayout, R.id.compress_menu_extract, R.id.compress_menu_share, R.id.compress_menu_info);
        AppRun.renameRow(list.recyclerView, () -> list.documents, "c.zip", R.id.renameLayout, "backup", "Zips/backup.zip");
        // The renamed file is removed after it is selected, so compressing it fails and leaves no
        // zip.
        AppRun.compressFails(list.recyclerView, () -> list.documents, "backup.zip", "Zips/backup.zip", R.id.moreLayout, R.id.compress_menu_extract);
    }

    @Test
    public void apkListOperationsAndRename() throws Exception {
        for (String name : new String[] {"a", "b", "c"}) {
            File apk = AppRun.storage("Apks/" + name + ".apk");
            apk.getParentFile().mkdirs();
            // Each copy is the readable resource package, since the list shows only apks that
            // parse.
            java.nio.file.Files.copy(new File("target/resources.ap_").toPath(), apk.toPath());
        }
        SB_SB_AppsListActivity apps = AppRun.fromHome(R.id.PhotosLayout, SB_SB_AppsListActivity.class);
        AppRun.operations(apps, apps.recyclerView, () -> apps.items, false, "Apks/a.apk", "Apks/b.apk", R.id.imageByAppSort,
                R.id.audioCopy, R.id.audioMove, R.id.audioMoreMenu, R.id.item_compress, R.id.item_share, R.id.item_info);
        AppRun.renameRow(apps.recyclerView, () -> apps.items, "c.apk", R.id.audioRename, "tool", "Apks/tool.apk");
        AppRun.compressFails(apps.recyclerView, () -> apps.items, "tool.apk", "Apks/tool.apk", R.id.audioMoreMenu, R.id.item_compress);
    }

    /** A RAR 4 archive holding one stored (uncompressed) file. */
    private static void writeRar(File rar, String name, byte[] data) throws java.io.IOException {
        // The archive is built in memory so that it reaches disk in one write.
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        out.write(new byte[] {0x52, 0x61, 0x72, 0x21, 0x1A, 0x07, 0x00});
        java.nio.ByteBuffer main = java.nio.ByteBuffer.allocate(13).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        // Main header: 7 base bytes plus 6 zero bytes, 13 in all, as its size field says.
        main.putShort((short) 0).put((byte) 0x73).putShort((short) 0).putShort((short) 13).putShort((short) 0).putInt(0);
        out.write(withCrc(main.array()));
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        crc.update(data);
        byte[] nameBytes = name.getBytes("US-ASCII");
        java.nio.ByteBuffer file = java.nio.ByteBuffer.allocate(32 + nameBytes.length).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        // The file header is 32 bytes plus the name: 7 base bytes, the packed and unpacked sizes,
        // one byte, the data's CRC-32, the time, two one-byte fields, the name length and the
        // attributes. Packed equals unpacked because the data is stored as it is.
        file.putShort((short) 0).put((byte) 0x74).putShort((short) 0x8000).putShort((short) (32 + nameBytes.length))
                .putInt(data.length).putInt(data.length).put((byte) 0).putInt((int) crc.getValue())
                .putInt(0x5A8C0000).put((byte) 20).put((byte) 0x30).putShort((short) nameBytes.length).putInt(0x20).put(nameBytes);
        out.write(withCrc(file.array()));
        // The data follows its header uncompressed.
        out.write(data);
        java.nio.ByteBuffer end = java.nio.ByteBuffer.allocate(7).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        // The closing header, of type 0x7B, is 7 bytes long and has no body.
        end.putShort((short) 0).put((byte) 0x7B).putShort((short) 0x4000).putShort((short) 7);
        out.write(withCrc(end.array()));
        rar.getParentFile().mkdirs();
        java.nio.file.Files.write(rar.toPath(), out.toByteArray());
    }

    /** Puts the low half of the CRC-32 of the header's remaining bytes in its first two. */
    private static byte[] withCrc(byte[] header) {
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        // The CRC starts at byte 2 because bytes 0 and 1 will hold it. It is stored low byte
        // first, like the other fields.
        crc.update(header, 2, header.length - 2);
        header[0] = (byte) crc.getValue();
        header[1] = (byte) (crc.getValue() >> 8);
        return header;
    }

    @Test
    public void downloadOperationsRenameDeleteAndRarExtract() throws Exception {
        for (String name : new String[] {"a", "b", "c", "d"}) {
            AppRun.file("Download/" + name + ".txt", 5);
        }
        writeRar(AppRun.storage("Download/pack.rar"), "inside.txt", "hello".getBytes());
        SB_DownloadActivity downloads = AppRun.fromHome(R.id.download_layout, SB_DownloadActivity.class);
        app.filebrowser.listeners.FileBrowserFragment all = downloads.allFragment;
        // This screen has no sort, so 0 skips the sort check in operations. The All tab's fragment
        // owns the list and its buttons.
        AppRun.operations(downloads, all.recyclerView, () -> all.items, false, "Download/a.txt", "Download/b.txt", 0, R.id.first_option_layout,
                R.id.second_option_layout, R.id.more_option_layout, R.id.action_compress, R.id.actionShare, R.id.action_property);
        AppRun.renameRow(all.recyclerView, () -> all.items, "c.txt", R.id.rename_option_layout, "notes", "Download/notes.txt");
        AppRun.select(all.recyclerView, () -> all.items, "d.txt");
        // The delete button is looked up in the fragment's view, then confirmed in its dialog.
        AppRun.confirm(all.getView().findViewById(R.id.third_option_layout));
        assertFalse(AppRun.storage("Download/d.txt").exists());

        // The RAR built above is extracted through the picker into a stamped folder under the
        // root.
        AppRun.pick(AppRun.row(all.recyclerView, AppRun.index(all.items, "pack.rar")).itemView);
        File[] made = AppRun.stampedFolders();
        assertEquals(1, made.length);
        // The stored bytes come back as hello, so the extraction read the headers and data that
        // writeRar wrote.
        assertEquals("hello", new String(java.nio.file.Files.readAllBytes(new File(made[0], "inside.txt").toPath())));
    }
}
