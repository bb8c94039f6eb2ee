// Stand-in for the app's backend, which can't be had: one endpoint of the replacement server.
package cn.zalnovan.serviceworker.server;

/**
 * One endpoint. Runs while holding the lock of the server's {@link State}, so it may read and
 * change state freely. {@code me} is the logged-in worker: never null on a private route; on a
 * public route it is the worker of a valid token if one was sent, else null.
 * Answer with {@link Reply#ok}; fail with {@code throw new Reply.Fail(...)} (code 0 by default).
 */
@FunctionalInterface
public interface Handler {
    Reply handle(Params p, Worker me);
}
