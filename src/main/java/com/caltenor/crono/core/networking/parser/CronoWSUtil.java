/*
 * Builds URL query strings from maps.
 */
package com.caltenor.crono.core.networking.parser;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class CronoWSUtil {

    /**
     * Query string of the map, keys and values URL-encoded in UTF-8: {force=1} gives "force=1".
     */
    public static String urlEncodeUTF8(Map<?, ?> params) {
        StringBuilder query = new StringBuilder();
        // Pairs appear in the map's iteration order. An empty map gives "".
        for (Map.Entry<?, ?> entry : params.entrySet()) {
            if (query.length() > 0) {
                query.append('&');
            }
            // String.valueOf turns a null key or value into the text "null". URLEncoder writes a
            // space as "+".
            query.append(encode(String.valueOf(entry.getKey())))
                    .append('=')
                    .append(encode(String.valueOf(entry.getValue())));
        }
        return query.toString();
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every JVM must support, so this branch is not reached in
            // practice.
            throw new IllegalStateException(e);
        }
    }
}
