package f.e.a.a.network;

public class DeliverErrorTask implements Runnable {
    public final ServerRequest handler;
    public final int errorCode;

    public DeliverErrorTask(ServerRequest handler, int errorCode) {
        this.handler = handler;
        this.errorCode = errorCode;
    }

    @Override
    public void run() {
        if (ServerRequest.getFuture(this.handler) != null && !ServerRequest.getFuture(this.handler).isCancelled() && this.handler.callback != null) {
            ServerRequest.setFuture(this.handler, null);
            this.handler.callback.onError(this.errorCode);
        }
    }
}
