/*
 * One layout choice: icon resource, label, and whether it is picked.
 */
package com.lanlazo.androidinput.keyBord.adapter

data class KeyBordSwitchModel (val resourceId: Int, val name: String, val isPick: Boolean)
