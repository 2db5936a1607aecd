package com.zalvivik.blackboard.dialog.dialogpicker;

/**
 * One entry of a SinglePicker: an id and the name shown and handed back.
 */
public class SexBean {
    private int id;
    private String name;

    public SexBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public SexBean(String id, String name) {
        this(Integer.parseInt(id), name);
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
