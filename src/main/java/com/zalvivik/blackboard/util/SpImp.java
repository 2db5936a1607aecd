/*
 * Wraps one SharedPreferences file, named by SpPublic.SP_NAME, in getter and setter pairs keyed by
 * SpPublic constants. The constructor opens the file and creates one editor that every setter
 * reuses. Each setter puts a single value and commits it at once. String getters fall back to an
 * empty string, boolean getters to false, and getData to Constant.KeyValue. clearSp empties the
 * whole file.
 */
package com.zalvivik.blackboard.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

public class SpImp {
    /**
     * Opened once in the constructor; every getter reads from this same instance.
     */
    private SharedPreferences sp;
    /**
     * Shared by all setters; since each setter commits straight after its put, no edit is left
     * pending between calls.
     */
    private SharedPreferences.Editor editor;
    /**
     * On API level 10 and below this is MODE_PRIVATE; above that it is MODE_MULTI_PROCESS, which
     * asks the framework to reload the file when another process has changed it.
     */
    private static final int MODE_SPEC = Build.VERSION.SDK_INT <= 10 ? Context.MODE_PRIVATE
            : Context.MODE_MULTI_PROCESS;

    @SuppressLint("CommitPrefEdits")
    public SpImp(Context context) {
        // MODE_PRIVATE is 0, so the OR leaves just MODE_SPEC as the effective mode.
        sp = context.getSharedPreferences(SpPublic.SP_NAME, Context.MODE_PRIVATE
                | MODE_SPEC);
        // The lint suppression is needed because the editor is created here but only committed in
        // the setters.
        editor = sp.edit();

    }

    public String getData() {
        // Returns Constant.KeyValue, not an empty string, when the key is absent.
        return sp.getString(SpPublic.DATA, Constant.KeyValue);
    }

    public void setData(String data) {
        editor.putString(SpPublic.DATA, data);
        // commit writes to disk synchronously on the calling thread; its boolean success result is
        // ignored. A null argument removes the key, so a later getData returns Constant.KeyValue.
        editor.commit();
    }

    public String getRegKey() {
        // Missing keys, and keys removed by passing null to a setter, read back as an empty
        // string.
        return sp.getString(SpPublic.REGKEY, "");
    }

    public void setRegKey(String regkey) {
        editor.putString(SpPublic.REGKEY, regkey);
        editor.commit();
    }

    public String getnickName() {
        // SpPublic.NICKNAME and SpPublic.NAME hold the same key string, so this reads and writes
        // the same stored value as getName and setName.
        return sp.getString(SpPublic.NICKNAME, "");
    }

    public void setnickName(String name) {
        editor.putString(SpPublic.NICKNAME, name);
        editor.commit();
    }

    public String getheadImgThumb() {
        return sp.getString(SpPublic.HEADIMGTHUMB, "");
    }

    public void setheadImgThumb(String headimgthumb) {
        editor.putString(SpPublic.HEADIMGTHUMB, headimgthumb);
        editor.commit();
    }

    public String gettime() {
        return sp.getString(SpPublic.TIME, "");
    }

    public void setstatus(String status) {
        editor.putString(SpPublic.STATUS, status);
        editor.commit();
    }

    public String getstatus() {
        return sp.getString(SpPublic.STATUS, "");
    }

    public void settime(String time) {
        editor.putString(SpPublic.TIME, time);
        editor.commit();
    }

    public String getPhone() {
        return sp.getString(SpPublic.PHONE, "");
    }

    public void setPhone(String phone) {
        editor.putString(SpPublic.PHONE, phone);
        editor.commit();
    }

    public String getUid() {
        return sp.getString(SpPublic.UID, "");
    }

    public void setUid(String uid) {
        editor.putString(SpPublic.UID, uid);
        editor.commit();
    }

    public String getPassword() {
        return sp.getString(SpPublic.PASSWORD, "");
    }

    public void setPassword(String pass) {
        editor.putString(SpPublic.PASSWORD, pass);
        editor.commit();
    }

    public Boolean getIs_login() {
        // Defaults to false when the key is absent, for example right after clearSp.
        return sp.getBoolean(SpPublic.IS_LOGIN, false);
    }

    public void setIs_login(Boolean is_login) {
        // putBoolean takes a primitive, so a null argument throws NullPointerException when it is
        // unboxed.
        editor.putBoolean(SpPublic.IS_LOGIN, is_login);
        editor.commit();
    }

    public Boolean getIs_firstlogin() {
        // Also defaults to false when unset, so a fresh install reads as "not first login" until
        // it is set explicitly.
        return sp.getBoolean(SpPublic.IS_FIRSTLOGIN, false);
    }

    public void setIs_firstlogin(Boolean is_firstlogin) {
        editor.putBoolean(SpPublic.IS_FIRSTLOGIN, is_firstlogin);
        editor.commit();
    }

