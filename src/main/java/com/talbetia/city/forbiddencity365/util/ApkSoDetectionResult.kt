package com.talbetia.city.forbiddencity365.util

/**
 * APK检测结果数据类
 */
data class ApkSoDetectionResult(
    val soFiles: List<SoFileInfo>,
    val logs: List<String>,
    val success: Boolean
)
