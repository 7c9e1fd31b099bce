/*
 * Holds quiz data at every nesting level in one serializable class. Its list fields hold more
 * AnswerEntity objects, so a response, its questions and their answers share one type. Gson stores
 * it as JSON in preferences for the saved exam and for each day's achievements. Keys missing from
 * the JSON keep the defaults: empty string, zero or null.
 */
package com.talbetia.city.forbiddencity365.bean

import java.io.Serializable

class AnswerEntity : Serializable {

    var errList: MutableList<AnswerEntity>? = null

    var list: MutableList<AnswerEntity>? = null

    var quizzes: MutableList<AnswerEntity>? = null

    var index: Int = 0
    var photoGroupType: Int = 0
    var identifier: Int = 0
    var rightAnswerNum: Int = 0
    var allAnswerNum: Int = 0
    var rightAnswerIndex: Int = 0

    var type: Int = 0

    var quizzesInfo: String = ""

    var template: String = ""
    var id: Int = 0
    var lib_id: Int = 0
    var exam_id: Int = 0
    var topicNum: Int = 0
    var right_answer_index: Int = 0
    var title: String = ""
    var video: String = ""
    var photoName: String = ""
    var question: String = ""
    var image: String = ""
    var answer_text: String = ""
    var collect: Boolean = false
    var createTime: String = ""
    var data: MutableList<AnswerEntity>? = null
    var selectAnswerList: HashMap<Int, String>? = null
    var userIntegralRuleList: MutableList<AnswerEntity>? = null
    var zjcUserMedalList: MutableList<AnswerEntity>? = null
    var imageURL: String = ""
    var answers: MutableList<AnswerEntity>? = null
    var answerText: String = ""
    var explanation: String = ""
    var difficulty: String = ""
    var getIntegral: Int = 0
    var integralRuleId: Int = 0
    var time: Int = 0
    var tagId: Int = 0
    var passage: Int = 0
    var count: Int = 0
    var ruleId: Int = 0
    var zjcUserMedal21: MutableList<AnswerEntity>? = null
    var threshold: Int = 0
    /**
     * saveAchievements appends here, starting a new list when this is null or empty. It then
     * stores the whole entity under today's yyyy-MM-dd key.
     */
    var todayAchievements: MutableList<AnswerEntity>? = null

}
