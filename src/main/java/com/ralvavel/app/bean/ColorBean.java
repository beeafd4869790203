/*
 * Holds one color as a string for both color pick adapters.
 */
package com.ralvavel.app.bean;

public class ColorBean {
    public String color;
}
