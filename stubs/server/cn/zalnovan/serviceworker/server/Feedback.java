// Stand-in for the app's backend, which can't be had: a worker's feedback
// (api_worker/Worker/submit_complain).
package cn.zalnovan.serviceworker.server;

/** One feedback: the question, the suggestion and the uploaded images (URLs joined by ","). */
public class Feedback {
    public int worker_id;
    public String question = "";
    public String suggest = "";
    public String images = "";
    public String create_at = "";
}
