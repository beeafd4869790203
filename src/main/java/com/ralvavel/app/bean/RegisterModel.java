/*
 * Register response whose data object holds no fields, leaving only code and msg.
 */
package com.ralvavel.app.bean;

public class RegisterModel extends BaseModel{

    public DataBean data;

    public static class DataBean {
    }
}
