package com.fenremex.vpn

import stubs.server.StubServer

/** One stand-in backend for the whole test run; the app is pointed at it through vpn.api.base. */
object Backend {
    val server: StubServer by lazy {
        StubServer.start(0).also {
            System.setProperty("vpn.api.base", it.baseUrl())
            // Probes that would reach the internet (TlsLatencyProbe) reach the stand-in instead.
            System.setProperty("vpn.probe.host", "127.0.0.1")
            System.setProperty("vpn.probe.port", it.port().toString())
        }
    }
}
