@file:JvmName("AnswerEntityKt")

package com.talbetia.city.forbiddencity365.bean

import com.talbetia.city.forbiddencity365.utils.findPreference
import com.talbetia.city.forbiddencity365.utils.gson
import com.talbetia.city.forbiddencity365.utils.put
import com.talbetia.city.forbiddencity365.utils.time2String
import user.Constant

fun AnswerEntity.saveQuestion() {
    put(gson.toJson(this), Constant.TEST_QUESTION)
}

/**
 * With nothing saved, the default is an empty entity's JSON, so parsing gives a blank entity with
 * default values.
 */
fun getQuestion(): AnswerEntity {
    return gson.fromJson(
        findPreference(
            Constant.TEST_QUESTION,
            gson.toJson(AnswerEntity())
        )
        , AnswerEntity::class.java
    )
}

/** The saved exam, read as a property by the screens that show it. */
val question: AnswerEntity @JvmName("savedQuestion") get() = getQuestion()

// Today's achievements are stored under the current date as key
fun saveAchievements(answerEntity: AnswerEntity) {
    // The whole record is read and rewritten, so its other fields are kept.
    val achievements = getAchievements()
    var todayAchievements = achievements.todayAchievements
    // This is null when the stored JSON lacks the list, for example on the first save of a day.
    if (todayAchievements == null || todayAchievements.isEmpty()) {
        todayAchievements = mutableListOf()
    }
    todayAchievements.add(answerEntity)
    achievements.todayAchievements = todayAchievements

    put(
        gson.toJson(achievements),
        System.currentTimeMillis().time2String("yyyy-MM-dd")
    )
}

/** Today's achievements, read as a property by the answer screen. */
val achievements: AnswerEntity @JvmName("todaysAchievements") get() = getAchievements()

fun getAchievements(): AnswerEntity {
    return gson.fromJson(
        findPreference(
            System.currentTimeMillis().time2String("yyyy-MM-dd"),
            gson.toJson(AnswerEntity())
        )
        , AnswerEntity::class.java
    )
}
