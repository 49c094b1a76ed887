/*
 * Renders one legend row, with its parts vertically centred and 8 dp apart: a small round dot
 * filled with the color, the label in bold in that same color, then the description in body style.
 */
package com.taltetia.plugin.sample.guide.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * A dot and the label in the given color, then the description.
 */
@Composable
fun BulletListItem(label: String, color: Color, description: String) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // background with CircleShape paints the fill as a circle, so the 8 dp box shows as a dot
        // rather than a square.
        Box(modifier = Modifier.size(8.dp).background(color, CircleShape))
        Text(text = label, color = color, fontWeight = FontWeight.Bold)
        Text(text = description, style = MaterialTheme.typography.bodyMedium)
    }
}
