package com.talbetia.city.forbiddencity365.fragment

import android.content.Intent
import android.graphics.Color
import android.widget.TextView
import com.talbetia.city.forbiddencity365.activity.AnswerRankActivity
import com.talbetia.city.forbiddencity365.activity.MainActivity
import com.talbetia.city.forbiddencity365.util.delete
import com.talbetia.city.forbiddencity365.widget.answerpart.AnswerDayView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode
import com.talbetia.city.forbiddencity365.until
import start.Device

/** The daily quiz on the Quiz tab: today's question, one answer behind login, its result, rank, medal and the day's top three. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DailyQuizTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = server.BackendServer.start()
    }

    @Before
    fun loggedOut() {
        server.BackendServer.reset()
        delete("TOKEN", "USER_ID", "LOGINTYPE", "USER_DATA")
    }

    private fun quizTab(device: Device): AnswerDayView {
        device.open(Intent(device.app, MainActivity::class.java))
        device.advance(1500)
        device.step("tap:Quiz")
        device.until { runCatching { (device.find("adv") as AnswerDayView).getData() }.isSuccess }
        return device.find("adv") as AnswerDayView
    }

    @Test
    fun aRightAnswerBehindLoginShowsScoreRankMedalAndTheDaysTopThree() {
        val device = Device()
        val question = quizTab(device).getData()
        assertTrue(device.texts().contains(question.name))
        val right = question.answerListTest!!.first { it.isTrue }
        device.signIn("weibo", "daily-right")
        device.step("tap:${right.answer}")
        device.advance(1000)
        device.step("tap:ivSina")
        device.until { device.texts().contains("恭喜获得勋章") }
        val texts = device.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("回答正确！", "学识值 +10", "获得勋章·今日答对", "您已连续答对 1 天，排名 1 名")))
        assertTrue(texts.contains("恭喜获得勋章"))
        device.step("tap:tvBadgeTip")
        device.advance(500)
        assertFalse(device.texts().contains("恭喜获得勋章"))
        // The day's top three show on the back of the card; "more rank" opens the day's ranking.
        assertTrue(device.texts().containsAll(listOf("紫禁城访客1", "连续答对 1天", "更多排名")))
        device.step("tap:tvMoreRank")
        device.until { device.top is AnswerRankActivity }
        assertEquals(AnswerRankActivity::class.java, device.top!!.javaClass)
    }

    @Test
    fun loggedOutAsksForLoginAWrongAnswerShowsTheRightOneAndASecondTapSendsNothing() {
        val device = Device()
        val question = quizTab(device).getData()
        val wrong = question.answerListTest!!.first { !it.isTrue }
        val right = question.answerListTest!!.first { it.isTrue }
        device.step("tap:${wrong.answer}")
        device.find("ivSina")
        assertFalse(device.texts().contains("回答错误！"))
        device.signIn("weibo", "daily-wrong")
        device.advance(1000)
        device.step("tap:ivSina")
        device.until { device.texts().contains("回答错误！") }
        val index = question.answerListTest!!.indexOf(right)
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("回答错误！", "正确答案：${"ABCD"[index]}.${right.answer}", "真可惜，明天继续加油")))
        // Back on the tab later: the stored answer shows, a tap on the right option changes nothing.
        device.top!!.finish()
        quizTab(device)
        // The stored answer marks the options: the right one turns white.
        device.until { (device.find(right.answer) as TextView).currentTextColor == Color.WHITE }
        device.step("tap:${right.answer}")
        device.until { device.texts().contains("回答错误！") }
        assertTrue(device.texts().contains("回答错误！"))
        assertFalse(device.texts().contains("回答正确！"))
    }
}
