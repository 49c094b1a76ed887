/*
 * Starts HostActivity through Robolectric with an intent naming 'setting' and prints the texts its
 * screen shows, top to bottom; it asserts nothing.
 */
package com.taltetia.plugin.sample.setting

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.taltetia.core.host.HostActivity
import com.taltetia.core.host.screenText
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Starts the setting plug-in in the host example and prints what its screen shows. */
@RunWith(RobolectricTestRunner::class)
class SettingStart {
    @Test
    fun start() {
        val intent = HostActivity.intent(ApplicationProvider.getApplicationContext(), "setting")
        val host = Robolectric.buildActivity(HostActivity::class.java, intent).setup().get()
        // Runs a second of main-looper work so anything posted after setup is on screen before the
        // texts are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        host.screenText().forEach(::println)
    }
}
