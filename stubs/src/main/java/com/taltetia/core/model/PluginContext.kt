// Stand-in for the plug-in framework's host (not served anywhere): what a plug-in gets when it is loaded.
package com.taltetia.core.model

import android.content.Context

class PluginContext(val pluginId: String, val applicationContext: Context)
