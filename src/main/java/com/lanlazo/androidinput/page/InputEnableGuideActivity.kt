/*
 * Shows the input-enable guide image full screen. The screen closes when the user taps anywhere or
 * after 5.6 seconds, whichever comes first.
 */
package com.lanlazo.androidinput.page

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.lanlazo.androidinput.R
import com.lanlazo.androidinput.databinding.ActivityInputEnableGuideBinding
import com.lanlazo.androidinput.keyBord.util.load
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class InputEnableGuideActivity : AppCompatActivity() {
    private val binding by lazy {
        ActivityInputEnableGuideBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(binding.root)
        // Pads the view with id main by the system bar insets, so its content is not drawn under
        // the bars after edge-to-edge. The layout must contain that id, or the non-null assertion
        // throws.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)!!) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        binding.imageView.load(R.drawable.input_enable_guide)
        binding.root.setOnClickListener {
            finish()
        }

        // lifecycleScope cancels this delay when the activity is destroyed, so a tap that has
        // already closed the screen does not lead to a second finish call.
        lifecycleScope.launch {
            delay(5600) // 延迟 5.6 秒后关闭
            finish()
        }
    }

}
