// Stand-in for the plug-in framework's host (not served anywhere): the calls a plug-in makes on the host for
// its content provider, observers and services. Each (service class, instance id) runs as its own service
// object, as the framework's service pool does.
package com.taltetia.core.utils

import android.app.Service
import android.content.ComponentName
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.ServiceConnection
import android.database.ContentObserver
import android.database.Cursor
import android.net.Uri

const val EXTRA_PLUGIN_SERVICE_ID = "plugin_service_id"

fun ContentResolver.queryPlugin(
    uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?,
): Cursor? = query(uri, projection, selection, selectionArgs, sortOrder)

fun ContentResolver.insertPlugin(uri: Uri, values: ContentValues): Uri? = insert(uri, values)

fun ContentResolver.updatePlugin(uri: Uri, values: ContentValues, where: String?, args: Array<String>?): Int =
    update(uri, values, where, args)

fun ContentResolver.deletePlugin(uri: Uri, where: String?, args: Array<String>?): Int = delete(uri, where, args)

fun ContentResolver.registerPluginObserver(uri: Uri, notifyForDescendants: Boolean, observer: ContentObserver) =
    registerContentObserver(uri, notifyForDescendants, observer)

fun ContentResolver.unregisterPluginObserver(observer: ContentObserver) = unregisterContentObserver(observer)

private val services = HashMap<Pair<Class<*>, String>, Service>()

private fun Context.serviceIntent(serviceClass: Class<out Service>, id: String) =
    Intent(this, serviceClass).putExtra(EXTRA_PLUGIN_SERVICE_ID, id)

private fun Context.pooledService(serviceClass: Class<out Service>, id: String): Service =
    services.getOrPut(serviceClass to id) {
        serviceClass.getDeclaredConstructor().newInstance().also {
            ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java)
                .apply { isAccessible = true }.invoke(it, applicationContext)
            it.onCreate()
        }
    }

fun Context.startPluginService(serviceClass: Class<out Service>, id: String) {
    pooledService(serviceClass, id).onStartCommand(serviceIntent(serviceClass, id), 0, 1)
}

fun Context.bindPluginService(
    serviceClass: Class<out Service>, id: String, connection: ServiceConnection, flags: Int,
): Boolean {
    val service = if (flags and Context.BIND_AUTO_CREATE != 0) pooledService(serviceClass, id)
    else services[serviceClass to id] ?: return false
    connection.onServiceConnected(ComponentName(this, serviceClass), service.onBind(serviceIntent(serviceClass, id)))
    return true
}

fun Context.stopPluginService(serviceClass: Class<out Service>, id: String) {
    services.remove(serviceClass to id)?.onDestroy()
}
