/*
 * Provides the fixed icon and label content for a plugin card's actions. These are more, close,
 * start and uninstall, plus confirm-close and cancel labels. Close and uninstall pieces use the
 * theme's error color, while start keeps the default colors.
 */
package com.taltetia.plugin.sample.setting.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.material.icons.rounded.MoreVert
import androidx.compose.material.icons.rounded.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val moreIcon: @Composable () -> Unit
get() = {
Icon(imageVector = Icons.Rounded.MoreVert, contentDescription = "更多")
}

/**
 * The error color is read from MaterialTheme when composed, so it follows the current theme.
 */
internal val closeLabel: @Composable () -> Unit
get() = {
Text(
text = "关闭",
color = MaterialTheme.colorScheme.error
)
}

internal val closeIcon: @Composable () -> Unit
get() = {
Icon(
imageVector = Icons.Rounded.Close,
contentDescription = "关闭",
tint = MaterialTheme.colorScheme.error
)
}

internal val startLabel: @Composable () -> Unit
get() = {
Text(text = "启动")
}

internal val startIcon: @Composable () -> Unit
get() = {
Icon(imageVector = Icons.Rounded.PlayArrow, contentDescription = "启动")
}

internal val uninstallLabel: @Composable () -> Unit
get() = {
Text(
text = "卸载",
color = MaterialTheme.colorScheme.error
)
}

internal val uninstallIcon: @Composable () -> Unit
get() = {
Icon(
imageVector = Icons.Rounded.Delete,
contentDescription = "卸载",
tint = MaterialTheme.colorScheme.error
)
}

/**
 * The RowScope receiver matches Material3 button content slots, so this and cancelLabel can be
 * passed directly as a button's content.
 */
internal val confirmCloseLabel: @Composable RowScope.() -> Unit
get() = {
Text(
text = "确定关闭",
color = MaterialTheme.colorScheme.error
)
}

internal val cancelLabel: @Composable RowScope.() -> Unit
get() = {
Text(text = "取消")
}
