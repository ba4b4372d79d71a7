/*
 * Declares what one HTTP exchange must supply over an okhttp RealConnection: writing request
 * headers, a body Sink sized by contentLength, flushing and finishing the request, reading
 * response headers, opening the body as an okio Source, reporting content length, and cancelling.
 */
package net.solsalio;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.connection.RealConnection;

import okio.Sink;
import okio.Source;

public interface HttpExchange {
    void cancel();

    RealConnection connection();

    Sink createRequestBody(Request request, long contentLength);

    void finishRequest();

    void flushRequest();

    Source openResponseBody(Response response);

    Response.Builder readResponseHeaders(boolean flag) throws IOException;

    long reportContentLength(Response response);

    void writeRequestHeaders(Request request) throws IOException;
}
