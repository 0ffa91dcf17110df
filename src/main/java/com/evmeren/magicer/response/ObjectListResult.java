package com.evmeren.magicer.response;

import java.util.List;

/**
 * Result of JsonUtil.parseObjectWithList: the top-level object and the list parsed beside it.
 */
public class ObjectListResult<T1, T2> {
	private T1 object;
	private List<T2> list;

	public T1 getObject() {
		return object;
	}

	public void setObject(T1 object) {
		this.object = object;
	}

	public List<T2> getList() {
		return list;
	}

	public void setList(List<T2> list) {
		this.list = list;
	}
}
