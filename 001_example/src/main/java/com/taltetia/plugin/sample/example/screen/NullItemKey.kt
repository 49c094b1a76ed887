/*
 * A key function that ignores its argument and returns null for every item.
 */
package com.taltetia.plugin.sample.example.screen

object NullItemKey : (Any?) -> Any? {
    override fun invoke(data: Any?): Nothing? = null
}
