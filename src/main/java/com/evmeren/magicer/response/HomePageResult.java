/*
 * Response wrapper extending BaseResponse that carries one HomePageData.
 */
package com.evmeren.magicer.response;

/**
 * 头版信息接口
 */
public class HomePageResult extends BaseResponse {

	private static final long serialVersionUID = 1L;

	/**
	 * Created eagerly, so getData returns zeros rather than null unless setData(null) was called.
	 */
	private HomePageData data = new HomePageData();

	public HomePageData getData() {
		return data;
	}

	public void setData(HomePageData data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "HomePageResult [data=" + data + "]";
	}

}
