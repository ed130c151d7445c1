package com.personal.jiantao.rtu5024.model;

import org.litepal.crud.DataSupport;

import java.io.Serializable;

/**
 * A stored device: its name, phone number and 4-digit password. The field names are the column
 * names in AppConstants.
 */
public class UserModel extends DataSupport implements Serializable {

    private String name;
    private String phone;
    private String password;

    /** LitePal builds models read from the database with this constructor. */
    public UserModel() {
    }

    public UserModel(String name, String phone, String password) {
        this.name = name;
        this.phone = phone;
        this.password = password;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPassword() {
        return password;
    }

    @Override
    public String toString() {
        return "UserModel{name='" + name + "', phone='" + phone + "', password='" + password + "'}";
    }
}
