package cn.jpush.android.api;

import java.util.Set;

/**
 * Stand-in for JPush (极光推送)'s TagAliasCallback: the answer to setAliasAndTags
 * (code 0 = success), with the alias and tags now set.
 */
public interface TagAliasCallback {

    void gotResult(int code, String alias, Set<String> tags);
}
