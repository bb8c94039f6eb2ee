// Stand-in for the app's backend, which can't be had: a reason to refuse a dispatched order
// (api_worker/Order/refuse_reason).
package cn.zalnovan.serviceworker.server;

/** One of the reasons offered when a worker refuses a dispatched order. */
public class RefuseReason {
    public String ID = "";
    public String name = "";
}
