/*
 * Checked exception that carries a CronoError, so parseSession can hand its caller a specific
 * error code when a session body cannot be accepted.
 */
package com.caltenor.crono.core.networking.parser;

import com.caltenor.crono.entities.CronoError;

public class CronoParserException extends Exception {
    private CronoError cronoError;

    public CronoParserException(CronoError cronoError) {
        super();
        this.cronoError = cronoError;
    }

    public CronoError getCronoError() {
        return cronoError;
    }

    public void setCronoError(CronoError cronoError) {
        this.cronoError = cronoError;
    }
}
