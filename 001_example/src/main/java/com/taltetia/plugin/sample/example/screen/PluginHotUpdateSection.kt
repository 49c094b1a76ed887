/*
 * Adds one lazy-list row per remote plugin, each showing a PluginUpdateCard built from the shared
 * update state. Installing a chosen version is forwarded to the view model with the plugin's id
 * and name.
 */
package com.taltetia.plugin.sample.example.screen

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import com.taltetia.plugin.sample.common.update.model.RemotePlugin
import com.taltetia.plugin.sample.example.state.PluginUpdateState
import com.taltetia.plugin.sample.example.viewmodel.PluginUpdateViewModel

fun LazyListScope.PluginHotUpdateSection(
    items: List<RemotePlugin>,
    viewModel: PluginUpdateViewModel,
    uiState: State<PluginUpdateState>,
) {
    // Rows are keyed by plugin id, so remembered card state stays with its plugin.
    items(items = items, key = { it.id }, contentType = ItemsDefaultContentType) { plugin ->
        val state = uiState.value
        // Each row reads uiState.value itself, so a state change reaches every visible card.
        PluginUpdateCard(
            plugin = plugin,
            state = state,
            onInstall = { version ->
                viewModel.downloadAndInstallPlugin(plugin.id, plugin.name, version)
            },
        )
    }
}
