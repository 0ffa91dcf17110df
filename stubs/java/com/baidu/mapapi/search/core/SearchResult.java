package com.baidu.mapapi.search.core;

/**
 * Stand-in for the Baidu search SDK's result base: the error code of a search.
 */
public class SearchResult {

    public enum ERRORNO {
        NO_ERROR, RESULT_NOT_FOUND, NETWORK_ERROR
    }

    public ERRORNO error;
}
