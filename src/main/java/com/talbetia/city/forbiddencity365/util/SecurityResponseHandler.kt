/*
 * Turns a SecurityStatus report into a response whose severity depends on a process-wide policy.
 * handleSecurityBreach first escalates the policy to STRICT when the environment, SO integrity or
 * signature check failed, then dispatches to the handler for the current policy. The strict path
 * shows a toast on the main thread and ends the process two seconds later, while the moderate path
 * flags SecurityState and calls a hook for each failed check.
 */
package com.talbetia.city.forbiddencity365.util

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

// 安全响应策略
object SecurityResponseHandler {

    private enum class SecurityPolicy { STRICT, MODERATE, LENIENT }
    
    /**
     * Starts at MODERATE and is only ever changed to STRICT, so after one failed environment, SO
     * or signature check, every later call takes the strict path.
     */
    private var currentPolicy = SecurityPolicy.MODERATE

    // 安全响应主入口
    fun handleSecurityBreach(context: Context, status: SecurityStatus) {
        p("SecurityResponse 安全违规检测: $status")
        
        // 环境、SO完整性或签名任一异常时切换为严格策略
        if (!status.isEnvironmentSafe || !status.isSoIntegrityValid || !status.isSignatureValid) {
            currentPolicy = SecurityPolicy.STRICT
        }
        
        when (currentPolicy) {
            SecurityPolicy.STRICT -> handleStrictPolicy(context, status)
            SecurityPolicy.MODERATE -> handleModeratePolicy(context, status)
            SecurityPolicy.LENIENT -> handleLenientPolicy(context, status)
        }
    }
    
    // 严格策略：立即退出应用
    private fun handleStrictPolicy(context: Context, status: SecurityStatus) {
        p("SecurityResponse 执行严格策略：立即退出")
        // Posting to the main looper lets the toast and the exit run even when the caller is on a
        // background thread.
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(context, "安全检测失败，应用即将退出", Toast.LENGTH_LONG).show()
            
            // 延迟退出应用，给Toast显示时间
            Handler().postDelayed({
                // 清理所有Activity
                if (context is Activity) {
                    context.finishAffinity()
                }
                
                // 退出进程
                System.exit(0)
            }, 2000)
        }
    }
    
    // 中等策略：限制敏感功能
    private fun handleModeratePolicy(context: Context, status: SecurityStatus) {
        p("SecurityResponse 执行中等策略：限制敏感功能")
        
        // 标记安全状态
        SecurityState.isSecurityCompromised = true
        
        // 禁用原生功能
        if (!status.isSoIntegrityValid) {
            disableNativeFeatures()
        }
        
        // 禁用敏感操作
        if (!status.isEnvironmentSafe) {
            disableSensitiveOperations()
        }

    }
    
    // 宽松策略：不做处理
    private fun handleLenientPolicy(context: Context, status: SecurityStatus) {

    }
    


    // 禁用原生功能
    private fun disableNativeFeatures() {
    }
    
    // 禁用敏感操作
    private fun disableSensitiveOperations() {
    }
}
