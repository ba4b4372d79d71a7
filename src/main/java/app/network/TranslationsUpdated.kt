package app.network

import com.fenremex.vpn.data.TranslationsBundle

/**
 * Result variant that carries a translations bundle; toString prints only the bundle.
 */
data class TranslationsUpdated(val bundle: TranslationsBundle) : TranslationsResult {
    override fun toString(): String = "Updated(bundle=$bundle)"
}
