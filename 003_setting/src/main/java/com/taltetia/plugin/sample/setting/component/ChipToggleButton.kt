/*
 * Draws a compact Material 3 filter chip that works as an on/off toggle. The caller owns the
 * state: the chip shows the selected value passed in, and a click only reports the inverted value
 * through onSelectedChange.
 */
package com.taltetia.plugin.sample.setting.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The default label is worked out from selected on each call, so without an explicit label the
 * text follows the state.
 */
@Composable
fun ChipToggleButton(
    selected: Boolean,
    onSelectedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    label: String = if (selected) "启用" else "禁用",
) {
    // Only the selected state gets custom colours: a primaryContainer background with primary text
    // and icon. Unselected colours keep the FilterChipDefaults values.
    val filterChipColors = FilterChipDefaults.filterChipColors(
        selectedContainerColor = MaterialTheme.colorScheme.primaryContainer,
        selectedLabelColor = MaterialTheme.colorScheme.primary,
        selectedLeadingIconColor = MaterialTheme.colorScheme.primary,
    )
    // The click lambda is remembered with selected and onSelectedChange as keys, so it is rebuilt
    // only when either changes. It always sends the opposite value, e.g. selected false sends
    // true.
    FilterChip(
        selected = selected,
        onClick = remember(selected, onSelectedChange) {
            { onSelectedChange(!selected) }
        },
        label = {
            Text(
                text = label,
                style = MaterialTheme.typography.labelMedium,
            )
        },
        modifier = modifier
            .heightIn(max = 28.dp),
        leadingIcon = {
            AnimatedVisibility(selected) {
                // The 12dp check icon animates in when selected turns true and out when it turns
                // false.
                Icon(
                    imageVector = Icons.Filled.Check,
                    contentDescription = "启用",
                    modifier = Modifier.size(12.dp)
                )
            }
        },
        colors = filterChipColors
    )
}
