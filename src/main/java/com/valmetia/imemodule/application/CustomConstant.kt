/*
 * Holds two mutable English letter-case flags in one object, so every reader in the process sees
 * the same values.
 */
package com.valmetia.imemodule.application

object CustomConstant {
    var isEnglishUpperCase = false
    var isEnglishUpperLockCase = false
}
