/*
 * Callback with no arguments, called when some work has finished.
 */
package com.caltenor.crono.core.utils;

public interface FinishBlock {
    void onFinishBlock();
}
