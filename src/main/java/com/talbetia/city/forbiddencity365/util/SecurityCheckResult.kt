package com.talbetia.city.forbiddencity365.util

// 安全检查结果
data class SecurityCheckResult(
    val passed: Boolean,
    val checks: List<SecurityCheck>,
    val message: String
)
