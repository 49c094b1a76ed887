package com.taltetia.plugin.sample.example.screen

import android.content.Context
import androidx.compose.runtime.MutableState
import com.taltetia.core.utils.queryPlugin
import com.taltetia.plugin.sample.example.provider.Book
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun queryBooks(context: Context) = context.contentResolver
    .queryPlugin(BOOKS_URI, null, null, null, null)
    .use { cursor ->
        buildList {
            // A null cursor yields an empty list; use closes the cursor even when a missing column
            // throws.
            while (cursor?.moveToNext() == true) {
                val id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"))
                val title = cursor.getString(cursor.getColumnIndexOrThrow("title"))
                val author = cursor.getString(cursor.getColumnIndexOrThrow("author"))
                add(Book(id, title, author))
            }
        }
    }

private suspend fun loadBooks(context: Context, books: MutableState<List<Book>>) {
    // Query runs on IO; state is written back on the caller's context.
    books.value = withContext(Dispatchers.IO) { queryBooks(context) }
}
