/*
 * Robolectric tests that launch each sample activity directly and check what it visibly does. The
 * empty compose rule owns no activity; it finds the Compose content of whatever ActivityScenario
 * launched, so each test opens a scenario and closes it with use or close. View-based screens are
 * driven through findViewById, and started activities and toasts are read from Robolectric
 * shadows.
 */
package com.taltetia.plugin.sample.example

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.SeekBar
import android.widget.TextView
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.taltetia.plugin.sample.example.activity.ComposeActivity
import com.taltetia.plugin.sample.example.activity.IntentReceiverActivity
import com.taltetia.plugin.sample.example.activity.IntentSenderActivity
import com.taltetia.plugin.sample.example.activity.LifecycleActivity
import com.taltetia.plugin.sample.example.activity.XmlActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The example plug-in's activities, each started as its main screen starts it. */
@RunWith(RobolectricTestRunner::class)
class ExampleActivitiesTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * An explicit intent with no extras, so each activity starts from its defaults.
     */
    private fun <A : Activity> launch(activity: Class<A>) =
        ActivityScenario.launch<A>(Intent(ApplicationProvider.getApplicationContext(), activity))

    @Test
    fun composeActivityCountsClicks() {
        launch(ComposeActivity::class.java).use {
            rule.onNodeWithText("Compose 页面").assertExists()
            // performClick returns the node, so the chain clicks twice, and the label must then
            // report a count of two.
            rule.onNodeWithText("Click me").performClick().performClick()
            rule.onNodeWithText("已点击 2 次").assertExists()
        }
    }

    @Test
    fun intentCarriesStringAndIntegerToReceiver() {
        var sent: Intent? = null
        launch(IntentSenderActivity::class.java).use { scenario ->
            rule.onNode(hasSetTextAction() and hasText("要发送的字符串")).performTextInput("你好")
            rule.onNode(hasSetTextAction() and hasText("要发送的整数")).performTextInput("42")
            rule.onNodeWithText("发送数据到下一页").performClick()
            // Robolectric records the next activity rather than starting it, so the intent is
            // taken from the shadow and relaunched below to check the receiving side.
            scenario.onActivity { sent = shadowOf(it).nextStartedActivity }
        }
        assertEquals(IntentReceiverActivity::class.java.name, sent!!.component!!.className)
        ActivityScenario.launch<IntentReceiverActivity>(sent).use {
            rule.onNodeWithText("Intent 数据接收").assertExists()
            rule.onNodeWithText("字符串：你好").assertExists()
            rule.onNodeWithText("整数：42").assertExists()
        }
    }

    @Test
    fun lifecycleEventsShowAsTheyHappen() {
        val scenario = launch(LifecycleActivity::class.java)
        listOf("ON_CREATE", "ON_START", "ON_RESUME").forEach { rule.onNodeWithText(it).assertExists() }
        // Dropping to STARTED pauses the resumed activity and returning resumes it, so the log
        // gains ON_PAUSE and a second ON_RESUME; two matches show that events are appended, not
        // replaced.
        scenario.moveToState(Lifecycle.State.STARTED).moveToState(Lifecycle.State.RESUMED)
        rule.onNodeWithText("ON_PAUSE").assertExists()
        rule.onAllNodesWithText("ON_RESUME").assertCountEquals(2)
        scenario.close()
    }

    @Test
    fun viewBindingControlsReportIntoFeedback() {
        // onActivity runs the checks on the main thread and returns the scenario, which is closed
        // afterwards.
        launch(XmlActivity::class.java).onActivity { activity ->
            fun <V : View> view(id: Int): V = activity.findViewById(id)!!
            val feedback = view<TextView>(R.id.tv_feedback)
            view<CheckBox>(R.id.checkbox).performClick()
            assertEquals("复选框：已选中", feedback.text.toString())
            view<RadioButton>(R.id.radio_button_2).performClick()
            assertEquals("单选：选项二", feedback.text.toString())
            // Setting progress from code still fires the change listener, so the feedback must
            // update without a touch.
            view<SeekBar>(R.id.seek_bar).progress = 40
            assertEquals("滑块：40", feedback.text.toString())
            view<View>(R.id.button_show_toast).performClick()
            // Nothing was typed, so the toast holds only its prefix.
            assertEquals("你输入了：", ShadowToast.getTextOfLatestToast())
            view<View>(R.id.iv_back).performClick()
            assertTrue(activity.isFinishing)
        }.close()
    }
}
