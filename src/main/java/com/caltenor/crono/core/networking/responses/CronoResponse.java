/*
 * Pairs an OkHttp Response with an arbitrary payload object. The single-argument constructors
 * leave the other field null, and getHTTPStatusCode copes with a missing response.
 */
package com.caltenor.crono.core.networking.responses;

import okhttp3.Response;

public class CronoResponse {

    // Members
    public Response response;
    public Object data;

    public CronoResponse(Response response, Object data)
    {
        this.response = response;
        this.data = data;
    }
    public CronoResponse(Response response)
    {
        this.response = response;
    }
    public CronoResponse(Object data)
    {
        this.data = data;
    }

    /**
     * Returns 0 instead of throwing when no response is attached, as with an instance built by the
     * data-only constructor.
     */
    public int getHTTPStatusCode()
    {
        int returnValue = 0;
        if (this.response != null) {
            returnValue = this.response.code();
        }
        return returnValue;
    }

    public String getUrlAbsoluteString()
    {
        String urlAbsoluteString = "<TODO response.URLResponse.URL.absoluteString>";
        return urlAbsoluteString;
    }

    // Getters/Setters


    public Response getResponse() {
        return response;
    }

    public void setResponse(Response response) {
        this.response = response;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
