/*
 * Callback through which a login reports its result; callers pass null for the session, server or
 * error when absent.
 */
package com.caltenor.crono.session;

import com.caltenor.crono.core.model.Server;
import com.caltenor.crono.entities.CronoError;
import com.caltenor.crono.entities.CronoSession;

public interface ProtocolCronoSession {
    void onFinishLogin(CronoSession session, Server bestServer, CronoError error);
}
