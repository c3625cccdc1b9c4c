/*
 * Carries either parsed data or an Error from ServerRequest.parseResponse to RequestTask.
 */
package f.e.a.a.network;

import com.xiaomi.ad.common.network.Error;

public class RequestResult<T> {
    public final T data;
    public final Error error;

    public RequestResult(T data) {
        this.data = data;
        this.error = null;
    }

    public RequestResult(Error error) {
        this.data = null;
        this.error = error;
    }

    public static <T> RequestResult<T> success(T data) {
        return new RequestResult<>(data);
    }

    public T getData() {
        return this.data;
    }

    /**
     * Success requires non-null data, so success(null) would report failure with a null error.
     * parseResponse never builds that case, because it turns null data into INVALID_RESPONSE.
     */
    public boolean isSuccess() {
        return this.data != null && this.error == null;
    }

    public static <T> RequestResult<T> failure(Error error) {
        return new RequestResult<>(error);
    }

    public Error getError() {
        return this.error;
    }
}
