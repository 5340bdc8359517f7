/*
 * Handles a tap on a row in the APK list, and the activity's selectionMode flag decides which of
 * two things happens. Outside selection mode it reads the package name from the archive at
 * item.path. If that package is installed it launches it; otherwise it hands the archive to the
 * system installer, first sending the user to the unknown-sources settings screen when installs
 * are not yet allowed. In selection mode it toggles the item's selected flag and brings the
 * select-all icon, bottom bar and adapter in line with the new selected count.
 */
package app.listeners;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import models.DocumentItem;
import filemanager.filebrowser.explorer.es.Activitys.SB_SB_AppsListActivity;
import filemanager.filebrowser.explorer.es.R;

import java.io.File;

public class AppItemClickListener implements View.OnClickListener {
    public final SB_SB_AppsListActivity.AppViewHolder holder;
    public final DocumentItem item;
    /**
     * Row position; it is used only as the "index" extra on the settings intent.
     */
    public final int i;

    public AppItemClickListener(SB_SB_AppsListActivity.AppViewHolder holder,
                                DocumentItem item, int i){
        this.holder = holder;
        this.item = item;
        this.i = i;
    }

    @Override
    public void onClick(View v) {
        if (!holder.activity.selectionMode) {
            PackageManager pm=holder.activity.packageManager;
            // getPackageArchiveInfo parses the file itself rather than the installed packages; it
            // returns null when the file is not a readable package, and then the tap does nothing.
            PackageInfo packageInfo = pm.getPackageArchiveInfo(item.path, 0);
            if (packageInfo == null) {
                return;
            }
            String pkgName = packageInfo.packageName;
            // Non-null only when a package with the same name is installed and has a launcher
            // activity, so tapping an APK whose app is already present opens that app instead of
            // reinstalling it.
            Intent launchIntent = pm.getLaunchIntentForPackage(pkgName);

            Intent intent;
            if (launchIntent != null) {
                intent = pm.getLaunchIntentForPackage(pkgName);
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // canRequestPackageInstalls exists from API 26. When it is false the user is
                    // sent to this app's own settings page (getPackageName) with request code 1,
                    // and this tap ends there without starting the install.
                    if (!holder.activity.packageManager.canRequestPackageInstalls()) {
                        Intent intent2 = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES");
                        intent2.setData(Uri.fromParts("package", holder.activity.getPackageName(), null));
                        intent2.putExtra("index", i);
                        holder.activity.startActivityForResult(intent2, 1);
                        return;
                    }
                    intent = new Intent(Intent.ACTION_VIEW);
                    Uri data;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        data = FileProvider.getUriForFile(holder.activity.getApplicationContext(),
                                "filemanager.filebrowser.explorer.es.provider",
                                new File(item.path));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    } else {
                        data = Uri.fromFile(new File(item.path));
                    }
                    Toast.makeText(holder.activity.getApplicationContext(),
                            "" + new File(item.path).getAbsolutePath(),
                            Toast.LENGTH_SHORT).show();
                    // The APK MIME type is what routes this ACTION_VIEW intent to the package
                    // installer.
                    intent.setDataAndType(data, "application/vnd.android.package-archive");
                } else {
                    intent = new Intent(Intent.ACTION_VIEW);
                    Uri data;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        data = FileProvider.getUriForFile(holder.activity.getApplicationContext(),
                                "filemanager.filebrowser.explorer.es.provider", new File(item.path));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    } else {
                        data = Uri.fromFile(new File(item.path));
                    }
                    Toast.makeText(holder.activity.getApplicationContext(),
                            "" + new File(item.path).getAbsolutePath(),
                            Toast.LENGTH_SHORT).show();
                    intent.setDataAndType(data, "application/vnd.android.package-archive");
                }
            }
            // At this point intent is either the launch intent of the installed app or the install
            // intent built above.
            holder.activity.startActivity(intent);
        } else {
            item.selected = !item.selected;

            // k is the selected count after the toggle. For example, with 5 items, 0 selected
            // leaves selection mode and hides the bottom bar, 5 selected shows the checked icon,
            // and 1–4 show the unchecked icon.
            int k = holder.getSelectedCount();
            if (k == 0) {
                holder.activity.selectionMode = false;
                holder.activity.selectAllButton.setVisibility(View.GONE);
                holder.activity.selectAllButton.setVisibility(View.VISIBLE);
                holder.activity.bottomBar.setVisibility(View.GONE);
            } else if (k == holder.activity.items.size()) {
                holder.activity.selectAllButton.setImageResource(R.drawable.ic_checked);
                holder.activity.bottomBar.setVisibility(View.VISIBLE);
            } else {
                holder.activity.selectAllButton.setImageResource(R.drawable.ic_check);
                holder.activity.bottomBar.setVisibility(View.VISIBLE);
            }
            // Rebinds every row so that each checkbox reflects its item's selected flag.
            holder.activity.adapter.notifyDataSetChanged();
        }
    }
}
