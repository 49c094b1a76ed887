/*
 * An update-screen snapshot that is replaced through copy; its defaults mean an empty list, not
 * installing, no message and no dialog.
 */
package com.taltetia.plugin.sample.example.state

import com.taltetia.plugin.sample.common.update.model.RemotePlugin

data class PluginUpdateState(
    val plugins: List<RemotePlugin> = emptyList(),
    val isInstalling: Boolean = false,
    val message: String = "",
    val showRestartDialog: Boolean = false,
)
