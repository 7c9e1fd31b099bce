package com.talbetia.city.forbiddencity365.util

/**
 * SO文件信息数据类
 */
data class SoFileInfo(
    val name: String,
    val path: String,
    val size: Long,
    val compressedSize: Long,
    val architecture: String,
    val hash: String
)
