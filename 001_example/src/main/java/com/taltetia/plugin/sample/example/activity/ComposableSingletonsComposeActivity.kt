/*
 * Keeps the Compose page's top bar and a click label as composable lambdas in object properties,
 * each built once so all callers share one instance; topBar shows topBarTitle as its title.
 */
package com.taltetia.plugin.sample.example.activity

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

object ComposableSingletonsComposeActivity {
  internal val topBarTitle: @Composable () -> Unit = {
    Text(
      text = "Compose 页面",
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
   * The RowScope receiver matches row-scoped content slots such as Material3 Button's, so it can
   * be passed there directly.
   */
  internal val clickMeText: @Composable RowScope.() -> Unit = {
    Text(
      text = "Click me",
    )
  }
}
