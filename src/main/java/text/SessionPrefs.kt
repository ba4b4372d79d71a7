package text

import android.content.SharedPreferences

/**
 * Holds the "vpn_session" preferences, set by the application at start.
 */
class SessionPrefs {
    var prefs: SharedPreferences? = null
}
