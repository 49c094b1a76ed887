package com.taltetia.plugin.sample.example.screen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

// Shared composable lambdas of the example main screen: top bar, title and intro card.
object ComposableSingletonsExampleMainScreen {
    @OptIn(ExperimentalMaterial3Api::class)
    internal val topBar: @Composable () -> Unit = {
        TopAppBar(title = topBarTitle)
    }

    internal val topBarTitle: @Composable () -> Unit = {
        Text("插件示例集合", fontWeight = FontWeight.Bold)
    }

    internal val introText: @Composable ColumnScope.() -> Unit = {
        Text(
            text = "\u63a2\u7d22 Android \u5f00\u53d1\u7684\u5404\u4e2a\u65b9\u9762\uff0c\u4ece\u57fa\u7840\u7ec4\u4ef6\u5230\u9ad8\u7ea7\u529f\u80fd\uff0c\u6bcf\u4e2a\u793a\u4f8b\u90fd\u5305\u542b\u8be6\u7ec6\u7684\u4ee3\u7801\u6f14\u793a\u548c\u8bf4\u660e\u3002",
            modifier = Modifier.padding(16.dp),
            color = MaterialTheme.colorScheme.onPrimaryContainer, textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )
    }

    /**
     * As a grid item, fillMaxWidth spans the card across its whole cell.
     */
    internal val introCard: @Composable LazyGridItemScope.() -> Unit = {
        Card(modifier = Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer), content = introText)
    }
}
