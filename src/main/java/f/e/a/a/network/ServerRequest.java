/*
 * Base class for one-shot server calls; subclasses supply buildRequest, getTag and parseBody.
 * execute submits a RequestTask to the shared request executor, which performs the HTTP call,
 * parses the body with parseResponse and delivers through deliverResult or deliverError on the
 * result executor. The future field is the shared running flag: it is set when a task is submitted
 * and cleared by the delivery task just before the callback runs. Both checks use it to drop
 * duplicate or cancelled work.
 */
package f.e.a.a.network;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.ad.common.diagnosis.DiagnosisStep;
import com.xiaomi.ad.common.network.Error;
import com.xiaomi.ad.common.network.HttpRequest;

import f.e.a.a.diagnosis.DiagnosisEvent;
import f.e.a.a.diagnosis.DiagnosisReporter;
import f.e.a.a.io.StreamUtils;
import common.ads.lib.base.util.Logger;
import common.ads.lib.base.util.ThreadPools;

import java.io.InputStream;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public abstract class ServerRequest<T> {
    private static final String LOG_TAG_TAIL = "@Server";
    public Context context;
    public ServerCallback<T> callback;
    public Future future;
    public final String serverName;

    public interface ServerCallback<T> {
        void onError(int errCode);

        void onSuccess(T result);
    }

    public abstract HttpRequest buildRequest() throws Exception;

    public abstract String getTag();

    public abstract T parseBody(String body);

    public ServerRequest(String serverName) {
        this.serverName = serverName;
    }

    public static RequestResult parseHttpResponse(ServerRequest serverRequest, HttpResponse response) {
        return serverRequest.parseResponse(response);
    }

    /**
     * An empty or unreadable body becomes NULL_RESPONSE and a null from parseBody becomes
     * INVALID_RESPONSE, so a successful result always holds non-null data.
     */
    public final RequestResult<T> parseResponse(HttpResponse response) {
        String responseContent = readResponseBody(response);
        if (TextUtils.isEmpty(responseContent)) {
            Logger.warn(getLogTag(), "response null");
            return RequestResult.failure(Error.NULL_RESPONSE);
        }
        T data = parseBody(responseContent);
        if (data == null) {
            Logger.warn(getLogTag(), "response invalid");
            return RequestResult.failure(Error.INVALID_RESPONSE);
        }
        return RequestResult.success(data);
    }

    /**
     * True from submission until the delivery task clears the future, which is later than the end
     * of the HTTP call.
     */
    public boolean isRunning() {
        return this.future != null;
    }

    public static Future getFuture(ServerRequest request) {
        return request.future;
    }

    public static Future setFuture(ServerRequest request, Future future) {
        request.future = future;
        return future;
    }

    public void setCallback(ServerCallback<T> callback) {
        this.callback = callback;
    }

    public final void execute(Context context, String host, String tag, int timeout) {
        executeWith(new HttpUrlClient(), context, host, tag, timeout);
    }

    public final void execute(Context context, int timeout) {
        execute(context, null, null, timeout);
    }

    /**
     * A call made while a future is held is ignored, so one request object runs at most one task
     * at a time. The context must be non-null, because getApplicationContext is called on it and
     * that application context is what gets stored.
     */
    public final void executeWith(HttpUrlClient client, Context context, String host, String tag, int timeout) {
        if (this.future == null) {
            this.context = context.getApplicationContext();
            // Stored before the task can run, so that an answer delivered at once is not dropped.
            FutureTask<?> task = new FutureTask<>(new RequestTask(this, client, timeout), null);
            this.future = task;
            ThreadPools.requestExecutor.execute(task);
        }
    }

    public String getLogTag() {
        return getTag() + LOG_TAG_TAIL;
    }

    /**
     * Delivery is posted to the result executor rather than called directly, so callbacks run
     * there and not on the request thread.
     */
    public void deliverResult(T result) {
        ThreadPools.resultExecutor.execute(new DeliverResultTask(this, result));
    }

    public void deliverError(int error) {
        ThreadPools.resultExecutor.execute(new DeliverErrorTask(this, error));
    }

    /**
     * Decodes the whole body with the platform default charset. When the stream cannot be read, a
     * missing-body diagnosis is recorded; a null response returns null without recording.
     */
    public final String readResponseBody(HttpResponse response) {
        if (response != null) {
            InputStream inputStream = response.getContent();
            byte[] bodyBytes = StreamUtils.readBytes(inputStream);
            if (bodyBytes != null) {
                String body = new String(bodyBytes);
                Logger.debug(getLogTag(), String.format("HttpResponse: %s", body));
                return body;
            }
            DiagnosisReporter.writeConfigMessage(getTag(), DiagnosisEvent.create(DiagnosisStep.KEY_FAIL_WHEN_SERVER_RESPONSE_IS_NULL));
        }
        return null;
    }

    /**
     * Silently skips the header when the request, key or value is null.
     */
    public void addHeader(HttpRequest request, String key, String value) {
        if (request != null && key != null && value != null) {
            request.b(key, value);
        }
    }
}
