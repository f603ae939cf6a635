/*
 * Keyboard layouts, with a mapping from each layout to the mode string used by the Rime engine.
 */
package com.lanlazo.androidinput.keyBord.keyBordType

enum class KeyBordEnum {
    Py, Number, Py26, English26, Symbol,Ai;
    /**
     * The position in the Py/Py26/English26 array selects the matching name. For example, Py26 is
     * index 1, giving "pinyin". Number, Symbol and Ai fall back to index 0, giving "t9_pinyin".
     */
    fun toRimeModeString(): String {
        return arrayOf(Py, Py26, English26).let {
            (if (it.contains(this)) {
                it.indexOf(this)
            } else 0).let {
                arrayOf(
                    "t9_pinyin",
                    "pinyin",
                    "english"
                )[it]

            }
        }
    }
}
