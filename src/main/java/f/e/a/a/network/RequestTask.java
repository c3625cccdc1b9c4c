/*
 * Background body of one ServerRequest execution, run on the request executor. It builds the
 * request, sends it through HttpUrlClient and has the request parse the body. Each path ends with
 * a deliverResult or deliverError call.
 */
package f.e.a.a.network;

import com.xiaomi.ad.common.diagnosis.DiagnosisStep;
import com.xiaomi.ad.common.network.Error;
import com.xiaomi.ad.common.network.HttpRequest;

import f.e.a.a.diagnosis.DiagnosisEvent;
import f.e.a.a.diagnosis.DiagnosisReporter;
import common.ads.lib.base.util.Logger;

public class RequestTask implements Runnable {
    public final ServerRequest request;
    public final HttpUrlClient client;
    public final int timeout;

    public RequestTask(ServerRequest request, HttpUrlClient client, int timeout) {
        this.request = request;
        this.client = client;
        this.timeout = timeout;
    }

    @Override
    public void run() {
        try {
            HttpRequest httpRequest = this.request.buildRequest();
            // Added through the same HttpRequest call that ServerRequest.addHeader uses, and
            // before logging, so the logged request includes it.
            httpRequest.b("isbase64", "false");
            Logger.debug(this.request.getLogTag(), "httpRequest:" + httpRequest.toString());
            HttpResponse response = this.client.performRequest(httpRequest, this.timeout);
            // Maps outcomes: a null response becomes EXCEPTION and a non-200 status becomes
            // INVALID_RESPONSE. A 200 whose body is empty or unparsable becomes NULL_RESPONSE or
            // INVALID_RESPONSE, as chosen by parseResponse.
            if (response != null) {
                if (response.isSuccessful()) {
                    RequestResult result = ServerRequest.parseHttpResponse(this.request, response);
                    if (result.isSuccess()) {
                        // Pending config diagnosis messages for this tag are cleared only after a
                        // fully parsed success, so earlier failure records stay until a request
                        // succeeds.
                        DiagnosisReporter.clearConfigMessages(this.request.getTag());
                        this.request.deliverResult(result.getData());
                        return;
                    }
                    this.request.deliverError(result.getError().value());
                    return;
                }
                Logger.error(this.request.getLogTag(), "HttpResponse: Error code: " + response.getStatusCode());
                this.request.deliverError(Error.INVALID_RESPONSE.value());
                return;
            }
            Logger.error(this.request.getLogTag(), "Get response failed: ");
            this.request.deliverError(Error.EXCEPTION.value());
        } catch (Exception e) {
            // Also catches exceptions from buildRequest, so a request that cannot be built still
            // ends with an EXCEPTION error on the callback.
            DiagnosisReporter.writeConfigMessage(this.request.getTag(), DiagnosisEvent.create(DiagnosisStep.KEY_EXCEPTION_WHEN_CONNECT, e));
            e.printStackTrace();
            this.request.deliverError(Error.EXCEPTION.value());
        }
    }
}
