/*
 * Covers the media screens reached from home: gallery albums, camera folder images, the image
 * viewer, video folders and lists, audio folders, song lists and the audio player dialog. Each
 * test creates files with AppRun.file and opens a screen with AppRun.fromHome or by following a
 * click. It then acts on rows through AppRun.row, selection long clicks, AppRun.confirm,
 * AppRun.rename and AppRun.operations, and checks the files on disk and the screens' lists.
 * Folders are looked up by name with AppRun.index, so tests that pick a folder among several do
 * not rely on list order.
 */
package filemanager.filebrowser.explorer.es;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;

import androidx.fragment.app.Fragment;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import app.dialogs.AudioPlayerDialogFragment;
import filemanager.filebrowser.explorer.es.Activitys.SB_AudioActivity;
import filemanager.filebrowser.explorer.es.Activitys.SB_AudioListActivity;
import filemanager.filebrowser.explorer.es.Activitys.SB_GalleryActivity;
import filemanager.filebrowser.explorer.es.Activitys.SB_ImageViewrActivity;
import filemanager.filebrowser.explorer.es.Activitys.SB_ShorcuteActivity;
import filemanager.filebrowser.explorer.es.Activitys.SB_VideoActivity;
import filemanager.filebrowser.explorer.es.Activitys.SB_VideoListActivity;
import util.MusicPlayer;

@RunWith(RobolectricTestRunner.class)
public class MediaJobsTest {

    @Before
    public void setUp() {
        AppRun.prepare();
    }


    @Test
    public void galleryGroupsImagesByFolderAndOpensAnAlbum() {
        // a.jpg and b.png both count, so Camera holds 2. notes.txt in Trips is left out, so Trips
        // holds 1.
        AppRun.file("DCIM/Camera/a.jpg", 5);
        AppRun.file("DCIM/Camera/b.png", 5);
        AppRun.file("Pictures/Trips/c.jpg", 5);
        AppRun.file("Pictures/Trips/notes.txt", 5);
        SB_GalleryActivity gallery = AppRun.fromHome(R.id.Image_Layout, SB_GalleryActivity.class);
        int camera = AppRun.index(gallery.albums, "Camera");
        assertEquals(2, gallery.albums.get(camera).files.size());
        assertEquals(1, gallery.albums.get(AppRun.index(gallery.albums, "Trips")).files.size());
        // Opening an album starts SB_ShorcuteActivity with the album's folder path.
        AppRun.row(gallery.recyclerView, camera).itemView.performClick();
        Intent open = AppRun.started(gallery);
        assertEquals(SB_ShorcuteActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(AppRun.storage("DCIM/Camera").getPath(), open.getStringExtra("ShorcutPath"));
    }

    @Test
    public void deletingAnAlbumDeletesItsImages() {
        AppRun.file("Old/x.jpg", 5);
        // Keep/y.jpg is the control file that must survive the album delete.
        AppRun.file("Keep/y.jpg", 5);
        SB_GalleryActivity gallery = AppRun.fromHome(R.id.Image_Layout, SB_GalleryActivity.class);
        // A long click selects the Old album, and the confirm button then deletes the selection.
        AppRun.row(gallery.recyclerView, AppRun.index(gallery.albums, "Old")).itemView.performLongClick();
        AppRun.confirm(gallery.findViewById(R.id.confirm));
        assertFalse(AppRun.storage("Old/x.jpg").exists());
        assertTrue(AppRun.storage("Keep/y.jpg").exists());
    }

    @Test
    public void folderImagesOpenInTheViewerWhichSharesAndDeletes() {
        AppRun.file("DCIM/Camera/a.jpg", 5);
        AppRun.file("DCIM/Camera/b.jpg", 5);
        AppRun.file("DCIM/Camera/c.jpg", 5);
        SB_MainActivity home = AppRun.home();
        home.findViewById(R.id.shortcut_camera_Layout).performClick();
        SB_ShorcuteActivity folder = AppRun.follow(home, SB_ShorcuteActivity.class);
        // All three images are listed. Tapping index 1 must open the viewer at item 1, with the
        // same order as the folder list.
        assertEquals(3, folder.mediaItems.size());
        AppRun.row(folder.recyclerView, 1).itemView.performClick();
        SB_ImageViewrActivity viewer = AppRun.follow(folder, SB_ImageViewrActivity.class);
        assertEquals(3, viewer.imagePager.getAdapter().getCount());
        assertEquals(1, viewer.imagePager.getCurrentItem());
        assertEquals(folder.mediaItems.get(1).path, viewer.images.get(1).path);
        // Moves to the last page and idles so that page views are attached before one is read.
        viewer.imagePager.setCurrentItem(2);
        AppRun.idle(300);
        // Reads the zoom settings from the first attached page view: a max zoom of 6 and a
        // double-tap zoom of 3.
        com.alexvasilkov.gestures.Settings zoom = ((com.alexvasilkov.gestures.views.GestureImageView)
                viewer.imagePager.getChildAt(0)).getController().getSettings();
        assertEquals(6f, zoom.getMaxZoom(), 0f);
        assertEquals(3f, zoom.getDoubleTapZoom(), 0f);

        viewer.findViewById(R.id.share_button).performClick();
        Intent share = AppRun.started(viewer).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());

        viewer.findViewById(R.id.set_as_button).performClick();
        Intent setAs = AppRun.started(viewer).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, setAs.getAction());
        // Set-as passes a MediaStore images content Uri rather than a file Uri.
        assertTrue(setAs.getDataString().startsWith("content://media/external/images/media/"));

