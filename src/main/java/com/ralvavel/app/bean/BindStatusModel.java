/*
 * Response with a data object that holds flags for which login methods are bound, plus a mobile
 * string.
 */
package com.ralvavel.app.bean;

public class BindStatusModel extends BaseModel{

    public DataBean data;

    public static class DataBean {

        public boolean isBindMobile;
        public boolean isBindWechat;
        public boolean isBindQQ;
        public boolean isBindHuawei;
        public boolean isBindXiaomi;
        public String mobile;
    }
}
