/*
 * Opens and closes a synchronization process with the server through two POSTs, to "start" and
 * "finish". Both send empty bodies and carry all their data in headers on the shared
 * requestBuilder. The start call describes the session and turns a 503 reply into a
 * busy-local-server error; the finish call reports the collected issues.
 */
package com.caltenor.crono.core.networking.client;

import com.caltenor.crono.core.model.Server;
import com.caltenor.crono.core.networking.responses.CronoResponse;
import com.caltenor.crono.core.utils.CompletionBlock;
import com.caltenor.crono.entities.CronoError;
import com.caltenor.crono.entities.CronoSession;

import java.net.URL;
import java.util.ArrayList;

public class CronoWSClientSynchronization extends CronoWSClient {

    public CronoWSClientSynchronization(URL baseURL, Server type, long timeOut) {
        super(baseURL, type, timeOut);
    }

    public void startProcessSynchronizationForSession(CronoSession cronoSession, CompletionBlock completion) {
        this.addCommonHeaders();
        this.addIdentificationHeaders();
        this.addDeviceIdentification();
        this.requestBuilder.addHeader("sync-type", "4");
        // Example: school 12, level 3, user 450 gives "12/3/450".
        String syncExtraData = cronoSession.getSchool().schoolId + "/" + cronoSession.getActiveLevel().identification + "/" + cronoSession.getUser().identification;
        this.requestBuilder.addHeader("sync-extradata", syncExtraData);

        // The sync-subtype follows the logged role's id; any id other than the three listed sends
        // "0".
        if (cronoSession.getLoggedRole().identification == 26) {
            this.requestBuilder.addHeader("sync-subtype", "1");
        } else if (cronoSession.getLoggedRole().identification == 18) {
            this.requestBuilder.addHeader("sync-subtype", "3");
        } else if (cronoSession.getLoggedRole().identification == 16) {
            this.requestBuilder.addHeader("sync-subtype", "2");
        } else {
            this.requestBuilder.addHeader("sync-subtype", "0");
        }

        this.Post("start", "", MEDIA_TYPE_MARKDOWN, (response, error) -> {
            // A 503 overrides whatever error came with it, so callers can tell a busy server apart
            // from other failures.
            if (response != null && response.getHTTPStatusCode() == 503) {
                completion.onCompletion(response, new CronoError(CronoError.ERR_LOCAL_SERVER_BUSY));
            } else {
                completion.onCompletion(response, error);
            }
        });

    }

    public void finishProcessSynchronizationForSession(int syncType, ArrayList<Integer> issueTypes, ArrayList<String> issueTypesMessage, CronoSession cronoSession, CompletionBlock completion) {

        this.addCommonHeaders();
        this.addIdentificationHeaders();
        this.addDeviceIdentification();
        this.requestBuilder.addHeader("sync-type", "4");

        String headerKeyForId;
        String headerKeyForString;

        // Each issue adds indexed headers. issueTypesMessage is read at the same index, so it
        // needs at least as many entries as issueTypes or ArrayList.get throws. A null message
        // drops only the message header. Example: types [3, 7] with messages ["disk", null] send
        // issue-type-0=3, issue-message-0=disk and issue-type-1=7.
        for (int i = 0; i < issueTypes.size(); i++) {

            headerKeyForId = "issue-type-" + i;
            headerKeyForString = "issue-message-" + i;

            this.requestBuilder.addHeader(headerKeyForId, String.valueOf(issueTypes.get(i).intValue()));
            if (issueTypesMessage.get(i) != null) {
                this.requestBuilder.addHeader(headerKeyForString, issueTypesMessage.get(i));
            }
        }

        this.Post("finish", "", MEDIA_TYPE_MARKDOWN, new CompletionBlock() {
            @Override
            public void onCompletion(CronoResponse cronoResponse, CronoError cronoError) {
                completion.onCompletion(cronoResponse, cronoError);
            }
        });

    }
}
