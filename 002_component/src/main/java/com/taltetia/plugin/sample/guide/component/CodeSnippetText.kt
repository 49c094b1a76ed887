package com.taltetia.plugin.sample.guide.component

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Only the first backtick pair is styled: "call `foo()` now" gives ["call ", "foo()", " now"],
 * with the middle part shown as code.
 */
@Composable
fun CodeSnippetText(text: String, color: Color) {
    // 简单将 `` 包裹的内容渲染为 Inline Code 样式
    val parts = text.split("`")
    val annotatedString = buildAnnotatedString {
        withStyle(SpanStyle(color = color, fontFamily = FontFamily.Default)) {
            // split always returns at least one element, so parts[0] exists even for empty text.
            append(parts[0])
        }
        if (parts.size > 1) {
            withStyle(
                SpanStyle(
                    color = color,
                    fontWeight = FontWeight.Medium,
                    fontFamily = FontFamily.Monospace,
                    background = color.copy(alpha = 0.1f)
                )
            ) {
                // Padding spaces keep the tinted background off adjacent text; an unmatched
                // backtick styles everything after it.
                append(" ${parts[1]} ")
            }
            if (parts.size > 2) {
                append(parts[2])
            }
        }
    }

    Text(
        text = annotatedString,
        style = MaterialTheme.typography.bodyMedium,
        lineHeight = 20.sp,
        modifier = Modifier.padding(vertical = 4.dp)
    )
}
