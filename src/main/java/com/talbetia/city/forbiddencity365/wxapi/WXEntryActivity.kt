package com.talbetia.city.forbiddencity365.wxapi

import android.content.Intent
import com.talbetia.city.forbiddencity365.bean.EventEntity
import com.talbetia.city.forbiddencity365.bean.EventParam
import com.talbetia.city.forbiddencity365.util.p
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.umeng.socialize.weixin.view.WXCallbackActivity
import org.greenrobot.eventbus.EventBus

class WXEntryActivity:WXCallbackActivity(),IWXAPIEventHandler {

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Type 2 is a share reply and closes at once. Type 1 is an auth reply; only errCode 0 carries
     * a code, which is posted on the event bus. Either way it closes, back to the login panel.
     */
    override fun onResp(resp: BaseResp) {
        p("-=-=-=-=-=onResp"+resp.type)
        when(resp.type){
            2-> finish()
            1->{
                if (resp.errCode == 0) {
                    val authResp = resp as SendAuth.Resp
                    val code = authResp.code
                    EventBus.getDefault().post(EventEntity(EventParam.TAG_WX_LOGIN,code))
                }
                finish()
            }

            else -> {}
        }

    }
}
