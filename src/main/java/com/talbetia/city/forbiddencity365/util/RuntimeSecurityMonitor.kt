/*
 * Runs a background loop that sleeps for the check interval and then checks for root, an emulator,
 * SO file integrity, the app signature and an attached debugger. It collects these results in a
 * SecurityStatus and passes any failure to SecurityResponseHandler. startMonitoring and
 * stopMonitoring share the isMonitoring flag and the monitorWorker reference, and a start while
 * already running does nothing. Each round sleeps before it checks, so the first check comes one
 * interval after start. An exception in a round is logged and the loop carries on.
 */
package com.talbetia.city.forbiddencity365.util

import android.content.Context
import android.os.Build
import android.os.Debug
import java.io.File

/**
 * 运行时安全监控器
 */
object RuntimeSecurityMonitor {

    /**
     * Volatile because the worker thread reads this flag while callers on other threads write it.
     */
    @Volatile
    private var isMonitoring = false
    @Volatile
    private var monitorWorker: Thread? = null
    private val securityCheckInterval = 60000L // 每分钟检查一次

    /*
     * 启动安全监控
     */
    
    fun startMonitoring(context: Context) {
        // Stops a second worker thread from starting; the flag stays true until stopMonitoring
        // clears it.
        if (isMonitoring) return
        
        isMonitoring = true
        p("SecurityMonitor 启动运行时安全监控")
        
        // 启动后台线程进行安全监控
        val monitorThread = Thread {
            // Stopping clears the flag and interrupts this thread, so a sleeping loop exits at
            // once through the catch below.
            while (isMonitoring && !Thread.currentThread().isInterrupted) {
                try {
                    // Sleeping comes first, so with 60000 ms the first check runs about 60 seconds
                    // after start, not at once.
                    Thread.sleep(securityCheckInterval)
                    performSecurityChecks(context)
                } catch (e: InterruptedException) {
                    break
                } catch (e: Exception) {
                    // Any other failure in a round is only logged, and the next round still runs.
                    p("SecurityMonitor 监控线程异常${e.message}")
                }
            }
        }
        monitorThread.name = "SecurityMonitor"
        monitorThread.start()
        // Kept so that stopMonitoring can interrupt the sleeping thread.
        monitorWorker = monitorThread
    }

    /*
     * 停止安全监控
     */
    
    fun stopMonitoring() {
        isMonitoring = false
        monitorWorker?.interrupt()
        // With the flag cleared and the reference dropped, a later startMonitoring passes its
        // guard and creates a new thread.
        monitorWorker = null
        p("SecurityMonitor 停止运行时安全监控")
    }

    /*
     * 执行安全检查
     */
    private fun performSecurityChecks(context: Context) {
        // All four checks run every round, even after one fails, so every field is set before the
        // status is handled.
        val securityStatus = SecurityStatus()
        
        // 1. 环境安全性检查
        securityStatus.isEnvironmentSafe = checkEnvironmentSecurity()
        
        // 2. SO文件完整性检查
        securityStatus.isSoIntegrityValid = SoIntegrityManager.verifyAllSoFiles(context)
        
        // 3. 应用签名验证
        securityStatus.isSignatureValid = verifyAppSignature(context)
        
        // 4. 调试器检测
        securityStatus.isDebuggerAttached = checkDebugger()
        
        // 处理安全状态
        handleSecurityStatus(securityStatus, context)
    }

    /**
     * 环境安全性检查
     */
    private fun checkEnvironmentSecurity(): Boolean {
        // 检查Root
        if (isRooted()) return false
        
        // 检查模拟器
        if (isRunningInEmulator()) return false
        
        return true
    }

    /**
     * 检测Root环境
     */
    private fun isRooted(): Boolean {
        // A file at any one of these paths is enough to report root.
        val paths = arrayOf(
            "/system/app/Superuser.apk",
            "/sbin/su",
            "/system/bin/su",
            "/system/xbin/su",
            "/data/local/xbin/su",
            "/data/local/bin/su"
        )
        
        for (path in paths) {
            if (File(path).exists()) {
                p("SecurityMonitor 检测到Root环境")
                return true
            }
        }
        
        // 检查系统是否使用测试签名构建
        if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {
            // A build whose tags contain test-keys is also reported as rooted, even when no su
            // file exists.
            p("SecurityMonitor 检测到测试签名")
            return true
        }
        
        return false
    }

    /**
     * 检测模拟器环境
     */
    private fun isRunningInEmulator(): Boolean {
        // Any single marker is enough; for example, a fingerprint starting with "generic" alone
        // marks an emulator.
        val isEmulator = Build.FINGERPRINT.startsWith("generic") ||
                Build.MODEL.contains("google_sdk") ||
                Build.MODEL.contains("Emulator") ||
                Build.MANUFACTURER.contains("Genymotion")
        
        if (isEmulator) {
            p("SecurityMonitor 检测到模拟器环境")
        }
        
        return isEmulator
    }

    /**
     * 检测调试器
     */
    private fun checkDebugger(): Boolean {
        // Counts as attached when a debugger is already connected or the process is waiting for
        // one.
        val debuggerAttached = Debug.isDebuggerConnected() ||
                Debug.waitingForDebugger()
        
        if (debuggerAttached) {
            p("SecurityMonitor 检测到调试器连接")
        }
        
        return debuggerAttached
    }

    /**
     * 验证应用签名
     */
    private fun verifyAppSignature(context: Context): Boolean {
        return try {
            val packageInfo = context.packageManager.getPackageInfo(
                context.packageName, 
                android.content.pm.PackageManager.GET_SIGNATURES
            )
            
            // A null signatures array throws here and is caught below as a failed check. Passing
            // needs a signature that matches the app's own, as SecurityManager checks it.
            val signatures = packageInfo.signatures!!

            // Passes only when the package has at least one signature and SignatureVerifier, using
            // SHA-256, accepts the value decoded from the package-name entry of myHashes.
            val verified = signatures.isNotEmpty() && SignatureVerifier.verifySignature(context,
                SimpleHashEncryptor.decrypt(myHashes["com.talbetia.city.forbiddencity365"].toString()), "SHA-256").isValid
            
            if (!verified) {
                p("SecurityMonitor 应用签名验证失败")
            }
            
            verified
        } catch (e: Exception) {
            p("SecurityMonitor 签名验证异常${e.message}")
            // Any exception here, including a missing package or missing signatures, counts as a
            // failed signature check.
            false
        }
    }

    /**
     * 处理安全状态
     */
    private fun handleSecurityStatus(status: SecurityStatus, context: Context) {
        // Healthy only when all four results are good; for example, a valid environment with a
        // debugger attached still triggers handleSecurityBreach.
        if (!(status.isEnvironmentSafe && status.isSoIntegrityValid && status.isSignatureValid && !status.isDebuggerAttached)) {
            p("SecurityMonitor 安全状态异常，采取保护措施")
            SecurityResponseHandler.handleSecurityBreach(context, status)
        } else {
            p("SecurityMonitor 安全状态正常")
        }
    }
}
