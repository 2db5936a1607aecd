/*
 * Holds app-wide static settings: keys for outside services, numeric limits, a default marker
 * string and storage paths. SpImp uses KeyValue as the fallback for its stored data value.
 */
package com.zalvivik.blackboard.util;

import android.os.Environment;

public class Constant {


    public static final String LOCAL_FOLDER_NAME = "local_folder_name";

    public static String JG_AppKey = "YOUR_JG_APP_KEY";
    public static String Master_Secret = "YOUR_JG_MASTER_SECRET";


    public static String YM_AppKey = "YOUR_YM_APP_KEY";

    public static String Bugly_AppId = "YOUR_BUGLY_APP_ID";
    public static String Bugly_AppKey = "YOUR_BUGLY_APP_KEY";

    public static String QQ_AppId = "YOUR_QQ_APP_ID";
    public static String QQ_AppKey = "YOUR_QQ_APP_KEY";

    public static String WX_AppId = "YOUR_WX_APP_ID";
    public static String WX_AppSecret = "YOUR_WX_APP_SECRET";

    public static long CodeTime = 60000;

    public static  int MaxNum = 500;
    public static  int pageNum = 5;
    /**
     * SpImp.getData returns this when nothing has been saved under the data key, so callers can
     * compare against it to tell "never set" apart from a real value.
     */
    public static String KeyValue = "-1";

    public static String hxUserpassword = "YOUR_HX_USER_PASSWORD";

    /**
     * This is evaluated once, when the class is first loaded, so later changes to external storage
     * are not reflected.
     */
    public static String SD_PATH = Environment.getExternalStorageDirectory().getPath();
    public static String IMAGE_PATH = "/Drmcs/";


}
