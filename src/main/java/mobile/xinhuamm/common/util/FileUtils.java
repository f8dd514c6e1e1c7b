/*
 * Thin wrappers over java.io.File: the path of the app's external files directory, created on
 * request, plus an existence check and a delete that returns false for a missing or undeletable
 * file.
 */
package mobile.xinhuamm.common.util;

import android.content.Context;

import java.io.File;

public class FileUtils {

    public static String getAppSDRoot(Context context, boolean create) {
        File root = context.getExternalFilesDir(null);
        if (create) {
            // The result of mkdirs is ignored, so a directory that already exists is fine.
            root.mkdirs();
        }
        return root.getPath();
    }

    public static boolean isFileExists(String path) {
        return new File(path).exists();
    }

    public static boolean deleteFile(String path) {
        return new File(path).delete();
    }
}
