/*
 * Keeps the intent-receiver page's top bar as composable lambdas built once in an object, so
 * callers share the same instances; topBar places the bold topBarTitle in a TopAppBar.
 */
package com.taltetia.plugin.sample.example.activity

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

object ComposableSingletonsIntentReceiverActivity {
  internal val topBarTitle: @Composable () -> Unit = {
    Text(
      text = "Intent 数据接收",
      fontWeight = FontWeight.Bold,
    )
  }

  /**
   * Opting in is required because TopAppBar is marked ExperimentalMaterial3Api.
   */
  @OptIn(ExperimentalMaterial3Api::class)
  internal val topBar: @Composable () -> Unit = {
    TopAppBar(
      title = topBarTitle,
    )
  }
}
