/*
 * Keeps a bounded, newest-first list in memory and mirrors it to MMKV as one JSON string, stored
 * under a key equal to the store id. The constructor initializes MMKV and loads any saved list,
 * trimmed to maxSize. add and clear change the cache under its lock and then call saveAsync, which
 * writes a snapshot in the background. instance is the shared String list that the HTTP
 * interceptor writes to.
 */
package com.lanlazo.androidinput.netWork.storage

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import com.lanlazo.androidinput.context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * 通用最近列表管理类
 * - 支持 String，也支持任意类型（后续传实体类型自动序列化为 JSON）
 * - 默认最多只存 100 条（可修改）
 * - 启动时从 MMKV 读
 * - 变更时异步写 MMKV
 * - 提供 getAll()、add()、clear() 等方法
 */
class HttpRecentList<T>(
    private val mmkvId: String = "mmkv_http_netData_record",
    private val maxSize: Int = 100
) {
    companion object {
        val instance: HttpRecentList<String> by lazy {
            HttpRecentList()
        }
    }

    /**
     * Using one thread means saves run one at a time. SupervisorJob keeps the scope alive after a
     * save fails.
     */
    private val ioScope = CoroutineScope(Dispatchers.IO.limitedParallelism(1) + SupervisorJob())
    private val gson = Gson()
    private val cache = mutableListOf<T>()

    /**
     * mmkvWithID may only run after MMKV.initialize. The first access to kv happens in
     * loadFromMMKV, which init calls after initialize.
     */
    private val kv: MMKV by lazy { MMKV.mmkvWithID(mmkvId) }

    init {
        // 框架初始化（一次即可）
        MMKV.initialize(context)
        loadFromMMKV()
    }

    // 添加记录到指定位置 (默认插入到开头)
    fun add(item: T, index: Int = 0) {
        synchronized(cache) {
            // The index must be between 0 and the current size. Duplicate items are kept. Example:
            // with 100 items, adding at 0 makes 101, and the oldest item at the end is dropped.
            cache.add(index, item)
            if (cache.size > maxSize) {
                cache.removeLastOrNull() // 超过限制，移除最后一个
            }
        }
        saveAsync()
    }

    // 获取所有记录
    fun getAll(): List<T> = synchronized(cache) { cache.toList() }

    // 清空所有记录
    fun clear() {
        synchronized(cache) { cache.clear() }
        saveAsync()
    }

    /**
     * 异步保存到 MMKV
     */
    private fun saveAsync() {
        // The copy is taken under the lock, so later changes do not affect the JSON that this
        // launch writes.
        val snapshot: List<T> = synchronized(cache) { cache.toList() }
        ioScope.launch {
            try {
                val json = gson.toJson(snapshot)
                kv.encode(mmkvId, json)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 从 MMKV 加载
     */
    private fun loadFromMMKV() {
        val json = kv.decodeString(mmkvId)
        if (!json.isNullOrEmpty()) {
            try {
                val type: java.lang.reflect.Type = object : TypeToken<List<T>>() {}.type
                val list: List<T> = gson.fromJson(json, type) ?: emptyList()
                synchronized(cache) {
                    cache.clear()
                    // A saved list longer than maxSize is cut to its first maxSize entries.
                    cache.addAll(list.take(maxSize))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 手动销毁 scope
     */
    fun close() {
        // After this call, saveAsync launches nothing new. Memory still changes, but the changes
        // are no longer persisted.
        ioScope.cancel()
    }
}
