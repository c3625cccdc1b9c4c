package f.e.a.a.network;

public class DeliverResultTask implements Runnable {
    public final ServerRequest handler;
    public final Object result;

    public DeliverResultTask(ServerRequest handler, Object result) {
        this.handler = handler;
        this.result = result;
    }

    @Override
    public void run() {
        if (ServerRequest.getFuture(this.handler) != null && !ServerRequest.getFuture(this.handler).isCancelled() && this.handler.callback != null) {
            ServerRequest.setFuture(this.handler, null);
            this.handler.callback.onSuccess(this.result);
        }
    }
}
