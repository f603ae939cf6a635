/*
 * Supplies the symbol grid. symbols holds one string per category. update turns the chosen string
 * into a list of items and replaces the adapter's data, and convert shows each item as text.
 * onItemClick passes its handler to the imported helper, which is aliased so this member does not
 * resolve to itself.
 */
package com.lanlazo.androidinput.keyBord.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlazo.androidinput.R
import com.lanlazo.androidinput.keyBord.util.onItemClick as onItemClickFeedback

/**
 * Symbols of each category, in the order of SymbolAdapter.setSymbolViewData(). A set with spaces
 * is split at them, any other set into single characters.
 */
class SymbolListAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.yh_symbol_item) {
    /**
     * There are fourteen categories, indices 0 through 13; any other index makes update throw.
     */
    private val symbols = arrayOf(
        ",.?!:;'\"()[]{}<>@#$%^&*-_+=/\\|~`",
        "，。？！、：；“”‘’（）《》〈〉【】「」『』〔〕…—·～￥",
        "http:// https:// www. .com .cn .net .org .html / : . @ # & ? = _ -",
        "@ @qq.com @163.com @126.com @gmail.com @outlook.com @hotmail.com @sina.com @foxmail.com @yahoo.com . _ -",
        "+-×÷=≠≈±<>≤≥%‰√∞∑∏∫∮∂∆∇∈∉⊂⊃⊆⊇∪∩∧∨¬∀∃∴∵∝∠⊥∥°′″π",
        "★☆○●◎◇◆□■△▲▽▼※→←↑↓↖↗↘↙♀♂♠♥♣♦♤♡♧♢♪♫☀☁☂☎✓✕§№©®™",
        "①②③④⑤⑥⑦⑧⑨⑩⑪⑫⑬⑭⑮⑯⑰⑱⑲⑳⑴⑵⑶⑷⑸⑹⑺⑻⑼⑽⒈⒉⒊⒋⒌⒍⒎⒏⒐⒑ⅠⅡⅢⅣⅤⅥⅦⅧⅨⅩⅪⅫ㈠㈡㈢㈣㈤㈥㈦㈧㈨㈩",
        "あいうえおかきくけこさしすせそたちつてとなにぬねのはひふへほまみむめもやゆよらりるれろわをんアイウエオカキクケコサシスセソタチツテトナニヌネノハヒフヘホマミムメモヤユヨラリルレロワヲン",
        "丨丿丶乛亅亠冂冖冫几凵刂勹匕匚卜卩厂厶廴廾弋彐彡彳忄扌氵犭纟艹辶阝钅饣讠宀夂尢尸巛巾幺广",
        "АБВГДЕЁЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЫЬЭЮЯабвгдеёжзийклмнопрстуфхцчшщъыьэюя",
        "ㄅㄆㄇㄈㄉㄊㄋㄌㄍㄎㄏㄐㄑㄒㄓㄔㄕㄖㄗㄘㄙㄚㄛㄜㄝㄞㄟㄠㄡㄢㄣㄤㄥㄦㄧㄨㄩ˙ˊˇˋ",
        "āáǎàōóǒòēéěèīíǐìūúǔùǖǘǚǜüêńňǹḿ",
        "ΑΒΓΔΕΖΗΘΙΚΛΜΝΞΟΠΡΣΤΥΦΧΨΩαβγδεζηθικλμνξοπρστυφχψω",
        "ÀÁÂÃÄÅÆÇÈÉÊËÌÍÎÏÐÑÒÓÔÕÖØÙÚÛÜÝÞßàáâãäåæçèéêëìíîïðñòóôõöøùúûüýþÿ"
    )

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.text, item)
    }

    fun update(index: Int) {
        val s = symbols[index]
        setNewInstance((if (' ' in s) s.split(" ") else s.map { it.toString() }).toMutableList())
    }

    /**
     * Delegates to the imported onItemClick extension; the import alias is what keeps this call
     * from recursing into this member.
     */
    fun onItemClick(block: (Int) -> Unit) = onItemClickFeedback(block)
}
