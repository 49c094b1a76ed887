/*
 * Copies each elapsed-time value the bound stopwatch service emits into serviceInfo.elapsedTime,
 * so readers of that state see the latest value.
 */
package com.taltetia.plugin.sample.example.screen

import com.taltetia.plugin.sample.example.service.StopwatchService

suspend fun collectElapsedTime(
    binder: StopwatchService.StopwatchBinder,
    serviceInfo: ServiceInfo
) {
    // 注意：collect是挂起函数，会一直挂起直到Flow完成或被取消
    binder.service.elapsedTime.collect { elapsedTime ->
        // 只更新状态，不添加额外挂起点
        serviceInfo.elapsedTime.value = elapsedTime
    }
}
