package push

import com.fenremex.vpn.data.AppConfig
import java.net.URI

/** The backend's host (from AppConfig.API_BASE_URL): push links may point only at it or its subdomains. */
object TranslationsFetcherHost {
    val HOST: String = URI(AppConfig.API_BASE_URL).host.lowercase()
}
