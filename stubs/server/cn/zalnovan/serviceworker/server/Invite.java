// Stand-in for the app's backend, which can't be had: who invited whom
// (api_worker/Worker/invite_list).
package cn.zalnovan.serviceworker.server;

/** A worker (invitee_id) who joined through another worker's (inviter_id) invite. */
public class Invite {
    public int inviter_id;
    public int invitee_id;
    public String create_at = "";
}
