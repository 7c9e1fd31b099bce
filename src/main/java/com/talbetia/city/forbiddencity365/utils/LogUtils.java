/*
 * Wraps android.util.Log so each call is dropped unless the static isDebug flag is true, and being
 * private with no setter it stays true. The one-argument methods log under the shared app tag with
 * a fixed header prefix, while the two-argument ones pass tag and message straight through.
 * showJson pretty-prints a JSON string through format, which indents one tab per nesting level,
 * and logs it at info level.
 */
package com.talbetia.city.forbiddencity365.utils;

import android.text.TextUtils;
import android.util.Log;

public class LogUtils {
    private static final String TAG = "ForbiddenCity365";
    private static final String LOG_HEADER = "Log -------->";
    private static boolean isDebug = true;

    /***
     * 提示信息
     */
    public static void i(String msg) {
        if (isDebug) {
            Log.i(TAG, LOG_HEADER + msg);
        }
    }

    /***
     * 调试信息
     */
    public static void d(String msg) {
        if (isDebug) {
            Log.d(TAG, LOG_HEADER + msg);
        }
    }

    /***
     * 错误信息
     */
    public static void e(String msg) {
        if (isDebug) {
            Log.e(TAG, LOG_HEADER + msg);
        }
    }

    /***
     * 冗余信息
     */
    public static void v(String msg) {
        if (isDebug) {
            Log.v(TAG, LOG_HEADER + msg);
        }
    }

    /***
     * 提示信息
     */
    public static void i(String tag, String msg) {
        if (isDebug) {
            Log.i(tag, msg);
        }
    }

    /***
     * 调试信息
     */
    public static void d(String tag,String msg) {
        if (isDebug) {
            Log.d(tag, msg);
        }
    }

    /***
     * 错误信息
     */
    public static void e(String tag,String msg) {
        if (isDebug) {
            Log.e(tag, msg);
        }
    }

    /***
     * 冗余信息
     */
    public static void v(String tag,String msg) {
        if (isDebug) {
            Log.v(tag, msg);
        }
    }

    /***
     * 显示  json  数据
     */
    public static void showJson(String message) {
        // Null or empty messages are skipped, so format is never handed null from here.
        if (isDebug && !TextUtils.isEmpty(message)) {
            Log.i("JsonMessage", "Json Msg------>\n" + format(message));
        }
    }

    /***
     * 格式化json
     */
     public static String format(String jsonStr) {
        // level is the current nesting depth, raised after each opening brace or bracket and
        // lowered before each closing one.
        int level = 0;
        StringBuffer jsonForMatStr = new StringBuffer();
        for(int i=0;i<jsonStr.length();i++){
            char c = jsonStr.charAt(i);
            // Indents only the first character written after a line break; the level > 0 test also
            // keeps charAt from reading index -1 of the empty buffer on the first character.
            if(level>0&&'\n'==jsonForMatStr.charAt(jsonForMatStr.length()-1)){
                jsonForMatStr.append(getLevelStr(level));
            }
            switch (c) {
                case '{':
                case '[':
                    jsonForMatStr.append(c+"\n");
                    level++;
                    break;
                case ',':
                    jsonForMatStr.append(c+"\n");
                    break;
                // Closers go on their own line at the outer depth, so {"a":1} becomes "{", a
                // tab-indented "a":1, then "}" on the last line.
                case '}':
                case ']':
                    jsonForMatStr.append("\n");
                    level--;
                    jsonForMatStr.append(getLevelStr(level));
                    jsonForMatStr.append(c);
                    break;
                default:
                    jsonForMatStr.append(c);
                    break;
            }
        }
        return jsonForMatStr.toString();

    }

    /**
     * Returns one tab per level, and an empty string for level 0 or below.
     */
    private static String getLevelStr(int level){
        StringBuffer levelStr = new StringBuffer();
        for(int levelI = 0;levelI<level ; levelI++) {
            levelStr.append("\t");
        }
        return levelStr.toString();
    }
}
