package com.taltetia.plugin.sample.example.activity

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

/**
 * Lambdas are held as vals so one instance is reused across recompositions.
 */
object `ComposableSingletons$IntentReceiverActivityKt` {
  internal val `lambda$1581102598`: @Composable () -> Unit = {
    Text(
      text = "Intent 数据接收",
      fontWeight = FontWeight.Bold,
    )
  }

  /**
   * The opt-in is needed because TopAppBar is experimental.
   */
  @OptIn(ExperimentalMaterial3Api::class)
  internal val `lambda$_1666286518`: @Composable () -> Unit = {
    TopAppBar(
      title = `lambda$1581102598`,
    )
  }
}
