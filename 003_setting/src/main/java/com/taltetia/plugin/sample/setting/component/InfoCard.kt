/*
 * A summary card on the primary-container color. It shows a bold heading and the installed count
 * on the left and a refresh icon button on the right; the button only calls onRefreshClick, and
 * reloading is left to the caller.
 */
package com.taltetia.plugin.sample.setting.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * How many plug-ins are installed, with a button that reloads the list.
 */
@Composable
fun InfoCard(totalCount: Int, onRefreshClick: () -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer)
    ) {
        Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the text column the leftover width, which pushes the button to the
            // end edge.
            Column(modifier = Modifier.weight(1f)) {
                Text("已安装插件", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
                // The count is printed as given, so 0 still shows a line with zero.
                Text("共 $totalCount 个插件", style = MaterialTheme.typography.bodyMedium)
            }
            IconButton(onClick = onRefreshClick) {
                Icon(Icons.Rounded.Refresh, contentDescription = "刷新")
            }
        }
    }
}
