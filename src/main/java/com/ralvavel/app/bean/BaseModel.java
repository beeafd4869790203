/*
 * Common response envelope holding a numeric status code and a message.
 */
package com.ralvavel.app.bean;

public class BaseModel {
    public int code;
    public String msg;
}
