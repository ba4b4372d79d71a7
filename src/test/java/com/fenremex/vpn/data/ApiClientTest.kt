package com.fenremex.vpn.data

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.network.ApiException
import app.network.SessionExpiredException
import app.network.TokenStore
import app.network.bootstrap
import com.fenremex.vpn.Backend
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The session jobs through ApiClient and TokenStore, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiClientTest {
    private val server = Backend.server
    private lateinit var tokens: TokenStore
    private lateinit var client: ApiClient

    @Before
    fun setUp() {
        server.setAccessTokenLifetimeSeconds(900)
        val context = ApplicationProvider.getApplicationContext<Application>()
        tokens = TokenStore(context)
        client = ApiClient(context, tokens)
    }

    private fun signIn() = runBlocking {
        val login = client.login("alice@example.com", "alice-secret-1", "test-device")
        tokens.saveTokens(login.accessToken, login.refreshToken)
    }

    /** The way MainViewModel asks for the account's state. */
    private suspend fun accountState() = client.run {
        ensureValidToken(minValiditySec = 180)
        retryWithRefresh { bootstrap() }
    }

    @Test
    fun signInThenBootstrapGivesTheAccountState() = runBlocking {
        signIn()
        val state = accountState()
        assertEquals("alice@example.com", state.user.email)
        assertTrue(state.entitlement.daysRemaining!! in 29..30)
    }

    @Test
    fun wrongPasswordCarriesTheServersError() = runBlocking {
        val error = runCatching { client.login("alice@example.com", "nope", "test-device") }.exceptionOrNull()
        assertEquals("Invalid email or password", (error as ApiException).message)
    }

    @Test
    fun expiredAccessTokenIsRefreshed() = runBlocking {
        signIn()
        val before = tokens.getValue("access_token")
        server.expireAllAccessTokens()
        assertEquals("alice@example.com", accountState().user.email)
        assertNotEquals(before, tokens.getValue("access_token"))
    }

    @Test
    fun refusedRefreshEndsTheSession() = runBlocking {
        signIn()
        server.expireAllAccessTokens()
        server.revokeRefreshTokens()
        val error = runCatching { accountState() }.exceptionOrNull()
        assertTrue(error is SessionExpiredException)
        assertFalse(tokens.isLoggedIn())
        assertNull(tokens.getValue("refresh_token"))
    }
}
