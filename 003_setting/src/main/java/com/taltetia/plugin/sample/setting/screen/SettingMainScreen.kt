/*
 * Shows the plugin center: a pull-to-refresh list whose first row is a summary card and whose
 * other rows are one card per installed plugin. The installed list and the loading flag come from
 * the view model state. Whether each plugin is loaded comes separately from the PluginManager
 * flow. Enable and uninstall actions go through the view model, while launch and unload call
 * PluginManager directly inside the view model's coroutine scope.
 */
package com.taltetia.plugin.sample.setting.screen

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.taltetia.core.runtime.PluginManager
import com.taltetia.plugin.sample.setting.component.InfoCard
import com.taltetia.plugin.sample.setting.component.PluginCard
import com.taltetia.plugin.sample.setting.viewmodel.SettingViewModel
import kotlinx.coroutines.launch
import org.koin.compose.viewmodel.koinViewModel

/**
 * 主界面 - 插件中心
 *
 * - 顶部信息栏显示插件数量
 * - 插件启用/禁用
 * - 插件卡片展示
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class)
@Composable
fun SettingMainScreen(model: SettingViewModel = koinViewModel()) {
    // Each new state emission recomposes the screen, and isLoading drives both the pull gesture
    // and the indicator, so the two stay in step.
    val state by model.uiState.collectAsState()
    // The context is used only for the toast shown by the refresh button.
    val context = LocalContext.current
    // The loaded status is a separate map from the installed list, so a plugin can appear
    // installed but not loaded, and each card checks membership by id.
    val loadedPlugins by PluginManager.loadedPluginsFlow.collectAsState()

    // 下拉刷新
    val pullRefreshState = rememberPullRefreshState(
        refreshing = state.isLoading,
        onRefresh = { model.refreshPlugins() }
    )

    // The scaffold padding goes on the Box, so the pull gesture area and the indicator start below
    // the top bar.
    Scaffold(
        topBar = {
            TopAppBar(title = { Text("插件中心") })
        }
    ) { padding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .pullRefresh(pullRefreshState)
        ) {
            // The summary card is the first item, and the plugin rows are keyed by id, so ids must
            // be unique because Compose rejects duplicate keys.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // 信息栏
                item {
                    // The button calls the same refreshPlugins as the pull gesture, and the toast
                    // appears at once rather than when loading ends.
                    InfoCard(
                        totalCount = state.installedPlugins.size,
                        onRefreshClick = {
                            model.refreshPlugins()
                            Toast.makeText(context, "刷新插件列表", Toast.LENGTH_SHORT).show()
                        }
                    )
                }

                // 插件列表
                items(
                    items = state.installedPlugins,
                    key = { it.id }
                ) { plugin ->
                    PluginCard(
                        plugin = plugin,
                        isLoaded = loadedPlugins.containsKey(plugin.id),
                        onToggleEnabled = { enabled ->
                            model.setPluginEnabled(plugin.id, enabled)
                        },
                        onLaunch = {
                            // 使用 viewModelScope 启动协程
                            model.viewModelScope.launch {
                                // Using the view model's scope means the launch is not tied to
                                // this card's composition and is cancelled only when the view
                                // model is cleared.
                                PluginManager.launchPlugin(plugin.id)
                            }
                        },
                        onUnload = {
                            model.viewModelScope.launch {
                                // The card's loaded flag changes only when loadedPluginsFlow emits
                                // again, not directly from this call.
                                PluginManager.unloadPlugin(plugin.id)
                            }
                        },
                        onUninstall = {
                            model.uninstallPlugin(plugin.id)
                        }
                    )
                }
            }

            // 下拉刷新指示器
            PullRefreshIndicator(
                refreshing = state.isLoading,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter)
            )
        }
    }
}
