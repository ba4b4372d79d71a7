/*
 * Stores a location choice as a type tag plus an optional id in its own SharedPreferences file,
 * and rebuilds the matching LocationItem on read.
 */
package app.network

import android.content.Context
import app.news.ui.getDefaultServerOption
import app.vpn.AutoSelection
import app.vpn.Continent
import app.vpn.Country
import app.vpn.LocationItem
import app.vpn.Server

/**
 * Persists the user's region selection (auto, continent, country or server).
 *
 * Backed by SharedPreferences via [Context] for persistent, device-level storage.
 */
class RegionStore(context: Context) {
    private val prefs = context.applicationContext
        .getSharedPreferences("vpn_region_prefs", Context.MODE_PRIVATE)

    fun getSelection(): LocationItem {
        val type = prefs.getString(KEY_TYPE, "auto") ?: "auto"
        val id = prefs.getString(KEY_ID, null)
        // A known type with no id gets a fixed default: continent "europe", country "DE", and for
        // server the apiId of getDefaultServerOption(). Any other tag, including the default
        // "auto", gives AutoSelection.
        return when (type) {
            "continent" -> Continent(id = id ?: "europe")
            "country" -> Country(code = id ?: "DE")
            "server" -> Server(optionId = id ?: 
                getDefaultServerOption().apiId)
            else -> AutoSelection
        }
    }

    fun setSelection(item: LocationItem) {
        val editor = prefs.edit()
        when (item) {
            // Auto clears the id. The other branches overwrite both keys in one editor, so tag and
            // id stay paired.
            AutoSelection -> editor.putString(KEY_TYPE, "auto").remove(KEY_ID)
            is Continent -> editor.putString(KEY_TYPE, "continent").putString(KEY_ID, item.id)
            is Country -> editor.putString(KEY_TYPE, "country").putString(KEY_ID, item.code)
            is Server -> editor.putString(KEY_TYPE, "server").putString(KEY_ID, item.optionId)
        }
        editor.apply()
    }

    private companion object {
        const val KEY_TYPE = "region_type"
        const val KEY_ID = "region_id"
    }
}
