/*
 * A smoke run that composes ArchitectureCard inside a bare ComponentActivity and prints every line
 * of text on the screen, asserting nothing. The activity is set up first, and the main looper is
 * idled for a second so composition settles before screenText reads it.
 */
package com.taltetia.plugin.sample.guide.component

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import com.taltetia.core.host.screenText
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The library's example: ArchitectureCard in an activity; prints what the screen shows. */
@RunWith(RobolectricTestRunner::class)
class ComponentStart {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { MaterialTheme { ArchitectureCard() } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.screenText().forEach(::println)
    }
}
