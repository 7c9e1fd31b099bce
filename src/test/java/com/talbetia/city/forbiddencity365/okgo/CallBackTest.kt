package com.talbetia.city.forbiddencity365.okgo

import com.lzy.okgo.model.Response
import com.talbetia.city.forbiddencity365.bean.UserBean
import com.talbetia.city.forbiddencity365.util.delete
import com.talbetia.city.forbiddencity365.util.findPreference
import com.talbetia.city.forbiddencity365.util.putPreference
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CallBackTest {

    private var result: UserBean? = null
    private var error: String? = null

    private val callBack = object : CallBack<UserBean>() {
        override fun success(data: UserBean?) {
            result = data
        }

        override fun fail(error: String) {
            this@CallBackTest.error = error
        }
    }

    private fun answer(body: String) {
        val call = OkHttpClient().newCall(Request.Builder().url("https://api.museum-app.example/gugong/zjcUser/getInfo").build())
        callBack.onSuccess(Response(body, call, null))
    }

    @Test
    fun codeZeroHandsTheDataOnAndAnyOtherCodeFailsWithTheMessage() {
        answer("""{"code":0,"msg":"","data":{"username":"tester","score":12}}""")
        assertEquals("tester", result!!.username)
        assertEquals(12, result!!.score)
        assertNull(error)

        answer("""{"code":2,"msg":"参数错误"}""")
        assertEquals("参数错误", error)
    }

    @Test
    fun anExpiredTokenClearsTheLoginOnlyWhenSomeoneIsLoggedIn() {
        putPreference("TOKEN", "old")
        answer("""{"code":1,"msg":"用户凭证已过期"}""")
        assertEquals("用户凭证已过期", error)
        assertEquals("old", findPreference("TOKEN", ""))

        putPreference("LOGINTYPE", "WXLOGIN")
        answer("""{"code":1,"msg":"用户凭证已过期"}""")
        assertEquals("", findPreference("TOKEN", ""))
        assertEquals("", findPreference("LOGINTYPE", ""))
        delete()
    }
}
