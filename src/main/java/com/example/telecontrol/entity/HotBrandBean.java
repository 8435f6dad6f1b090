/*
 * Plain mutable holder for a single brand name.
 */
package com.example.telecontrol.entity;

public class HotBrandBean {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
