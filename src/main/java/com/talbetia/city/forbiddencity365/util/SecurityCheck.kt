package com.talbetia.city.forbiddencity365.util

// 安全检查数据结构
data class SecurityCheck(
    val name: String,
    val passed: Boolean,
    val details: String,
    val riskLevel: RiskLevel
)
