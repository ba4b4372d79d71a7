/*
 * Stores one VPN config (protocol, payload and option id) in encrypted preferences keyed by a
 * MasterKey. A config counts as saved only when payload and protocol are both non-blank, and
 * matches also requires the same option id and protocol.
 */
package app.network

import android.content.Context
import androidx.core.content.edit
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

class VpnConfigStore(context: Context) {
    val prefs = EncryptedSharedPreferences.create(
        context,
        "vpn_config",
        MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build(),
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )

    val protocol: String? get() = prefs.getString("protocol", null)

    fun hasSavedConfig(): Boolean =
        !prefs.getString("payload", null).isNullOrBlank() && !protocol.isNullOrBlank()

    fun matches(optionId: String, protocol: String): Boolean =
        hasSavedConfig() && prefs.getString("option_id", null) == optionId && this.protocol == protocol

    fun save(protocolName: String?, payload: String?, optionId: String?) {
        // commit = true writes synchronously. A null argument removes its key, and profile_id is
        // always removed, so saving a null payload makes hasSavedConfig return false.
        prefs.edit(commit = true) {
            putString("protocol", protocolName)
            putString("payload", payload)
            putString("profile_id", null)
            putString("option_id", optionId)
            putLong("saved_at_ms", System.currentTimeMillis())
        }
    }

    fun clear() {
        prefs.edit(commit = true) { clear() }
    }
}
