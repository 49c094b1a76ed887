/*
 * Writes a book's title and author through the content resolver, updating editingBook's row when
 * it is set and inserting a new row otherwise, then closes the bottom sheet on the main thread.
 */
package com.taltetia.plugin.sample.example.screen

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import androidx.compose.runtime.MutableState
import com.taltetia.core.utils.insertPlugin
import com.taltetia.core.utils.updatePlugin
import com.taltetia.plugin.sample.example.provider.Book
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveBook(
    context: Context,
    title: String,
    author: String,
    editingBook: MutableState<Book?>,
    showBottomSheet: MutableState<Boolean>
) {
    val values = ContentValues().apply {
        put("title", title)
        put("author", author)
    }

    if (editingBook.value != null) {
        val uri = ContentUris.withAppendedId(BOOKS_URI, editingBook.value!!.id)
        context.contentResolver.updatePlugin(uri, values, null, null)
    } else {
        context.contentResolver.insertPlugin(BOOKS_URI, values)
    }
    // Switches to Main for the state write because the caller may run this function on a
    // background dispatcher.
    withContext(Dispatchers.Main) {
        showBottomSheet.value = false
    }
}
