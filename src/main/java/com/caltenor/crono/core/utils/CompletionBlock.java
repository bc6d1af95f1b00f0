package com.caltenor.crono.core.utils;

import com.caltenor.crono.core.networking.responses.CronoResponse;
import com.caltenor.crono.entities.CronoError;

/**
 * Result of a request: the response, and an error or null on success.
 */
public interface CompletionBlock {
    void onCompletion(CronoResponse response, CronoError error);
}
