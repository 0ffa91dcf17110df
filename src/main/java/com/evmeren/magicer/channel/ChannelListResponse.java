/*
 * Extends BaseResponse with two lists, one of EstateInfo and one of ChannelInfo, exposed through
 * plain accessors.
 */
package com.evmeren.magicer.channel;

import com.evmeren.magicer.response.BaseResponse;

import java.util.List;

public class ChannelListResponse extends BaseResponse {

    public List<EstateInfo> getEstateList() {
        return estateList;
    }

    public void setEstateList(List<EstateInfo> estateList) {
        this.estateList = estateList;
    }

    public List<ChannelInfo> getChannelList() {
        return channelList;
    }

    public void setChannelList(List<ChannelInfo> channelList) {
        this.channelList = channelList;
    }

    /**
     * Declared after the accessors that use them; both lists are null until set, so callers must
     * check before iterating.
     */
    private List<EstateInfo> estateList;
    private List<ChannelInfo> channelList;
}
