/*
 * Wraps one RoomSaleRecord as the data of a BaseResponse; getData creates and keeps an empty
 * record whenever the field is null, including after setData(null).
 */
package com.evmeren.magicer.commission;

import com.evmeren.magicer.response.BaseResponse;

public class CommissionDataResult extends BaseResponse {
    
    private static final long serialVersionUID = 1L;
    
    private RoomSaleRecord data;

    public RoomSaleRecord getData() {
    
        if(data==null){
            data = new RoomSaleRecord();
        }
        return data;
    }

    
    public void setData(RoomSaleRecord data) {
    
        this.data = data;
    }

}
