package app.network

/**
 * Signals that the user's session has expired.
 */
class SessionExpiredException(message: String = "Sessione scaduta") : Exception(message)
