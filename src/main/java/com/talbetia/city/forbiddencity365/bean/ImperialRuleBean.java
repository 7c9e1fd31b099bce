/*
 * Carries rule entries in two fields of the same nested type, one typed as List and one as
 * ArrayList. Each entry holds point, threshold, time and topic values, and the class has no logic.
 */
package com.talbetia.city.forbiddencity365.bean;

import java.util.ArrayList;
import java.util.List;

public class ImperialRuleBean {

    public String msg;
    public Integer code;
    public List<DataBean> data;
    public ArrayList<DataBean> userIntegralRuleList;
    public static class DataBean {

        public Integer integralRuleId;
        public Integer getIntegral;
        public String operation;
        public Integer threshold;
        public Integer time;
        public Integer deductionIntegral;
        public Integer topicNum;
        public String passage;
        /**
         * These two fields are typed Object, so callers must check the runtime type before
         * casting.
         */
        public Object articleId;
        public Object learningVideo;

    }
}
