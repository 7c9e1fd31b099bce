/*
 * Describes one quiz question with text, image, difficulty, explanation, template name, answer
 * options and both the correct and the selected answer index.
 */
package com.talbetia.city.forbiddencity365.bean;

import java.util.List;

public class MyCollectQuizzesBean {

    public String difficulty;
    public Integer rightAnswerIndex;
    public String question;
    public String imageURL;
    public Integer type;
    public Integer libIdentifier;
    public Integer identifier;
    public String explanation;
    /**
     * Being an Integer, it stays null until set, so it is distinct from any real answer index.
     */
    public Integer selectAnswerIndex;
    public String templateName;
    public List<AnswersBean> answers;

    public static class AnswersBean {

        public Integer index;
        public String answerText;
        public String imageURL;
    }
}
