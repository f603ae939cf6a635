/*
 * Key sounds that Sound.soundEffect maps one-to-one onto AudioManager keypress effects.
 */
package com.lanlazo.androidinput.keyBord.util

enum class SoundEffect {

    Standard,
    SpaceBar,
    Delete,
    Return
}
