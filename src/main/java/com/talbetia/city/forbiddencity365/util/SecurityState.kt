/*
 * Process-wide compromised flag, set by the moderate response and cleared by reset.
 */
package com.talbetia.city.forbiddencity365.util

// 全局安全状态
object SecurityState {
    var isSecurityCompromised = false
    
    // 重置安全状态
    fun resetSecurityState() {
        isSecurityCompromised = false
    }
}
