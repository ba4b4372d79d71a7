/*
 * Keeps the access and refresh tokens, a device id and a device-slot flag in an encrypted
 * SharedPreferences file, mirroring each write in an in-memory map. Opening the store is tried
 * twice, with the file deleted in between. If both attempts fail, prefs stays null and every value
 * lives only in memory for the life of the process. Reads prefer the encrypted store and fall back
 * to the map; writes update the map first and then the store.
 */
package app.network

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import app.logging.AppLogger
import java.util.UUID

/**
 * Persists auth tokens with encryption.
 *
 * Uses [EncryptedSharedPreferences] with a master key. If the encrypted store
 * can't be opened, tokens are kept in memory only.
 */
class TokenStore(context: Context) {
    private val context = context.applicationContext
    /**
     * Null only when both the first open and the open after the reset threw.
     */
    internal val prefs: SharedPreferences? = try {
        val masterKey = MasterKey.Builder(this.context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()
        EncryptedSharedPreferences.create(
            this.context,
            "vpn_auth",
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            ,
        )
    } catch (e: Exception) {
        // Reset the store once and retry.
        AppLogger.logError(
            "TokenStore: encrypted store unavailable, retrying after reset (${e.message})", e,
        )
        // Deleting the file discards everything stored, the tokens and device id included. The
        // user is then logged out, and getDeviceId will create a new id.
        runCatching { this.context.deleteSharedPreferences("vpn_auth") }
        runCatching {
            val masterKey = MasterKey.Builder(this.context)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build()
            EncryptedSharedPreferences.create(
                this.context,
                "vpn_auth",
                masterKey,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
            )
        }.getOrElse {
            AppLogger.logError(
                "TokenStore: encrypted store permanently unavailable — tokens in-memory only",
                it,
            )
            null
        }
    }

    /**
     * Fallback in-memory cache per permette l'uso temporaneo
     * se SharedPreferences fallisce. Non persistente tra restart.
     */
    internal val memoryCache = hashMapOf<String, String>()

    /**
     * Memory is written before the store, so the tokens can be read this session even when prefs
     * is null or the write throws.
     */
    fun saveTokens(accessToken: String, refreshToken: String) {
        // Sempre cache in memoria
        memoryCache["access_token"] = accessToken
        memoryCache["refresh_token"] = refreshToken

        val p = prefs
        if (p == null) {
            AppLogger.logWarning("TokenStore: no encrypted store; tokens kept in-memory only (session only)")
            return
        }
        try {
            val editor = p.edit()
            editor.putString("access_token", accessToken)
            editor.putString("refresh_token", refreshToken)
            editor.apply()
        } catch (e: Exception) {
            AppLogger.logError("TokenStore write failed", e)
        }
    }

    fun getValue(key: String): String? =
        try {
            // A value in the store wins; memory is used only when the store lacks the key or the
            // read throws.
            prefs?.getString(key, null) ?: memoryCache[key]
        } catch (e: Exception) {
            AppLogger.logError("TokenStore read failed ($key)", e)
            memoryCache[key]
        }

    /**
     * Both tokens must be non-blank, so a stored access token with an empty refresh token counts
     * as logged out.
     */
    fun isLoggedIn(): Boolean =
        !getValue("access_token").isNullOrBlank() && !getValue("refresh_token").isNullOrBlank()

    /**
     * Reads the store once at warm-up, so opening and decrypting it does not fall on the first
     * request.
     */
    fun preload() {
        getValue("access_token")
    }

    fun markDeviceSlotBound() {
        // The in-memory flag is the string "1", while the store keeps a boolean.
        memoryCache["device_slot_bound"] = "1"
        val p = prefs
        if (p == null) {
            AppLogger.logWarning("TokenStore: no encrypted store; tokens kept in-memory only (session only)")
            return
        }
        try {
            val editor = p.edit()
            editor.putBoolean("device_slot_bound", true)
            editor.apply()
        } catch (e: Exception) {
            AppLogger.logError("TokenStore write failed", e)
        }
    }

    fun clear() {
        // Read before anything is wiped, so the device id survives logout in both memory and the
        // store.
        val preservedDeviceId = getValue("device_id")
        // Cancella cache memoria
        memoryCache.remove("access_token")
        memoryCache.remove("refresh_token")
        memoryCache.remove("device_slot_bound")
        if (preservedDeviceId != null) {
            memoryCache["device_id"] = preservedDeviceId
        }

        val p = prefs
        if (p == null) {
            AppLogger.logWarning("TokenStore: no encrypted store; tokens kept in-memory only (session only)")
            return
        }
        try {
            val editor = p.edit()
            // SharedPreferences applies clear before any puts in the same editor, so the device id
            // put below is kept.
            editor.clear()
            preservedDeviceId?.let { editor.putString("device_id", it) }
            editor.apply()
        } catch (e: Exception) {
            AppLogger.logError("TokenStore write failed", e)
        }
    }

    fun getDeviceId(): String {
        val existing = getValue("device_id")
        if (!existing.isNullOrBlank()) return existing

        // A random UUID is created on first need. With no store it lasts only until the process
        // ends, so each launch gets a new id.
        val newId = UUID.randomUUID().toString()
        // Salva in cache memoria
        memoryCache["device_id"] = newId

        val p = prefs
        if (p == null) {
            AppLogger.logWarning("TokenStore: no encrypted store; tokens kept in-memory only (session only)")
            return newId
        }
        try {
            val editor = p.edit()
            editor.putString("device_id", newId)
            editor.apply()
        } catch (e: Exception) {
            AppLogger.logError("TokenStore write failed", e)
        }
        // The new id is returned even if saving it failed; only the memory copy then keeps it
        // stable.
        return newId
    }
}
