/*
 * Holds a table of string keys (the app package name and native library paths for two ABIs) mapped
 * to encoded strings. SecurityManager and RuntimeSecurityMonitor read the package-name entry and
 * pass it through SimpleHashEncryptor.decrypt to get the expected signature value.
 */
package com.talbetia.city.forbiddencity365.util

/**
 * 映射表（明文 -> 密文）
 */
val myHashes: Map<String, String> = mapOf(
    "com.talbetia.city.forbiddencity365" to "83639i83313hh30f88h573ij8gfh4790ijifh23799g3kk1g8k1jif2548710802",
    "lib/armeabi-v7a/libumeng-spy.so" to "968519h032246j37648381hh2kj59h2kj2hf4jif1k0j762295g75ki163251j79",
    "lib/armeabi-v7a/libweibosdkcore.so" to "k01673359f98h632gg5i335hf5h299ghf1501f542h3jkh3264f177jfk0jjg98h",
    "lib/arm64-v8a/libumeng-spy.so" to "f03945jk499k413igf25i970128j16h2f296k8gjkg2fg141ihg1fig90g22h5kk",
    "lib/arm64-v8a/libweibosdkcore.so" to "g6kj036178hg4i202i5hh671f7h59752fg897ik96gj9ig66fi03001f814i34g9"
)

val localHash: Map<String, String> = mapOf(
    "" to ""
)
