/*
 * Hands an error code to a ServerRequest callback on the result executor.
 */
package f.e.a.a.network;

public class DeliverErrorTask implements Runnable {
    public final ServerRequest request;
    public final int errorCode;

    public DeliverErrorTask(ServerRequest request, int errorCode) {
        this.request = request;
        this.errorCode = errorCode;
    }

    @Override
    public void run() {
        // Delivers only while the request still holds a non-cancelled future and has a callback.
        // Clearing the future first marks the request idle, so it can execute again, and any later
        // delivery task for it is dropped.
        if (ServerRequest.getFuture(this.request) != null && !ServerRequest.getFuture(this.request).isCancelled() && this.request.callback != null) {
            ServerRequest.setFuture(this.request, null);
            this.request.callback.onError(this.errorCode);
        }
    }
}
