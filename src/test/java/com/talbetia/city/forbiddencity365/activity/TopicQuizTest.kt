package com.talbetia.city.forbiddencity365.activity

import android.content.Intent
import android.widget.ImageView
import com.talbetia.city.forbiddencity365.R
import com.talbetia.city.forbiddencity365.util.delete
import com.talbetia.city.forbiddencity365.widget.answerpart.DoublePage
import org.junit.Assert.assertEquals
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

/** Topic quizzes and the question bank: a topic or category from the Quiz tab, its cover, questions, result and medals. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TopicQuizTest {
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

    private fun quizTab(): Device {
        val device = Device()
        device.open(Intent(device.app, MainActivity::class.java))
        device.advance(1500)
        device.step("tap:Quiz")
        device.until { device.texts().contains("进入答题专题") }
        return device
    }

    /** Answers the current question of the quiz with its right option (or a wrong one), then goes on. */
    private fun answer(device: Device, right: Boolean) {
        val question = (device.find("dp") as DoublePage).questionCard!!.data
        device.step("tap:${question.answerListTest!!.first { it.isTrue == right }.answer}")
    }

    @Test
    fun aTopicFromTheBannerGoesFromItsCoverThroughItsQuestionsToItsResult() {
        val device = quizTab()
        device.signIn("weibo", "topic")
        device.step("tap:进入答题专题")
        device.advance(1000)
        device.step("tap:ivSina")
        device.until { device.texts().contains("开始答题") }
        assertEquals(QuestionListActivity1::class.java, device.top!!.javaClass)
        assertTrue(device.texts().containsAll(listOf("紫禁城六百年", "六百年", "开始答题")))
        device.step("tap:tvRuleDialog")
        assertTrue(device.texts().contains("五道题，了解紫禁城的六百年。"))
        device.step("tap:tvContent")
        device.step("tap:tvStart")
        device.advance(500)
        assertTrue(device.texts().containsAll(listOf("01", "/05", "下一题")))
        // Collect toggles: the tick shows (the first collect earns a medal), a second tap takes it back.
        val icon = { (device.find("ivRight") as ImageView).drawable.constantState }
        device.step("tap:flRight")
        assertTrue(device.until { icon() == device.app.getDrawable(R.mipmap.ic_collect1)!!.constantState })
        assertTrue(device.texts().containsAll(listOf("恭喜获得勋章", "收藏家")))
        device.step("tap:tvBadgeTip")
        device.advance(500)
        device.step("tap:flRight")
        assertTrue(device.until { icon() == device.app.getDrawable(R.mipmap.ic_unselect1)!!.constantState })
        repeat(5) {
            answer(device, true)
            assertTrue(device.texts().contains("0${it + 1}"))
            device.step("tap:tvNext")
            device.advance(500)
        }
        // The last tap submits: the score is posted and the result card shows it, the medal and the raffle's phone row.
        device.until { device.texts().contains("5/5") }
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("5/5", "恭喜你，全部答对！", "学识值 +5", "恭喜获得勋章", "全部答对，留下手机号参与抽奖")))
        device.step("tap:tvBadgeTip")
        device.advance(500)
        device.step("type:etPhone=13800000000")
        device.step("tap:tvFinish")
        device.until { device.top is MainActivity }
        assertEquals(MainActivity::class.java, device.top!!.javaClass)
    }

    @Test
    fun noticeAndWinnerTopicsOpenTheirPagesACategoryShowsItsMedalsAndGivingUpAsksFirst() {
        val device = quizTab()
        // The banner turns on its own to the notice topic (type 2), then to the winners (type 3).
        device.until { device.texts().contains("查看具体公示") }
        device.step("tap:查看具体公示")
        assertEquals(AnswerTopicResultActivity::class.java, device.top!!.javaClass)
        assertTrue(device.texts().containsAll(listOf("答题须知", "每日一题每天可答一次，答对得学识值。")))
        device.step("tap:tvBack")
        device.until { device.texts().contains("查看获奖名单") }
        device.step("tap:查看获奖名单")
        assertTrue(device.texts().toString(), device.texts().containsAll(listOf("上期获奖名单", "张*", "刘*")))
        device.step("back")
        device.signIn("weibo", "category")
        device.step("tap:ivQuestion")
        device.advance(1000)
        device.step("tap:ivSina")
        device.until { device.texts().contains("开始答题") }
        assertEquals(QuestionListActivity1::class.java, device.top!!.javaClass)
        assertTrue(device.texts().toString(), device.texts().any { it.contains("累积答对") && it.endsWith("徽章") })
        device.step("tap:tvStart")
        device.advance(500)
        answer(device, false)
        assertTrue(device.texts().contains("00"))
        device.step("tap:tvNext")
        device.advance(500)
        answer(device, true)
        assertTrue(device.texts().contains("01"))
        device.step("tap:tvGiveUp")
        assertTrue(device.texts().contains("确定放弃答题吗？"))
        device.step("tap:继续答题")
        assertEquals(QuestionListActivity1::class.java, device.top!!.javaClass)
        device.step("back")
        device.step("tap:放弃")
        device.until { device.top is MainActivity }
        assertEquals(MainActivity::class.java, device.top!!.javaClass)
    }
}
