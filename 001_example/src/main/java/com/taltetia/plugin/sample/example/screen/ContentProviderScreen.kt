/*
 * Shows the books behind BOOKS_URI as a list and edits them in a bottom sheet. queryBooks turns
 * each cursor row into a Book, and loadBooks runs that query on the IO dispatcher and stores the
 * result in the books state. The screen loads once when it enters composition and again each time
 * the observer registered on BOOKS_URI fires. editingBook and showBottomSheet are shared by the
 * list items, the FAB and the sheet; a null editingBook opens the sheet with empty fields, and a
 * non-null one pre-fills them from that book.
 */
package com.taltetia.plugin.sample.example.screen

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.taltetia.core.utils.queryPlugin
import com.taltetia.core.utils.registerPluginObserver
import com.taltetia.plugin.sample.example.provider.Book
import com.taltetia.plugin.sample.example.provider.BookProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Collection URI used both for the query and for registering the observer, so a notification on it
 * reloads the same data that is shown.
 */
val BOOKS_URI: Uri = Uri.parse("content://${BookProvider.AUTHORITY}/books")

/**
 * Reads the rows in cursor order. A null cursor gives an empty list, because the loop condition is
 * false and use accepts a null receiver.
 */
private suspend fun queryBooks(context: Context) = context.contentResolver
    .queryPlugin(BOOKS_URI, null, null, null, null)
    .use { cursor ->
        buildList {
            while (cursor?.moveToNext() == true) {
                // Column indexes are looked up by name on every row. A missing _id, title or
                // author column throws IllegalArgumentException rather than reading the wrong
                // column.
                val id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"))
                val title = cursor.getString(cursor.getColumnIndexOrThrow("title"))
                val author = cursor.getString(cursor.getColumnIndexOrThrow("author"))
                add(Book(id, title, author))
            }
        }
    }

/**
 * Replaces the whole list in the caller's context once the IO query returns. A query that throws
 * skips the assignment, so the previous list stays on screen.
 */
private suspend fun loadBooks(context: Context, books: MutableState<List<Book>>) {
    books.value = withContext(Dispatchers.IO) { queryBooks(context) }
}

/**
 * The books in the plug-in's provider; the FAB adds one, tapping a book edits it, its icon deletes it. Every
 * change reaches the list through the observer.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ContentProviderScreen() {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val books = remember { mutableStateOf(emptyList<Book>()) }
    val editingBook = remember { mutableStateOf<Book?>(null) }
    val showBottomSheet = remember { mutableStateOf(false) }

    // Keyed on Unit, so the load runs once per entry into composition and not on every
    // recomposition.
    LaunchedEffect(Unit) { loadBooks(context, books) }
    DisposableEffect(context) {
        // The callback launches the reload in the screen's coroutine scope, so an unfinished
        // reload is cancelled when the screen leaves composition. The observer is built with a
        // Handler on the main looper.
        val observer = BooksObserver({ coroutineScope.launch { loadBooks(context, books) } }, Handler(Looper.getMainLooper()))
        context.contentResolver.registerPluginObserver(BOOKS_URI, true, observer)
        // Compose disposes this object when the context key changes or the screen leaves
        // composition.
        ObserverDisposable(context, observer)
    }

    Scaffold(
        topBar = ComposableSingletonsContentProviderScreen.topBar,
        floatingActionButton = {
            ExtendedFloatingActionButton(
                text = ComposableSingletonsContentProviderScreen.addBookText,
                icon = ComposableSingletonsContentProviderScreen.addBookIcon,
                onClick = {
                    editingBook.value = null
                    showBottomSheet.value = true
                }
            )
        }
    ) { padding ->
        LazyColumn(modifier = Modifier.fillMaxSize().padding(padding)) {
            // The list is read once per content pass, so count, keys and item content all index
            // the same list.
            val items = books.value
            val itemContent = BookItemContent(items, coroutineScope, context, editingBook, showBottomSheet)
            // Keys are Book ids, so ids must be unique within the list; LazyColumn throws on a
            // duplicate key.
            items(
                count = items.size,
                key = ItemKeyAt({ (it as Book).id }, items),
                contentType = ItemContentTypeAt(ItemsDefaultContentType, items),
            ) { index -> itemContent.invoke(this, index) }
        }
    }

    if (showBottomSheet.value) {
        // Because this remember sits inside the if, the fields are seeded from editingBook each
        // time the sheet opens. Typed text is dropped when the sheet closes.
        var title by remember { mutableStateOf(editingBook.value?.title ?: "") }
        var author by remember { mutableStateOf(editingBook.value?.author ?: "") }
        // Dismissing only hides the sheet; nothing is saved.
        ModalBottomSheet(onDismissRequest = { showBottomSheet.value = false }) {
            Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                OutlinedTextField(
                    value = title, onValueChange = { title = it }, modifier = Modifier.fillMaxWidth(),
                    label = ComposableSingletonsContentProviderScreen.titleLabel,
                    leadingIcon = ComposableSingletonsContentProviderScreen.titleLeadingIcon,
                )
                OutlinedTextField(
                    value = author, onValueChange = { author = it }, modifier = Modifier.fillMaxWidth(),
                    label = ComposableSingletonsContentProviderScreen.authorLabel,
                    leadingIcon = ComposableSingletonsContentProviderScreen.authorLeadingIcon,
                )
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    OutlinedButton(
                        onClick = { showBottomSheet.value = false },
                        content = ComposableSingletonsContentProviderScreen.cancelButtonContent
                    )
                    // Runs on the IO dispatcher in the screen's scope. saveBook receives the two
                    // state holders themselves, not their current values.
                    Button(onClick = {
                        coroutineScope.launch(Dispatchers.IO) {
                            saveBook(context, title, author, editingBook, showBottomSheet)
                        }
                    }) { Text("保存") }
                }
            }
        }
    }
}

/**
 * The row calls onClick when tapped and onDelete from its trailing icon; the caller decides what
 * each one does.
 */
@Composable
fun BookListItem(book: Book, onClick: () -> Unit, onDelete: () -> Unit) {
    ListItem(
        headlineContent = { Text(book.title) },
        supportingContent = { Text(book.author) },
        leadingContent = ComposableSingletonsContentProviderScreen.bookItemIcon,
        trailingContent = { IconButton(onClick = onDelete, content = ComposableSingletonsContentProviderScreen.deleteIcon) },
        modifier = Modifier.clickable(onClick = onClick),
    )
}
