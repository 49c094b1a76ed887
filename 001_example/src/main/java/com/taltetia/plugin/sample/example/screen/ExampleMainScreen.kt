package com.taltetia.plugin.sample.example.screen

import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.taltetia.plugin.sample.example.activity.ComposeActivity
import com.taltetia.plugin.sample.example.activity.IntentSenderActivity
import com.taltetia.plugin.sample.example.activity.LifecycleActivity
import com.taltetia.plugin.sample.example.activity.XmlActivity

/**
 * 插件示例集合: a grid of example cards. Example screens open inside the plug-in, back returns to the grid;
 * examples that are activities are started.
 */
@Composable
fun ExampleMainScreen() {
    val context = LocalContext.current
    var page by rememberSaveable { mutableStateOf<String?>(null) }
    if (page != null) {
        BackHandler { page = null }
        when (page) {
            "books" -> ContentProviderScreen()
            "services" -> ServiceScreen()
            "update" -> PluginHotUpdateScreen()
        }
        return
    }
    fun start(activity: Class<*>) = context.startActivity(Intent(context, activity))
    val examples = listOf(
        ExampleItem("内容提供者", "通过 ContentProvider 增删改查图书") { page = "books" },
        ExampleItem("服务代理池", "启动、绑定、停止多个秒表服务实例") { page = "services" },
        ExampleItem("插件热更新", "下载并安装插件的新版本") { page = "update" },
        ExampleItem("Compose 页面", "在插件中打开 Compose 页面") { start(ComposeActivity::class.java) },
        ExampleItem("Intent 数据传递", "在两个页面之间传递数据") { start(IntentSenderActivity::class.java) },
        ExampleItem("生命周期监听", "观察 Activity 的生命周期事件") { start(LifecycleActivity::class.java) },
        ExampleItem("ViewBinding", "XML 布局与 ViewBinding") { start(XmlActivity::class.java) },
    )
    Scaffold(topBar = ComposableSingletonsExampleMainScreen.topBar) { padding ->
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier.padding(padding),
            contentPadding = PaddingValues(16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            item(span = { GridItemSpan(maxLineSpan) }, content = ComposableSingletonsExampleMainScreen.introCard)
            items(examples) { item ->
                Card(onClick = item.onClick) {
                    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                        Text(item.title, fontWeight = FontWeight.Bold)
                        Text(item.description, style = MaterialTheme.typography.bodySmall)
                    }
                }
            }
        }
    }
}
