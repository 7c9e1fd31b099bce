package com.talbetia.city.forbiddencity365.util

// 安全状态数据类
data class SecurityStatus(
    var isEnvironmentSafe: Boolean = true,
    var isSoIntegrityValid: Boolean = true,
    var isSignatureValid: Boolean = true,
    var isDebuggerAttached: Boolean = false
)
