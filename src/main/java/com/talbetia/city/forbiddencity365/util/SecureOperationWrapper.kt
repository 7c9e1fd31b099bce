/*
 * Runs a caller-supplied operation behind a chain of guards and returns fallback() instead when a
 * guard fails or the operation throws. The guards run in order: first the
 * SecurityState.isSecurityCompromised flag, then the pre-operation checks, then the operation
 * itself. Only exceptions thrown by the operation are caught. Exceptions from the checks or from
 * fallback reach the caller.
 */
package com.talbetia.city.forbiddencity365.util

import android.content.Context
import android.os.Debug
import android.util.Log

/**
 * 安全操作包装器 提供原生库操作的统一安全防护
 */
object SecureOperationWrapper {

    /**
     * 安全执行原生库操作 包含完整的安全检查流程
     *
     * @param operationName 操作名称（用于日志）
     * @param operation 原生库操作函数
     * @param fallback 降级方案函数
     * @return 操作结果
     */
    fun <T> executeSecureNativeOperation(
        context: Context,
        operationName: String,
        operation: () -> T,
        fallback: () -> T
    ): T {
        // 1. 检查安全状态
        if (SecurityState.isSecurityCompromised) {
            Log.w("SecureOperation", "安全状态异常，使用降级方案: $operationName")
            // fallback runs outside any try, so an exception from it reaches the caller unchanged.
            return fallback()
        }

        // 2. 执行前置安全检查
        if (!performPreOperationCheck(context)) {
            Log.w("SecureOperation", "前置检查失败，使用降级方案: $operationName")
            return fallback()
        }

        // 3. 执行原生操作
        return try {
            val result = operation()
            Log.d("SecureOperation", "安全操作执行成功: $operationName")
            result
        } catch (e: Exception) {
            Log.e("SecureOperation", "操作执行失败: $operationName", e)
            fallback()
        } catch (e: LinkageError) {
            // LinkageError is an Error, not an Exception, so a native library that fails to link
            // needs this separate catch to reach the fallback.
            Log.e("SecureOperation", "操作执行失败: $operationName", e)
            fallback()
        }
    }

    /**
     * 执行操作前的安全检查
     */
    private fun performPreOperationCheck(context: Context): Boolean {
        // Each check is a lambda, so it runs only when the loop below reaches it, in the order
        // listed.
        val checks = listOf<Pair<() -> Boolean, String>>(
            { SoIntegrityManager.verifyAllSoFiles(context) } to "SO文件完整性检查",
            { !Debug.isDebuggerConnected() } to "调试器检查",
            {
                val result = SecurityManager.performSecurityCheck(context)
                result.passed
            } to "应用签名快速验证"
        )

        // Stops at the first failing check, so the later checks do not run; for example, a failed
        // SO check skips the debugger and signature checks.
        for ((check, description) in checks) {
            if (!check()) {
                Log.w("SecureOperation", "前置检查失败: $description")
                return false
            }
        }
        return true
    }


}
