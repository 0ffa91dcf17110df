/*
 * Holds one message between users: its title and content, sender and receiver ids, a read flag, a
 * delete flag, and who created and last updated it, with both times as plain strings. Implementing
 * Serializable with a fixed serialVersionUID lets instances go through Java serialization.
 */
package com.evmeren.magicer.user;

import java.io.Serializable;

/**
 * One user message. Ids and flags are primitive ints, so absent values read as 0 and match an
 * explicit 0.
 */
public class UserMessage implements Serializable {

	/**
	 * Kept at 1 so serialized forms stay compatible; change it when a field change breaks that
	 * compatibility.
	 */
	private static final long serialVersionUID = 1L;

	private int id;
	private String title;
	/**
	 * Field, getter and setter all spell it formUserId, so the bean property has that name;
	 * renaming only one of them splits the property.
	 */
	private int formUserId;
	private int toUserId;
	/**
	 * An int flag; nothing here limits it to 0 and 1.
	 */
	private int readed;
	private String creator;
	/**
	 * Stored as the string given; this class never parses or checks the time.
	 */
	private String createTime;
	/**
	 * updater is an int, while creator above is a String.
	 */
	private int updater;
	private String updateTime;
	private int delFlag;
	private String content;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getFormUserId() {
		return formUserId;
	}

	public void setFormUserId(int formUserId) {
		this.formUserId = formUserId;
	}

	public int getToUserId() {
		return toUserId;
	}

	public void setToUserId(int toUserId) {
		this.toUserId = toUserId;
	}

	public int getReaded() {
		return readed;
	}

	public void setReaded(int readed) {
		this.readed = readed;
	}

	public String getCreator() {
		return creator;
	}

	public void setCreator(String creator) {
		this.creator = creator;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public int getUpdater() {
		return updater;
	}

	public void setUpdater(int updater) {
		this.updater = updater;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public int getDelFlag() {
		return delFlag;
	}

	public void setDelFlag(int delFlag) {
		this.delFlag = delFlag;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	@Override
	public String toString() {
		// Printed under the label Message, with the full title and content included.
		return "Message [id=" + id + ", title=" + title + ", formUserId="
				+ formUserId + ", toUserId=" + toUserId + ", readed=" + readed
				+ ", creator=" + creator + ", createTime=" + createTime
				+ ", updater=" + updater + ", updateTime=" + updateTime
				+ ", delFlag=" + delFlag + ", content=" + content + "]";
	}

}
