/*
 * Lets a DisposableEffect unregister the ServiceStateReceiver when it leaves composition;
 * unregisterReceiver throws if the receiver is not registered.
 */
package com.taltetia.plugin.sample.example.screen

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult

class ServiceReceiverDisposable(
    private val context: Context,
    private val receiver: ServiceStateReceiver
) : DisposableEffectResult {
    override fun dispose() {
        // 注销广播接收器
        context.unregisterReceiver(receiver)
    }
}
