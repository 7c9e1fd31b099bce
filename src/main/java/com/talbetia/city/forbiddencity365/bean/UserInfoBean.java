/*
 * Holds a status code, a message and one user profile record with ids, login type, contact and
 * profile strings, and a nested level record.
 */
package com.talbetia.city.forbiddencity365.bean;

public class UserInfoBean {
    public Integer code;
    public String msg;
    public DataBean data;
    public static class DataBean {
        public String createTime;
        public String userId;
        public String dpmUid;
        public Integer loginType;
        /**
         * Typed Object, so its runtime type must be checked before any cast.
         */
        public Object openid;
        public Object dataStatus;
        public String name;
        public String photos;
        public String avatar;
        public String birthday;
        public String sex;
        public String intro;
        public String mobile;
        public String role;
        public String logFlag;
        public String logFlagName;
        public LevelBean level;
        /**
         * This is a separate type from ExamInfoBean.LevelBean despite having the same three
         * fields, so neither is assignable to the other.
         */
        public static class LevelBean {

            public Integer kp_sum;
            public String name;
            public Integer level;
        }
    }
}
