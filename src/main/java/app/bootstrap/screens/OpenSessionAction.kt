package app.bootstrap.screens

import J.b0_2
import J.c0_2

suspend fun b0_2.openSessionAction() {
    // Always sends Open, passing this receiver as the first argument.
    b0_2.a(this, c0_2.Open)
}
