/*
 * Stand-in for the native pinyin engine (com.valmetia.inputmethod.core) that the keyboards wrap,
 * which can't be had here. It offers only the members the keyboards call, for the schemas
 * t9_pinyin, pinyin and english. Characters and readings come from pinyin4j over the CJK block;
 * "most common" means GB2312 level 1, in GB2312 order. Schema and traditional option persist in
 * the SharedPreferences file "kernel".
 */
package com.valmetia.inputmethod.core

import android.content.Context
import android.view.KeyEvent
import com.lanlazo.androidinput.context
import com.valmetia.imemodule.application.CustomConstant
import net.sourceforge.pinyin4j.PinyinHelper
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType
import java.nio.charset.Charset

class CandidateListItem(val text: String)

object Kernel {
    private val t9 = listOf("abc", "def", "ghi", "jkl", "mno", "pqrs", "tuv", "wxyz")

    // The schema and the traditional option last across starts, like the engine's user settings.
    private val prefs by lazy { context.getSharedPreferences("kernel", Context.MODE_PRIVATE) }
    private val schema get() = prefs.getString("schema", "t9_pinyin")
    private val isFanTi get() = prefs.getBoolean("isFanTi", false)

    // Keys typed: letters, T9 digits, and ' for a split; each confirmed spelling with keys.length then.
    private val keys = StringBuilder()
    private val confirmed = mutableListOf<Pair<String, Int>>()

    var candidates = listOf<CandidateListItem>()
        private set
    var prefixs = listOf<String>()
        private set
    var wordsShowPinyin = ""
        private set

    private class Dict {
        val chars = HashMap<String, MutableList<Pair<Char, Int>>>()   // syllable -> characters with rank, best first
        val weight = HashMap<String, Int>()                          // syllable or its beginning -> level-1 characters under it
        val simpOnly = HashSet<Char>()
        val tradOnly = HashSet<Char>()

        init {
            val format = HanyuPinyinOutputFormat().apply {
                caseType = HanyuPinyinCaseType.LOWERCASE
                toneType = HanyuPinyinToneType.WITHOUT_TONE
                vCharType = HanyuPinyinVCharType.WITH_V
            }
            val gb = Charset.forName("GB2312")
            val gbEncoder = gb.newEncoder()
            val big5Encoder = Charset.forName("Big5").newEncoder()
            val entries = mutableListOf<Triple<Char, List<String>, Int>>()   // character, readings, GB2312 level-1 code or 0
            for (c in '\u4e00'..'\u9fff') {
                val readings = PinyinHelper.toHanyuPinyinStringArray(c, format)
                    ?.filter { r -> r.all { it in 'a'..'z' } }?.distinct() ?: continue
                val inGb = gbEncoder.canEncode(c)
                val code = if (inGb) "$c".toByteArray(gb).let { (it[0].toInt() and 0xff shl 8) or (it[1].toInt() and 0xff) } else 0
                if (inGb != big5Encoder.canEncode(c)) (if (inGb) simpOnly else tradOnly) += c
                entries += Triple(c, readings, if (code in 0xB0A1..0xD7F9) code else 0)
            }
            // Level 1 is ordered by pinyin: a syllable's section spans its one-reading characters.
            val section = HashMap<String, IntRange>()
            for ((_, readings, code) in entries) if (code != 0 && readings.size == 1) {
                section[readings[0]] = section[readings[0]]?.let { minOf(it.first, code)..maxOf(it.last, code) } ?: code..code
            }
            for ((c, readings, code) in entries) for (r in readings) {
                val rank = if (code == 0) 0x20000 + c.code else if (code in (section[r] ?: IntRange.EMPTY)) code else 0x10000 + code
                chars.getOrPut(r) { mutableListOf() } += c to rank
                for (n in 1..r.length) weight.merge(r.take(n), if (code != 0) 1 else 0, Int::plus)
            }
            chars.values.forEach { list -> list.sortBy { it.second } }
        }
    }

    private val dict by lazy { Dict() }

    fun inputKeyCode(event: KeyEvent) {
        if (event.action != KeyEvent.ACTION_UP) return
        val code = event.keyCode
        val key = when {
            schema == "t9_pinyin" -> when (code) {
                in KeyEvent.KEYCODE_2..KeyEvent.KEYCODE_9 -> '0' + (code - KeyEvent.KEYCODE_0)
                KeyEvent.KEYCODE_1 -> '\''
                else -> return
            }
            code in KeyEvent.KEYCODE_A..KeyEvent.KEYCODE_Z -> 'a' + (code - KeyEvent.KEYCODE_A)
            code == KeyEvent.KEYCODE_APOSTROPHE && schema == "pinyin" -> '\''
            else -> return
        }
        if (key == '\'' && keys.isEmpty()) return
        // Shift sets the flag before a letter and the keyboard shows capitals for that one letter:
        // the letter is taken as a capital and the flag spent, so each letter keeps its typed case.
        val upper = schema == "english" && CustomConstant.isEnglishUpperCase
        if (upper) CustomConstant.isEnglishUpperCase = false
        keys.append(if (upper) key.uppercaseChar() else key)
        refresh()
    }

