/*
 * Scans the installed APK as a zip stream and reports every entry under lib/ ending in .so with
 * its path, sizes, ABI folder and SHA-256 digest, plus a readable log. detectSoFilesInApk walks
 * the entries once, hashing each entry's data and using the name helpers to pick and label
 * libraries. An exception ends the scan but keeps libraries already found, and success just means
 * at least one was found.
 */
package com.talbetia.city.forbiddencity365.util

import android.content.Context
import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest
import java.util.zip.ZipInputStream

object ApkInternalSoDetector {

    /**
     * APK内部SO文件检测模块
     * 检测并列出APK中所有的SO文件
     * @param context Context
     * @return 检测结果
     */
    fun detectSoFilesInApk(context: Context): ApkSoDetectionResult {
        val soFiles = mutableListOf<SoFileInfo>()
        val logs = mutableListOf<String>()

        logs.add("=== 开始APK内部SO文件检测 ===")
        logs.add("应用包名: ${context.packageName}")

        try {
            val apkPath = context.packageCodePath
            logs.add("APK路径: $apkPath")

            val apkFile = File(apkPath)
            if (!apkFile.exists()) {
                logs.add("❌ APK文件不存在")
                // A missing APK returns an empty result with success false but keeps the log lines
                // written so far.
                return ApkSoDetectionResult(emptyList(), logs, false)
            }

            logs.add("APK文件大小: ${apkFile.length()} 字节")

            FileInputStream(apkFile).use { fis ->
                ZipInputStream(fis).use { zis ->
                    var entry = zis.nextEntry
                    while (entry != null) {
                        val entryName = entry.name
                        // The digest reads the entry's data to its end, so it must run before
                        // nextEntry; it is computed for every entry, including ones that are then
                        // skipped.
                        val hashValue = calculateZipEntryHash(zis)
                        
                        if (isSoFileEntry(entryName)) {
                            val fileName = File(entryName).name
                            val originalSize = entry.size
                            val compressedSize = entry.compressedSize
                            
                            // 提取架构信息
                            val architecture = extractArchitectureFromPath(entryName)
                            
                            soFiles.add(
                                SoFileInfo(
                                    name = fileName,
                                    path = entryName,
                                    size = originalSize,
                                    compressedSize = compressedSize,
                                    architecture = architecture,
                                    hash = hashValue
                                )
                            )

                            logs.add("发现SO文件: $entryName (${entry.size} 字节)")
                        }
                        entry = zis.nextEntry
                    }
                }
            }

            logs.add("检测完成: 共发现 ${soFiles.size} 个SO文件")

        } catch (e: Exception) {
            logs.add("❌ APK检测失败: ${e.message}")
            p("ApkSoDetector APK检测异常${e.message}")
        }

        return ApkSoDetectionResult(soFiles, logs, soFiles.isNotEmpty())
    }

    /**
     * 计算ZipEntry的哈希值
     */
    private fun calculateZipEntryHash(zis: ZipInputStream, algorithm: String = "SHA-256"): String {
        val messageDigest = MessageDigest.getInstance(algorithm)
        val buffer = ByteArray(8192)
        var bytesRead: Int

        try {
            // read returns -1 at the end of the current entry, not of the whole archive, so only
            // this entry is hashed.
            while (zis.read(buffer).also { bytesRead = it } != -1) {
                messageDigest.update(buffer, 0, bytesRead)
            }
        } catch (e: Exception) {
            p("ApkSoDetector 计算哈希值失败${e.message}")
            // On a read error the caller gets this fixed marker text in place of a hex digest.
            return "计算失败"
        }

        return bytesToHex(messageDigest.digest())
    }

    /**
     * 字节数组转换为十六进制字符串
     */
    private fun bytesToHex(bytes: ByteArray): String {
        val hexString = StringBuilder()
        for (byte in bytes) {
            // Masking with 0xff turns a signed byte into 0..255, and single digits get a leading
            // zero: -1 becomes ff and 10 becomes 0a, so SHA-256 gives 64 characters.
            val hex = Integer.toHexString(0xff and byte.toInt())
            if (hex.length == 1) {
                hexString.append('0')
            }
            hexString.append(hex)
        }
        return hexString.toString()
    }

    private fun isSoFileEntry(entryName: String): Boolean {
        return entryName.startsWith("lib/") && entryName.endsWith(".so")
    }

    /**
     * 从路径中提取架构信息
     */
    private fun extractArchitectureFromPath(path: String): String {
        // Folder names are matched with slashes on both sides, so lib/x86_64/a.so gives x86_64
        // rather than x86; a folder outside this list yields unknown.
        return when {
            path.contains("/arm64-v8a/") -> "arm64-v8a"
            path.contains("/armeabi-v7a/") -> "armeabi-v7a"
            path.contains("/x86/") -> "x86"
            path.contains("/x86_64/") -> "x86_64"
            path.contains("/armeabi/") -> "armeabi"
            path.contains("/mips/") -> "mips"
            else -> "unknown"
        }
    }
}
