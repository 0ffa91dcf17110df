/*
 * Wraps one AgencyDetail as the data of a BaseResponse; getData creates and stores an empty
 * AgencyDetail when none is set, so it never returns null.
 */
package com.evmeren.magicer.commission;

import com.evmeren.magicer.response.BaseResponse;

import java.io.Serializable;

public class AgencyDetailResult extends BaseResponse implements Serializable{

    private AgencyDetail data;

    
    public AgencyDetail getData() {
    
        if(data==null){
            data = new AgencyDetail();
        }
        return data;
    }

    
    public void setData(AgencyDetail data) {
    
        this.data = data;
    }

}
