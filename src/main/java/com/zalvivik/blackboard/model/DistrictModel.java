package com.zalvivik.blackboard.model;

/**
 * The third level of the class-type wheels (the class number).
 */
public class DistrictModel {
    private String name;

    public DistrictModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
