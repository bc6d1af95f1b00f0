/*
 * Logs a user in by posting the credentials form to the login endpoint, which is prefixed with
 * "/source/ws" on external servers. A successful reply is checked for a login error. Otherwise it
 * is parsed into a session that replaces the raw body in response.data before the caller is
 * notified.
 */
package com.caltenor.crono.core.networking.client;

import com.caltenor.crono.core.logger.CronoLogManager;
import com.caltenor.crono.core.model.Server;
import com.caltenor.crono.core.networking.parser.CronoParserException;
import com.caltenor.crono.core.networking.parser.CronoUtilParserJSON;
import com.caltenor.crono.core.utils.CompletionBlock;
import com.caltenor.crono.core.utils.CronoUtils;
import com.caltenor.crono.entities.CronoError;

import java.net.URL;
import java.net.UnknownHostException;

import okhttp3.FormBody;
import okhttp3.ResponseBody;

public class CronoWSClientSession extends CronoWSClient {

    public CronoWSClientSession(URL baseURL, Server type, double timeOut) {
        super(baseURL, type, timeOut);
    }

    public void loginUsername(String user, String password, String app, String negocio, CompletionBlock completionBlock) {
        String path = "/uno_wsj_login.php";
        boolean isExternal = this.server.isExternal();
        if (isExternal) {
            path = CronoUtils.stringByAppendingPathComponent("/source/ws", path);
        }

        FormBody body = new FormBody.Builder()
                .add("user", user)
                .add("password", password)
                .add("p", "127.0.0.1")
                .add("app", app)
                .add("negocio", negocio)
                .build();
        CronoLogManager.sharedInstance().debug("Device "+app );
        CronoLogManager.sharedInstance().debug("REST login request [" + path + "]"  + " con user: " + user);
        // Transport errors from Post pass through unchanged.
        this.Post(path, body, (response, error) -> {
            if (error != null) {
                completionBlock.onCompletion(response, error);
            } else {
                try {
                    // The body is read once into a string because both the error check and the
                    // session parser need it.
                    String responseString = ((ResponseBody) response.data).string();
                    CronoError cronoError = CronoUtilParserJSON.checkAndParseErrorLogin(responseString);
                    if (cronoError != null) {
                        completionBlock.onCompletion(response, cronoError);
                    } else {
                        response.data = CronoUtilParserJSON.parseSession(responseString);
                        completionBlock.onCompletion(response, null);
                    }
                } catch (CronoParserException cronoParserException) {
                    completionBlock.onCompletion(response, cronoParserException.getCronoError());
                } catch (UnknownHostException e) {
                    CronoLogManager.sharedInstance().error(e);
                    completionBlock.onCompletion(response, new CronoError(CronoError.ERR_CANT_CONNECT));
                } catch (Exception e) {
                    CronoLogManager.sharedInstance().error(e);
                    completionBlock.onCompletion(response, new CronoError(-1));
                }
            }
        });
    }
}
