/*
 * Hashes the app's own signing certificate and compares it with expected values.
 * getCurrentSignature reads the first APK content signer from PackageManager, digests its bytes
 * with the requested algorithm and hex-encodes the result. verifySignature and
 * verifyMultipleSignatures compare that string case-insensitively against one value or a
 * whitelist, and they wrap the outcome in a SignatureVerifyResult. Failures are not thrown to
 * callers: lookups return null or an empty list, and verification returns an invalid result with a
 * message. printSignatureInfo logs the hashes, all signer hashes and a Base64 form of the legacy
 * signature.
 */
package com.talbetia.city.forbiddencity365.util

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.util.Base64
import android.util.Log
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * APK签名验证工具
 */
object SignatureVerifier {

    private const val TAG = "SignatureVerifier"

    /**
     * 验证签名
     */
    fun verifySignature(
        context: Context,
        expectedSignature: String,
        algorithm: String = "SHA-256"
    ): SignatureVerifyResult {
        return try {
            val currentSignature = getCurrentSignature(context, algorithm)

            when {
                // A null hash means the package lookup or hashing failed, which is reported with
                // its own message rather than as a mismatch.
                currentSignature == null -> SignatureVerifyResult(
                    isValid = false,
                    currentSignature = null,
                    expectedSignature = expectedSignature,
                    algorithm = algorithm,
                    message = "无法获取当前应用签名"
                )

                // The comparison ignores case, so an expected value written in uppercase hex still
                // matches the lowercase output of bytesToHex.
                currentSignature.equals(expectedSignature, ignoreCase = true) -> SignatureVerifyResult(
                    isValid = true,
                    currentSignature = currentSignature,
                    expectedSignature = expectedSignature,
                    algorithm = algorithm,
                    message = "✅ 签名验证通过"
                )

                else -> SignatureVerifyResult(
                    isValid = false,
                    currentSignature = currentSignature,
                    expectedSignature = expectedSignature,
                    algorithm = algorithm,
                    message = "❌ 签名验证失败：签名已被篡改"
                )
            }
        } catch (e: Exception) {
            SignatureVerifyResult(
                isValid = false,
                currentSignature = null,
                expectedSignature = expectedSignature,
                algorithm = algorithm,
                message = "❌ 签名验证异常：${e.message}"
            )
        }
    }

    /**
     * 验证多个签名（白名单）
     */
    fun verifyMultipleSignatures(
        context: Context,
        expectedSignatures: Set<String>,
        algorithm: String = "SHA-256"
    ): SignatureVerifyResult {
        return try {
            val currentSignature = getCurrentSignature(context, algorithm)

            if (currentSignature == null) {
                return SignatureVerifyResult(
                    isValid = false,
                    currentSignature = null,
                    expectedSignature = expectedSignatures.firstOrNull(),
                    algorithm = algorithm,
                    message = "无法获取当前应用签名"
                )
            }

            // An empty whitelist never matches, so it always yields an invalid result whose
            // expectedSignature is null.
            val isValid = expectedSignatures.any {
                it.equals(currentSignature, ignoreCase = true)
            }

            if (isValid) {
                // On a match the current hash is reported as the expected one, since the whitelist
                // entry that matched equals it apart from case.
                SignatureVerifyResult(
                    isValid = true,
                    currentSignature = currentSignature,
                    expectedSignature = currentSignature,
                    algorithm = algorithm,
                    message = "✅ 签名验证通过（多签名匹配）"
                )
            } else {
                // On a miss only the first whitelist entry is reported, and which entry that is
                // depends on the set's iteration order.
                SignatureVerifyResult(
                    isValid = false,
                    currentSignature = currentSignature,
                    expectedSignature = expectedSignatures.firstOrNull(),
                    algorithm = algorithm,
                    message = "❌ 签名验证失败：当前签名不在白名单中"
                )
            }
        } catch (e: Exception) {
            SignatureVerifyResult(
                isValid = false,
                currentSignature = null,
                expectedSignature = expectedSignatures.firstOrNull(),
                algorithm = algorithm,
                message = "❌ 签名验证异常：${e.message}"
            )
        }
    }

    /**
     * 获取当前应用签名
     */
    fun getCurrentSignature(context: Context, algorithm: String = "SHA-256"): String? {
        return try {
            val packageName = context.packageName
            val packageInfo = context.packageManager.getPackageInfo(
                packageName,
                PackageManager.GET_SIGNING_CERTIFICATES
            )

            // Any null here throws a NullPointerException, which the generic catch below turns
            // into a null return.
            val signingInfo = packageInfo!!.signingInfo
            val signatures = signingInfo!!.apkContentsSigners!!

            if (signatures.isEmpty()) {
                Log.e(TAG, "未找到应用签名")
                return null
            }

            // 计算签名哈希
            calculateSignatureHash(signatures[0], algorithm)
        } catch (e: PackageManager.NameNotFoundException) {
            Log.e(TAG, "应用未找到: ${e.message}")
            null
        } catch (e: Exception) {
            Log.e(TAG, "获取签名失败: ${e.message}")
            null
        }
    }

