package com.talbetia.city.forbiddencity365.util

/**
 * 安全风险级别
 */
enum class RiskLevel { LOW, MEDIUM, HIGH, CRITICAL }
