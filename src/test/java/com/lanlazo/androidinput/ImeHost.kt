package com.lanlazo.androidinput

import android.app.Activity
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.inputmethodservice.InputMethodService
import android.os.Looper
import android.os.SystemClock
import android.text.InputType
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import com.lanlazo.androidinput.inputService.MyInputMethodService
import com.lanlazo.androidinput.keyBord.util.Spf
import com.valmetia.inputmethod.core.Kernel
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * Plays Android's part for the keyboard: starts the real MyInputMethodService, binds it to a real
 * EditText's InputConnection as the system does, and shows its input view under the field in a
 * window, at the display size the test's qualifiers give.
 */
class ImeHost(
    inputType: Int = InputType.TYPE_CLASS_TEXT,
    imeOptions: Int = EditorInfo.IME_NULL,
    fresh: Boolean = true,
) {
    init {
        if (fresh) freshInstall()
    }

    val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    val editor = EditText(activity)
    private val controller: ServiceController<MyInputMethodService> =
        Robolectric.buildService(MyInputMethodService::class.java).create()
    val service: MyInputMethodService = controller.get()
    val inputView: View

    init {
        val page = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        page.addView(editor, LinearLayout.LayoutParams(-1, -2))
        activity.setContentView(page)
        bindField(inputType, imeOptions)
        inputView = service.onCreateInputView()
        page.addView(inputView, LinearLayout.LayoutParams(-1, -2))
        service.onStartInputView(service.currentInputEditorInfo, false)
        // The field's window gets focus, as on a device; without it the window drops key events.
        ReflectionHelpers.callInstanceMethod<Any>(page.rootView.parent, "windowFocusChanged", ClassParameter.from(Boolean::class.javaPrimitiveType, true))
        idle()
    }

    /** Binds the field with a new type, as when the user moves to another editor. */
    fun startInput(inputType: Int, imeOptions: Int = EditorInfo.IME_NULL) {
        service.onFinishInputView(true)
        service.onFinishInput()
        bindField(inputType, imeOptions)
        service.onStartInputView(service.currentInputEditorInfo, false)
        idle()
    }

    private fun bindField(inputType: Int, imeOptions: Int) {
        editor.inputType = inputType
        editor.imeOptions = imeOptions
        editor.requestFocus()
        val info = EditorInfo()
        val ic = editor.onCreateInputConnection(info)
        ReflectionHelpers.setField(InputMethodService::class.java, service, "mStartedInputConnection", ic)
        ReflectionHelpers.setField(InputMethodService::class.java, service, "mInputEditorInfo", info)
        ReflectionHelpers.setField(InputMethodService::class.java, service, "mInputStarted", true)
        service.onStartInput(info, false)
    }

    val text: String get() = editor.text.toString()

    fun idle(ms: Long = 0) {
        val looper = shadowOf(Looper.getMainLooper())
        if (ms > 0) looper.idleFor(Duration.ofMillis(ms)) else looper.idle()
    }

    /** Waits, letting the main looper run, until [done] holds (network replies land there). */
    fun waitFor(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
            idle(10)
        }
    }

    /** A finger down and up on the middle of [view]. */
    fun tap(view: View) = hold(view, 0)

    /** A finger down on [view], kept there [ms] milliseconds, then lifted. */
    fun hold(view: View, ms: Long) {
        touch(view, MotionEvent.ACTION_DOWN)
        idle(ms)
        touch(view, MotionEvent.ACTION_UP)
        idle()
    }

    fun touch(view: View, action: Int, x: Float = view.width / 2f, y: Float = view.height / 2f) {
        val now = SystemClock.uptimeMillis()
        val event = MotionEvent.obtain(now, now, action, x, y, 0)
        view.dispatchTouchEvent(event)
        event.recycle()
    }

    /** The shown view with [id] (the keyboards share ids; only one of them is on screen). */
    fun <T : View> find(id: Int): T = shown(inputView).first { it.id == id } as T

    fun shown(root: View): List<View> {
        if (!root.isShown) return emptyList()
        val all = mutableListOf(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) all += shown(root.getChildAt(i))
        return all
    }

    /** Draws the input view into a PNG. Needs @GraphicsMode(NATIVE) on the test. */
    fun screenshot(file: File): File {
        val bitmap = Bitmap.createBitmap(inputView.width, inputView.height, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply { drawColor(Color.WHITE); inputView.draw(this) }
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    companion object {
        /**
         * Kotlin objects outlive a test in Robolectric's sandbox, and the settings objects keep the
         * SharedPreferences of the first test's app: empty those, as on a fresh install.
         */
        fun freshInstall() {
            for ((owner, name) in listOf(Spf to "spf\$delegate", Kernel to "prefs\$delegate")) {
                val lazy = owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner) as Lazy<*>
                if (lazy.isInitialized()) (lazy.value as SharedPreferences).edit().clear().commit()
            }
            Kernel.reset()
        }
    }

    fun stop() {
        service.onFinishInputView(true)
        service.onFinishInput()
        controller.destroy()
        idle()
    }
}
