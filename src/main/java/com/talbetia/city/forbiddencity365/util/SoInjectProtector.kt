package com.talbetia.city.forbiddencity365.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.io.File
import kotlin.system.exitProcess

/**
 * SO注入防护工具
 */
object SoInjectProtector {

    private const val TAG = "SoInjectProtector"

    // 允许的SO文件白名单
    private val allowedSoFiles = mutableSetOf<String>()

    // 系统路径白名单（这些路径下的SO不检测）
    private val systemPathWhitelist = listOf(
        "/system/",     // 系统目录
        "/vendor/",     // 厂商目录  
        "/apex/",       // APEX目录
        "/odm/",         // ODM目录
        "/product/",
        "/system_ext/",
        "/data/misc/",
        "/data/nativetest/"
    )

    // 高风险路径模式
    private val dangerousPathPatterns = listOf(
        "/data/local/tmp",      // 开发调试目录
        "/sdcard/",             // SD卡目录
        "/storage/",            // 存储目录
        "/mnt/sdcard/",         // 另一种SD卡路径
        "/data/user/",          // 用户数据目录
        "/data/dalvik-cache/"   // 虚拟机缓存目录
    )

    // 常见的注入/Hook危险SO名称
    private val dangerousSoNames = listOf(
        "libhello.so",
        "libinject.so",
        "libhook.so",
        "libfrida.so",
        "libsubstrate.so",
        "libxposed.so",
        "libcydia.so",
        "libzz.so"
    )



    /**
     * 安装SO注入防护
     */
    fun install(context: Context) {

        if (isMonitoring) {
            return
        }

        p("SoInjectProtectorSO注入防护已启动")

        // The whitelist is filled before the thread starts, so the first scan already sees it.
        initializeWhitelist(context)

        isMonitoring = true

        startRealTimeMonitoring()
    }

    /**
     * 初始化SO文件白名单
     */
    private fun initializeWhitelist(context: Context) {
        try {
            val detectionResult = ApkInternalSoDetector.detectSoFilesInApk(context)
            // On failure or an exception the whitelist stays empty, and scanning still starts.
            if (detectionResult.success) {
                // 获取路径列表
                val soFileWithFullPath = detectionResult.soFiles.map { soFileInfo ->
                    // 规范化路径
                    File(soFileInfo.path).path
                }
                // 添加白名单
                allowedSoFiles.addAll(soFileWithFullPath)
                p("SoInjectProtectorSO白名单初始化完成: ${allowedSoFiles.size} 个文件")
                allowedSoFiles.forEach { p("SoInjectProtector白名单SO: $it") }
            }

        } catch (e: Exception) {
            p("SoInjectProtectorSO白名单初始化失败${e.message}")
        }
    }

    /**
     * 实时SO文件监控（核心防护）
     */
    private fun startRealTimeMonitoring() {
        Thread(
            {
                // The loop ends when stopMonitoring clears the flag or the thread is interrupted.
                // Another exception is logged and the next pass runs without the 2 s sleep.
                while (isMonitoring) {
                    try {
                        checkLoadedSoFiles()
                        Thread.sleep(2000) // 每2秒检测一次
                    } catch (e: InterruptedException) {
                        break
                    } catch (e: Exception) {
                        p("SoInjectProtector监控线程异常${e.message}")
                    }
                }
            },
            "SoMonitor"
        ).apply {
            start()
        }
    }

    /** 是否正在监控 */
    @Volatile
    private var isMonitoring = false
    /**
     * 核心检测方法：检查已加载的SO文件
     */
    private fun checkLoadedSoFiles() {
        try {

            // 获取当前加载的SO文件
            val loadedSoFilesPath = getLoadedSoFilesWithPath()

            // 检测每个加载的SO
            var suspiciousCount = 0
            for ((fullPath, fileName) in loadedSoFilesPath) {

                // MEDIUM, HIGH and CRITICAL are handled alike: each logs and posts its own exit.
                // Only LOW is ignored. Several hits, or later scans, post several exits; the first
                // to run ends the process.
                when (analyzeSoRisk(fullPath, fileName)) {

                    RiskLevel.LOW -> {
                        // 白名单或系统库中的SO文件，直接忽略
                    }

                    RiskLevel.HIGH -> {
                        // 高风险SO：危险名称或位于可疑目录的SO文件
                        // 退出应用
                        p("SoInjectProtector🚨 高风险SO文件: $fileName -> $fullPath")
                        handleSuspiciousSo(fileName, fullPath, "高风险")
                        suspiciousCount++
                    }

                    RiskLevel.CRITICAL -> {
                        // 按高风险处理，退出应用
                        p("SoInjectProtector🚨 高风险SO文件: $fileName -> $fullPath")
                        handleSuspiciousSo(fileName, fullPath, "高风险")
                        suspiciousCount++
                    }


                    RiskLevel.MEDIUM -> {
                        // 可疑SO：不在白名单中 且 不在系统目录中的SO文件
                        p("SoInjectProtector🚨 高风险SO文件: $fileName -> $fullPath")
                        handleSuspiciousSo(fileName, fullPath, "高风险")
                        suspiciousCount++
                    }

                }
            }

            if (suspiciousCount > 0) {
                p("SoInjectProtector本次扫描发现 $suspiciousCount 个可疑SO文件")
            }
        } catch (e: Exception) {
            p("SoInjectProtector检查SO文件失败${e.message}")
        }
    }

