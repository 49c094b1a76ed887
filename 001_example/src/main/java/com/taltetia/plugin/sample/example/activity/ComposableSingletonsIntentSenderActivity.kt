/*
 * Keeps the intent-sender page's text as composable lambdas built once in an object, so callers
 * reuse the same instances: a bold title shown through topBar, two input labels and a send-button
 * label.
 */
package com.taltetia.plugin.sample.example.activity

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

object ComposableSingletonsIntentSenderActivity {
  internal val topBarTitle: @Composable () -> Unit = {
    Text(
      text = "Intent 数据发送",
      fontWeight = FontWeight.Bold,
    )
  }

  @OptIn(ExperimentalMaterial3Api::class)
  internal val topBar: @Composable () -> Unit = {
    TopAppBar(
      title = topBarTitle,
    )
  }

  /**
   * Has no receiver, unlike sendButtonText, so it fits plain composable slots; numberLabel below
   * follows the same shape.
   */
  internal val textLabel: @Composable () -> Unit = {
    Text(
      text = "要发送的字符串",
    )
  }

  internal val numberLabel: @Composable () -> Unit = {
    Text(
      text = "要发送的整数",
    )
  }

  /**
   * The RowScope receiver fits row-scoped content slots such as Material3 Button's.
   */
  internal val sendButtonText: @Composable RowScope.() -> Unit = {
    Text(
      text = "发送数据到下一页",
    )
  }
}
