package com.caltenor.utils;

import java.security.SecureRandom;
import java.util.UUID;

public class CronoSecurityUtil {

    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * A random UUID string, e.g. "3f1c2a9e-...".
     */
    public static String generateUUID() {
        return UUID.randomUUID().toString();
    }

    /**
     * A random non-negative int, for identifiers that only need to differ between runs.
     */
    public static int generateIdentificationLessStrong() {
        return RANDOM.nextInt(Integer.MAX_VALUE);
    }
}
