// Stand-in for the app's backend, which can't be had: a platform notice
// (/api_worker/Order/notice_list).
package cn.zalnovan.serviceworker.server;

/** A notice to all workers, shown in the hall's flipper. */
public class Notice {
    public String ID = "";
    public String title = "";
    public String content = "";
    public String create_at = "";
}
