// Stand-in for the Flutter DartExecutor: keeps channel handlers; invokeMethod plays the Dart side,
// and calls from the app reach the Dart-side handler that the caller playing Flutter sets.
package io.flutter.embedding.engine.dart

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class DartExecutor : BinaryMessenger {
    private val handlers = mutableMapOf<String, MethodChannel.MethodCallHandler>()
    private val dartHandlers = mutableMapOf<String, (MethodCall) -> Unit>()

    val binaryMessenger: BinaryMessenger get() = this

    override fun setMethodCallHandler(channel: String, handler: MethodChannel.MethodCallHandler?) {
        if (handler == null) handlers.remove(channel) else handlers[channel] = handler
    }

    fun setDartMethodCallHandler(channel: String, handler: ((MethodCall) -> Unit)?) {
        if (handler == null) dartHandlers.remove(channel) else dartHandlers[channel] = handler
    }

    // A call with no Dart-side handler is dropped, as Flutter drops a message nobody listens to.
    override fun send(channel: String, call: MethodCall) {
        dartHandlers[channel]?.invoke(call)
    }

    fun invokeMethod(channel: String, method: String, arguments: Any?): Any? {
        val handler = handlers[channel] ?: throw IllegalStateException("$method: no handler on $channel")
        var value: Any? = null
        var failure: String? = null
        handler.onMethodCall(MethodCall(method, arguments), object : MethodChannel.Result {
            override fun success(result: Any?) {
                value = result
            }

            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
                failure = "$method: error $errorCode $errorMessage"
            }

            override fun notImplemented() {
                failure = "$method: not implemented"
            }
        })
        failure?.let { throw IllegalStateException(it) }
        return value
    }
}
