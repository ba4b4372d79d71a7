package com.fenremex.vpn

import stubs.server.StubServer

/**
 * The stand-in backend of the tests: a fresh one, with its seed state, for each test class
 * (deviceAndBackend), so no class depends on what another did to the accounts. It keeps the port of
 * the first one: the app reads its address (vpn.api.base) once per run.
 */
object Backend {
    lateinit var server: StubServer
        private set

    fun fresh() {
        val port = if (::server.isInitialized) server.port().also { server.stop() } else 0
        server = StubServer.start(port).also {
            System.setProperty("vpn.api.base", it.baseUrl())
            // Probes that would reach the internet (TlsLatencyProbe) reach the stand-in instead.
            System.setProperty("vpn.probe.host", "127.0.0.1")
            System.setProperty("vpn.probe.port", it.port().toString())
        }
    }
}
