/*
 * Resolves the app configuration, preferring the one stored in Spf over a built-in default.
 */
package com.lanlazo.androidinput

import com.lanlazo.androidinput.keyBord.util.Spf

/**
 * serverBaseUrl must end with "/".
 */
data class AppConfig(
    val serverBaseUrl: String,
    val isSupportSetAppConfig: Boolean = false
)

object AppConfigManager {
    /**
     * Computed on each read, so a config stored later is picked up; otherwise the system property,
     * if set, replaces the localhost URL.
     */
    val currentAppConfig: AppConfig
        get() = Spf.appConfig ?: AppConfig(
            serverBaseUrl = System.getProperty("ai.server.url") ?: "http://localhost:8787/",
            isSupportSetAppConfig = false
        )
}
