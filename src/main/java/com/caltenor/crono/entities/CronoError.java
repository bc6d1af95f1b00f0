/*
 * Defines an application error that carries a numeric code, an optional message and an optional
 * wrapped Throwable. The codes are grouped by area: 1xxxxx connection, 2xxxxx parsing, 3xxxxx
 * login and peripherals, 4xxxxx downloads, 6xxxxx unzip, 7xxxxx database and 8xxxxx sync. The code
 * drives every lookup: hasError compares it with ERR_EMPTY, and toStringErrorCode turns it into a
 * fixed identifier that also serves as toString. humanReadableDescription turns a subset of codes
 * into localized text through a StringUtils resolved lazily from Koin.
 */
package com.caltenor.crono.entities;

import com.caltenor.common.R;
import com.caltenor.common.utils.StringUtils;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class CronoError extends Error {

    /**
     * Koin resolves StringUtils only when getValue is first called, and that happens only inside
     * humanReadableDescription for a listed code, so building or throwing a CronoError needs no
     * Koin lookup.
     */
    private final Lazy<StringUtils> stringUtils = KoinJavaComponent.inject(StringUtils.class);

    /**
     * The wrapped cause is kept apart from Throwable's own cause because no constructor passes it
     * to super, so getCause() returns null and stack traces don't show it.
     */
    Throwable info;

    /**
     * Public and mutable; the lookups below return their defaults unless this holds one of the
     * listed constants.
     */
    public int code;

    public CronoError(int code) {
        this.code = code;
    }

    public CronoError(int code, String message) {
        super(message);
        this.code = code;
    }

    public CronoError(int code, Throwable info) {
        this.info = info;
        this.code = code;
    }

    public CronoError(int code, Throwable info, String message) {
        super(message);
        this.code = code;
        this.info = info;
    }

    /** ERROR VALUES **/

    public static final int UNKNOWN = -1;

    /**
     * The leading zero makes this an octal literal, but its value is still 0, and that is the only
     * code hasError treats as no error.
     */
    public static final int ERR_EMPTY = 000000;
    /**
     * Shares the value 100005 with ERR_NOT_FOUND, so the two can't be told apart by code: both are
     * rendered as ErrorNotFoundWeb and described with the not-found string.
     */
    public static final int ERR_HTTP = 100005;
    // Connection and other
    public static final int ERR_CANT_CONNECT = 100001;
    public static final int ERR_CANCELLED_CONNECT_USER = 100002;
    public static final int ERR_LOCAL_SERVER_BUSY = 100003;
    public static final int ERR_CONNECTION_TIMEOUT = 100004;
    public static final int ERR_NOT_FOUND = 100005;
    public static final int ERR_CANNOT_CREATE_CLIENT = 100006;

    // Parsing
    public static final int ERR_PARSING = 200001;
    public static final int ERR_PARSING_NOT_CONTENT_SCHOOL_CLASSES = 200002;

    // Login
    public static final int ERR_LOGIN_USER_OR_PASS_WRONG = 300001;
    public static final int ERR_LOGIN_USER_WRONG_CONFIGURED_MORE_THAN_ONE_SCHOOL = 300002;
    public static final int ERR_LOGIN_INVALID_TOKEN = 300003;

    // Peripherals
    public static final int ERR_PERIPHERALS_WRONG_COMPANY_FOR_COUNTRY = 300010;
    public static final int ERR_PERIPHERALS_WRONG_COUNTRY = 300011;

    // Downloads
    public static final int ERR_FILE_NOT_FOUND = 400001;
    public static final int ERR_COPY_FILES = 400002;

    // Unzip
    public static final int ERR_UNZIP = 600001;

    // Database
    public static final int ERR_DATABASE = 700001;

    // SYNC SERVICE
    public static final int SYNC_PROCESSING_GENERAL_AND_USER_JSON = 800001;
    public static final int ERR_SYNC_GENERAL_JSON = 800002;
    public static final int ERR_SYNC_USER = 800003;


    /** INSTANCE ERROR **/

    public static CronoError createErrorEmpty() {
        // Code 0 makes hasError return false, which lets callers return a CronoError instance that
        // reports no error.
        return new CronoError(ERR_EMPTY);
    }

    public static CronoError createErrorHttp() {
        return new CronoError(ERR_HTTP);
    }

    public boolean hasError() {
        // Only ERR_EMPTY counts as no error, so UNKNOWN (-1) and any unlisted code return true.
        return code != ERR_EMPTY;
    }

    /** ENCODING ERROR **/

    public String toStringErrorCode(int error) {
        String result;

        // A switch allows only one case label per value, so ERR_HTTP (100005) lands on the
        // ERR_NOT_FOUND case here; the identifiers don't depend on the locale.
        switch (error) {
            case ERR_CANT_CONNECT:
                result = "CannotConnect";
                break;
            case ERR_CANCELLED_CONNECT_USER:
                result = "ConnectionCancelled";
                break;
            case ERR_DATABASE:
                result = "ErrorDataBase";
                break;
            case ERR_LOCAL_SERVER_BUSY:
                result = "ErrorLocalServerBusy";
                break;
            case ERR_CONNECTION_TIMEOUT:
                result = "ErrorConnectionTimeout";
                break;
            case ERR_LOGIN_INVALID_TOKEN:
                result = "InvalidTokenOrIP";
                break;
            case ERR_COPY_FILES:
                result = "ErrorCopyingFiles";
                break;
            case ERR_FILE_NOT_FOUND:
                result = "FileNotFound";
                break;
            case ERR_LOGIN_USER_OR_PASS_WRONG:
                result = "LoginUserOrPassWrong";
                break;
            case ERR_LOGIN_USER_WRONG_CONFIGURED_MORE_THAN_ONE_SCHOOL:
                result = "UserWrongConfiguredMoreThanOneSchool";
                break;
            case ERR_NOT_FOUND:
                result = "ErrorNotFoundWeb";
                break;
            case ERR_PARSING:
                result = "ErrorParsing";
                break;
            case ERR_PARSING_NOT_CONTENT_SCHOOL_CLASSES:
                result = "ErrorParsingNotContentSchoolClasses";
                break;
            case ERR_CANNOT_CREATE_CLIENT:
                result = "ErrorCannotCreateClient";
                break;
            case ERR_UNZIP:
                result = "FailUnzipFile";
                break;
            case ERR_PERIPHERALS_WRONG_COMPANY_FOR_COUNTRY:
                result = "PeripheralsWrongCompanyForCountry";
                break;
            case ERR_PERIPHERALS_WRONG_COUNTRY:
                result = "PeripheralsWrongCountry";
                break;
            // SYNC Process
            case ERR_SYNC_GENERAL_JSON:
                result = "ErrorSyncProcessingGeneralJSON";
                break;
            case ERR_SYNC_USER:
                result = "ErrorSyncProcessingUser";
                break;
            case SYNC_PROCESSING_GENERAL_AND_USER_JSON:
                result = "SyncProcessingGeneralAndUserJSON";
                break;
            // UNKNOWN, ERR_EMPTY and any unlisted code end up here; for example,
            // toStringErrorCode(0) returns CronoErrorUnknown.
            default:
                result = "CronoErrorUnknown";
        }

        return result;
    }

    @Override
    public String toString() {
        // Replaces Throwable.toString, so only the identifier is printed and any constructor
        // message is left out, including from stack-trace headers.
        return toStringErrorCode(this.code);
    }

    /** DECODING ERROR **/

    public String humanReadableDescription() {
        return humanReadableDescription(this.code);
    }

    public String humanReadableDescription(int error) {
        // Stays null for codes without a case, such as ERR_EMPTY, parsing, login, peripherals,
        // database and the two sync failure codes, so callers must handle a null description.
        String result = null;

        switch (error) {
            // Unknown
            case UNKNOWN:
                result = this.stringUtils.getValue().getCommonString(R.string.unknown_error);
                break;
            // Connections
            case ERR_CANT_CONNECT:
                result = this.stringUtils.getValue().getCommonString(R.string.error_cannot_connect);
                break;
            case ERR_CANCELLED_CONNECT_USER:
                result = this.stringUtils.getValue().getCommonString(R.string.connection_cancelled);
                break;
            case ERR_LOCAL_SERVER_BUSY:
                result = this.stringUtils.getValue().getCommonString(R.string.error_local_server_busy);
                break;
            case ERR_CONNECTION_TIMEOUT:
                result = this.stringUtils.getValue().getCommonString(R.string.error_timeout);
                break;
            case ERR_NOT_FOUND:
                result = this.stringUtils.getValue().getCommonString(R.string.error_not_found);
                break;
            case ERR_CANNOT_CREATE_CLIENT:
                result = this.stringUtils.getValue().getCommonString(R.string.error_cannot_create_client);
                break;
            // Downloads
            case ERR_FILE_NOT_FOUND:
                result = this.stringUtils.getValue().getCommonString(R.string.error_file_not_found);
                break;
            case ERR_COPY_FILES:
                result = this.stringUtils.getValue().getCommonString(R.string.error_copying_files);
                break;
            // Unzip
            case ERR_UNZIP:
                result = this.stringUtils.getValue().getCommonString(R.string.error_fail_unzip_file);
                break;
            // SYNC PROCESS
            case SYNC_PROCESSING_GENERAL_AND_USER_JSON:
                result = stringUtils.getValue().getCommonString(R.string.error_general_and_user_json);
                break;
            default:
                break;
        }
        return result;
    }
}
