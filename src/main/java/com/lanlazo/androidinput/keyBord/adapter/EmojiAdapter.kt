/*
 * Feeds the emoji grid. Each entry of emojis is one whole category held as a single
 * space-separated string. chooseIndex swaps the shown list for the category at that position, and
 * convert writes each string into the item's text view. The adapter is built with only a layout
 * and no data, so the grid stays empty until chooseIndex is first called.
 */
package com.lanlazo.androidinput.keyBord.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanlazo.androidinput.R

/**
 * Emoji of each category, in the order of EmojiSelectAdapter.setData().
 */
class EmojiAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.yh_keyboard_emoji_item) {
    /**
     * There are nine categories, indices 0 through 8. Entries are split only at single spaces, so
     * a flag made of two regional-indicator characters stays one item, because no space sits
     * inside it.
     */
    private val emojis = arrayOf(
        "😀 😃 😄 😁 😆 😅 🤣 😂 🙂 🙃 😉 😊 😇 🥰 😍 🤩 😘 😚 😋 😛 😜 🤪 😝 🤑 🤗 🤭 🤫 🤔 🤐 🤨 😐 😑 😶 😏 😒 🙄 😬 😌 😔 😪 🤤 😴 😷 🤒 🤕 🤢 🤮 🥵 🥶 😵 🤯 🤠 🥳 😎 🤓 🧐 😕 😟 🙁 😮 😲 😳 🥺 😨 😰 😥 😢 😭 😱 😖 😣 😞 😓 😩 😫 😤 😡 😠 🤬 😈 💀 💩 🤡 👻 👽 🤖",
        "🐶 🐱 🐭 🐹 🐰 🦊 🐻 🐼 🐨 🐯 🦁 🐮 🐷 🐸 🐵 🐔 🐧 🐦 🐤 🦆 🦅 🦉 🐺 🐴 🦄 🐝 🐛 🦋 🐌 🐞 🐢 🐍 🐙 🦀 🐠 🐬 🐳 🦈 🐘 🦒 🌵 🎄 🌲 🌳 🌴 🌱 🌿 🍀 🍁 🍂 🍄 🌷 🌹 🌺 🌸 🌼 🌻 🌞 🌝 🌛 🌕 🌙 🌎 ⭐ 🌟 ⚡ 🔥 🌈 ⛄ 💧 🌊",
        "🍏 🍎 🍐 🍊 🍋 🍌 🍉 🍇 🍓 🍈 🍒 🍑 🥭 🍍 🥥 🥝 🍅 🍆 🥑 🥦 🥒 🌽 🥕 🥔 🍠 🥐 🍞 🥖 🧀 🥚 🍳 🥓 🥩 🍗 🍖 🌭 🍔 🍟 🍕 🥪 🌮 🥗 🍝 🍜 🍲 🍛 🍣 🍱 🥟 🍤 🍙 🍚 🍘 🍢 🍡 🍧 🍨 🍦 🍰 🎂 🍮 🍭 🍬 🍫 🍿 🍩 🍪 🥛 ☕ 🍵 🥤 🍺 🍻 🥂 🍷 🍸 🍹",
        "🎉 🎊 🎈 🎁 🎀 🎂 🎄 🎃 🎆 🎇 🧨 ✨ 🎋 🎍 🎎 🎏 🎐 🎑 🧧 🏮 💝 💖 💗 💓 💞 💕 💌 🧡 💛 💚 💙 💜 🖤 💐 🌹 🥂 🍾 👑 💍 💎 🎶",
        "⚽ 🏀 🏈 ⚾ 🎾 🏐 🏉 🎱 🏓 🏸 🏒 🏑 🏏 🥅 ⛳ 🏹 🎣 🥊 🥋 🎽 🛹 🎿 🏂 🤼 🤸 🤺 🤾 🏇 🧘 🏄 🏊 🚣 🧗 🚴 🏆 🥇 🥈 🥉 🏅 🎪 🤹 🎭 🎨 🎬 🎤 🎧 🎼 🎹 🥁 🎷 🎺 🎸 🎻 🎲 🎯 🎳 🎮 🎰 🧩",
        "🚗 🚕 🚙 🚌 🚎 🚓 🚑 🚒 🚐 🚚 🚛 🚜 🛴 🚲 🛵 🚨 🚔 🚍 🚘 🚖 🚡 🚠 🚃 🚋 🚄 🚅 🚂 🚆 🚇 🚉 🛫 🛬 💺 🚀 🛸 🚁 🛶 ⛵ 🚤 🚢 ⚓ ⛽ 🚧 🚦 🗿 🗽 🗼 🏰 🏯 🎡 🎢 🎠 ⛲ 🌋 🗻 ⛺ 🏠 🏡 🏢 🏬 🏥 🏦 🏨 🏪 🏫 💒 ⛪ 🌁 🌃 🌄 🌅 🌆 🌇 🌉",
        "💔 💯 💢 💥 💫 💦 💨 💬 💭 💤 ✅ ❌ ❎ ➕ ➖ ➗ ➰ ➿ ❓ ❔ ❕ ❗ ⭕ 🔴 🟠 🟡 🟢 🔵 🟣 ⚫ ⚪ 🟥 🟧 🟨 🟩 🟦 🟪 ⬛ ⬜ 🔶 🔷 🔸 🔹 🔺 🔻 💠 🔘 🔳 🔲 🆗 🆕 🆙 🆒 🆓 🆖 🆘 🆚 🈶 🈚 🉑 🈸 🈺 ♈ ♉ ♊ ♋ ♌ ♍ ♎ ♏ ♐ ♑ ♒ ♓ ⛎ 🔀 🔁 🔂 ⏩ ⏪ 🔼 🔽 ⏫ ⏬",
        "⌚ 📱 💻 💽 💾 💿 📀 📷 📸 📹 🎥 📞 📟 📠 📺 📻 ⏰ ⌛ ⏳ 📡 🔋 🔌 💡 🔦 🧯 💸 💵 💴 💶 💷 💰 💳 🧾 📧 📨 📩 📦 📫 📮 📝 📁 📂 📅 📆 📇 📈 📉 📊 📋 📌 📍 📎 📏 📐 🔒 🔓 🔏 🔐 🔑 🔨 🔧 🔩 🧲 🧪 🔬 🔭 💉 💊 🚪 🚽 🚿 🛁 🧴 🧷 🧹 🧺 🧻 🧼 🧽 🛒 🎒 👓 👔 👕 👖 🧣 🧤 🧥 🧦 👗 👘 👙 👛 👜 👝 👞 👟 👠 👡 👢 👒 🎩 🎓 🧢 💄 💼",
        "🏁 🚩 🎌 🏴 🇨🇳 🇭🇰 🇲🇴 🇯🇵 🇰🇷 🇺🇸 🇬🇧 🇫🇷 🇩🇪 🇮🇹 🇪🇸 🇷🇺 🇨🇦 🇦🇺 🇧🇷 🇮🇳 🇸🇬 🇹🇭 🇻🇳 🇲🇾 🇮🇩 🇵🇭 🇳🇿 🇲🇽 🇦🇷 🇳🇱 🇧🇪 🇨🇭 🇸🇪 🇳🇴 🇩🇰 🇫🇮 🇵🇹 🇬🇷 🇹🇷 🇪🇬 🇿🇦 🇸🇦 🇦🇪 🇮🇱 🇺🇦 🇵🇱 🇦🇹 🇮🇪"
    )

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.text, item)
    }

    /**
     * index must be in 0..8, or the array access throws. setNewInstance replaces the whole list
     * rather than appending to it, so the grid shows only the chosen category. For example,
     * chooseIndex(3) splits the fourth string into one item per emoji.
     */
    fun chooseIndex(index: Int) {
        setNewInstance(emojis[index].split(" ").toMutableList())
    }
}
