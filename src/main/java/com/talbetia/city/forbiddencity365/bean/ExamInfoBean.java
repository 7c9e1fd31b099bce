/*
 * Holds an exam result as plain public fields: a status code and message, a string of passed tag
 * indexes, a nested level record and a list of achievements.
 */
package com.talbetia.city.forbiddencity365.bean;

import java.util.List;

public class ExamInfoBean {

    public Integer code;
    public String msg;
    public String passed_exam_tag_indexes;
    public LevelBean level;
    /**
     * Stays null until assigned, because nothing here creates an empty list.
     */
    public List<AchievementsBean> achievements;

    public static class LevelBean {

        public Integer kp_sum;
        public String name;
        public Integer level;
    }

    public static class AchievementsBean {

        public Integer id;
        public String name;
        public String code;
    }
}
