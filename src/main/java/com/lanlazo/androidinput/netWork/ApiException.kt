/*
 * Carries the server's error code together with the message, so a caller can branch on code.
 */
package com.lanlazo.androidinput.netWork

class ApiException(val code: Int, message: String?) : Exception(message)
