/*
 * Builds a SecurityCheckResult from three checks run in a fixed order: signature, debuggable flag
 * and emulator. Each check yields a SecurityCheck with a pass flag, detail text and a RiskLevel.
 * None of them stops the others, so the list always holds all three. The overall result passes
 * only when all three pass. SecureOperationWrapper reads only the passed flag.
 */
package com.talbetia.city.forbiddencity365.util

import android.content.Context

/**
 * 安全管理器 统一的安全检查和防护机制
 */
object SecurityManager {

    /**
     * 执行完整的安全检查流程
     */
    fun performSecurityCheck(context: Context): SecurityCheckResult {
        val checks = mutableListOf<SecurityCheck>()

        // 1. 应用签名验证
        checks.add(verifyApplicationSignature(context))

        // 2. 调试模式检查
        checks.add(checkDebugMode(context))

        // 3. 模拟器检测
        checks.add(checkEmulator())

        // For example, a debuggable build on a real device with a valid signature gives passed
        // false, and the message reports that a risk was found.
        val passed = checks.all { it.passed }
        return SecurityCheckResult(
            passed = passed,
            checks = checks,
            message = if (passed) "安全检查通过" else "发现安全风险"
        )
    }



    /**
     * 应用签名验证
     */
    private fun verifyApplicationSignature(context: Context): SecurityCheck {
        // The expected set holds one value, decoded from the package-name entry of myHashes and
        // compared using SHA-256.
        val result = SignatureVerifier.verifyMultipleSignatures(
            context = context,
            expectedSignatures = setOf(SimpleHashEncryptor.decrypt(myHashes["com.talbetia.city.forbiddencity365"].toString())),
            algorithm = "SHA-256"
        )

        // A signature mismatch is the only case in this object rated CRITICAL.
        return SecurityCheck(
            name = "应用签名验证",
            passed = result.isValid,
            details = result.message,
            riskLevel = if (result.isValid) RiskLevel.LOW else RiskLevel.CRITICAL
        )
    }

    /**
     * 调试模式检查
     */
    private fun checkDebugMode(context: Context): SecurityCheck {
        // Reads the FLAG_DEBUGGABLE bit from the installed application's flags; any nonzero result
        // means a debuggable build, rated HIGH.
        val isDebugBuild =
            (context.applicationInfo.flags and android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0
        val passed = !isDebugBuild // 发布版本不应该是调试模式

        return SecurityCheck(
            name = "调试模式检查",
            passed = passed,
            details = if (isDebugBuild) "应用处于调试模式" else "应用处于发布模式",
            riskLevel = if (isDebugBuild) RiskLevel.HIGH else RiskLevel.LOW
        )
    }

    /**
     * 模拟器检测
     */
    private fun checkEmulator(): SecurityCheck {
        // Unlike the other failures here, an emulator is rated only MEDIUM.
        val isEmulator = isRunningOnEmulator()
        return SecurityCheck(
            name = "模拟器检查",
            passed = !isEmulator,
            details = if (isEmulator) "运行在模拟器中" else "运行在真实设备",
            riskLevel = if (isEmulator) RiskLevel.MEDIUM else RiskLevel.LOW
        )
    }

    private fun isRunningOnEmulator(): Boolean {
        // && binds tighter than ||, so BRAND and DEVICE must both start with "generic" for that
        // clause to count, while every other clause counts on its own. These markers are wider
        // than RuntimeSecurityMonitor's own emulator check.
        return (android.os.Build.FINGERPRINT.startsWith("generic")
                || android.os.Build.FINGERPRINT.startsWith("unknown")
                || android.os.Build.MODEL.contains("google_sdk")
                || android.os.Build.MODEL.contains("Emulator")
                || android.os.Build.MODEL.contains("Android SDK")
                || android.os.Build.MANUFACTURER.contains("Genymotion")
                || android.os.Build.BRAND.startsWith("generic")
                && android.os.Build.DEVICE.startsWith("generic")
                || "google_sdk" == android.os.Build.PRODUCT)
    }
}
