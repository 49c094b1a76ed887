/*
 * Robolectric tests that run the example plug-in inside the host's PluginManager and drive its
 * main screen and sub-screens through Compose semantics. Before each test the plug-in is launched
 * from the host's sample list and its Content is set into the rule's activity. The helpers scroll
 * to and click examples, press back, wait for a text to appear a given number of times, read texts
 * and advance the paused main looper so coroutine delays fire. Activity launches, service
 * connections and receivers are checked through Robolectric shadows, and the hot-update test runs
 * a local UpdateServer.
 */
package com.taltetia.plugin.sample.example

import android.os.Looper
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import com.taltetia.core.host.HostActivity
import com.taltetia.core.runtime.PluginManager
import com.taltetia.core.update.UpdateServer
import com.taltetia.plugin.sample.example.activity.ComposeActivity
import com.taltetia.plugin.sample.example.activity.IntentSenderActivity
import com.taltetia.plugin.sample.example.activity.LifecycleActivity
import com.taltetia.plugin.sample.example.activity.XmlActivity
import com.taltetia.plugin.sample.example.screen.ServiceStateReceiver
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The example plug-in as the host example starts it, each example opened from its main screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class ExampleScreensTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    @Before
    fun startInHost() {
        PluginManager.init(rule.activity, HostActivity.SAMPLE_PLUGINS)
        val example = PluginManager.launchPlugin("example")
        rule.setContent { MaterialTheme { example.Content() } }
    }

    private fun open(example: String) {
        // The list may be taller than even the 1000 dp screen, so the one scrollable node is
        // scrolled until the entry is composed, and only then clicked.
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(example))
        rule.onNodeWithText(example).performClick()
    }

    private fun back() = rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }

    private fun click(text: String, index: Int = 0) = rule.onAllNodesWithText(text)[index].performClick()

    /**
     * Polls for up to five seconds for exactly count matches; a count of 0 waits for a text to
     * vanish, and exact matching keeps "三体全集" from counting as "三体".
     */
    private fun waitFor(text: String, count: Int = 1) =
        rule.waitUntil(5_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().size == count }

    /**
     * Matches by substring, then takes each node's single Text value; single throws if a node
     * carries no text or several.
     */
    private fun texts(text: String) = rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes()
        .map { it.config[SemanticsProperties.Text].single().text }

    /**
     * Idling first lets pending recompositions land, idling the main looper moves the fake clock
     * so delay-based ticks run, and idling again lets the new values recompose.
     */
    private fun advance(seconds: Long) {
        rule.waitForIdle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        rule.waitForIdle()
    }

    @Test
    fun mainScreenOpensEachExample() {
        rule.onNodeWithText("插件示例集合").assertExists()
        rule.onNodeWithText("探索 Android 开发的各个方面", substring = true).assertExists()
        for ((example, title) in listOf("内容提供者" to "内容提供者示例", "服务代理池" to "服务代理池示例")) {
            open(example)
            rule.onNodeWithText(title).assertExists()
            back()
            rule.onNodeWithText("插件示例集合").assertExists()
        }
        val activities = listOf(
            "Compose 页面" to ComposeActivity::class.java, "Intent 数据传递" to IntentSenderActivity::class.java,
            "生命周期监听" to LifecycleActivity::class.java, "ViewBinding" to XmlActivity::class.java,
        )
        for ((example, activity) in activities) {
            open(example)
            // nextStartedActivity consumes the queue, so each check sees only the activity that
            // this click started; no back is needed because nothing is really shown.
            assertEquals(activity.name, shadowOf(rule.activity).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun booksAreAddedEditedAndDeleted() {
        open("内容提供者")
        fun saveBook(title: String, author: String) {
            rule.onNode(hasSetTextAction() and hasText("书名")).performTextReplacement(title)
            rule.onNode(hasSetTextAction() and hasText("作者")).performTextReplacement(author)
            click("保存")
            rule.waitUntil(5_000) { rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isEmpty() }
        }
        for ((title, author) in listOf("三体" to "刘慈欣", "活着" to "余华")) {
            rule.onNodeWithContentDescription("添加新书").performClick()
            saveBook(title, author)
            waitFor(title)
        }
        // Tapping a book opens it prefilled, which shows as a text field holding its author.
        click("三体")
        rule.onNode(hasSetTextAction() and hasText("刘慈欣")).assertExists()
        saveBook("三体全集", "刘慈欣")
        waitFor("三体全集")
        waitFor("三体", 0)

        // The second delete button belongs to the second book, so only that entry must go.
        rule.onAllNodesWithContentDescription("删除")[1].performClick()
        waitFor("活着", 0)
        rule.onNodeWithText("三体全集").assertExists()
    }

    @Test
    fun stopwatchPoolStartsBindsUnbindsAndStops() {
        open("服务代理池")
        click("启动一个新的秒表服务")
        click("启动一个新的秒表服务")
        waitFor("未绑定", 2)
        rule.onNodeWithText("已启动", substring = true).assertExists()

        click("绑定")
        // Only the first service is bound; after three virtual seconds its row has moved on while
        // the second row still shows zero.
        advance(3)
        val ticked = texts("已运行")
        assertEquals("已运行 0 秒", ticked[1])
        assertTrue(ticked[0] != "已运行 0 秒")
        click("解绑")
        advance(2)
        // Two more seconds after unbinding must leave both texts unchanged, so an unbound row
        // stops following its stopwatch.
        assertEquals(ticked, texts("已运行"))

        click("停止此服务")
        waitFor("未绑定", 1)
        rule.onNodeWithText("已停止", substring = true).assertExists()

        click("前往设置")
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(rule.activity).nextStartedActivity.action)
        click("绑定")
        // Leaving the screen must release its last binding, adding one unbound connection, and
        // must unregister the state receiver.
        val unbound = shadowOf(rule.activity.application).unboundServiceConnections.size
        back()
        rule.waitForIdle()
        assertEquals(unbound + 1, shadowOf(rule.activity.application).unboundServiceConnections.size)
        assertTrue(shadowOf(rule.activity.application).registeredReceivers.none { it.broadcastReceiver is ServiceStateReceiver })
    }

    @Test
    fun hotUpdateInstallsAVersionAndRestarts() {
        val server = UpdateServer.start()
        System.setProperty("plugin.update.server", "http://localhost:${server.address.port}")
        try {
            open("插件热更新")
            waitFor("v1.1.0", 2)
            // The index yields three version labels in this order, two of them v1.1.0.
            assertEquals(listOf("v1.2.0", "v1.1.0", "v1.1.0"), texts("v1."))

            click("获取")
            waitFor("更新完成")
            // The first get button installs example 1.2.0; restart must then load that version and
            // close the dialog.
            assertEquals("1.2.0", PluginManager.getInstalledPlugins().single { it.id == "example" }.version)
            click("立即重启")
            assertEquals("1.2.0", PluginManager.loadedPluginsFlow.value.getValue("example").info.version)
            rule.onNodeWithText("更新完成").assertDoesNotExist()

            // The third get button installs setting 1.1.0; declining the restart only closes the
            // dialog.
            click("获取", 2)
            waitFor("更新完成")
            click("暂不重启")
            rule.onNodeWithText("更新完成").assertDoesNotExist()
            assertEquals("1.1.0", PluginManager.getInstalledPlugins().single { it.id == "setting" }.version)
        } finally {
            server.stop(0)
        }
    }
}
