/*
 * Letter case states for the English keyboard: upper, locked upper and lower.
 */
package com.lanlazo.androidinput.keyBord.keyBordType

enum class EnglishCase {
    UpCase,
    UpLockCase,
    LoweCase
}
