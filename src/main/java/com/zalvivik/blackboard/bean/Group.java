package com.zalvivik.blackboard.bean;

import java.util.List;

/**
 * A group of members in the confirmation list (unconfirmed / confirmed), with its title and
 * whether its members can be reminded ("unconfirm") or not ("confirm").
 */
public class Group {
    private String groupName;
    private String iftixing;
    private List<Child> childList;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getIftixing() {
        return iftixing;
    }

    public void setIftixing(String iftixing) {
        this.iftixing = iftixing;
    }

    public List<Child> getChildList() {
        return childList;
    }

    public void setChildList(List<Child> childList) {
        this.childList = childList;
    }
}
