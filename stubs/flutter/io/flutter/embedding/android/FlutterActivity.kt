// Stand-in for the Flutter embedding's FlutterActivity: a plain Activity, no Dart runs.
package io.flutter.embedding.android

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import io.flutter.embedding.engine.FlutterEngine

open class FlutterActivity : Activity() {
    var flutterEngine: FlutterEngine? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Unlike Flutter, no Dart runs and no Flutter view is shown; only the engine is built and
        // configured.
        flutterEngine = FlutterEngine(this).also { configureFlutterEngine(it) }
    }

    open fun configureFlutterEngine(flutterEngine: FlutterEngine) {
    }

    class NewEngineIntentBuilder {
        private var route = "/"

        fun initialRoute(initialRoute: String): NewEngineIntentBuilder = apply { route = initialRoute }

        fun build(context: Context): Intent =
            Intent(context, FlutterActivity::class.java).putExtra("route", route)
    }

    companion object {
        @JvmStatic
        fun withNewEngine(): NewEngineIntentBuilder = NewEngineIntentBuilder()
    }
}
