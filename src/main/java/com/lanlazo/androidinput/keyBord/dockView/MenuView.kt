/*
 * Settings menu dock built from a three-column grid of menu items plus sub-pages (KeyFeedbackView,
 * CandidateAdjustView) stacked in the same container. Opening a sub-page hides the grid and shows
 * that page. Each page receives this class as its MenuViewBridge and calls show() to bring the
 * grid back. Switching to the dock hides every sub-page and shows the grid again.
 */
package com.lanlazo.androidinput.keyBord.dockView

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.lanlazo.androidinput.R
import com.lanlazo.androidinput.databinding.YhKeyboardMenuBinding
import com.lanlazo.androidinput.keyBord.adapter.MenuSettingAdapter
import com.lanlazo.androidinput.keyBord.dockView.menuView.BaseMenView
import com.lanlazo.androidinput.keyBord.dockView.menuView.CandidateAdjustView
import com.lanlazo.androidinput.keyBord.dockView.menuView.KeyFeedbackView
import com.lanlazo.androidinput.keyBord.dockView.menuView.MenuViewBridge
import com.lanlazo.androidinput.keyBord.keyboardView.base.KeyBordViewBridge
import com.lanlazo.androidinput.keyBord.keyboardView.base.toast
import com.lanlazo.androidinput.keyBord.util.gone
import com.lanlazo.androidinput.keyBord.util.onItemClick
import com.lanlazo.androidinput.keyBord.util.visible
import com.lanlazo.androidinput.keyBord.util.Spf
import com.lanlazo.androidinput.platform.FlutterRoute
import com.lanlazo.androidinput.util.inflateAutoSize
import com.valmetia.inputmethod.core.Kernel

class MenuView(bridge: KeyBordViewBridge) : BaseDock(bridge), MenuViewBridge {
    private val binding by lazy {
        YhKeyboardMenuBinding::class.inflateAutoSize(bridge.layoutInflater)
    }

    /**
     * Order matters here, because indexes 0 and 1 match the first two menu positions handled in
     * the click listener.
     */
    private val itemList by lazy {
        arrayOf<BaseMenView>(
            KeyFeedbackView(this,bridge),
            CandidateAdjustView(this,bridge)
        )
    }

    private val adapter by lazy {
        MenuSettingAdapter().also { menuAdapter ->
            val gridLayoutManager = GridLayoutManager(binding.list.context, 3).also {
                // The last item spans two columns
                it.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // With 3 columns, every item spans 1 except the last, which spans 2. For
                        // example, with 5 items, items 0 to 2 fill row one, and items 3 and 4 fill
                        // row two.
                        return if(position==it.itemCount-1) 2 else 1
                    }
                }
            }
            binding.list.also {
                it.layoutManager=gridLayoutManager
                it.adapter =menuAdapter
                menuAdapter.setMenuData()
                menuAdapter.onItemClick { position ->
                    if (position<2){
                        // First two items open a sub menu page
                        binding.list.gone()
                        itemList[position].show()
                    }else if (position<3){
                        // Position 2 is passed on as index 1 to the bridge's top dock handler.
                        bridge.onTopDockItemClick(position-1)
                    }else if (position==3){
                        // Toggle traditional Chinese mode
                        Spf.isFanTiMode = !Spf.isFanTiMode;
                        // Sends the new flag to the native input kernel, then rebuilds the menu
                        // data so the item shows the new state, and a toast confirms it.
                        Kernel.nativeUpdateImeOption(Spf.isFanTiMode);
                        menuAdapter.setMenuData()
                        binding.list.context.getString(if (Spf.isFanTiMode) R.string.fanti_opened else R.string.fanti_closed).toast;
                    }else if (position==4){
                        FlutterRoute.startFlutter("VipCenterPage")
                    }
                }
            }
        }
    }

    override fun onCreateView(): View {
        initView()
        return binding.root
    }

    override fun switchMe() {
        super.switchMe()
        itemList.forEach {
            // Hides every sub-page so the dock always reopens on the main grid.
            it.child().gone()
        }
        show()
    }

    private fun initView() {
        adapter
        itemList.forEach {
            // Each sub-page view is created here and added once to the container next to the grid.
            binding.container.addView(it.child())
        }
    }

    override fun show(){
        binding.list.visible()
    }
}
