/*
 * Bind response that carries only BaseModel's code and message fields.
 */
package com.ralvavel.app.bean;

public class BindAuthModel extends BaseModel{
}
