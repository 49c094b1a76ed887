/*
 * Runs a per-instance stopwatch as a started and bindable service. onCreate starts a main-thread
 * loop that publishes elapsed milliseconds into elapsedTime once a second, and clients read that
 * flow through the binder's service property. onStartCommand records the id from the start intent,
 * posts a notification keyed by that id and broadcasts the start. onDestroy stops the loop,
 * removes the notification and broadcasts the stop with the same id.
 */
package com.taltetia.plugin.sample.example.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.os.SystemClock
import com.taltetia.core.utils.EXTRA_PLUGIN_SERVICE_ID
import com.taltetia.plugin.sample.example.R
import com.taltetia.plugin.sample.example.screen.ServiceStateReceiver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * A stopwatch that runs from its creation, ticking every second. Each instance has the id the host started it
 * with, and broadcasts its start and stop with that id.
 */
class StopwatchService : Service() {
    inner class StopwatchBinder : Binder() {
        val service: StopwatchService get() = this@StopwatchService
    }

    /**
     * SupervisorJob keeps one failed child from cancelling the scope; cancelling the scope in
     * onDestroy is what ends the endless tick loop.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val _elapsedTime = MutableStateFlow(0L)
    val elapsedTime: StateFlow<Long> = _elapsedTime
    private var serviceId: String? = null
    private val notifications get() = getSystemService(NotificationManager::class.java)!!

    override fun onCreate() {
        super.onCreate()
        // The start is taken once, so time counts from creation, not from binding; the value stays
        // 0 for the first second, then reads about 1000, 2000, 3000 after each delay.
        val start = SystemClock.elapsedRealtime()
        scope.launch {
            while (true) {
                delay(1000)
                _elapsedTime.value = SystemClock.elapsedRealtime() - start
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A missing extra leaves serviceId null, and null.hashCode() is 0, so notify and cancel
        // both use id 0.
        serviceId = intent?.getStringExtra(EXTRA_PLUGIN_SERVICE_ID)
        notifications.createNotificationChannel(NotificationChannel("stopwatch", "秒表服务", NotificationManager.IMPORTANCE_LOW))
        notifications.notify(
            serviceId.hashCode(),
            Notification.Builder(this, "stopwatch").setSmallIcon(R.drawable.ic_timer)
                .setContentTitle("秒表服务 #$serviceId 运行中").build()
        )
        broadcast(ServiceStateReceiver.ACTION_SERVICE_STARTED)
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder = StopwatchBinder()

    override fun onDestroy() {
        scope.cancel()
        notifications.cancel(serviceId.hashCode())
        broadcast(ServiceStateReceiver.ACTION_SERVICE_STOPPED)
        super.onDestroy()
    }

    private fun broadcast(action: String) {
        // setPackage limits delivery to receivers in this app's package.
        sendBroadcast(Intent(action).setPackage(packageName).putExtra(ServiceStateReceiver.EXTRA_SERVICE_ID, serviceId))
    }
}
