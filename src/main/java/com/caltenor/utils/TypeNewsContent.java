package com.caltenor.utils;

/**
 * How a news peripheral is shown: a photo carousel or an HTML page.
 */
public enum TypeNewsContent {
    TypeNewsContentCarousel,
    TypeNewsContentHTML
}
