package com.talbetia.city.forbiddencity365.broadcasts

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.talbetia.city.forbiddencity365.bean.EventEntity
import com.talbetia.city.forbiddencity365.bean.EventParam
import org.greenrobot.eventbus.EventBus
import java.util.Calendar

/**
 * Registered by MainActivity for ACTION_TIME_TICK, which arrives once a minute. On the tick that
 * starts a new hour (minute 0, which also covers the change of day at 00:00) it posts
 * TAG_TIME_HOUR_CHANGE, so the screens can reload what depends on the time, such as the weather.
 */
class HourlyReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        if (intent != null) {
            if (intent.action == Intent.ACTION_TIME_TICK) {
                if (Calendar.getInstance().get(Calendar.MINUTE) == 0) {
                    EventBus.getDefault().post(EventEntity(EventParam.TAG_TIME_HOUR_CHANGE))
                }
            }
        }
    }
}
