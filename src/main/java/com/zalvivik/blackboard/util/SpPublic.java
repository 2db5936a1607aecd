/*
 * Defines the preference file name and the key strings that SpImp uses to store each value. The
 * fields are static and not final, so every caller reads whatever value is current.
 */
package com.zalvivik.blackboard.util;

public class SpPublic {
	/**
	 * File name passed to getSharedPreferences; changing it points SpImp at a different, empty
	 * file.
	 */
	public static String SP_NAME = "chinaren_data";

	public static String DATA = "data";
	public static String IS_LOGIN = "is_login";
	public static String IS_FIRSTLOGIN = "is_firstlogin";
	public static String NAME = "name";
	public static String REGKEY = "regkey";
	/**
	 * Same string as NAME, so both constants address one stored entry.
	 */
	public static String NICKNAME = "name";
	public static String UID = "uid";
	public static String PHONE = "phone";
	public static String PASSWORD = "password";
	public static String HEADIMGTHUMB = "headimgthumb";
	public static String TIME = "time";
	public static String STATUS = "status";

	public static String SCHOOL_NAME = "schoolname";
	public static String CLASS_IMG = "classimg";
	public static String CLASS_NO = "classno";
	public static String CLASS_NAME = "classname";
	public static String CLASS_KEY= "classkey";
	public static String CLASS_ID = "classid";
	public static String AUTH_ID = "authid";
	public static String MEMBER_IMG = "memberimg";
	public static String URL_ABOUT = "aboutUrl";
	public static String URL_SHARE = "shareUrl";
	public static String URL_HELP = "helpUrl";
	public static String URL_AGREEMENT = "agreement_url";
	public static String URL_PRIVATE = "privateUrl";
	public static String HX_USERNAME = "hxUsername";
	public static String HX_NAME = "hxnickname";
	public static String HX_HEAD = "hxheadimg";


	/**
	 * Key under which SpImp stores the group image string, read back by getGroupimgs and set by
	 * setGroupimgs.
	 */
	public static String GROUPIMG_JSON = "groupjson";

}
