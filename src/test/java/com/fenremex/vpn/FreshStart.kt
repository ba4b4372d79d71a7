package com.fenremex.vpn

import androidx.lifecycle.ViewModelProvider
import org.junit.rules.ExternalResource

/**
 * Runs before the activity rule: the process-wide AndroidViewModelFactory is dropped. Android keeps
 * that factory, with the first Application it saw, for the life of the process; Robolectric makes a
 * new Application for each test, so without this a test's view models would get an earlier test's
 * application.
 */
class FreshStart : ExternalResource() {
    override fun before() {
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance")
            .apply { isAccessible = true }
            .set(null, null)
    }
}

/** The device's keystore and a fresh stand-in backend, up before Robolectric creates the application. */
fun deviceAndBackend() {
    HostKeyStore.install()
    Backend.fresh()
}
