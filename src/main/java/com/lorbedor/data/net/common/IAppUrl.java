package com.lorbedor.data.net.common;

/**
 * Where the API lives: Retrofit's base URL and the host that the request interceptor rewrites.
 */
public interface IAppUrl {

    /**
     * The API base address, ending with "/" (e.g. "https://host/api/").
     */
    String getHttpHostAddress();
}
