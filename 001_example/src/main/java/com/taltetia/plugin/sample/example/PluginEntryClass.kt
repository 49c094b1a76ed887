package com.taltetia.plugin.sample.example

import androidx.compose.runtime.Composable
import com.taltetia.core.api.IPluginEntryClass
import com.taltetia.core.model.PluginContext
import com.taltetia.plugin.sample.example.screen.ExampleMainScreen
import com.taltetia.plugin.sample.example.viewmodel.PluginUpdateViewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

class PluginEntryClass : IPluginEntryClass {
    /**
     * The hot-update page's view model; its update server is the setting plugin.update.server.
     */
    override fun getPluginModule(): List<Module> {
        return listOf(
            module {
                viewModel { PluginUpdateViewModel(System.getProperty("plugin.update.server", "http://localhost:8086")) }
            }
        )
    }

    @Composable
    override fun Content() {
        ExampleMainScreen()
    }

    override fun onLoad(context: PluginContext) {

    }

    override fun onUnload() {

    }

}
