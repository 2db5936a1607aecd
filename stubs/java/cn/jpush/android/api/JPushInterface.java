package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for JPush (极光推送)'s JPushInterface; no registry serves the SDK and its push server
 * cannot be had. Keeps, in the app's SharedPreferences, what the app sets: the alias, the tags
 * and whether push is stopped. The callback is answered at once with 0 (success).
 */
public class JPushInterface {

    private static final String PREFS = "jpush_stand_in";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** 初始化: the push service would be started here; there is no push server to connect to. */
    public static void init(Context context) {
    }

    public static boolean isPushStopped(Context context) {
        return prefs(context).getBoolean("stopped", false);
    }

    public static void stopPush(Context context) {
        prefs(context).edit().putBoolean("stopped", true).apply();
    }

    public static void resumePush(Context context) {
        prefs(context).edit().putBoolean("stopped", false).apply();
    }

    /**
     * 设置别名与标签: a null alias or null tags leave that part as it was; "" clears the alias and
     * an empty set clears the tags.
     */
    public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (alias != null) {
            editor.putString("alias", alias);
        }
        if (tags != null) {
            editor.putStringSet("tags", new HashSet<String>(tags));
        }
        editor.apply();
        if (callback != null) {
            callback.gotResult(0, prefs(context).getString("alias", ""),
                    prefs(context).getStringSet("tags", new HashSet<String>()));
        }
    }
}
