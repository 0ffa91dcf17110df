/*
 * Serializable name and id pair, both strings that stay null until their setters run.
 */
package com.evmeren.magicer.channel;

import java.io.Serializable;

public class ChannelInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	private String name;
	private String id;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
