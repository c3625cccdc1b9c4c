/*
 * Small file helpers that move a whole string or byte array to or from a File. Strings are
 * converted with the platform default charset, and streams are released through
 * StreamUtils.closeQuietly.
 */
package f.e.a.a.io;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import common.ads.lib.base.util.Logger;

public final class FileUtils {

    /**
     * A null text returns false without touching the file; otherwise the result of writeBytes is
     * returned.
     */
    public static boolean writeString(String text, File file) {
        if (text == null) {
            return false;
        }
        return writeBytes((text + "").getBytes(), file);
    }

    /**
     * Returns null for a null file or when reading throws IOException. The buffer is sized by
     * available() and filled with a single read.
     */
    public static String readString(File file) {
        String res = null;
        if (file == null) {
            return null;
        }
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            byte[] buffer = new byte[fis.available()];
            fis.read(buffer);
            res = new String(buffer);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            StreamUtils.closeQuietly(fis);
        }
        return res;
    }

    /**
     * On any write failure the partly written file is deleted, so no truncated content is left
     * behind, and false is returned.
     */
    public static boolean writeBytes(byte[] content, File file) {
        if (content == null) {
            return false;
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            fos.write(content);
            fos.flush();
            return true;
        } catch (Exception e) {
            Logger.error("FileUtils", "saveBytesToFile exception", e);
            if (file.exists()) {
                file.delete();
            }
            return false;
        } finally {
            StreamUtils.closeQuietly(fos);
        }
    }
}
