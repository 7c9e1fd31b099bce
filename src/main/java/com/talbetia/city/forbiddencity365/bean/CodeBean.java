/*
 * Holds a response status as a message string and an Integer code, with no behaviour.
 */
package com.talbetia.city.forbiddencity365.bean;

public class CodeBean {

    public String msg;
    public Integer code;
}
