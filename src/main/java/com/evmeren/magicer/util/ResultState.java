package com.evmeren.magicer.util;

/**
 * 结果状态
 */
public enum ResultState {

    OK,  //成功
    NO_DATA, //暂无数据
    FAILED,  //失败
    NETWORK_FAILED,  //网络未连接
    NOT_SET_DEFAULT_CITY, //尚未设定默认城市
    /**
     * Ordinals follow declaration order, so any code using ordinal() depends on this order.
     */
    CANCEL;
}
