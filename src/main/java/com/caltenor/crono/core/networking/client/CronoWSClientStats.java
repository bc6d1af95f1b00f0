package com.caltenor.crono.core.networking.client;

import com.caltenor.crono.core.model.Server;
import com.caltenor.crono.core.utils.CompletionBlock;
import com.caltenor.crono.core.utils.CronoUtils;

import java.net.URL;

public class CronoWSClientStats extends CronoWSClient {

    public CronoWSClientStats(URL baseURL, Server type, long timeOut) {
        super(baseURL, type, timeOut);
    }

    /**
     * Posts the stats text to "/apistatmaster" with extra headers on the client's builder. "fecha"
     * holds the timestamp taken at call time, and the result is passed through unchanged.
     */
    public void uploadCaltenorBIJSONStats(String stats, CompletionBlock completionBlock) {
        addCommonHeaders();
        addIdentificationHeaders();

        this.requestBuilder.addHeader("Content-Type", "text/plain; charset=utf-8");
        this.requestBuilder.addHeader("clave", "android");
        this.requestBuilder.addHeader("Accept-Encoding", "gzip");
        this.requestBuilder.addHeader("version", "1.0");
        this.requestBuilder.addHeader("formato", "json");
        this.requestBuilder.addHeader("fecha", CronoUtils.currentTimestampString());

        String statsPath = "/apistatmaster";
        this.Post(statsPath, stats, JSON, (response, error) -> {
            completionBlock.onCompletion(response, error);
        });

    }
}
