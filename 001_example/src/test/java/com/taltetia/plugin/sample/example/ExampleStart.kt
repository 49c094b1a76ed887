/*
 * A manual run, not a check: it starts a local update server and points the update property at its
 * port. It then brings the host activity up on the "example" plug-in, idles the main looper for
 * one second so loading settles, and prints the screen's text lines before stopping the server.
 */
package com.taltetia.plugin.sample.example

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.taltetia.core.host.HostActivity
import com.taltetia.core.host.screenText
import com.taltetia.core.update.UpdateServer
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Starts the example plug-in in the host example, its update server beside it, and prints the screen. */
@RunWith(RobolectricTestRunner::class)
class ExampleStart {
    @Test
    fun start() {
        val server = UpdateServer.start()
        System.setProperty("plugin.update.server", "http://localhost:${server.address.port}")
        val intent = HostActivity.intent(ApplicationProvider.getApplicationContext(), "example")
        val host = Robolectric.buildActivity(HostActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        host.screenText().forEach(::println)
        server.stop(0)
    }
}
