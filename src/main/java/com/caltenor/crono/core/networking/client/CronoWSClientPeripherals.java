/*
 * Fetches the peripherals configuration for a country and company by posting a form, and downloads
 * a peripherals file to a local path. getPeripheralsForCountryId reads the response body once and
 * checks it for a login-style error. It then parses the body into a ConfigurationPeripherals,
 * which replaces the raw body in the response handed to the caller.
 */
package com.caltenor.crono.core.networking.client;

import com.caltenor.crono.core.logger.CronoLogManager;
import com.caltenor.crono.core.model.ConfigurationPeripherals;
import com.caltenor.crono.core.model.Server;
import com.caltenor.crono.core.networking.parser.CronoUtilParserJSON;
import com.caltenor.crono.core.networking.responses.CronoResponse;
import com.caltenor.crono.core.utils.CompletionBlock;
import com.caltenor.crono.core.utils.CompletionFileBlock;
import com.caltenor.crono.core.utils.ProgressBlock;
import com.caltenor.crono.entities.CronoError;

import java.io.IOException;
import java.net.URL;

import okhttp3.FormBody;
import okhttp3.ResponseBody;

public class CronoWSClientPeripherals extends CronoWSClient {

    public CronoWSClientPeripherals(URL baseURL, Server type, long timeOut) {
        super(baseURL, type, timeOut);
    }

    public void getPeripheralsForCountryId(Long countryId, Long companyId, String token, final CompletionBlock completionBlock) {
        final String path;

        // A null token is sent as an empty "t" field. countryId and companyId get no such guard,
        // so a null one throws NullPointerException in toString().
        if (token == null) {
            token = "";
        }

        FormBody body = new FormBody.Builder().add("country_id", countryId.toString())
                .add("empresa_id", companyId.toString())
                .add("p", "127.0.0.1")
                .add("source", "T.DV4A")
                .add("last_id", "1")
                .add("t", token)
                .build();

        addIdentificationHeaders();
        addCommonHeaders();

        // External servers take the "/source/ws" prefix on the endpoint.
        if (this.server.isExternal()) {
            path = "/source/ws/uno_wsj_noticia_config.php";
        } else {
            path = "/uno_wsj_noticia_config.php";
        }

        CronoLogManager.sharedInstance().debug("[PERIPHERALS] Consulta de periféricos[" + path + "] pais: " + countryId + " empresa: " + companyId);

        this.Post(path, body, new CompletionBlock() {
            @Override
            public void onCompletion(CronoResponse cronoResponse, CronoError cronoError) {
                if (cronoError != null) {
                    completionBlock.onCompletion(cronoResponse, cronoError);
                } else {
                    try {
                        // OkHttp's ResponseBody.string() consumes the body, so the text is read
                        // once here and reused by both parsers below.
                        String textResponse = ((ResponseBody) cronoResponse.data).string();
                        CronoError error = CronoUtilParserJSON.checkAndParseErrorLogin(textResponse);
                        if (error != null) {
                            completionBlock.onCompletion(cronoResponse, error);
                            return;
                        }

                        // On success, response.data is switched from the raw ResponseBody to this
                        // parsed object. A parse error instead goes to the caller with the
                        // response untouched.
                        ConfigurationPeripherals configurationPeripherals = new ConfigurationPeripherals();
                        CronoError errorPeripherals = CronoUtilParserJSON.parseConfigurationPeripherals(textResponse, configurationPeripherals);

                        if (errorPeripherals != null) {
                            completionBlock.onCompletion(cronoResponse, errorPeripherals);
                        } else {
                            cronoResponse.data = configurationPeripherals;
                            completionBlock.onCompletion(cronoResponse, null);
                        }

                    } catch (IOException e) {
                        // An IOException while reading the body is reported as ERR_PARSING.
                        completionBlock.onCompletion(cronoResponse, new CronoError(CronoError.ERR_PARSING));
                    }
                }
            }
        });

    }

    /**
     * Logs the URL and target path, then delegates to the inherited downloadFile, which takes the
     * completion before the progress block.
     */
    public void downloadPeripheralsFromURL(String endPointURL, String storeOnPath, ProgressBlock downloadProgressBlock, CompletionFileBlock completionBlock) {


        CronoLogManager.sharedInstance().debug("[downloadPeripheralsFromURL:URL] " + endPointURL);
        CronoLogManager.sharedInstance().debug("[downloadPeripheralsFromURL:storeOnPath] " + storeOnPath);
        downloadFile(endPointURL, storeOnPath, completionBlock, downloadProgressBlock);

    }

}
