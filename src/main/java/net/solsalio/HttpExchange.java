package net.solsalio;

import Q2.p_2;

import java.io.IOException;

import l4.w_2;
import l4.x_2;

import p4.j_2;

import y4.F;
import y4.H;

/**
 * One request and response exchange on a connection; writing request headers and reading response
 * headers can throw IOException.
 */
public interface HttpExchange {
    void cancel();

    j_2 connection();

    F createRequestBody(p_2 request, long contentLength);

    void finishRequest();

    void flushRequest();

    H openResponseBody(x_2 response);

    w_2 readResponseHeaders(boolean flag) throws IOException;

    long reportContentLength(x_2 response);

    void writeRequestHeaders(p_2 request) throws IOException;
}
