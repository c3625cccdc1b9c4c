/*
 * Hands a parsed result to a ServerRequest callback on the result executor, with the same
 * single-delivery guard as DeliverErrorTask.
 */
package f.e.a.a.network;

public class DeliverResultTask implements Runnable {
    public final ServerRequest request;
    public final Object result;

    public DeliverResultTask(ServerRequest request, Object result) {
        this.request = request;
        this.result = result;
    }

    @Override
    public void run() {
        // Clearing the future before onSuccess lets the callback start a new execute on the same
        // request. It also makes a duplicate delivery find no future.
        if (ServerRequest.getFuture(this.request) != null && !ServerRequest.getFuture(this.request).isCancelled() && this.request.callback != null) {
            ServerRequest.setFuture(this.request, null);
            this.request.callback.onSuccess(this.result);
        }
    }
}
