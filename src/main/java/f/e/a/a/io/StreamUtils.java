/*
 * Stream helpers: readBytes drains an InputStream into memory and always closes it, and
 * closeQuietly closes anything Closeable while ignoring errors.
 */
package f.e.a.a.io;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.InputStream;

public final class StreamUtils {

    /**
     * Copies 8192-byte chunks until read returns 0 or -1. Any exception, including one from a null
     * stream, yields null rather than partial data.
     */
    public static byte[] readBytes(InputStream inputStream) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        try {
            while (true) {
                int actual = inputStream.read(buffer, 0, 8192);
                if (actual <= 0) {
                    return outputStream.toByteArray();
                }
                outputStream.write(buffer, 0, actual);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            closeQuietly(inputStream);
            closeQuietly(outputStream);
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
            }
        }
    }
}
