/*
 * A titled, described entry whose click action defaults to doing nothing.
 */
package com.taltetia.plugin.sample.example.screen

data class ExampleItem(
    val title: String,
    val description: String,
    val onClick: () -> Unit = {}
)
