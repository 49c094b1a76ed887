/*
 * Unbinds every service in runningServices that is still bound when the owning DisposableEffect is
 * disposed, and clears isBound on success.
 */
package com.taltetia.plugin.sample.example.screen

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.snapshots.SnapshotStateList
import timber.log.Timber

class ServiceUnbindDisposable(
    private val runningServices: SnapshotStateList<ServiceInfo>,
    private val context: Context,
) : DisposableEffectResult {
    override fun dispose() {
        // 解绑所有仍处于绑定状态的服务连接
        runningServices.forEach {
            if (it.isBound && it.serviceConnection != null) {
                // Each unbind is tried on its own, so one failure is logged and the rest are still
                // unbound; the failed entry keeps isBound true.
                try {
                    context.unbindService(it.serviceConnection!!)
                    it.isBound = false
                } catch (e: Exception) {
                    Timber.e(e, "离开页面时解绑失败")
                }
            }
        }
    }
}