    /**
     * 计算签名哈希
     */
    @Throws(NoSuchAlgorithmException::class)
    private fun calculateSignatureHash(signature: Signature, algorithm: String): String {
        return try {
            val digest = MessageDigest.getInstance(algorithm)
            val hashBytes = digest.digest(signature.toByteArray())
            bytesToHex(hashBytes)
        } catch (e: NoSuchAlgorithmException) {
            // An unsupported algorithm name falls back to SHA-256 instead of failing. The returned
            // hash may then not use the requested algorithm and may not match an expected value
            // made with it.
            Log.e(TAG, "不支持的哈希算法: $algorithm")
            // 降级到 SHA-256
            val digest = MessageDigest.getInstance("SHA-256")
            val hashBytes = digest.digest(signature.toByteArray())
            bytesToHex(hashBytes)
        }
    }

    /**
     * 获取签名证书的Base64编码
     */
    @Suppress("DEPRECATION")
    fun getSignatureBase64(context: Context): String? {
        return try {
            val packageName = context.packageName
            val packageInfo = context.packageManager.getPackageInfo(
                packageName,
                PackageManager.GET_SIGNATURES
            )

            // Reads the legacy signatures array rather than signingInfo. A null array throws, and
            // that exception is caught, giving null.
            val signatures = packageInfo.signatures!!

            if (signatures.isNotEmpty()) {
                // 将签名转换为Base64
                Base64.encodeToString(packageInfo.signatures!![0].toByteArray(), Base64.NO_WRAP)
            } else {
                null
            }
        } catch (e: Exception) {
            Log.e(TAG, "获取Base64签名失败: ${e.message}")
            null
        }
    }

    /**
     * 获取所有签名（支持多签名应用）
     */
    fun getAllSignatures(context: Context, algorithm: String = "SHA-256"): List<String> {
        // Collects one hash per content signer in signer order. If anything fails partway, the
        // hashes gathered so far are still returned, so the list may be partial or empty.
        val signatures = mutableListOf<String>()

        try {
            val packageName = context.packageName
            val packageInfo = context.packageManager.getPackageInfo(
                packageName,
                PackageManager.GET_SIGNING_CERTIFICATES
            )

            val signingInfo = packageInfo!!.signingInfo
            val signerSignatures = signingInfo!!.apkContentsSigners!!

            signerSignatures.forEach { signature ->
                signatures.add(calculateSignatureHash(signature, algorithm))
            }
        } catch (e: Exception) {
            Log.e(TAG, "获取所有签名失败: ${e.message}")
        }

        return signatures
    }

    /**
     * Each byte is masked to 0..255 before formatting. For example, byte -1 becomes 255 and prints
     * as ff, and byte 10 prints as a and is padded to 0a, so every byte adds exactly two lowercase
     * hex digits.
     */
    private fun bytesToHex(bytes: ByteArray): String {
        val sb = StringBuilder()
        bytes.forEach { byte ->
            val hex = Integer.toHexString(0xFF and byte.toInt())
            if (hex.length == 1) sb.append('0')
            sb.append(hex)
        }
        return sb.toString()
    }

    /**
     * 签名验证结果
     */
    data class SignatureVerifyResult(
        val isValid: Boolean,
        val currentSignature: String?,
        val expectedSignature: String?,
        val algorithm: String,
        val message: String
    )

    /**
     * 获取签名信息摘要
     */
    fun printSignatureInfo(context: Context) {
        /**
         * Produces debug log output only. Each helper it calls logs its own failures and yields
         * null or an empty list, so this method does not throw for a missing signature.
         */
        Log.d(TAG, "=== 应用签名信息 ===")
        Log.d(TAG, "包名: ${context.packageName}")

        // 获取不同算法的签名
        listOf("MD5", "SHA-1", "SHA-256").forEach { algorithm ->
            Log.d(TAG, "$algorithm: ${getCurrentSignature(context, algorithm)}")
        }

        // 获取所有签名
        val allSignatures = getAllSignatures(context)
        /**
         * getAllSignatures uses its SHA-256 default here, whatever algorithms were logged above.
         */
        Log.d(TAG, "所有签名数量: ${allSignatures.size}")
        allSignatures.forEachIndexed { index, sig ->
            Log.d(TAG, "签名${index + 1}: $sig")
        }

        // 获取Base64签名
        Log.d(TAG, "Base64签名: ${getSignatureBase64(context)}")
    }
}
