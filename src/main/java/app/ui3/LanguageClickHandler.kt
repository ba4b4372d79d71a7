package app.ui3

/**
 * Click action of a language row (LanguageSettingsLambda). Mode 0: a row that is not the current
 * language passes its tag to onSelect; the selected row does nothing.
 */
class LanguageClickHandler(
    val selected: Boolean,
    val onSelect: Function1<String, Unit>,
    val tag: String,
    val mode: Int,
) : () -> Unit {
    override fun invoke() {
        if (!selected) onSelect(tag)
    }
}