        // The shown path is recorded before the delete, because the list shrinks afterwards.
        String shown = viewer.images.get(viewer.imagePager.getCurrentItem()).path;
        viewer.findViewById(R.id.details_button).performClick();
        Dialog info = AppRun.lastDialog();
        assertEquals(new File(shown).getName(), ((android.widget.TextView) info.findViewById(R.id.dfi_fileNameId)).getText().toString());
        info.dismiss();
        AppRun.confirm(viewer.findViewById(R.id.dialog_button));
        assertFalse(new File(shown).exists());
        // Deleting in the viewer removes the file and takes images from 3 to 2.
        assertEquals(2, viewer.images.size());
    }

    @Test
    public void videoFoldersOpenTheirVideosWhichPlayInAViewer() {
        AppRun.file("Movies/a.mp4", 5);
        AppRun.file("Clips/b.mp4", 5);
        // Clips holds b.mp4 and c.mkv, and the count of 2 requires .mkv to be taken as a video.
        AppRun.file("Clips/c.mkv", 5);
        SB_VideoActivity videos = AppRun.fromHome(R.id.Video_Layout, SB_VideoActivity.class);
        int clips = AppRun.index(videos.folders, "Clips");
        assertEquals(2, videos.folders.get(clips).files.size());
        AppRun.row(videos.recyclerView, clips).itemView.performClick();
        SB_VideoListActivity list = AppRun.follow(videos, SB_VideoListActivity.class);
        assertEquals(2, list.videos.size());
        AppRun.row(list.recyclerView, 0).itemView.performClick();
        Intent play = AppRun.started(list);
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("video/*", play.getType());
        assertEquals("filemanager.filebrowser.explorer.es.provider", play.getData().getAuthority());
    }

    @Test
    public void songsOfAFolderPlayTheTappedSongAndNextWrapsRound() {
        String[] names = {"one", "two", "three", "four"};
        for (String name : names) {
            // Each file is made playable by path, so the player can open it whichever way it is
            // addressed.
            AppRun.playable(AppRun.file("Music/" + name + ".mp3", 5));
        }
        SB_AudioActivity audio = AppRun.fromHome(R.id.Audio_Layout, SB_AudioActivity.class);
        AppRun.row(audio.recyclerView, AppRun.index(audio.folders, "Music")).itemView.performClick();
        SB_AudioListActivity songs = AppRun.follow(audio, SB_AudioListActivity.class);
        assertEquals(4, songs.audioItems.size());
        for (models.AudioItem song : songs.audioItems) {
            // The content Uris are built from the loaded songs' ids, which exist only after the
            // list has loaded. That is why they are registered after following into the song list.
            AppRun.playable(android.net.Uri.parse(android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI + "/" + song.id));
        }
        AppRun.row(songs.recyclerView, 3).itemView.performClick();
        AppRun.idle(100);
        AudioPlayerDialogFragment player = null;
        // Keeps the last AudioPlayerDialogFragment found in the fragment list.
        for (Fragment f : songs.getSupportFragmentManager().getFragments()) {
            if (f instanceof AudioPlayerDialogFragment) {
                player = (AudioPlayerDialogFragment) f;
            }
        }
        assertNotNull(player);
        assertEquals(3, player.position);
        assertEquals(songs.audioItems.get(3).displayName, player.titleView.getText().toString());
        assertEquals(ShadowMediaPlayer.State.STARTED, playerState());
        // With four songs, next from position 3 wraps to (3 + 1) mod 4 = 0, and previous from 0
        // wraps back to 3.
        player.dialog.findViewById(R.id.next).performClick();
        assertEquals(0, player.position);
        player.dialog.findViewById(R.id.previous).performClick();
        assertEquals(3, player.position);
        // The swipe control must leave the player in a state other than STARTED and remove the
        // dialog.
        player.dialog.findViewById(R.id.swipe).performClick();
        AppRun.idle(100);
        assertNotEquals(ShadowMediaPlayer.State.STARTED, playerState());
        assertFalse(player.isAdded());
    }

    /** The state of the player that the audio dialog plays through. */
    private static ShadowMediaPlayer.State playerState() {
        // Reads the private field "player" of the MusicPlayer instance by reflection. When no
        // player exists, the state returned is null.
        MediaPlayer mediaPlayer = ReflectionHelpers.getField(MusicPlayer.getInstance(), "player");
        return mediaPlayer == null ? null : Shadows.shadowOf(mediaPlayer).getState();
    }

    @Test
    public void videoFolderRenameMovesItsVideosAndDeleteRemovesThem() {
        AppRun.file("Clips/a.mp4", 5);
        AppRun.file("Other/b.mp4", 5);
        SB_VideoActivity videos = AppRun.fromHome(R.id.Video_Layout, SB_VideoActivity.class);
        // A long click selects Clips, and renaming it to Films moves a.mp4 into Films.
        AppRun.row(videos.recyclerView, AppRun.index(videos.folders, "Clips")).itemView.performLongClick();
        AppRun.rename(videos.findViewById(R.id.renameButton), "Films");
        assertTrue(AppRun.storage("Films/a.mp4").exists());

        AppRun.row(videos.recyclerView, AppRun.index(videos.folders, "Other")).itemView.performLongClick();
        // Other is selected and deleted, and its video must be gone from disk.
        AppRun.confirm(videos.findViewById(R.id.deleteButton));
        assertFalse(AppRun.storage("Other/b.mp4").exists());
    }

    @Test
    public void audioFolderAndSongDeletes() {
        AppRun.file("Music/one.mp3", 5);
        AppRun.file("Music/two.mp3", 5);
        AppRun.file("Podcasts/p.mp3", 5);
        SB_AudioActivity audio = AppRun.fromHome(R.id.Audio_Layout, SB_AudioActivity.class);
        AppRun.row(audio.recyclerView, AppRun.index(audio.folders, "Podcasts")).itemView.performLongClick();
        // The Podcasts folder is selected and deleted together with its file.
        AppRun.confirm(audio.findViewById(R.id.fileDelete));
        assertFalse(AppRun.storage("Podcasts/p.mp3").exists());

        AppRun.row(audio.recyclerView, AppRun.index(audio.folders, "Music")).itemView.performClick();
        SB_AudioListActivity songs = AppRun.follow(audio, SB_AudioListActivity.class);
        AppRun.row(songs.recyclerView, 0).itemView.performLongClick();
        // The path is read after row 0 is selected but before the delete, because the list changes
        // once the song is removed.
        String gone = songs.audioItems.get(0).path;
        AppRun.confirm(songs.findViewById(R.id.thirdTypeLayout));
        assertFalse(new File(gone).exists());
        // One of the two songs remains in Music.
        assertEquals(1, AppRun.storage("Music").list().length);
    }

    @Test
    public void albumRenameNeedsOneAlbumThenMovesItsImages() {
        AppRun.file("Trip/a.jpg", 5);
        AppRun.file("Home/b.jpg", 5);
        SB_GalleryActivity gallery = AppRun.fromHome(R.id.Image_Layout, SB_GalleryActivity.class);
        AppRun.row(gallery.recyclerView, AppRun.index(gallery.albums, "Trip")).itemView.performLongClick();
        // The long press started selection, so this plain tap adds Home, and rename must refuse
        // two albums with a toast.
        AppRun.row(gallery.recyclerView, AppRun.index(gallery.albums, "Home")).itemView.performClick();
        gallery.findViewById(R.id.RenameButton).performClick();
        assertEquals("please select only single item!", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Tapping Home again deselects it and leaves only Trip selected for the rename.
        AppRun.row(gallery.recyclerView, AppRun.index(gallery.albums, "Home")).itemView.performClick();
        AppRun.rename(gallery.findViewById(R.id.RenameButton), "Holiday");
        assertTrue(AppRun.storage("Holiday/a.jpg").exists());
        assertFalse(AppRun.storage("Trip/a.jpg").exists());
    }

    @Test
    public void folderImagesDeleteTheSelection() {
        AppRun.file("DCIM/Camera/a.jpg", 5);
        AppRun.file("DCIM/Camera/b.jpg", 5);
        SB_ShorcuteActivity folder = AppRun.fromHome(R.id.shortcut_camera_Layout, SB_ShorcuteActivity.class);
        // The first item's path is captured before its row is selected and deleted.
        String gone = folder.mediaItems.get(0).path;
        AppRun.row(folder.recyclerView, 0).itemView.performLongClick();
        // Entering selection mode must show the select-all button.
        assertEquals(android.view.View.VISIBLE, folder.selectAllButton.getVisibility());
        AppRun.confirm(folder.findViewById(R.id.deleteLayout));
        assertFalse(new File(gone).exists());
        assertEquals(1, AppRun.storage("DCIM/Camera").list().length);
    }

    @Test
    public void albumOperations() {
        AppRun.file("Trip/a.jpg", 5);
        AppRun.file("Home/b.jpg", 5);
        SB_GalleryActivity gallery = AppRun.fromHome(R.id.Image_Layout, SB_GalleryActivity.class);
        // Every AppRun.operations call passes: the screen, its RecyclerView, a supplier that
        // re-reads the live list on each call, a flag, two file paths, and seven of that screen's
        // control ids in a fixed order. The flag is true on the screens whose rows are folders
        // (albums, video folders, audio folders) and false on file lists.
        AppRun.operations(gallery, gallery.recyclerView, () -> gallery.albums, true, "Trip/a.jpg", "Home/b.jpg", R.id.FoldersButton,
                R.id.ImageFilterButton, R.id.VideoFilterButton, R.id.MoreButton, R.id.zip, R.id.share, R.id.details);
        // compressFails gets the row's name, its file path, and the ids of the menu and the
        // compress item on this screen.
        AppRun.compressFails(gallery.recyclerView, () -> gallery.albums, "Trip", "Trip/a.jpg", R.id.MoreButton, R.id.zip);
    }

    @Test
    public void folderImageOperationsAndRenameKeepingTheExtension() {
        for (String name : new String[] {"a", "b", "c"}) {
            AppRun.file("DCIM/Camera/" + name + ".jpg", 5);
        }
        SB_ShorcuteActivity folder = AppRun.fromHome(R.id.shortcut_camera_Layout, SB_ShorcuteActivity.class);
        AppRun.operations(folder, folder.recyclerView, () -> folder.mediaItems, false, "DCIM/Camera/a.jpg", "DCIM/Camera/b.jpg",
                R.id.btnSort, R.id.copyLayout, R.id.moveLayout, R.id.menuLayout, R.id.mi_compress, R.id.mi_share, R.id.mi_info);
        // The new name "sunset" has no extension, yet the file must become sunset.jpg, so the
        // rename keeps the original extension.
        AppRun.renameRow(folder.recyclerView, () -> folder.mediaItems, "c.jpg", R.id.renameLayout, "sunset", "DCIM/Camera/sunset.jpg");
        AppRun.compressFails(folder.recyclerView, () -> folder.mediaItems, "sunset.jpg", "DCIM/Camera/sunset.jpg", R.id.menuLayout, R.id.mi_compress);
    }

    @Test
    public void videoFolderOperations() {
        AppRun.file("Clips/a.mp4", 5);
        AppRun.file("Films/b.mp4", 5);
        SB_VideoActivity videos = AppRun.fromHome(R.id.Video_Layout, SB_VideoActivity.class);
        AppRun.operations(videos, videos.recyclerView, () -> videos.folders, true, "Clips/a.mp4", "Films/b.mp4", R.id.sortButton,
                R.id.pasteButton, R.id.copyButton, R.id.menuButton, R.id.zip, R.id.share, R.id.details);
    }

    @Test
    public void videoListOperationsRenameAndDelete() {
        for (String name : new String[] {"a", "b", "c", "d"}) {
            AppRun.file("Clips/" + name + ".mp4", 5);
        }
        SB_VideoActivity folders = AppRun.fromHome(R.id.Video_Layout, SB_VideoActivity.class);
        // Clips is the only video folder, so row 0 is the folder to open.
        AppRun.row(folders.recyclerView, 0).itemView.performClick();
        SB_VideoListActivity list = AppRun.follow(folders, SB_VideoListActivity.class);
        AppRun.operations(list, list.recyclerView, () -> list.videos, false, "Clips/a.mp4", "Clips/b.mp4", R.id.last_changed,
                R.id.fileshare_layout, R.id.copy_layout, R.id.more_layout, R.id.COMPRESS, R.id.SHARE_FILE, R.id.FILE_INFO);
        // "trailer" becomes trailer.mp4, with the extension kept as on the image screen.
        AppRun.renameRow(list.recyclerView, () -> list.videos, "c.mp4", R.id.rename_layout, "trailer", "Clips/trailer.mp4");
        AppRun.compressFails(list.recyclerView, () -> list.videos, "trailer.mp4", "Clips/trailer.mp4", R.id.more_layout, R.id.COMPRESS);
        // Selects d.mp4 by name before the delete, since earlier steps renamed a row and changed
        // the list.
        AppRun.select(list.recyclerView, () -> list.videos, "d.mp4");
        AppRun.confirm(list.findViewById(R.id.delete_layout));
        assertFalse(AppRun.storage("Clips/d.mp4").exists());
    }

    @Test
    public void audioFolderOperationsAndRename() {
        AppRun.file("Music/a.mp3", 5);
        AppRun.file("Podcasts/b.mp3", 5);
        AppRun.file("Talks/c.mp3", 5);
        SB_AudioActivity audio = AppRun.fromHome(R.id.Audio_Layout, SB_AudioActivity.class);
        AppRun.operations(audio, audio.recyclerView, () -> audio.folders, true, "Music/a.mp3", "Podcasts/b.mp3", R.id.playButton,
                R.id.fileCopy, R.id.fileMove, R.id.menuButton, R.id.menu_multicompress, R.id.menu_shareall, R.id.menu_info);
        // Renaming the folder Talks to Lectures moves c.mp3 into Lectures and leaves no Talks
        // folder behind.
        AppRun.renameRow(audio.recyclerView, () -> audio.folders, "Talks", R.id.fileRename, "Lectures", "Lectures/c.mp3");
        assertFalse(AppRun.storage("Talks").exists());
    }

    @Test
    public void songOperationsAndRename() {
        for (String name : new String[] {"a", "b", "c"}) {
            AppRun.file("Music/" + name + ".mp3", 5);
        }
        SB_AudioActivity audio = AppRun.fromHome(R.id.Audio_Layout, SB_AudioActivity.class);
        // Music is the only audio folder, so row 0 opens it.
        AppRun.row(audio.recyclerView, 0).itemView.performClick();
        SB_AudioListActivity songs = AppRun.follow(audio, SB_AudioListActivity.class);
        AppRun.operations(songs, songs.recyclerView, () -> songs.audioItems, false, "Music/a.mp3", "Music/b.mp3", R.id.menu,
                R.id.firstTypeLayout, R.id.secondTypeLayout, R.id.MenuLayout, R.id.mi_compress, R.id.mi_share, R.id.mi_info);
        // "theme" becomes theme.mp3, and the compress step then runs on that renamed file.
        AppRun.renameRow(songs.recyclerView, () -> songs.audioItems, "c.mp3", R.id.RenameLayout, "theme", "Music/theme.mp3");
        AppRun.compressFails(songs.recyclerView, () -> songs.audioItems, "theme.mp3", "Music/theme.mp3", R.id.MenuLayout, R.id.mi_compress);
    }

}
