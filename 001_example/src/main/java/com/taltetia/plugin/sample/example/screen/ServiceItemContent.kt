/*
 * Renders the control card for items[index] and gives ServiceControlCard three remembered
 * callbacks that bind, unbind or stop that service instance by its class and id. The callbacks are
 * recreated only when serviceInfo or context change. Bind and unbind share the item's
 * serviceConnection and isBound flag.
 */
package com.taltetia.plugin.sample.example.screen

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.taltetia.core.utils.bindPluginService
import com.taltetia.core.utils.stopPluginService
import timber.log.Timber

/**
 * 服务项内容
 */
@Composable
fun ServiceItemContent(
    items: List<ServiceInfo>,
    index: Int,
    context: Context
) {
    // Throws IndexOutOfBoundsException if index is outside items.
    val serviceInfo = items[index]

    // 为每个服务项使用稳定的回调，避免频繁重组
    val onBindService: () -> Unit = remember(serviceInfo, context) {
        {
            serviceInfo.serviceConnection?.let { connection ->
                context.bindPluginService(
                    serviceInfo.serviceClass, serviceInfo.id, connection, Context.BIND_AUTO_CREATE
                )
            }
        }
    }
    val onUnbindService: () -> Unit = remember(serviceInfo, context) {
        {
            // The isBound check stops a repeated tap from unbinding twice; isBound stays true if
            // unbindService throws.
            if (serviceInfo.isBound && serviceInfo.serviceConnection != null) {
                try {
                    context.unbindService(serviceInfo.serviceConnection!!)
                    serviceInfo.isBound = false
                } catch (e: Exception) {
                    Timber.w(e, "解绑失败")
                }
            }
        }
    }
    val onStopService: () -> Unit = remember(context, serviceInfo) {
        {
            context.stopPluginService(
                serviceInfo.serviceClass, serviceInfo.id
            )
        }
    }

    ServiceControlCard(
        serviceInfo, onBindService, onUnbindService, onStopService
    )
}
