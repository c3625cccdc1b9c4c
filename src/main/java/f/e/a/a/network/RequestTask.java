package f.e.a.a.network;

import com.xiaomi.ad.common.diagnosis.DiagnosisStep;
import com.xiaomi.ad.common.network.Error;
import com.xiaomi.ad.common.network.HttpRequest;

import f.e.a.a.diagnosis.DiagnosisEvent;
import f.e.a.a.diagnosis.DiagnosisReporter;
import common.ads.lib.base.util.Logger;

public class RequestTask implements Runnable {
    public final ServerRequest step;
    public final HttpUrlClient client;
    public final int timeout;

    public RequestTask(ServerRequest step, HttpUrlClient client, int timeout) {
        this.step = step;
        this.client = client;
        this.timeout = timeout;
    }

    @Override
    public void run() {
        try {
            HttpRequest httpRequest = this.step.buildRequest();
            httpRequest.b("isbase64", "false");
            Logger.debug(this.step.getLogTag(), "httpRequest:" + httpRequest.toString());
            HttpResponse response = this.client.performRequest(httpRequest, this.timeout);
            if (response != null) {
                if (response.isSuccessful()) {
                    RequestResult result = ServerRequest.parseHttpResponse(this.step, response);
                    if (result.isSuccess()) {
                        DiagnosisReporter.clearConfigMessages(this.step.getTag());
                        this.step.deliverResult(result.getData());
                        return;
                    }
                    this.step.deliverError(result.getError().value());
                    return;
                }
                Logger.error(this.step.getLogTag(), "HttpResponse: Error code: " + response.getStatusCode());
                this.step.deliverError(Error.INVALID_RESPONSE.value());
                return;
            }
            Logger.error(this.step.getLogTag(), "Get response failed: ");
            this.step.deliverError(Error.EXCEPTION.value());
        } catch (Exception e) {
            DiagnosisReporter.writeConfigMessage(this.step.getTag(), DiagnosisEvent.create(DiagnosisStep.KEY_EXCEPTION_WHEN_CONNECT, e));
            e.printStackTrace();
            this.step.deliverError(Error.EXCEPTION.value());
        }
    }
}
