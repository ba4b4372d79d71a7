package app.network

import android.content.Context
import app.news.ui.getDefaultServerOption
import app.vpn.CatalogRepository
import app.vpn.VpnServerOption

class ServerOptionStore(context: Context) {
    private val prefs = context.applicationContext
        .getSharedPreferences("vpn_server_option_prefs", Context.MODE_PRIVATE)

    /**
     * Ritorna l'opzione selezionata, o il default del catalogo se l'id salvato non è più valido
     * oppure la chiave non è mai stata scritta.
     */
    fun getOption(): VpnServerOption {
        // A blank id, or one the catalog doesn't return, falls back to the unsaved default.
        val saved = prefs.getString(KEY_SELECTED_OPTION, null)
            ?.takeIf { it.isNotBlank() }
            ?.let(CatalogRepository::getOption)
        return saved ?: getDefaultServerOption()
    }

    fun setOption(option: VpnServerOption) {
        // Only the apiId is stored; the option is rebuilt from the catalog on read.
        prefs.edit().putString(KEY_SELECTED_OPTION, option.apiId).apply()
    }

    private companion object {
        const val KEY_SELECTED_OPTION = "selected_option"
    }
}
