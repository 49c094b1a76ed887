package com.taltetia.plugin.sample.example.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleEventObserver

/** A page of the example plug-in: the top bar, then the content in a padded column. */
private fun ComponentActivity.page(topBar: @Composable () -> Unit, content: @Composable ColumnScope.() -> Unit) =
    setContent {
        MaterialTheme {
            Scaffold(topBar = topBar) { padding ->
                Column(
                    modifier = Modifier.padding(padding).padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    content = content
                )
            }
        }
    }

/** Compose 页面: "Click me" counts its clicks. */
class ComposeActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        page(ComposableSingletonsComposeActivity.topBar) {
            var clicks by rememberSaveable { mutableIntStateOf(0) }
            Text("已点击 $clicks 次")
            Button(onClick = { clicks++ }, content = ComposableSingletonsComposeActivity.clickMeText)
        }
    }
}

/** Intent 数据发送: sends a string and an integer to [IntentReceiverActivity]. */
class IntentSenderActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        page(ComposableSingletonsIntentSenderActivity.topBar) {
            var text by rememberSaveable { mutableStateOf("") }
            var number by rememberSaveable { mutableStateOf("") }
            OutlinedTextField(
                value = text, onValueChange = { text = it }, modifier = Modifier.fillMaxWidth(),
                label = ComposableSingletonsIntentSenderActivity.textLabel
            )
            OutlinedTextField(
                value = number, onValueChange = { number = it }, modifier = Modifier.fillMaxWidth(),
                label = ComposableSingletonsIntentSenderActivity.numberLabel,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
            )
            Button(
                onClick = {
                    startActivity(
                        Intent(this@IntentSenderActivity, IntentReceiverActivity::class.java)
                            .putExtra(IntentReceiverActivity.EXTRA_TEXT, text)
                            .putExtra(IntentReceiverActivity.EXTRA_NUMBER, number.toIntOrNull() ?: 0)
                    )
                },
                content = ComposableSingletonsIntentSenderActivity.sendButtonText
            )
        }
    }
}

/** Intent 数据接收: shows what [IntentSenderActivity] sent. */
class IntentReceiverActivity : ComponentActivity() {
    companion object {
        const val EXTRA_TEXT = "extra_text"
        const val EXTRA_NUMBER = "extra_number"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        page(ComposableSingletonsIntentReceiverActivity.topBar) {
            Text("字符串：${intent.getStringExtra(EXTRA_TEXT)}")
            Text("整数：${intent.getIntExtra(EXTRA_NUMBER, 0)}")
        }
    }
}

/** 生命周期监听: lists this activity's lifecycle events as they happen. */
class LifecycleActivity : ComponentActivity() {
    private val events = mutableStateListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(LifecycleEventObserver { _, event -> events.add(event.name) })
        page(ComposableSingletonsLifecycleActivity.topBar) {
            events.forEach { Text(it) }
        }
    }
}
