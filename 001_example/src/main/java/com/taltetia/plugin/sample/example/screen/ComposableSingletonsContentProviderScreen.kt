/*
 * Holds the content provider screen's fixed UI pieces (titles, labels, icons, button content) as
 * values of one object, so each lambda is created once and the same instance is passed every time.
 * The top bar composes the title lambda, and the other values fill the slots of text fields,
 * buttons and list items.
 */
package com.taltetia.plugin.sample.example.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBox
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

// Stateless composable lambdas shared by the content provider screen.
internal object ComposableSingletonsContentProviderScreen {

  internal val topBarTitle: @Composable () -> Unit = {
    Text("内容提供者示例", fontWeight = FontWeight.Bold)
  }

  /**
   * The opt-in is required because the Material3 TopAppBar is marked experimental.
   */
  @OptIn(ExperimentalMaterial3Api::class)
  internal val topBar: @Composable () -> Unit = {
    TopAppBar(title = topBarTitle)
  }

  internal val addBookText: @Composable () -> Unit = {
    Text("添加新书")
  }

  internal val addBookIcon: @Composable () -> Unit = {
    Icon(Icons.Filled.Add, contentDescription = "添加新书")
  }

  internal val titleLabel: @Composable () -> Unit = {
    Text("书名")
  }

  /**
   * A null contentDescription marks the icon as decorative, so accessibility services skip it and
   * rely on the field's label.
   */
  internal val titleLeadingIcon: @Composable () -> Unit = {
    Icon(Icons.Default.AccountBox, contentDescription = null)
  }

  internal val authorLabel: @Composable () -> Unit = {
    Text("作者")
  }

  internal val authorLeadingIcon: @Composable () -> Unit = {
    Icon(Icons.Default.Person, contentDescription = null)
  }

  /**
   * The RowScope receiver matches the content slot of Material3 buttons, which lay their content
   * out in a row.
   */
  internal val cancelButtonContent: @Composable RowScope.() -> Unit = {
    Text("取消")
  }

  /**
   * The tint is read from MaterialTheme when the lambda runs, so it follows the theme in effect
   * wherever the icon is placed.
   */
  internal val bookItemIcon: @Composable () -> Unit = {
    Icon(
      Icons.Default.AccountBox,
      contentDescription = null,
      tint = MaterialTheme.colorScheme.primary
    )
  }

  /**
   * Unlike the field icons, this one has a description because the icon alone identifies the
   * delete action.
   */
  internal val deleteIcon: @Composable () -> Unit = {
    Icon(
      Icons.Default.Delete,
      contentDescription = "删除",
      tint = MaterialTheme.colorScheme.error
    )
  }
}
