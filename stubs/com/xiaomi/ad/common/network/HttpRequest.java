package com.xiaomi.ad.common.network;

import java.util.ArrayList;
import java.util.List;

import f.e.a.a.network.NameValuePair;

/**
 * Stand-in for the network library's request: url, headers, method, body params and tag.
 * A path without a scheme is resolved against the system property "ad.server.url"
 * (for example http://127.0.0.1:8080, where the stand-in server in stubs/ runs).
 */
public class HttpRequest {
    public enum Method {
        GET, POST
    }

    private final String url;
    private final String tag;
    private Method method = Method.GET;
    private final List<NameValuePair> headers = new ArrayList<>();
    private final List<NameValuePair> params = new ArrayList<>();

    private HttpRequest(String url, String tag) {
        this.url = url;
        this.tag = tag;
    }

    public static HttpRequest c(String url, String tag) {
        String base = System.getProperty("ad.server.url");
        if (base != null && !url.contains("://")) {
            url = base.replaceAll("/+$", "") + "/" + url.replaceAll("^/+", "");
        }
        return new HttpRequest(url, tag);
    }

    public String a() {
        return url;
    }

    public List<NameValuePair> b() {
        return headers;
    }

    public Method c() {
        return method;
    }

    public List<NameValuePair> d() {
        return params;
    }

    public String e() {
        return tag;
    }

    public void a(Method method) {
        this.method = method;
    }

    /** Sets a header, replacing one of the same name. */
    public void a(String name, String value) {
        for (int i = headers.size() - 1; i >= 0; i--) {
            if (headers.get(i).getName().equalsIgnoreCase(name)) {
                headers.remove(i);
            }
        }
        headers.add(new NameValuePair(name, value));
    }

    /** Adds a header. */
    public void b(String name, String value) {
        headers.add(new NameValuePair(name, value));
    }

    @Override
    public String toString() {
        return method + " " + url + " " + headers;
    }
}
