package com.taltetia.plugin.sample.common.update.model

/** A plug-in as the update server lists it, with the versions it serves. */
data class RemotePlugin(
    val id: String,
    val name: String,
    val versions: List<PluginVersionInfo>,
)

/** One version of a plug-in and the path of its package on the update server. */
data class PluginVersionInfo(
    val version: String,
    val url: String,
)
