package com.talbetia.city.forbiddencity365.event;

/**
 * 退出登录的事件
 */
public class LogoutEvent {
}
