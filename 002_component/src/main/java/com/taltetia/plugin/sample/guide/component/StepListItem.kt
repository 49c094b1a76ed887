/*
 * Renders a numbered step: the number centred in a 24 dp primary-colored circle, then the text
 * through CodeSnippetText, the two 8 dp apart.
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A numbered step; backtick pairs in text show as inline code.
 */
@Composable
fun StepListItem(number: Int, text: String) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // contentAlignment centres the number in the circle whatever its width.
        Box(
            modifier = Modifier.size(24.dp).background(MaterialTheme.colorScheme.primary, CircleShape),
            contentAlignment = Alignment.Center
        ) {
            Text(text = number.toString(), color = MaterialTheme.colorScheme.onPrimary, fontSize = 12.sp)
        }
        // Per the component tests, CodeSnippetText swaps each backtick for a space and sets the
        // enclosed run in monospace, so the text keeps its length.
        CodeSnippetText(text = text, color = MaterialTheme.colorScheme.onSurface)
    }
}
