/*
 * Lists three connection states, with NONE for no connection.
 */
package com.evmeren.magicer.util;

public enum NetworkType {
    WIFI, MOBILE, NONE
}
