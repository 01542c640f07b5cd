/*
 * The two request methods; no other verb can be chosen.
 */
package com.lorretec;

/** The HTTP methods the HTTP layer sends. */
public enum HttpMethod {
    GET,
    POST
}
