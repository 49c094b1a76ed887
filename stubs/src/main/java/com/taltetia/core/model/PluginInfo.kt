// Stand-in for the plug-in framework's host (not served anywhere): the host's record of an installed plug-in.
package com.taltetia.core.model

data class PluginInfo(
    val id: String,
    val name: String,
    val version: String,
    val entryClass: String,
    val enabled: Boolean = true,
)
