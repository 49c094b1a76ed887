package com.taltetia.plugin.sample.example.screen

import android.content.ServiceConnection
import com.taltetia.plugin.sample.example.service.StopwatchService
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * 服务信息
 * 用于存储服务实例和其相关信息
 */
data class ServiceInfo(
    val id: String,
    val serviceClass: Class<out StopwatchService>,
    val elapsedTime: MutableStateFlow<Long> = MutableStateFlow(0),
    var isBound: Boolean = false,
    var serviceConnection: ServiceConnection? = null,
    var binder: StopwatchService.StopwatchBinder? = null,
)
