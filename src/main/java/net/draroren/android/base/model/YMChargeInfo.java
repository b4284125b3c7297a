/*
 * Holds a charge order: an item name, a unit price and a default count, on top of the role,
 * callback info and description kept by YMOrderInfo. The getters and setters only store and return
 * fields, and toString prints these three values first and then appends the base order text.
 */
package net.draroren.android.base.model;

public class YMChargeInfo extends YMOrderInfo
{
	private int mDefaultCount;

	private String mItemName;

	private int mUnitPrice;

	public YMChargeInfo(String itemName, int unitPrice, int defaultCount, YMGameRoleInfo gameRoleInfo, String callBackInfo, String desc)
	{
		super(gameRoleInfo, callBackInfo, desc);
		this.mItemName = itemName;
		this.mUnitPrice = unitPrice;
		this.mDefaultCount = defaultCount;
	}

	public int getDefaultCount()
	{
		return mDefaultCount;
	}

	public String getItemName()
	{
		return mItemName;
	}

	public int getUnitPrice()
	{
		return mUnitPrice;
	}

	public void setDefaultCount(int defaultCount)
	{
		this.mDefaultCount = defaultCount;
	}

	public void setItemName(String itemName)
	{
		this.mItemName = itemName;
	}

	public void setUnitPrice(int unitPrice)
	{
		this.mUnitPrice = unitPrice;
	}

	public String toString()
	{
		return "mItemName='" + this.mItemName + "', mUnitPrice=" + this.mUnitPrice + ", mDefaultCount=" + this.mDefaultCount + ", " + super.toString();
	}
}
