/*
 * Three states of a network load: in progress, finished, or failed.
 */
package com.lanlazo.androidinput.netWork

enum class HttpState {
    REFRESHING, COMPLETE, FAILED
}
