package com.torvato.lib_base.utils

import com.tencent.mmkv.MMKV

/**
 * Key-value storage on MMKV's default instance; MMKV.initialize must have run at app start.
 */
object MmkvUtils {

    fun put(key: String, value: String) {
        MMKV.defaultMMKV().encode(key, value)
    }

    /**
     * Gives defaultValue when the key is absent; the nullable type follows decodeString.
     */
    fun get(key: String, defaultValue: String): String? {
        return MMKV.defaultMMKV().decodeString(key, defaultValue)
    }
}
