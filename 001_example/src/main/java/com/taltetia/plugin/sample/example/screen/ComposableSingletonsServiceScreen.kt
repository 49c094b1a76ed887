/*
 * Holds the service screen's fixed composable pieces as top-level lambda values, created once and
 * shared by every caller. The top bar reuses the separate title lambda as its title slot.
 */
package com.taltetia.plugin.sample.example.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

/**
 * The opt-in is required because Material3 marks TopAppBar as experimental.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal val serviceTopBar: @Composable () -> Unit = {
    TopAppBar(
        title = serviceTopBarTitle
    )
}

internal val serviceTopBarTitle: @Composable () -> Unit = {
    Text(
        "服务代理池示例",
        fontWeight = FontWeight.Bold,
    )
}

/**
 * The RowScope receiver lets these labels fill row-scoped content slots, such as a Material3
 * Button's content.
 */
internal val startServiceText: @Composable (RowScope.() -> Unit) = {
    Text("启动一个新的秒表服务")
}

internal val stopServiceText: @Composable (RowScope.() -> Unit) = {
    Text("停止此服务")
}

internal val openSettingsText: @Composable (RowScope.() -> Unit) = {
    Text("前往设置")
}
