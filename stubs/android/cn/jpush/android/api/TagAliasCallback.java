// Stand-in for JPush's Android SDK (cn.jpush.android.api.TagAliasCallback): the answer to an alias
// call.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    /** responseCode 0 means success; alias and tags are what the device now carries. */
    void gotResult(int responseCode, String alias, Set<String> tags);
}
