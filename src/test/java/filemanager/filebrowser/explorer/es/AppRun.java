package filemanager.filebrowser.explorer.es;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import android.net.Uri;

import filemanager.filebrowser.explorer.es.Activitys.SB_SplashActivity;
import host.MediaStoreStandIn;

/** Runs the app the way its launcher and the user do, on storage that a test fills. */
public final class AppRun {
    private AppRun() {}

    /** The device's primary external storage, where the app's fixed paths point. */
    public static final File STORAGE = new File("/storage/emulated/0");

    /** Storage permission granted, empty storage at the device path, the media store stand-in, no network. */
    public static void prepare() {
        delete(STORAGE);
        STORAGE.mkdirs();
        ShadowEnvironment.setExternalStorageDirectory(STORAGE.toPath());
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
        // background loads (the media-store loaders, the cleaner's scans) run in step with the looper
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(cm).setActiveNetworkInfo(null);
    }

    static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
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

    /** Lets the device's media player decode the file: 60 s long, ready at once. */
    public static File playable(File file) {
        playable(Uri.parse(file.getPath()));
        return file;
    }

    public static void playable(Uri uri) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), uri),
                new ShadowMediaPlayer.MediaInfo(60_000, 0));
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

    /** A tile or button of the home screen, then the screen it opens, which must be of the given class. */
    public static <T extends Activity> T fromHome(int view, Class<T> screen) {
        SB_MainActivity home = home();
        home.findViewById(view).performClick();
        return follow(home, screen);
    }

    /** The dialog shown last. */
    public static android.app.Dialog lastDialog() {
        idle(100);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        return dialog;
    }

    /** Presses the button, then proceeds in the confirmation dialog it shows. */
    public static void confirm(View button) {
        button.performClick();
        lastDialog().findViewById(R.id.dc_shareProceedId).performClick();
        idle(300);
    }

    /** Presses the button (or row), then takes the folder that the picker opens at: the storage root. */
    public static void pick(View button) {
        button.performClick();
        pickRoot();
    }

    /** Takes the folder that the picker shown last opens at: the storage root. */
    public static void pickRoot() {
        lastDialog().findViewById(R.id.confirmId).performClick();
        idle(300);
    }

    /** Presses the button, then chooses the item of the popup menu that it opens. */
    public static void menu(View button, int item) {
        button.performClick();
        android.widget.PopupMenu popup = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        Shadows.shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
        idle(300);
    }

    /** Presses the button, then takes the sort dialog's second row: mode 1, which the lists load by title ascending. */
    public static void sortAscending(View button) {
        button.performClick();
        lastDialog().findViewById(R.id.rowSortBySize).performClick();
        idle(300);
    }

    /** Presses the button, then enters the new name in the rename dialog that it opens. */
    public static void rename(View button, String name) {
        button.performClick();
        android.app.Dialog rename = lastDialog();
        ((android.widget.EditText) rename.findViewById(R.id.rename_input)).setText(name);
        rename.findViewById(R.id.rename_confirm).performClick();
        idle(500);
    }

    /** Selects the row whose file has the name, renames it through the button, and checks the renamed file. */
    public static void renameRow(RecyclerView list, java.util.function.Supplier<java.util.List<?>> rows, String name,
            int button, String newName, String renamed) {
        select(list, rows, name);
        rename(near(list, button), newName);
        assertTrue(storage(renamed).exists());
    }

    /** The zip files that compressing into the storage root made there. */
    public static int rootZips() {
        return STORAGE.listFiles((dir, name) -> name.matches("\\d+\\.zip")).length;
    }

    /**
     * Selects the row, removes its file (relative to storage) before it is read, then compresses the
     * selection into the storage root: the archive fails, none stays, and the toast says so.
     */
    public static void compressFails(RecyclerView list, java.util.function.Supplier<java.util.List<?>> rows, String row,
            String relative, int more, int compress) {
        int zips = rootZips();
        select(list, rows, row);
        assertTrue(storage(relative).delete());
        menu(near(list, more), compress);
        pickRoot();
        assertEquals("Compression failed", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(zips, rootZips());
    }

    /** The folders named by a timestamp that extracting into the storage root made there. */
    public static File[] stampedFolders() {
        return STORAGE.listFiles((dir, name) -> name.matches("\\d+"));
    }

    /** The name that the details dialog shown last gives. */
    public static String detailsName() {
        android.app.Dialog info = lastDialog();
        String name = ((android.widget.TextView) info.findViewById(R.id.dfi_fileNameId)).getText().toString();
        info.dismiss();
        return name;
    }

    /**
     * The operations that every list screen offers, run on its rows as the user does (a long press
     * selects) and checked on storage. {@code copied} and {@code moved} are files (relative paths);
     * on a screen of folders their folders' rows are used. The copied row sorts first by title
     * ascending but not before; it is copied into the storage root through the picker, the moved one
     * is moved there, then the copied row is compressed into the root, shared, shown in details and
     * tapped out of the selection.
     * ids: sort (0 where the screen has none), copy, move, the menu button, its zip, share and details,
     * each the one nearest to the list.
     */
    public static void operations(Activity screen, RecyclerView list, java.util.function.Supplier<java.util.List<?>> rows,
            boolean folders, String copied, String moved, int... ids) {
        File copy = storage(copied);
        File move = storage(moved);
        String copyRow = (folders ? copy.getParentFile() : copy).getName();
        String moveRow = (folders ? move.getParentFile() : move).getName();
        if (ids[0] != 0) {
            assertNotEquals(0, index(rows.get(), copyRow));
            sortAscending(near(list, ids[0]));
            assertEquals(0, index(rows.get(), copyRow));
        }
        select(list, rows, copyRow);
        pick(near(list, ids[1]));
        assertTrue(storage(copy.getName()).exists() && copy.exists());
        select(list, rows, moveRow);
        pick(near(list, ids[2]));
        assertTrue(storage(move.getName()).exists() && !move.exists());
        select(list, rows, copyRow);
        menu(near(list, ids[3]), ids[4]);
        pickRoot();
        assertEquals(1, rootZips());
        select(list, rows, copyRow);
        menu(near(list, ids[3]), ids[5]);
        Intent shared = shared(screen);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, shared.getAction());
        java.util.List<Uri> streams = shared.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertTrue(streams.get(streams.size() - 1).getPath().endsWith("/" + copy.getName()));
        menu(near(list, ids[3]), ids[6]);
        assertEquals(copyRow, detailsName());
        row(list, index(rows.get(), copyRow)).itemView.performClick();
        for (Object item : rows.get()) {
            try {
                assertFalse(item != null && Boolean.TRUE.equals(item.getClass().getField("selected").get(item)));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The view with the id in the nearest of the view's ancestors that holds one. */
    public static View near(View view, int id) {
        View found = view.findViewById(id);
        return found != null ? found : near((View) view.getParent(), id);
    }

    /** Long-presses the row whose file (or folder) has the name. */
    public static void select(RecyclerView list, java.util.function.Supplier<java.util.List<?>> rows, String name) {
        row(list, index(rows.get(), name)).itemView.performLongClick();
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

    /** The position of the listed item (any of the app's row models, by its path) whose file has the name. */
    public static int index(java.util.List<?> items, String name) {
        for (int i = 0; i < items.size(); i++) {
            try {
                if (items.get(i) != null && ((String) items.get(i).getClass().getField("path").get(items.get(i))).endsWith("/" + name)) {
                    return i;
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError(name + " not listed");
    }

    /** The holder at the position, after laying the list out tall enough to bind every row. */
    public static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position);
    }

    public static String sharedAction(Activity from) {
        return shared(from).getAction();
    }

    /** The intent that the screen started last, or the one inside its chooser. */
    public static Intent shared(Activity from) {
        Intent next = started(from);
        Intent inner = next.getParcelableExtra(Intent.EXTRA_INTENT);
        return inner != null ? inner : next;
    }

    public static Intent started(Activity from) {
        return Shadows.shadowOf(from).getNextStartedActivity();
    }
}
