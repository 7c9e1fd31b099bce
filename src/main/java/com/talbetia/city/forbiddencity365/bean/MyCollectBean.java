/*
 * Holds a status code, a message and a list of saved entries. Each entry keeps ids, a creation
 * time and quiz details packed into one string.
 */
package com.talbetia.city.forbiddencity365.bean;

import java.util.List;

public class MyCollectBean {

    public Integer code;
    public String msg;
    public List<ListBean> list;

    public static class ListBean {

        public Integer collectId;
        public Integer userId;
        public Integer identifier;
        public String quizzesInfo;
        public String createTime;

    }
}
