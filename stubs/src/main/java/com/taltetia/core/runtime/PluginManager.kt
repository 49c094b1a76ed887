// Stand-in for the plug-in framework's host (not served anywhere): a small registry of installed plug-ins,
// launching each by its entry class name with its Koin modules, installing downloaded packages.
package com.taltetia.core.runtime

import android.content.Context
import com.taltetia.core.api.IPluginEntryClass
import com.taltetia.core.model.PluginContext
import com.taltetia.core.model.PluginInfo
import java.io.File
import java.util.Properties
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.context.unloadKoinModules
import org.koin.core.module.Module

object PluginManager {
    class LoadedPlugin(val info: PluginInfo, val entry: IPluginEntryClass, val modules: List<Module>)

    private lateinit var context: Context
    private val installed = LinkedHashMap<String, PluginInfo>()
    private val loaded = MutableStateFlow<Map<String, LoadedPlugin>>(emptyMap())
    val loadedPluginsFlow: StateFlow<Map<String, LoadedPlugin>> = loaded

    /** Starts the host afresh with these plug-ins installed and none loaded. */
    fun init(context: Context, plugins: List<PluginInfo>) {
        this.context = context.applicationContext
        loaded.value = emptyMap()
        stopKoin()
        startKoin { }
        installed.clear()
        plugins.forEach { installed[it.id] = it }
    }

    fun getInstalledPlugins(): List<PluginInfo> = installed.values.toList()

    fun setPluginEnabled(id: String, enabled: Boolean) {
        installed.computeIfPresent(id) { _, info -> info.copy(enabled = enabled) }
    }

    fun launchPlugin(id: String): IPluginEntryClass {
        loaded.value[id]?.let { return it.entry }
        val info = installed.getValue(id)
        val entry = Class.forName(info.entryClass).getDeclaredConstructor().newInstance() as IPluginEntryClass
        val modules = entry.getPluginModule()
        loadKoinModules(modules)
        entry.onLoad(PluginContext(id, context))
        loaded.update { it + (id to LoadedPlugin(info, entry, modules)) }
        return entry
    }

    fun unloadPlugin(id: String) {
        val plugin = loaded.value[id] ?: return
        plugin.entry.onUnload()
        unloadKoinModules(plugin.modules)
        loaded.update { it - id }
    }

    fun uninstallPlugin(id: String) {
        unloadPlugin(id)
        installed.remove(id)
    }

    /** Keeps the package and records the id, name, version and entry class that it declares. */
    fun installPlugin(file: File): PluginInfo {
        val props = Properties().apply { file.reader().use { load(it) } }
        val id = props.getProperty("id")
        val version = props.getProperty("version")
        val kept = File(context.filesDir, "plugins/$id-$version.plugin")
        kept.parentFile!!.mkdirs()
        file.copyTo(kept, overwrite = true)
        val info = PluginInfo(id, props.getProperty("name"), version, props.getProperty("entryClass"))
        installed[id] = info
        return info
    }

    /** Loads each loaded plug-in again, so the version installed last is the one that runs. */
    fun restart() {
        loaded.value.keys.forEach {
            unloadPlugin(it)
            launchPlugin(it)
        }
    }
}
