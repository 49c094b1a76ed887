/*
 * A Compose DisposableEffect result: when the effect leaves composition or restarts, dispose
 * passes the held BooksObserver to unregisterPluginObserver.
 */
package com.taltetia.plugin.sample.example.screen

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import com.taltetia.core.utils.unregisterPluginObserver

class ObserverDisposable(
    private val context: Context,
    private val observer: BooksObserver,
) : DisposableEffectResult {

    override fun dispose() {
        context.contentResolver.unregisterPluginObserver(observer)
    }

}
