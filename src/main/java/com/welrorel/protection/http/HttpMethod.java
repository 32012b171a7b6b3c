package com.welrorel.protection.http;

/**
 * The request methods the protection client sends; the name is the HTTP method.
 */
public enum HttpMethod {
    GET,
    POST
}