    fun selectPrefix(index: Int) {
        confirmed += prefixs[index] to keys.length
        refresh()
    }

    // Takes back the last key, or the last confirmed spelling when no key came after it.
    fun deleteAction() {
        if (confirmed.lastOrNull()?.second == keys.length) confirmed.removeAt(confirmed.lastIndex)
        else if (keys.isNotEmpty()) keys.setLength(keys.length - 1)
        refresh()
    }

    fun reset() {
        keys.setLength(0)
        confirmed.clear()
        refresh()
    }

    fun initImeSchema(schema: String, isFanTi: Boolean) {
        prefs.edit().putString("schema", schema).putBoolean("isFanTi", isFanTi).apply()
        reset()
    }

    fun nativeUpdateImeOption(isFanTi: Boolean) {
        prefs.edit().putBoolean("isFanTi", isFanTi).apply()
        refresh()
    }

    private fun refresh() {
        val segs = mutableListOf<String>()
        var rest = keys.toString()
        for ((spelling, _) in confirmed) {
            rest = rest.trimStart('\'').drop(spelling.length)
            segs += spelling
        }
        val runs = rest.split('\'').filter { it.isNotEmpty() }
        val english = schema == "english"
        prefixs = if (schema == "t9_pinyin" && runs.isNotEmpty()) spellings(runs[0]) else emptyList()
        if (!english) runs.forEach { segs += segments(it) }
        val open = !keys.endsWith('\'')
        wordsShowPinyin = segs.joinToString("'") + if (open || segs.isEmpty()) "" else "'"
        val lists = segs.mapIndexed { i, s -> chars(s, open && i == segs.lastIndex) }
        candidates = when {
            keys.isEmpty() -> emptyList()
            english -> listOf(keys.toString())
            lists.any { it.isEmpty() } -> listOf(segs.joinToString(""))
            else -> combine(lists)
        }.map { CandidateListItem(it) }
    }

    private fun letters(key: Char) = if (key in '2'..'9') t9[key - '2'] else key.toString()

    // Spellings of the start of run that are syllables or their beginnings: longest first,
    // whole syllables before beginnings, then the commonest.
    private fun spellings(run: String): List<String> {
        val out = mutableListOf<String>()
        fun walk(s: String) {
            if (s.length < run.length) for (l in letters(run[s.length])) {
                val next = s + l
                if (next in dict.weight) {
                    out += next
                    walk(next)
                }
            }
        }
        walk("")
        return out.sortedWith(compareBy({ -it.length }, { it !in dict.chars }, { -dict.weight.getValue(it) }))
    }

    // The rest as one syllable or its beginning when it can be, else the longest valid syllable first.
    private fun segments(run: String): List<String> {
        val out = mutableListOf<String>()
        var i = 0
        while (i < run.length) {
            val all = spellings(run.substring(i))
            val s = all.firstOrNull { it.length == run.length - i } ?: all.firstOrNull { it in dict.chars }
                ?: all.firstOrNull() ?: letters(run[i]).take(1)
            out += s
            i += s.length
        }
        return out
    }

    // A syllable's characters; the last open segment and any beginning also take the syllables they begin.
    private fun chars(seg: String, last: Boolean): List<String> {
        val exact = dict.chars[seg].orEmpty()
        val found = if (last || exact.isEmpty()) exact + dict.chars.filterKeys { it.startsWith(seg) }.values.flatten().sortedBy { it.second } else exact
        val hidden = if (isFanTi) dict.simpOnly else dict.tradOnly
        return found.map { it.first }.distinct().filter { it !in hidden }.map { it.toString() }
    }

    // Whole-input candidates by the sum of each character's place: the best of every syllable first.
    private fun combine(lists: List<List<String>>): List<String> {
        val out = mutableListOf<String>()
        fun emit(i: Int, left: Int, acc: String) {
            if (out.size >= 300) return
            if (i == lists.lastIndex) lists[i].getOrNull(left)?.let { out += acc + it }
            else for (r in 0..minOf(left, lists[i].lastIndex)) emit(i + 1, left - r, acc + lists[i][r])
        }
        for (t in 0..lists.sumOf { it.lastIndex }) emit(0, t, "")
        return out
    }
}
