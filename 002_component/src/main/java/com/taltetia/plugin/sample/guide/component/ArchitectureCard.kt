/*
 * Builds a fixed guide card, tinted with the theme's primary color, that explains the Combo
 * host/component architecture. It first lists three annotation layers, each with its own color and
 * owning module. After a divider it shows four numbered compile steps. All text is hard-coded, and
 * the card only arranges content inside GuideSectionCard.
 */
package com.taltetia.plugin.sample.guide.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Settings
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun ArchitectureCard() {
    GuideSectionCard(
        icon = Icons.Rounded.Settings,
        title = "架构概览",
        iconColor = MaterialTheme.colorScheme.primary,
        content = {
            Text("Combo 平台模块采用三种注解协同工作的宿主-组件架构，实现宿主与业务模块的完全解耦：")

            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // The layer colors are fixed ARGB values (blue, orange, purple) rather than
                // colorScheme entries, so they stay the same under every theme.
                BulletListItem("合约注解层", Color(0xFF2196F3), "业务模块（基础能力/业务/组件）")
                BulletListItem("通道注解层", Color(0xFFFF9800), "宿主模块（宿主/独立宿主）")
                BulletListItem("编译自动化层", Color(0xFF9C27B0), "Compiler / Processor")
            }

            HorizontalDivider()

            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text("编译工作流程：")
                // Step numbers are passed by hand, so inserting a step means renumbering the later
                // calls; the trailing "↓" arrows are part of each text.
                StepListItem(1, "合约注解处理器扫描所有业务模块，收集 B2A / B2B / B2C 标注    ↓")
                StepListItem(2, "收集结果序列化为 JSON 中间件      ↓")
                StepListItem(3, "通道注解处理器消费 JSON 中间件，生成 `__<...>_Dispatch` / `__<...>_Register`    ↓")
                StepListItem(4, "合约清单处理器将收集结果聚合为 `ComboRuntimeIndex`")
            }
        }
    )
}
