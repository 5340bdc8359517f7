/*
 * Stand-in for a removable SD card in the device, part of the Android host. Robolectric's context
 * lists only the primary external storage among the app's external files folders; with this shadow
 * a mounted card (a folder in Robolectric's temporary directory) is the second, as on a device with
 * a card inserted. Tests that use it say so in @Config.
 */
package host;

import android.os.Environment;

import java.io.File;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowEnvironment;

@Implements(className = "android.app.ContextImpl")
public class RemovableCardStandIn extends ShadowContextImpl {

    @Implementation
    @Override
    protected File[] getExternalFilesDirs(String type) {
        File card = RuntimeEnvironment.getTempDirectory().createIfNotExists("1234-5678").toFile();
        File files = new File(card, "Android/data/" + RuntimeEnvironment.getApplication().getPackageName() + "/files");
        files.mkdirs();
        ShadowEnvironment.setExternalStorageState(files, Environment.MEDIA_MOUNTED);
        return new File[] {getExternalFilesDir(type), files};
    }
}
