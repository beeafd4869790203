/*
 * Reset response whose data object returns a user name and an avatar.
 */
package com.ralvavel.app.bean;

public class ResetModel extends BaseModel{

    public DataBean data;

    public static class DataBean {

        public String userName;
        public String userAvatar;
    }
}
