/*
 * Drives the plug-in update screen through one state flow. loadPlugins fetches and parses the
 * server index into the plugins list. downloadAndInstallPlugin streams a package to a temp file,
 * installs it through PluginManager and raises the restart dialog with a message, and restart or
 * dismissRestartDialog then lowers that dialog. Network and file work runs on Dispatchers.IO,
 * while state updates happen back in viewModelScope.
 */
package com.taltetia.plugin.sample.example.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltetia.core.runtime.PluginManager
import com.taltetia.plugin.sample.common.update.model.PluginVersionInfo
import com.taltetia.plugin.sample.common.update.model.RemotePlugin
import com.taltetia.plugin.sample.example.state.PluginUpdateState
import java.io.File
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray

/**
 * Reads the plug-in index of the update server at serverUrl (plugins.json), downloads a version's package and
 * hands it to the host's install; restart makes the host load what was installed.
 */
class PluginUpdateViewModel(private val serverUrl: String) : ViewModel() {
    private val _uiState = MutableStateFlow(PluginUpdateState())
    val uiState: StateFlow<PluginUpdateState> = _uiState

    /**
     * Every address is serverUrl plus path, so version urls in the index must be paths relative to
     * serverUrl, not full addresses.
     */
    private fun open(path: String) = URL(serverUrl + path).openStream()

    fun loadPlugins() {
        viewModelScope.launch {
            val index = withContext(Dispatchers.IO) { JSONArray(open("/plugins.json").reader().use { it.readText() }) }
            // Expects an array of objects with id, name and a versions array of {version, url}; a
            // missing key makes getString throw.
            val plugins = (0 until index.length()).map { i ->
                val plugin = index.getJSONObject(i)
                val versions = plugin.getJSONArray("versions")
                RemotePlugin(plugin.getString("id"), plugin.getString("name"), (0 until versions.length()).map {
                    PluginVersionInfo(versions.getJSONObject(it).getString("version"), versions.getJSONObject(it).getString("url"))
                })
            }
            _uiState.update { it.copy(plugins = plugins) }
        }
    }

    fun downloadAndInstallPlugin(id: String, name: String, version: PluginVersionInfo) {
        // Set before launching, so the screen shows the installing state at once.
        _uiState.update { it.copy(isInstalling = true) }
        viewModelScope.launch {
            val installed = withContext(Dispatchers.IO) {
                // createTempFile rejects prefixes shorter than three characters, so the plug-in id
                // must be at least that long.
                val file = File.createTempFile(id, ".plugin")
                open(version.url).use { input -> file.outputStream().use { input.copyTo(it) } }
                PluginManager.installPlugin(file)
            }
            // The message names installed.version, the version installPlugin reports, rather than
            // the one requested.
            _uiState.update {
                it.copy(isInstalling = false, message = "$name ${installed.version} 已安装，重启后生效", showRestartDialog = true)
            }
        }
    }

    fun restart() {
        PluginManager.restart()
        dismissRestartDialog()
    }

    fun dismissRestartDialog() {
        _uiState.update { it.copy(showRestartDialog = false) }
    }
}
