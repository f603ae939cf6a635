/*
 * Checks whether MyInputMethodService is enabled or is the current default input method, using
 * InputMethodManager and secure settings. It also opens the system input method settings or the
 * picker dialog. The default context is MainActivity.mainActivity, and constructing without a
 * context throws NullPointerException if that is null.
 */
package com.lanlazo.androidinput.util

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.inputmethod.InputMethodManager

import com.lanlazo.androidinput.MainActivity
import com.lanlazo.androidinput.inputService.MyInputMethodService
import com.lanlazo.androidinput.page.InputEnableGuideActivity

// 安卓输入法工具类
class InputEnableUtil(
  private val context: Context = MainActivity.mainActivity!!
) {

  /*
  * ① 检查你的输入法是否可用
       通过遍历系统已启用的输入法列表，判断是否包含你的输入法 ID
   * */
  fun isMyInputMethodEnabled(): Boolean {
    // Both checks build the service's short flattened component name and compare it as a string
    // with the id the system reports.
    val myImeId = ComponentName(
        context,
        MyInputMethodService::class.java
    ).flattenToShortString()
    val enabledImeList = (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
      .enabledInputMethodList
      .map { it.id }
    return enabledImeList.any {
      it == myImeId
    }
  }

  /*
  * ② 检查你的输入法是否为当前输入法
       通过系统设置获取当前默认输入法 ID，判断是否与你的输入法 ID 一致。
   * */
  fun isMyInputMethodCurrent(): Boolean {
    // This setting can be null when no default is set; null never equals myImeId, so the result is
    // false.
    val currentImeId = Settings.Secure.getString(
      context.contentResolver,
      Settings.Secure.DEFAULT_INPUT_METHOD
    )
    val myImeId = ComponentName(
      context.packageName,
      MyInputMethodService::class.java.name
    ).flattenToShortString()
    return currentImeId == myImeId
  }

  /*
  * ③ 跳转到当前手机输入法开启页
       当前手机的输入法开启页
   * */
  fun openInputEnablePage() {
    // This Intent has no NEW_TASK flag, so it relies on context being an Activity. The guide is
    // started after the settings screen.
    context.startActivity(Intent(Settings.ACTION_INPUT_METHOD_SETTINGS))
    val intent = Intent(context, InputEnableGuideActivity::class.java)
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    context.startActivity(intent)
  }

  /*
  * ④ 打开当前输入法选择窗口
       弹出输入法选择对话框
   * */
  fun openSelectListPage() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showInputMethodPicker()
  }
}
