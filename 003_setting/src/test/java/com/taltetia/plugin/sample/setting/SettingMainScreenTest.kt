/*
 * Robolectric Compose tests of the setting plug-in's screen as the host runs it. Each test acts
 * through the screen or straight on PluginManager, then checks both the host's records and the
 * texts shown. They also show which host changes the screen picks up only after a reload.
 */
package com.taltetia.plugin.sample.setting

import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.test.core.app.ApplicationProvider
import com.taltetia.core.host.HostActivity
import com.taltetia.core.runtime.PluginManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The plug-in center as the host example starts it; the example plug-in's card is the first. */
@RunWith(RobolectricTestRunner::class)
class SettingMainScreenTest {
    @get:Rule
    val rule = createComposeRule()

    @Before
    fun startInHost() {
        // init drops loaded plug-ins and restarts Koin, so every test begins with both sample
        // plug-ins installed; launching 'setting' then leaves it the only loaded one.
        PluginManager.init(ApplicationProvider.getApplicationContext(), HostActivity.SAMPLE_PLUGINS)
        val setting = PluginManager.launchPlugin("setting")
        rule.setContent { MaterialTheme { setting.Content() } }
    }

    private fun exampleMenu(item: String) {
        // Index 0 is the first card's '更多' button; the item is then found by its text.
        rule.onAllNodesWithContentDescription("更多")[0].performClick()
        rule.onNodeWithText(item).performClick()
    }

    @Test
    fun listsInstalledPluginsWithCount() {
        rule.onNodeWithText("共 2 个插件").assertExists()
        rule.onNodeWithText("插件示例").assertExists()
        // '插件中心' is expected twice though only the setting plug-in has that name; version and '启用'
        // appear twice because both samples are 1.0.0 and enabled by default.
        rule.onAllNodesWithText("插件中心").assertCountEquals(2)
        rule.onAllNodesWithText("版本 1.0.0").assertCountEquals(2)
        rule.onAllNodesWithText("启用").assertCountEquals(2)
        // '已加载' belongs to setting, launched in startInHost; example is not loaded.
        rule.onNodeWithText("已加载").assertExists()
        rule.onNodeWithText("未加载").assertExists()
    }

    @Test
    fun refreshButtonAndPullReloadFromHost() {
        PluginManager.uninstallPlugin("example")
        // Uninstalling on PluginManager alone leaves the count at 2; only the refresh button
        // reloads it, and that also shows a toast.
        rule.onNodeWithText("共 2 个插件").assertExists()
        rule.onNodeWithContentDescription("刷新").performClick()
        rule.onNodeWithText("共 1 个插件").assertExists()
        assertEquals("刷新插件列表", ShadowToast.getTextOfLatestToast())

        PluginManager.setPluginEnabled("setting", false)
        // A host change made directly is likewise picked up by the pull gesture on the scrollable
        // list, after which setting's chip reads '禁用'.
        rule.onNode(hasScrollAction()).performTouchInput { swipeDown() }
        rule.onNodeWithText("禁用").assertExists()
    }

    @Test
    fun chipSwitchesEnabledInHost() {
        // The first '启用' chip is example's; the click changes the host record and the chip text
        // together, with no refresh.
        rule.onAllNodesWithText("启用")[0].performClick()
        assertFalse(PluginManager.getInstalledPlugins().first { it.id == "example" }.enabled)
        rule.onNodeWithText("禁用").assertExists()
    }

    @Test
    fun launchLoadsPlugin() {
        exampleMenu("启动")
        assertTrue("example" in PluginManager.loadedPluginsFlow.value)
        rule.onAllNodesWithText("已加载").assertCountEquals(2)
    }

    @Test
    fun closeAsksThenUnloads() {
        // Launched first so '关闭' has a loaded plug-in to close; '取消' must leave it loaded, and
        // only '确定关闭' unloads it.
        PluginManager.launchPlugin("example")
        exampleMenu("关闭")
        rule.onNodeWithText("取消").performClick()
        assertTrue("example" in PluginManager.loadedPluginsFlow.value)

        exampleMenu("关闭")
        rule.onNodeWithText("确定关闭").performClick()
        assertFalse("example" in PluginManager.loadedPluginsFlow.value)
        rule.onNodeWithText("未加载").assertExists()
    }

    @Test
    fun uninstallRemovesFromHostAndList() {
        exampleMenu("卸载")
        assertEquals(listOf("setting"), PluginManager.getInstalledPlugins().map { it.id })
        rule.onNodeWithText("插件示例").assertDoesNotExist()
        rule.onNodeWithText("共 1 个插件").assertExists()
    }
}
