// Stand-in for the plug-in framework's host (not served anywhere): the host example. It installs the sample
// plug-ins, launches the one its intent names through PluginManager and shows its Content().
package com.taltetia.core.host

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import com.taltetia.core.model.PluginInfo
import com.taltetia.core.runtime.PluginManager

class HostActivity : ComponentActivity() {
    companion object {
        val SAMPLE_PLUGINS = listOf(
            PluginInfo("example", "插件示例", "1.0.0", "com.taltetia.plugin.sample.example.PluginEntryClass"),
            PluginInfo("setting", "插件中心", "1.0.0", "com.taltetia.plugin.sample.setting.PluginEntryClass"),
        )

        fun intent(context: Context, pluginId: String) =
            Intent(context, HostActivity::class.java).putExtra("plugin", pluginId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PluginManager.init(this, SAMPLE_PLUGINS)
        val plugin = PluginManager.launchPlugin(intent.getStringExtra("plugin")!!)
        setContent { MaterialTheme { plugin.Content() } }
    }
}

/** The texts a Compose screen of this activity shows, top to bottom. */
fun Activity.screenText(): List<String> {
    fun find(view: View): ViewRootForTest? =
        view as? ViewRootForTest ?: (view as? ViewGroup)?.children?.firstNotNullOfOrNull { find(it) }
    return find(window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
        .sortedBy { it.positionInRoot.y }
        .mapNotNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") }
}