    public String getName() {
        return sp.getString(SpPublic.NAME, "");
    }

    public void setName(String name) {
        editor.putString(SpPublic.NAME, name);
        editor.commit();
    }

    public String getSchoolname() {
        return sp.getString(SpPublic.SCHOOL_NAME, "");
    }

    public void setSchoolname(String schoolname) {
        editor.putString(SpPublic.SCHOOL_NAME, schoolname);
        editor.commit();
    }

    public String getClassimg() {
        return sp.getString(SpPublic.CLASS_IMG, "");
    }

    public void setClassimg(String classimg) {
        editor.putString(SpPublic.CLASS_IMG, classimg);
        editor.commit();
    }

    public String getGroupimgs() {
        // Returned as a raw string; no parsing is done here.
        return sp.getString(SpPublic.GROUPIMG_JSON, "");
    }

    public void setGroupimgs(String groupimgs) {
        editor.putString(SpPublic.GROUPIMG_JSON, groupimgs);
        editor.commit();
    }

    public String getClassid() {
        return sp.getString(SpPublic.CLASS_ID, "");
    }

    public void setClassid(String classid) {
        editor.putString(SpPublic.CLASS_ID, classid);
        editor.commit();
    }

    public String getClassname() {
        return sp.getString(SpPublic.CLASS_NAME, "");
    }

    public void setClassname(String classname) {
        editor.putString(SpPublic.CLASS_NAME, classname);
        editor.commit();
    }

    public String getClassKey() {
        return sp.getString(SpPublic.CLASS_KEY, "");
    }

    public void setClassKey(String key) {
        editor.putString(SpPublic.CLASS_KEY, key);
        editor.commit();
    }

    public String getAuthId() {
        return sp.getString(SpPublic.AUTH_ID, "");
    }

    public void setAuthId(String authid) {
        editor.putString(SpPublic.AUTH_ID, authid);
        editor.commit();
    }

    public String getMemberimg() {
        return sp.getString(SpPublic.MEMBER_IMG, "");
    }

    public void setMemberimg(String memberimg) {
        editor.putString(SpPublic.MEMBER_IMG, memberimg);
        editor.commit();
    }

    public String getAboutUrl() {
        return sp.getString(SpPublic.URL_ABOUT, "");
    }

    public void setAboutUrl(String aboutUrl) {
        editor.putString(SpPublic.URL_ABOUT, aboutUrl);
        editor.commit();
    }

    public String getShareUrl() {
        return sp.getString(SpPublic.URL_SHARE, "");
    }

    public void setShareUrl(String shareUrl) {
        editor.putString(SpPublic.URL_SHARE, shareUrl);
        editor.commit();
    }

    public String getHelpUrl() {
        return sp.getString(SpPublic.URL_HELP, "");
    }

    public void setHelpUrl(String helpUrl) {
        editor.putString(SpPublic.URL_HELP, helpUrl);
        editor.commit();
    }

    public String getAgreementUrl() {
        return sp.getString(SpPublic.URL_AGREEMENT, "");
    }

    public void setAgreementUrl(String agreement_url) {
        editor.putString(SpPublic.URL_AGREEMENT, agreement_url);
        editor.commit();
    }

    public String getPrivateUrl() {
        return sp.getString(SpPublic.URL_PRIVATE, "");
    }

    public void setPrivateUrl(String privateUrl) {
        editor.putString(SpPublic.URL_PRIVATE, privateUrl);
        editor.commit();
    }

    public String getHxUsername() {
        return sp.getString(SpPublic.HX_USERNAME, "");
    }

    public void setHxUsername(String hxUsername) {
        editor.putString(SpPublic.HX_USERNAME, hxUsername);
        editor.commit();
    }

    public String getValueHxname() {
        return sp.getString(SpPublic.HX_NAME, "");
    }

    public void setValueHxname(String valueHxname) {
        editor.putString(SpPublic.HX_NAME, valueHxname);
        editor.commit();
    }

    public String getValueHxhead() {
        return sp.getString(SpPublic.HX_HEAD, "");
    }

    public void setValueHxhead(String valueHxhead) {
        editor.putString(SpPublic.HX_HEAD, valueHxhead);
        editor.commit();
    }

    /**
     * Wipes the whole preference file, including the login flag, stored URLs and user fields.
     */
    public void clearSp() {

        if (null != sp) {

            editor.remove(SpPublic.PASSWORD);
            editor.remove(SpPublic.HX_USERNAME);
            editor.remove(SpPublic.GROUPIMG_JSON);
            // On commit, clear() is applied before the queued removals whatever the call order, so
            // every key ends up deleted in this single write.
            editor.clear().commit();
        }
    }

}
