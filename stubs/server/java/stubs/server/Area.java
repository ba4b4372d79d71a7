// Part of the stand-in backend (see StubServer): one area of the app's calls, kept in its own file.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

/** Answers the calls of its area; null for a path it doesn't serve. */
public interface Area {
    StubServer.Reply route(String method, String path, HttpExchange exchange) throws IOException;
}
