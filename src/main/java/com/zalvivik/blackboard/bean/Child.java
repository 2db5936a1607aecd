/*
 * Plain data holder for one member row in a Group's child list: four strings that are only set and
 * read through the getters and setters below, with no checks, so any of them stays null until its
 * setter is called.
 */
package com.zalvivik.blackboard.bean;

/**
 * One member in a Group: name, head photo, phone and chat id.
 */
public class Child {
    private String username;
    private String headphoto;
    private String phonenum;
    private String hxid;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getHeadphoto() {
        return headphoto;
    }

    public void setHeadphoto(String headphoto) {
        this.headphoto = headphoto;
    }

    public String getPhonenum() {
        return phonenum;
    }

    public void setPhonenum(String phonenum) {
        this.phonenum = phonenum;
    }

    public String getHxid() {
        return hxid;
    }

    public void setHxid(String hxid) {
        this.hxid = hxid;
    }
}
