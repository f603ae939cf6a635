/*
 * Dock panel that lists clipboard history. Each new clipboard text from ClipboardListenerManner is
 * pushed to the front of the list stored in Spf. The adapter is reloaded from Spf both when the
 * clipboard changes and whenever the panel is switched to. Tapping an entry commits its text to
 * the editor.
 */
package com.lanlazo.androidinput.keyBord.dockView

import android.annotation.SuppressLint
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.lanlazo.androidinput.databinding.YhKeyboardClipBorderBinding
import com.lanlazo.androidinput.keyBord.adapter.ClipBorderAdapter
import com.lanlazo.androidinput.keyBord.keyboardView.base.KeyBordViewBridge
import com.lanlazo.androidinput.keyBord.util.ClipboardListenerManner
import com.lanlazo.androidinput.keyBord.util.onItemClick
import com.lanlazo.androidinput.keyBord.util.Spf
import com.lanlazo.androidinput.util.inflateAutoSize

@SuppressLint("SetTextI18n")
class ClipBorderView(bridge: KeyBordViewBridge) : BaseDock(bridge) {
    private val binding by lazy {
        YhKeyboardClipBorderBinding::class.inflateAutoSize(bridge.layoutInflater)
    }

    private val adapter by lazy {
        ClipBorderAdapter().also {
            binding.list.setAdapter(it)
            it.onItemClick { position ->
                toInput(it.data[position])
            }
        }
    }

    private var lastClipText: String? = null

    override fun onCreateView(): View {
        // Touch the lazy adapter so it is attached to the list
        adapter
        binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(
                recyclerView: RecyclerView,
                newState: Int
            ) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    adapter.swipeLayoutResumeLocation()
                }
            }
        })
        // The listener is registered inside onCreateView, which child() runs only once per dock
        // instance.
        ClipboardListenerManner.addListener { s: String ->
            refreshList(s)
        }
        return binding.root
    }

    override fun switchMe() {
        super.switchMe()
        refreshList()
    }

    private fun refreshList(text: String? = null) {
        if (text != null) {
            lastClipText = text
            val spfList = Spf.clipBorderList
            // A text equal to the newest stored entry is ignored and the list is not reloaded, so
            // copying the same text again adds nothing. An older duplicate further down is still
            // added again at the front.
            if (spfList.isNotEmpty() && text == spfList[0]) return
            spfList.add(0, text)
            Spf.clipBorderList = spfList
        }
        adapter.setNewInstance(Spf.clipBorderList)
    }
}
