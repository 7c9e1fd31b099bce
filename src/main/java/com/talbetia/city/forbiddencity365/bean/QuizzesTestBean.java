/*
 * Holds a set of quiz questions in types that implement Serializable, so they can go through Java
 * serialization. Every nested type reached from here must stay Serializable, or writing the object
 * throws.
 */
package com.talbetia.city.forbiddencity365.bean;

import java.io.Serializable;
import java.util.List;

public class QuizzesTestBean implements Serializable {

    public Integer code;
    public Integer exam_id;
    /**
     * Both lists share the element type, and either may be null on its own.
     */
    public List<QuizzesBean> list;
    public List<QuizzesBean> quizzes;

    public static class QuizzesBean implements Serializable {

        public Integer lib_id;
        public Integer id;
        public Integer type;
        public String template;
        public String question;
        public String image;
        /**
         * A nullable Integer and a primitive int both hold an answer index. The int defaults to 0,
         * so 0 cannot mean absent there.
         */
        public Integer right_answer_index;
        public int rightAnswerIndex;
        public String explanation;
        public String difficulty;
        public List<AnswersBean> answers;
        /**
         * Starts false for every new question.
         */
        public boolean collect = false;
        public String quizzesInfo;
        public int identifier;
        public String imageURL;
        public static class AnswersBean implements Serializable{

            public Integer index;
            public String answer_text;
            public String answerText;
            public int identifier;
            public String image;
            public String imageURL;
        }
    }
}
