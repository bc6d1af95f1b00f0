package com.caltenor.utils;

/**
 * Origin of a news peripheral: national (NN) or international (NI).
 */
public enum TypeNewsCaltenor {
    TypeNewsCaltenorNational,
    TypeNewsCaltenorInternational
}
