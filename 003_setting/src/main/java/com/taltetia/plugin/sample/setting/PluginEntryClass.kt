/*
 * Entry point for the setting plugin: it hands the host one Koin module from getDiModule and
 * renders SettingMainScreen as its Compose content, while its load and unload hooks do nothing.
 */
package com.taltetia.plugin.sample.setting

import androidx.compose.runtime.Composable
import com.taltetia.core.api.IPluginEntryClass
import com.taltetia.core.model.PluginContext
import com.taltetia.plugin.sample.setting.di.getDiModule
import com.taltetia.plugin.sample.setting.screen.SettingMainScreen
import org.koin.core.module.Module

class PluginEntryClass : IPluginEntryClass {
    /**
     * The list always holds exactly one module, so every binding this plugin registers must live
     * in getDiModule.
     */
    override fun getPluginModule(): List<Module> {
        return listOf(
            getDiModule()
        )
    }

    @Composable
    override fun Content() {
            SettingMainScreen()
    }

    override fun onLoad(context: PluginContext) {

    }

    override fun onUnload() {

    }

}
