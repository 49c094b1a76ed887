/*
 * A card for one installed plug-in, with two pieces of local state: whether the overflow menu is
 * open and whether the close confirmation is showing. The menu offers close when the plug-in is
 * loaded and launch when it is not, plus uninstall either way. Close only raises the dialog, and
 * onUnload runs when that dialog is confirmed. Toggling the chip passes the new enabled value
 * straight to onToggleEnabled, and all real changes are left to the callbacks.
 */
package com.taltetia.plugin.sample.setting.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.taltetia.core.model.PluginInfo
import com.taltetia.plugin.sample.setting.R

/**
 * One installed plug-in: name, version, loaded or not, the enabled chip and a menu to launch, close (after a
 * confirmation) or uninstall it.
 */
@Composable
fun PluginCard(
    plugin: PluginInfo,
    isLoaded: Boolean,
    onToggleEnabled: (Boolean) -> Unit,
    onLaunch: () -> Unit,
    onUnload: () -> Unit,
    onUninstall: () -> Unit,
) {
    // remember keeps both flags across recompositions of this card; they reset if the card leaves
    // the composition.
    var menuExpanded by remember { mutableStateOf(false) }
    var confirmClose by remember { mutableStateOf(false) }

    Card(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Image(painterResource(R.drawable.plugin_icon), contentDescription = null, modifier = Modifier.size(40.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text(plugin.name, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
                Text("版本 ${plugin.version}", style = MaterialTheme.typography.bodySmall)
                // Shows the caller's isLoaded, not plugin.enabled, so a plug-in can be enabled yet
                // not loaded.
                Text(if (isLoaded) "已加载" else "未加载", style = MaterialTheme.typography.bodySmall)
            }
            ChipToggleButton(selected = plugin.enabled, onSelectedChange = onToggleEnabled)
            // The Box anchors the dropdown to this button so the menu opens beside it.
            Box {
                IconButton(onClick = { menuExpanded = true }, content = moreIcon)
                DropdownMenu(expanded = menuExpanded, onDismissRequest = { menuExpanded = false }) {
                    if (isLoaded) {
                        // Every item closes the menu before acting, so the menu is not left open
                        // behind the dialog or after a callback changes the list.
                        DropdownMenuItem(text = closeLabel, leadingIcon = closeIcon, onClick = {
                            menuExpanded = false
                            confirmClose = true
                        })
                    } else {
                        DropdownMenuItem(text = startLabel, leadingIcon = startIcon, onClick = {
                            menuExpanded = false
                            onLaunch()
                        })
                    }
                    // Uninstall calls back at once, with no confirmation.
                    DropdownMenuItem(text = uninstallLabel, leadingIcon = uninstallIcon, onClick = {
                        menuExpanded = false
                        onUninstall()
                    })
                }
            }
        }
    }

    // Placed outside the Card, the dialog shows in its own window whenever confirmClose is true;
    // both buttons and outside dismissal clear the flag, and only confirm calls onUnload.
    if (confirmClose) {
        AlertDialog(
            onDismissRequest = { confirmClose = false },
            title = { Text("关闭插件") },
            text = { Text("确定要关闭「${plugin.name}」吗？") },
            confirmButton = {
                TextButton(onClick = {
                    confirmClose = false
                    onUnload()
                }, content = confirmCloseLabel)
            },
            dismissButton = { TextButton(onClick = { confirmClose = false }, content = cancelLabel) }
        )
    }
}
