/*
 * State for a single action: a loading flag plus optional success or error text.
 */
package app.devices

data class SimpleUiState(
    val loading: Boolean = false,
    val success: String? = null,
    val error: String? = null,
)
