package common.ads.lib.base.util;

import android.content.Context;

import java.io.File;

public class StorageUtils {
    /**
     * A file in the given folder under the app's files dir; the folder is created when missing.
     */
    public static File getFile(Context context, String dirName, String fileName) {
        File dir = new File(context.getFilesDir(), dirName);
        dir.mkdirs();
        return new File(dir, fileName);
    }
}
