/*
 * Photo wall entry holding a type, three image URLs and a background URL.
 */
package com.ralvavel.app.bean;

public class PhotoWallBean {
    public int type;
    public String url1, url2, url3;
    public String backUrl;
}
