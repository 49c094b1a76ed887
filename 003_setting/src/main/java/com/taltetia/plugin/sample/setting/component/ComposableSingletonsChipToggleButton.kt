/*
 * Provides the check-mark icon for a selected filter chip. It is sized to the chip's standard icon
 * size so it lines up with chip text.
 */
package com.taltetia.plugin.sample.setting.component

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The AnimatedVisibilityScope receiver matches the content type of AnimatedVisibility, so this can
 * be passed directly as the content that shows or hides with selection.
 */
internal val selectedIcon: @Composable AnimatedVisibilityScope.() -> Unit
get() = {
Icon(
imageVector = Icons.Rounded.Check,
contentDescription = "Selected",
modifier = Modifier.size(FilterChipDefaults.IconSize)
)
}
