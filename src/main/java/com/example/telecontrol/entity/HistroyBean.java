/*
 * greenDAO entity for one history row: a nullable auto-increment id, a name, and an int type, each
 * with a getter and setter.
 */
package com.example.telecontrol.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A matched remote: its title and its type (0 air conditioner, 1 fan, 2 TV).
 */
@Entity
public class HistroyBean {
    /**
     * The id is null until the row is inserted. HistroyBeanDao then stores the new row id here.
     */
    @Id(autoincrement = true)
    private Long id;
    private String name;
    private int type;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
