/*
 * Static helpers that read this package's version code, open a QQ group join screen through a view
 * intent, and read a channel text entry from inside the installed APK's zip.
 */
package com.evritro.dbs.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * The app's version, its channel, and joining the service QQ group.
 */
public class AppUtils {

    private static final String CHANNEL_FILE = "META-INF/channel";

    /**
     * Returns 0 when the package manager cannot find this app's own package, so callers get a
     * number instead of an exception.
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * Hands the group key to QQ; without QQ a toast says so.
     */
    public static boolean joinQQGroup(Context context, String key) {
        // The key is appended unescaped as the last k parameter of an already percent-encoded
        // inner address.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        // NEW_TASK lets this start from a non-activity context such as the application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "未安装手机QQ或安装的版本不支持", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * The channel written into the APK's META-INF; empty when the APK has none.
     */
    public static String readChannelFromApkMetaInfo(Context context) {
        try (ZipFile apk = new ZipFile(context.getApplicationInfo().sourceDir)) {
            ZipEntry entry = apk.getEntry(CHANNEL_FILE);
            if (entry == null) {
                return "";
            }
            try (InputStream in = apk.getInputStream(entry)) {
                return FileUtils.readTxt(in).trim();
            }
        } catch (Exception e) {
            // An unreadable APK or any read failure gives the same empty string as a missing
            // entry; try-with-resources closes the zip on every path.
            return "";
        }
    }
}
