package com.talbetia.city.forbiddencity365.util

import android.os.Debug
import android.os.Handler
import android.os.Looper
import kotlin.system.exitProcess

/**
 * 简单反调试
 * 检测到调试器后退出应用
 */
object SimpleAntiDebug {
    /**
     * 启动反调试保护
     */
    fun startProtection() {
        val handler = Handler(Looper.getMainLooper())
        // 每5秒检测一次
        val runnable = object : Runnable {
            override fun run() {
                if (isUnderDebug()) {
                    handleDebugDetected()
                }
                // Reposting from inside run repeats the check every 5 seconds on the main thread.
                // A detection still reschedules, but the exit posted 1 s later ends the process
                // first.
                handler.postDelayed(this, 5000)
            }
        }
        // 延迟2秒开始检测
        handler.postDelayed(runnable, 2000)
    }

    /**
     * 检测是否在调试状态
     */
    private fun isUnderDebug(): Boolean {
        // isDebuggerConnected covers a Java debugger; TracerPid also catches a native ptrace
        // tracer.
        return Debug.isDebuggerConnected() || checkTracerPid()
    }

    /**
     * 检查TracerPid
     */
    private fun checkTracerPid(): Boolean {
        return try {
            val pid = android.os.Process.myPid()
            val process = Runtime.getRuntime().exec("cat /proc/$pid/status")
            val reader = process.inputStream.bufferedReader()
            val content = reader.readText()
            // 查找TracerPid行，非0表示被调试
            val tracerPidRegex = Regex("TracerPid:\\s*[1-9]")
            // "TracerPid: 0" never matches because the first digit must be 1-9.
            tracerPidRegex.containsMatchIn(content)
        } catch (e: Exception) {
            // If the command or read fails, the process counts as not traced.
            false
        }
    }

    /**
     * 处理检测到调试状态
     */
    private fun handleDebugDetected() {
        p("AntiDebug 检测到GDB调试！")
        // 延迟1秒退出
        Handler(Looper.getMainLooper()).postDelayed({
            exitProcess(0)
        }, 1000)
    }
}
