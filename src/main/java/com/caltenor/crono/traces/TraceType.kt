package com.caltenor.crono.traces

/**
 * Enum para tipos de traza
 */
enum class TraceType{
    /**
     * Traza de estado
     */
    STATE,
    /**
     * Traza de enunciado
     */
    STATEMENT;

}
