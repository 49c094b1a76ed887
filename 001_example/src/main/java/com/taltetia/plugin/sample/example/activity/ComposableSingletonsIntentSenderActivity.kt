package com.taltetia.plugin.sample.example.activity

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

object `ComposableSingletons$IntentSenderActivityKt` {
  internal val `lambda$348552305`: @Composable () -> Unit = {
    Text(
      text = "Intent 数据发送",
      fontWeight = FontWeight.Bold,
    )
  }

  /**
   * The bold title lambda above fills the app bar's title slot. The opt-in covers the experimental
   * TopAppBar.
   */
  @OptIn(ExperimentalMaterial3Api::class)
  internal val `lambda$1339193005`: @Composable () -> Unit = {
    TopAppBar(
      title = `lambda$348552305`,
    )
  }

  internal val `lambda$_932280622`: @Composable () -> Unit = {
    Text(
      text = "要发送的字符串",
    )
  }

  internal val `lambda$1193648265`: @Composable () -> Unit = {
    Text(
      text = "要发送的整数",
    )
  }

  /**
   * The RowScope receiver matches a slot whose content is laid out in a Row.
   */
  internal val `lambda$894367656`: @Composable RowScope.() -> Unit = {
    Text(
      text = "发送数据到下一页",
    )
  }
}
