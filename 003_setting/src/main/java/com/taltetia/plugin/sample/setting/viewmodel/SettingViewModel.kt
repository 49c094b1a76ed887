/*
 * Keeps the setting screen's state in one StateFlow of SettingUiState, exposed read-only, and
 * loads the host's plug-in list once when the view model is created.
 */
package com.taltetia.plugin.sample.setting.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltetia.core.model.PluginInfo
import com.taltetia.core.runtime.PluginManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

data class SettingUiState(
    val isLoading: Boolean = false,
    val installedPlugins: List<PluginInfo> = emptyList(),
)

/**
 * The installed plug-ins as the host records them; every change goes to the host, then the list is read again.
 */
class SettingViewModel : ViewModel() {
    private val _uiState = MutableStateFlow(SettingUiState())
    val uiState: StateFlow<SettingUiState> = _uiState

    init {
        refreshPlugins()
    }

    fun refreshPlugins() {
        // The copy keeps the current list on screen while isLoading is raised.
        _uiState.value = _uiState.value.copy(isLoading = true)
        viewModelScope.launch {
            // A fresh SettingUiState, not a copy, so isLoading drops back to its default false
            // along with the new list.
            _uiState.value = SettingUiState(installedPlugins = PluginManager.getInstalledPlugins())
        }
    }

    fun setPluginEnabled(id: String, enabled: Boolean) {
        PluginManager.setPluginEnabled(id, enabled)
        refreshPlugins()
    }

    fun uninstallPlugin(id: String) {
        PluginManager.uninstallPlugin(id)
        refreshPlugins()
    }
}
