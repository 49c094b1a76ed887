/*
 * Compose tests for the guide components: ArchitectureCard must show its title, layer bullets,
 * step numbers and each step as one text node, and CodeSnippetText must style each backtick pair.
 */
package com.taltetia.plugin.sample.guide.component

import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.text.font.FontFamily
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GuideComponentTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun architectureCardShowsTitleBulletsAndEveryStepWhole() {
        rule.setContent { MaterialTheme { ArchitectureCard() } }
        listOf("架构概览", "合约注解层", "通道注解层", "编译自动化层", "Compiler / Processor", "1", "2", "3", "4")
            .forEach { rule.onNodeWithText(it).assertExists() }
        // Steps are matched whole, with their trailing arrows and the extra spaces that replaced
        // backticks, so any change to the spacing breaks these checks.
        rule.onNodeWithText("合约注解处理器扫描所有业务模块，收集 B2A / B2B / B2C 标注    ↓").assertExists()
        rule.onNodeWithText("收集结果序列化为 JSON 中间件      ↓").assertExists()
        rule.onNodeWithText("通道注解处理器消费 JSON 中间件，生成  __<...>_Dispatch  /  __<...>_Register     ↓").assertExists()
        rule.onNodeWithText("合约清单处理器将收集结果聚合为  ComboRuntimeIndex ").assertExists()
    }

    @Test
    fun codeSnippetTextStylesEachBacktickPair() {
        rule.setContent { CodeSnippetText("call `a()` then `b()` now", Color.Black) }
        val text = rule.onNodeWithText("call", substring = true).fetchSemanticsNode()
            .config[SemanticsProperties.Text].single()
        // Each backtick becomes a space and the length is kept: "`a()`" at 5..9 becomes " a() ",
        // and its monospace span runs from 5 to 10 exclusive.
        assertEquals("call  a()  then  b()  now", text.text)
        val code = text.spanStyles.filter { it.item.fontFamily == FontFamily.Monospace }
        assertEquals(listOf(" a() ", " b() "), code.map { text.text.substring(it.start, it.end) })
    }
}
