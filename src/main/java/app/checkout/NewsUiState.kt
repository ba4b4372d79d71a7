/*
 * Screen state for news: a loading flag and the last fetched feed, which is null until the first
 * load.
 */
package app.checkout

import com.fenremex.vpn.data.NewsFeedResponse

data class NewsUiState(
    val loading: Boolean = false,
    val feed: NewsFeedResponse? = null,
)
