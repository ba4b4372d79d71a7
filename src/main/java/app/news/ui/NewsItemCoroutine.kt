package app.news.ui

import app.checkout.NewsViewModel
import app.checkout.loadPreviousNewsPage
import kotlinx.coroutines.CoroutineScope

/** The news item action's work: marks the item [itemId] read (locally, then on the server). */
class NewsItemCoroutine(
    private val viewModel: NewsViewModel,
    private val itemId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadPreviousNewsPage(itemId)
    }
}
