/*
 * Checks each native library reported by ApkInternalSoDetector for this APK against an expected
 * hash kept in EXPECTED_SO_HASHES. initialize has to run first, because it fills that map by
 * decrypting every myHashes entry. verifyAllSoFiles then looks up each library by its path and
 * compares the stored hash with the one the detector reports.
 */
package com.talbetia.city.forbiddencity365.util

import android.content.Context

object SoIntegrityManager {

    // 存储预期的SO文件哈希值
    private val EXPECTED_SO_HASHES = mutableMapOf<String, String>()

    /**
     * 初始化SO完整性验证器，加载预期的哈希值
     */
    fun initialize(context: Context) {
        loadExpectedHashes()
    }

    /**
     * 验证所有SO文件的完整性
     */
    fun verifyAllSoFiles(context: Context): Boolean {
        return try {
            val result = ApkInternalSoDetector.detectSoFilesInApk(context)
            if (!result.success) {
                p("SoIntegrity 无法获取SO文件列表")
                return false
            }

            // all stops at the first library that fails and returns true for an empty list, so a
            // successful scan that finds no libraries passes.
            result.soFiles.all { soFileInfo ->
                verifySingleSoFile(context, soFileInfo)
            }
        } catch (e: Exception) {
            p("SoIntegrity SO文件完整性验证失败${e.message}")
            false
        }
    }

    /**
     * 验证单个SO文件的完整性
     */
    private fun verifySingleSoFile(context: Context, soFileInfo: SoFileInfo): Boolean {
        return try {
            val expectedHash = EXPECTED_SO_HASHES[soFileInfo.path]
            val actualHash = soFileInfo.hash

            // A path with no entry gives a null expected hash, which equals the reported hash only
            // if that hash is null too.
            if (actualHash == expectedHash) {
                p("SoIntegrity SO文件 ${soFileInfo.name} 可信")
                true
            } else {
                p("SoIntegrity 未找到SO文件的预期哈希: ${soFileInfo.name}")
                false
            }
        } catch (e: Exception) {
            p("SoIntegrity 验证SO文件失败: ${soFileInfo.name}${e.message}")
            false
        }
    }

    /**
     * 检测APK内的SO文件，用于生成哈希值
     */
    private fun generateAndSaveSoHashes(context: Context) {
        p("SoIntegrity 开始生成SO文件哈希值...")
        val result = ApkInternalSoDetector.detectSoFilesInApk(context)
        if (!result.success) {
            p("SoIntegrity 未发现SO文件，无法生成哈希")
        }
    }

    /**
     * 加载并解密预期的哈希值
     */
    private fun loadExpectedHashes() {
        myHashes.forEach {
            EXPECTED_SO_HASHES[it.key] =  SimpleHashEncryptor.decrypt(it.value)
        }
    }


}
