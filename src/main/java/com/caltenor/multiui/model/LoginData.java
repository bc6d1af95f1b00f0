/*
 * Carries the outcome of a login as an immutable value: the constructor sets all six fields once
 * and only getters expose them, so any change needs a new instance.
 */
package com.caltenor.multiui.model;

public class LoginData {

    /**
     * Shared fallback for a failed login: not logged in, code "L000", user id 0, and an empty
     * token and IP.
     */
    public static final LoginData DEFAULT = new LoginData(false, "L000", "Uknown error", 0, "", "");

    private boolean logged;
    private String errorCode;
    private String errorMessage;
    private long userId;
    private String token;
    private String ip;

    /**
     * No argument is checked; nulls are stored as given.
     */
    public LoginData(boolean logged, String errorCode, String errorMessage, long userId, String token, String ip){
        this.logged = logged;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.userId = userId;
        this.token = token;
        this.ip = ip;
    }

    public boolean isLogged() {
        return logged;
    }

    public String getErrorCode() {
        return this.errorCode;
    }

    public String getErrorMessage() {
        return this.errorMessage;
    }

    public long getUserId() {
        return this.userId;
    }

    public String getToken() {
        return this.token;
    }

    public String getIP() {
        return this.ip;
    }

}
