/*
 * Plays one short vibration for key feedback whose length and strength both scale with
 * Spf.vibrateValue, using the vibrator service and call form that the running Android version
 * supports.
 */
package com.lanlazo.androidinput.keyBord.util

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.VibratorManager
import com.lanlazo.androidinput.context

object Vibrator {

    fun vibrate() {
        // Values that give a pulse under 1 ms (below 1/30) mean vibration is off.
        val milliseconds = (30 * Spf.vibrateValue).toLong()
        if (milliseconds < 1) {
            return
        }

        val vibrator = getVibrator(context)

        // For example, a value of 0.5 gives a 15 ms pulse at amplitude 127; API 26 and later take
        // the amplitude, while older devices take only the duration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android 8.0+ 使用 VibrationEffect
            vibrator?.vibrate(
                VibrationEffect.createOneShot(
                    milliseconds,
                    (255 * Spf.vibrateValue).toInt()
                )
            )
        } else {
            // Android 8.0以下使用旧版API
            vibrator?.vibrate(milliseconds)
        }
    }

    private fun getVibrator(context: Context): android.os.Vibrator? {
        // From API 31 the default vibrator is reached through VibratorManager; a missing service
        // yields null, and the safe calls then skip vibrating.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager =
                context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as? VibratorManager
            vibratorManager?.defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            context.getSystemService(Context.VIBRATOR_SERVICE) as? android.os.Vibrator
        }
    }

}
