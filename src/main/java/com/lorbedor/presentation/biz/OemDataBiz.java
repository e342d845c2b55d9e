/*
 * Holds default server base addresses for each build variant as constants, with no logic. Most
 * variants come as a triple on one server: HOST is the web root, API adds "/api/" and UPLOAD adds
 * "/file/app/upload". A few variants define only some of these, or put the API on a separate host.
 */
package com.lorbedor.presentation.biz;

public class OemDataBiz {
    /**
     * This default pair uses a separate API host, and neither value ends in a slash, unlike the
     * triples below.
     */
    public static final String HOST_LORBEDOR_DEFAULT = "https://www.vendor.example";
    public static final String API_LORBEDOR_DEFAULT = "https://api.vendor.example";

    /**
     * Port 443 is written out in all three strings. The API and upload values are the host string
     * plus a fixed suffix.
     */
    public static final String HOST_JKXX_DEFAULT = "https://customer-e.example:443";
    public static final String API_JKXX_DEFAULT = "https://customer-e.example:443/api/";
    public static final String UPLOAD_JKXX_DEFAULT = "https://customer-e.example:443/file/app/upload";

    public static final String HOST_MEIHUA_DEFAULT = "https://app.customer-g.example:443";
    public static final String API_MEIHUA_DEFAULT = "https://app.customer-g.example:443/api/";
    public static final String UPLOAD_MEIHUA_DEFAULT = "https://app.customer-g.example:443/file/app/upload";

    public static final String HOST_ALAB_DEFAULT = "https://customer-a.example:443";
    public static final String API_ALAB_DEFAULT = "https://customer-a.example:443/api/";
    public static final String UPLOAD_ALAB_DEFAULT = "https://customer-a.example:443/file/app/upload";

    /**
     * Here the server root sits under a path prefix, so the API and upload suffixes follow that
     * prefix rather than the bare host.
     */
    public static final String HOST_IRESEARCH_DEFAULT = "https://www.customer-d.example:443/oas";
    public static final String API_IRESEARCH_DEFAULT = "https://www.customer-d.example:443/oas/api/";
    public static final String UPLOAD_IRESEARCH_DEFAULT = "https://www.customer-d.example:443/oas/file/app/upload";

    public static final String HOST_SHT_DEFAULT = "https://oa.customer-h.example:443";
    public static final String API_SHT_DEFAULT = "https://oa.customer-h.example:443/api/";
    public static final String UPLOAD_SHT_DEFAULT = "https://oa.customer-h.example:443/file/app/upload";

    /**
     * Like the default pair: the API is on a separate host, there is no upload entry and there is
     * no trailing slash.
     */
    public static final String HOST_ZHIDAO_DEFAULT = "https://www.customer-k.example";
    public static final String API_ZHIDAO_DEFAULT = "https://api.customer-k.example";

    /**
     * This triple mixes naming: the HOST and UPLOAD constants lack the underscore before DEFAULT
     * that the API constant has, so references must use the names exactly as written.
     */
    public static final String HOST_ZHIDAO_PLATFORMDEFAULT = "https://pro.customer-k.example";
    public static final String API_ZHIDAO_PLATFORM_DEFAULT = "https://pro.customer-k.example/api/";
    public static final String UPLOAD_ZHIDAO_PLATFORMDEFAULT = "https://pro.customer-k.example/file/app/upload";

    public static final String HOST_LCP_DEFAULT = "https://lcpprod.customer-f.example:443/lowcode";
    public static final String API_LCP_DEFAULT = "https://lcpprod.customer-f.example:443/lowcode/api/";
    public static final String UPLOAD_LCP_DEFAULT = "https://lcpprod.customer-f.example:443/lowcode/file/app/upload";

    /**
     * This inner variant uses plain http on port 80, in contrast to the https triple above it.
     */
    public static final String HOST_LCP_INNER_DEFAULT = "http://lcp.customer-f.example:80/lowcode";
    public static final String API_LCP_INNER_DEFAULT = "http://lcp.customer-f.example:80/lowcode/api/";
    public static final String UPLOAD_LCP_INNER_DEFAULT = "http://lcp.customer-f.example:80/lowcode/file/app/upload";

    public static final String HOST_WALMART_DEFAULT = "https://lcap.customer-i.example";
    public static final String API_WALMART_DEFAULT = "https://lcap.customer-i.example/api/";
    public static final String UPLOAD_WALMART_DEFAULT = "https://lcap.customer-i.example/file/app/upload";

    /**
     * This inner triple is on a different domain from the triple above, but keeps the same path
     * suffixes.
     */
    public static final String HOST_WALMART_INNER_DEFAULT = "https://lcap.customer-j.example";
    public static final String API_WALMART_INNER_DEFAULT = "https://lcap.customer-j.example/api/";
    public static final String UPLOAD_WALMART_INNER_DEFAULT = "https://lcap.customer-j.example/file/app/upload";

    /**
     * No upload address is defined for this variant.
     */
    public static final String HOST_GYJM_DEFAULT = "https://cube.customer-b.example";
    public static final String API_GYJM_DEFAULT = "https://cube.customer-b.example/api/";

    /**
     * This triple points at a raw IP address over plain http on a non-standard port.
     */
    public static final String HOST_YXT_DEFAULT = "http://203.0.113.10:18880";
    public static final String API_YXT_DEFAULT = "http://203.0.113.10:18880/api/";
    public static final String UPLOAD_YXT_DEFAULT = "http://203.0.113.10:18880/file/app/upload";

    /**
     * Only an API address exists for this variant, with no host or upload constant.
     */
    public static final String API_XYZG_DEFAULT = "https://xyzgapi.vendor.example";

    /**
     * The web and API hosts differ here, and the API value has no trailing slash.
     */
    public static final String HOST_HAFU_DEFAULT = "https://work.customer-c.example";
    public static final String API_HAFU_DEFAULT = "https://work-api.customer-c.example";
}
