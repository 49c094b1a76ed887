/*
 * Renders a string in which backtick-delimited spans look like inline code. The string is split on
 * backticks: even-indexed parts get the plain style, and odd-indexed parts get medium-weight
 * monospace on a 10%-alpha tint of the same color.
 */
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
 * Every backtick pair is styled: "call `foo()` now" gives ["call ", "foo()", " now"], with each odd part
 * shown as code.
 */
@Composable
fun CodeSnippetText(text: String, color: Color) {
    // 简单将 `` 包裹的内容渲染为 Inline Code 样式
    val parts = text.split("`")
    val annotatedString = buildAnnotatedString {
        parts.forEachIndexed { index, part ->
            if (index % 2 == 0) {
                withStyle(SpanStyle(color = color, fontFamily = FontFamily.Default)) {
                    append(part)
                }
            } else {
                withStyle(
                    SpanStyle(
                        color = color,
                        fontWeight = FontWeight.Medium,
                        fontFamily = FontFamily.Monospace,
                        background = color.copy(alpha = 0.1f)
                    )
                ) {
                    // The padding spaces sit inside the styled span, so the tint covers them as
                    // well; "``" becomes an empty part shown as two tinted spaces.
                    append(" $part ")
                }
            }
        }
    }

    // The fixed 20.sp line height replaces the one from bodyMedium.
    Text(
        text = annotatedString,
        style = MaterialTheme.typography.bodyMedium,
        lineHeight = 20.sp,
        modifier = Modifier.padding(vertical = 4.dp)
    )
}
