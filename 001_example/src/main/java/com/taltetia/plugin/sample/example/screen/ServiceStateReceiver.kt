/*
 * Keeps runningServices in step with start and stop broadcasts that carry a service id. A start
 * broadcast adds a ServiceInfo from createServiceInfoFor unless that id is already listed. A stop
 * broadcast unbinds the matching entry if it is bound, then removes it. Both update statusMessage.
 * The list and the message are Compose state, so the screen recomposes on each change.
 */
package com.taltetia.plugin.sample.example.screen

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import timber.log.Timber

/**
 * 服务状态广播接收器
 */
class ServiceStateReceiver(
    private val runningServices: SnapshotStateList<ServiceInfo>,
    private val statusMessage: MutableState<String>,
    private val createServiceInfoFor: (String) -> ServiceInfo,
) : BroadcastReceiver() {

    companion object {
        const val ACTION_SERVICE_STARTED = "com.taltetia.plugin.example.SERVICE_STARTED"
        const val ACTION_SERVICE_STOPPED = "com.taltetia.plugin.example.SERVICE_STOPPED"
        const val EXTRA_SERVICE_ID = "extra_service_id"
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent or one without the id extra is ignored, and other actions match no branch
        // and change nothing.
        val serviceId = intent?.getStringExtra(EXTRA_SERVICE_ID) ?: return

        when (intent.action) {
            ACTION_SERVICE_STARTED -> {
                // 避免重复添加
                if (runningServices.any { it.id == serviceId }) return

                runningServices.add(createServiceInfoFor(serviceId))
                statusMessage.value = "服务实例 #$serviceId 已启动"
            }

            ACTION_SERVICE_STOPPED -> {
                // A stop for an id that is not listed does nothing, including the status message.
                val existingService = runningServices.firstOrNull { it.id == serviceId }
                existingService?.let {
                    // Unbind errors are only logged, so the entry is removed even when unbinding
                    // fails.
                    if (it.isBound && it.serviceConnection != null) {
                        try {
                            context?.unbindService(it.serviceConnection!!)
                        } catch (e: Exception) {
                            Timber.e(e, "解绑服务异常")
                        }
                    }
                    runningServices.remove(it)
                    statusMessage.value = "服务实例 #$serviceId 已停止"
                }
            }
        }
    }
}
