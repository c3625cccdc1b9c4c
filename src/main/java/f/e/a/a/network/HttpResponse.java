/*
 * Holds the status code and body stream of one HTTP exchange as produced by HttpUrlClient.
 */
package f.e.a.a.network;

import java.io.InputStream;
import java.net.HttpURLConnection;

public class HttpResponse {
    public int statusCode;
    public InputStream content;

    public HttpResponse(int code, long length, InputStream stream) {
        this.statusCode = code;
        this.content = stream;
    }

    public InputStream getContent() {
        return this.content;
    }

    public int getStatusCode() {
        return this.statusCode;
    }

    /**
     * Only status 200 counts as success; other 2xx codes such as 204 do not.
     */
    public boolean isSuccessful() {
        return this.statusCode == HttpURLConnection.HTTP_OK;
    }
}
