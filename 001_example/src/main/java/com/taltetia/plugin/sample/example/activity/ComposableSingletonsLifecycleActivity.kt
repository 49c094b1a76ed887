package com.taltetia.plugin.sample.example.activity

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

object `ComposableSingletons$LifecycleActivityKt` {
  internal val `lambda$784924661`: @Composable () -> Unit = {
    Text(
      text = "生命周期监听",
      fontWeight = FontWeight.Bold,
    )
  }

  /**
   * Reuses the bold title lambda above as the title. The opt-in is needed because TopAppBar is
   * experimental.
   */
  @OptIn(ExperimentalMaterial3Api::class)
  internal val `lambda$_1275768015`: @Composable () -> Unit = {
    TopAppBar(
      title = `lambda$784924661`,
    )
  }
}
