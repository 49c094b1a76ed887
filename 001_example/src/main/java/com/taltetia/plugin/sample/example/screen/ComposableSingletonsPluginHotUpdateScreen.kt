/*
 * Holds composable lambdas that read no outside state and are each created once as properties of
 * an internal object, so screens can reuse the same instance instead of building a new lambda on
 * each recomposition. TopBar passes TopBarTitle as the title slot of TopAppBar. The other lambdas
 * declare receiver scopes that match the content slots that take them: LazyItemScope for a lazy
 * list item (it wraps InfoCard), ColumnScope for Card content, and RowScope for Button content.
 */
package com.taltetia.plugin.sample.example.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * 插件热更新示例页面内部使用的 Composable 单例
 *
 * 这个单例集中管理了 [PluginHotUpdateScreen] 中使用的不依赖外部状态的可组合函数（Composables），
 * 每个可组合 Lambda 只创建一次，并在各处复用。
 */
internal object ComposableSingletonsPluginHotUpdateScreen {
    /**
     * TopAppBar 顶部栏中显示的标题文本
     * 使用 Text 用于显示屏幕的主标题，采用粗体样式
     */
    val TopBarTitle: @Composable () -> Unit = {
        Text(
            text = "插件热更新",
            fontWeight = FontWeight.Bold
        )
    }

    /**
     * 页面顶部应用栏
     * TopAppBar 是 Material Design 3 中的标准顶部应用栏组件
     */
    @OptIn(ExperimentalMaterial3Api::class)
    val TopBar: @Composable () -> Unit = {
        TopAppBar(
            title = TopBarTitle,
        )
    }

    /**
     * LazyColumn 内部的信息提示卡片项
     */
    val LazyItemInfoCard: @Composable LazyItemScope.() -> Unit = {
        InfoCard()
    }

    /**
     * 信息卡片的内容布局
     *
     * 此布局采用水平排列，包括：
     * - 左侧的图标
     * - 右侧的说明性文本
     */
    val CardContent: @Composable ColumnScope.() -> Unit = {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon uses the same onPrimaryContainer tint as the message text so the two always
            // match in color, and screen readers announce "Info" as the description.
            Icon(
                imageVector = Icons.Default.Info,
                contentDescription = "Info",
                tint = MaterialTheme.colorScheme.onPrimaryContainer
            )
            // This fixed gap and the row's 16.dp padding mean the text starts at 16.dp + icon
            // width + 16.dp from the row's start edge.
            Spacer(modifier = Modifier.width(16.dp))
            // The text has no weight, so the Row measures it after the icon and spacer and gives
            // it only the width left over, and a long message wraps onto more lines.
            Text(
                "选择插件版本进行动态更新或安装。更新将覆盖现有版本。",
                color = MaterialTheme.colorScheme.onPrimaryContainer,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }

    /**
     * 按钮中的文本标签
     *
     * 显示 "获取" 文本
     */
    val FetchButtonText: @Composable RowScope.() -> Unit = {
        Text("获取")
    }

    /**
     * 更新完成消息的文本
     */
    val UpdateCompleteText: @Composable () -> Unit = {
        Text(text = "更新完成")
    }

    /**
     * 重启对话框确认按钮中的文本
     */
    val RestartNowText: @Composable RowScope.() -> Unit = {
        Text(text = "立即重启")
    }

    /**
     * 重启对话框取消按钮中的文本
     */
    val RestartLaterText: @Composable RowScope.() -> Unit = {
        Text(text = "暂不重启")
    }
}
