package com.evritro.dbs.entity.request;

/**
 * Base of every request: the login token, kept statically and sent through its getter, so that
 * each request and each request extending this one carries it.
 */
public class BaseRequest {

    public static String token;

    public String getToken() {
        return token;
    }
}
