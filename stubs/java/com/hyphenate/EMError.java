package com.hyphenate;

/**
 * Stand-in for the Hyphenate chat SDK's EMError codes. The five "conflict" codes are the ones the
 * activities compare against; the other is the one that the stand-in client itself reports.
 */
public class EMError {
    /** 未登录 (reported to the connection listeners on log-out) */
    public static final int USER_NOT_LOGIN = 201;
    /** 账号在其他设备登录 */
    public static final int USER_LOGIN_ANOTHER_DEVICE = 206;
    /** 账号被移除 */
    public static final int USER_REMOVED = 207;
    /** 修改密码后被踢下线 */
    public static final int USER_KICKED_BY_CHANGE_PASSWORD = 216;
    /** 被其他设备踢下线 */
    public static final int USER_KICKED_BY_OTHER_DEVICE = 217;
    /** 服务受限 */
    public static final int SERVER_SERVICE_RESTRICTED = 305;
}
