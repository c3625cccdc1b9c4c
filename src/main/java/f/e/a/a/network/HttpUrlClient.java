/*
 * Performs one blocking HTTP GET or POST with HttpURLConnection and turns the outcome into an
 * HttpResponse or null. performRequest opens the connection through openConnection, applies
 * headers, method and timeouts, and sends the form body through writeBody for POST before reading
 * the status. Every failure is also written to the diagnosis log through
 * DiagnosisReporter.writeConfigMessage, using the request's e() value as tag. As a result, only
 * requests with a known server tag leave a record.
 */
package f.e.a.a.network;

import android.text.TextUtils;

import com.xiaomi.ad.common.diagnosis.DiagnosisStep;
import com.xiaomi.ad.common.network.HttpRequest;

import f.e.a.a.diagnosis.DiagnosisEvent;
import f.e.a.a.diagnosis.DiagnosisReporter;
import f.e.a.a.io.StreamUtils;
import common.ads.lib.base.util.Logger;

import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Locale;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;

public class HttpUrlClient implements HttpClient {
    public static final String TAG;

    static {
        TAG = HttpUrlClient.class.getSimpleName();
    }

    /**
     * Returns null when no connection could be opened or anything throws. It returns an
     * HttpResponse with a null stream for any non-200 status, and a readable stream only for 200;
     * RequestTask maps these three outcomes to different error codes.
     */
    public HttpResponse performRequest(HttpRequest httpRequest, int timeout) {
        try {
            HttpURLConnection httpUrlConnection = openConnection(httpRequest.a(), httpRequest.e());
            if (httpUrlConnection == null) {
                Logger.warn(TAG, "HttpUrlConnection is null");
                return null;
            }
            List<NameValuePair> headerList = httpRequest.b();
            if (headerList != null) {
                for (NameValuePair header : headerList) {
                    httpUrlConnection.setRequestProperty(header.getName(), header.getValue());
                }
            }
            // Any method other than GET is sent as POST.
            httpUrlConnection.setRequestMethod(httpRequest.c() == HttpRequest.Method.GET ? "GET" : "POST");
            // The same timeout value, in milliseconds, bounds both the connect and each read.
            httpUrlConnection.setConnectTimeout(timeout);
            httpUrlConnection.setReadTimeout(timeout);
            // The body has to be written before connect and before the response is read, because
            // the output stream can no longer be opened once the response has been requested.
            if (httpRequest.c() == HttpRequest.Method.POST) {
                writeBody(httpUrlConnection, httpRequest);
            }
            httpUrlConnection.connect();
            String responseMsg = httpUrlConnection.getResponseMessage();
            int responseCode = httpUrlConnection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                InputStream stream = httpUrlConnection.getInputStream();
                // Content-Encoding is lowercased before the check, so values such as "GZIP" or
                // "x-gzip" both contain gzip and get a decompressing wrapper.
                if (!TextUtils.isEmpty(httpUrlConnection.getContentEncoding())) {
                    String encoding = httpUrlConnection.getContentEncoding().toLowerCase(Locale.getDefault());
                    if (!TextUtils.isEmpty(encoding) && encoding.contains("gzip")) {
                        stream = new GZIPInputStream(httpUrlConnection.getInputStream());
                    }
                }
                return new HttpResponse(responseCode, httpUrlConnection.getContentLength(), stream);
            }
            DiagnosisReporter.writeConfigMessage(httpRequest.e(), DiagnosisEvent.create(DiagnosisStep.KEY_FAIL_WHEN_SERVER_RESPONSE_STATUS_CODE_IS_NOT_200, String.valueOf(responseCode), responseMsg));
            return new HttpResponse(responseCode, 0L, null);
        } catch (Exception e) {
            DiagnosisReporter.writeConfigMessage(httpRequest.e(), DiagnosisEvent.create(DiagnosisStep.KEY_EXCEPTION_WHEN_PERFORM_REQUEST, e));
            Logger.error(TAG, "performRequest", e);
            return null;
        }
    }

    /**
     * URLs starting with https get the TlsSocketFactory when it can be built, and keep the
     * platform default factory when create returns null. A malformed URL or a failure to open is
     * recorded in diagnosis and yields null.
     */
    public final HttpURLConnection openConnection(String url, String tag) {
        try {
            if (url.startsWith("https")) {
                HttpsURLConnection httpsUrlConnection = (HttpsURLConnection) new URL(url).openConnection();
                TlsSocketFactory factory = TlsSocketFactory.create();
                if (factory != null) {
                    httpsUrlConnection.setSSLSocketFactory(factory);
                }
                return httpsUrlConnection;
            }
            return (HttpURLConnection) new URL(url).openConnection();
        } catch (Exception e) {
            DiagnosisReporter.writeConfigMessage(tag, DiagnosisEvent.create(DiagnosisStep.KEY_EXCEPTION_WHEN_CREATE_CONNECTION, e));
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Always enables output, then writes the parameters as name=value pairs joined by &. Errors
     * are logged and swallowed, so performRequest still goes on to connect.
     */
    public final void writeBody(HttpURLConnection connection, HttpRequest httpRequest) {
        OutputStreamWriter out = null;
        try {
            connection.setDoOutput(true);
            List<NameValuePair> params = httpRequest.d();
            if (params != null) {
                if (params.size() > 0) {
                    StringBuilder sbParam = new StringBuilder();
                    for (int i = 0; i < params.size(); i++) {
                        NameValuePair tempPair = params.get(i);
                        // Pairs that are null or have an empty name or value are skipped. For
                        // example, [(a,1),(b,empty),(c,"x y")] becomes the body "a=1&c=x+y".
                        if (!(tempPair == null || TextUtils.isEmpty(tempPair.getName()) || TextUtils.isEmpty(tempPair.getValue()))) {
                            sbParam.append(URLEncoder.encode(tempPair.getName(), "UTF8"));
                            sbParam.append("=");
                            sbParam.append(URLEncoder.encode(tempPair.getValue(), "UTF8"));
                            sbParam.append("&");
                        }
                    }
                    // Drops the trailing & left by the loop. When no pair survived, this step is
                    // skipped and an empty body is written.
                    if (sbParam.length() > 0) {
                        sbParam = sbParam.deleteCharAt(sbParam.length() - 1);
                    }
                    out = new OutputStreamWriter(connection.getOutputStream());
                    out.write(sbParam.toString());
                    out.flush();
                }
            }
        } catch (Exception e) {
            Logger.error(TAG, "post", e);
        } finally {
            StreamUtils.closeQuietly(out);
        }
    }
}