    /**
     * 获取加载的SO文件及路径
     * @return Map<fullPath, fileName>
     */
    private fun getLoadedSoFilesWithPath(): Map<String, String> {
        val soPathFileName = mutableMapOf<String, String>()
        try {
            val process = Runtime.getRuntime().exec("cat /proc/self/maps")
            val reader = process.inputStream.bufferedReader()

            reader.useLines { lines ->
                lines.forEach { line ->
                    if (line.contains(".so")
                        && !line.contains("//")
                        && line.length > 50
                    ) {
                        val path = extractSoPath(line)
                        if (path.isNotBlank()) {
                            val fileName = File(path).name
                            // Keyed by full path, so a library mapped in several segments is
                            // listed once.
                            soPathFileName[path] = fileName
                        }
                    }
                }
            }
        } catch (e: Exception) {
            p("SoInjectProtector获取加载的SO文件失败${e.message}")
        }
        return soPathFileName
    }

    /**
     * 从maps行提取SO全路径（取最后一个包含.so的字段）
     */
    private fun extractSoPath(mapsLine: String): String {
        val parts = mapsLine.trim().split(Regex("\\s+"))
        // The path is the last field of a maps line, so the last field containing ".so" is taken.
        // A trailing "(deleted)" marker has no ".so" and is skipped.
        return parts.findLast { it.contains(".so") } ?: ""
    }

    /**
     * 检查SO文件是否在白名单中
     */
    private fun isSoFileAllowed(soFile: String): Boolean {
        return allowedSoFiles.any { it.equals(soFile, ignoreCase = true) }
    }

    /**
     * 处理可疑的SO文件
     */
    private fun handleSuspiciousSo(soFile: String, fullPath: String, reason: String) {
        p("SoInjectProtector🚨 发现可疑SO文件，准备退出应用")
        p("SoInjectProtector   文件名: $soFile")
        p("SoInjectProtector   路径: $fullPath")
        p("SoInjectProtector   原因: $reason")
        // 延迟2秒退出应用
        Handler(Looper.getMainLooper()).postDelayed({
            p("SoInjectProtector🔴 应用因安全原因退出")
            exitProcess(0)
        }, 2000)
    }

    /**
     * 分析SO文件风险等级
     */
    private fun analyzeSoRisk(fullPath: String, fileName: String): RiskLevel {
        // 1. 检查是否在白名单中
        if (allowedSoFiles.any { File(it).name == fileName }) {
            // Whitelist and system paths are checked before the dangerous name and path tests. A
            // library passing either of them stays LOW even if it also matches a dangerous name or
            // path.
            return RiskLevel.LOW
        }

        // 2. 检查是否为系统SO
        if (isSystemSoPath(fullPath)) {
            return RiskLevel.LOW
        }

        // 3. 检查高风险SO名称
        if (isDangerousSoName(fileName)) {
            return RiskLevel.HIGH
        }

        // 如果SO位于/data/local/tmp 或 /sdcard 中，则为高风险
        // 4. 检查高风险路径模式
        if (isDangerousSoPath(fullPath)) {
            return RiskLevel.HIGH
        }

        // 5. 其他MEDIUM风险
        return RiskLevel.MEDIUM
    }

    /**
     * 检查是否为系统SO文件
     */
    private fun isSystemSoPath(path: String): Boolean {
        // Prefix match: "/system/lib64/libc.so" is LOW, but a path holding "/system/" further in
        // is not.
        return systemPathWhitelist.any { path.startsWith(it) }
    }

    /**
     * 检查是否为高风险SO名称
     */
    private fun isDangerousSoName(fileName: String): Boolean {
        // Whole-name match ignoring case: "LIBHOOK.SO" matches, but a longer name that only
        // contains "libhook" does not.
        return dangerousSoNames.any { fileName.equals(it, ignoreCase = true) }
    }

    /**
     * 检查是否位于高风险路径
     */
    private fun isDangerousSoPath(path: String): Boolean {
        // Substring match, unlike the system check: "/storage/emulated/0/x.so" matches "/storage/"
        // anywhere in the path.
        return dangerousPathPatterns.any { path.contains(it) }
    }

    /**
     * 停止SO监控
     */
    fun stopMonitoring() {
        // Only clears the flag. The thread stops at its next loop check, and exits already posted
        // still run.
        isMonitoring = false
        p("SoInjectProtectorSO监控已停止")
    }

    private fun isDebug(): Boolean {
        return false
    }
}
