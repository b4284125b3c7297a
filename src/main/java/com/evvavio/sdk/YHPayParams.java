/*
 * One order's charge details: the game fills them through setters, and EvvaVioPay.pay passes the
 * object unchanged to the pay plugin, doing nothing when init created none. No field is checked or
 * defaulted, so an unset price reads 0 and an unset product id reads null.
 */
package com.evvavio.sdk;

/**
 * What the channel's billing needs to charge for one order.
 */
public class YHPayParams {
	private String roleId;
	private String roleName;
	/**
	 * An int here, while UserExtraData keeps the role level as text.
	 */
	private int roleLevel;
	/**
	 * A string here, while UserExtraData keeps the server id as an int, so filling both from one
	 * value needs a conversion.
	 */
	private String serverId;
	private String serverName;
	private String vip;
	private String extension;
	private String productDesc;
	private String productId;
	private String productName;
	/**
	 * These three ints have no unit or range check here; whatever the game sets, including 0 or a
	 * negative, reaches the plugin as it is.
	 */
	private int buyNum;
	private int coinNum;
	private int price;

	public String getRoleId() {
		return this.roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public String getRoleName() {
		return this.roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public int getRoleLevel() {
		return this.roleLevel;
	}

	public void setRoleLevel(int roleLevel) {
		this.roleLevel = roleLevel;
	}

	public String getServerId() {
		return this.serverId;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public String getServerName() {
		return this.serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public String getVip() {
		return this.vip;
	}

	public void setVip(String vip) {
		this.vip = vip;
	}

	public String getExtension() {
		return this.extension;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}

	public String getProductDesc() {
		return this.productDesc;
	}

	public void setProductDesc(String productDesc) {
		this.productDesc = productDesc;
	}

	public String getProductId() {
		return this.productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getProductName() {
		return this.productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public int getBuyNum() {
		return this.buyNum;
	}

	public void setBuyNum(int buyNum) {
		this.buyNum = buyNum;
	}

	public int getCoinNum() {
		return this.coinNum;
	}

	public void setCoinNum(int coinNum) {
		this.coinNum = coinNum;
	}

	public int getPrice() {
		return this.price;
	}

	public void setPrice(int price) {
		this.price = price;
	}
}
