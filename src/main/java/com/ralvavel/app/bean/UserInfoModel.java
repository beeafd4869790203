/*
 * User info response whose data object carries the user's name and avatar.
 */
package com.ralvavel.app.bean;

public class UserInfoModel extends BaseModel{

    public DataBean data;

    public static class DataBean {

        public String userName;
        public String userAvatar;
    }
}
