package com.talbetia.city.forbiddencity365.utils;

import android.content.Context;
import android.widget.Toast;

import com.talbetia.city.forbiddencity365.base.App;

public class ToastUtils {

    /**
     * There is one shared Toast. A new call replaces the text and duration of the current one
     * instead of queueing another.
     */
    private static Toast toast;

    /**
     * 显示toast
     *
     * @param context  上下文
     * @param text     文本
     * @param duration 显示的时长
     */
    private static void showToast(Context context, String text, int duration) {
        if (toast == null) {
            // The context is used only when the Toast is first created. Later calls ignore their
            // context argument.
            toast = Toast.makeText(context.getApplicationContext(), text, duration);
        } else {
            toast.setText(text);
            toast.setDuration(duration);
        }
        toast.show();
    }

    /**
     * 显示短时间的toast
     *
     * @param context
     * @param text    文本
     */
    public static void showShort(Context context, String text) {
        showToast(context, text, Toast.LENGTH_SHORT);
    }

    /**
     * 显示长时间的toast
     *
     * @param context
     * @param text    文本
     */
    public static void showLong(Context context, String text) {
        showToast(context, text, Toast.LENGTH_LONG);
    }

    /**
     * 显示短时间的toast
     *
     * @param text   文本
     */
    public static void showShort(String text) {
        showToast(App.mAppContext, text, Toast.LENGTH_SHORT);
    }

    /**
     * 显示长时间的toast
     *
     * @param text   文本
     */
    public static void showLong(String text) {
        showToast(App.mAppContext, text, Toast.LENGTH_LONG);
    }
}
