// Stand-in for the plug-in framework's host (not served anywhere): the entry point each plug-in implements.
package com.taltetia.core.api

import androidx.compose.runtime.Composable
import com.taltetia.core.model.PluginContext
import org.koin.core.module.Module

interface IPluginEntryClass {
    /** Koin modules loaded when the plug-in is launched and unloaded with it. */
    fun getPluginModule(): List<Module>

    @Composable
    fun Content()

    fun onLoad(context: PluginContext)

    fun onUnload()
}
