package com.evmeren.magicer.response;

import java.util.List;

/**
 * Result of JsonUtil.parseObjectWithList: the top-level object and the list parsed beside it.
 */
public class ObjectListResult<T1, T2> {
	private T1 t1;
	private List<T2> list;

	public T1 getT1() {
		return t1;
	}

	public void setT1(T1 t1) {
		this.t1 = t1;
	}

	public List<T2> getList() {
		return list;
	}

	public void setList(List<T2> list) {
		this.list = list;
	}
}
