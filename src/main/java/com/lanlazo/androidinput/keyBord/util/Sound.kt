/*
 * Plays the platform keypress sound that matches a SoundEffect at the volume held in
 * Spf.soundValue, and does nothing when that value is zero or below.
 */
package com.lanlazo.androidinput.keyBord.util

import android.media.AudioManager
import androidx.core.content.ContextCompat
import com.lanlazo.androidinput.context

object Sound {

    // 获取音频服务
    private val audioManager: AudioManager
        get() = ContextCompat.getSystemService(context, AudioManager::class.java)!!

    fun soundEffect(effect: SoundEffect) {
        if (Spf.soundValue<=0) return
        audioManager.playSoundEffect(
            when (effect) {
                SoundEffect.Standard -> AudioManager.FX_KEYPRESS_STANDARD
                SoundEffect.SpaceBar -> AudioManager.FX_KEYPRESS_SPACEBAR
                SoundEffect.Delete -> AudioManager.FX_KEYPRESS_DELETE
                SoundEffect.Return -> AudioManager.FX_KEYPRESS_RETURN
            }, Spf.soundValue
        )
    }

}
