/*
 * Holds a pay order: a total, an item name and a count, added to the role, callback info and
 * description kept in YMOrderInfo. Nothing ties the total to the count; each is stored as given,
 * and toString prints these three before the base order text.
 */
package net.draroren.android.base.model;

public class YMPayInfo extends YMOrderInfo
{
	private int mCount;

	private String mItemName;

	private int mTotal;

	public YMPayInfo(int total, String itemName, int count, YMGameRoleInfo gameRoleInfo, String callBackInfo, String desc)
	{
		super(gameRoleInfo, callBackInfo, desc);
		this.mTotal = total;
		this.mItemName = itemName;
		this.mCount = count;
	}

	public int getCount()
	{
		return this.mCount;
	}

	public String getItemName()
	{
		return this.mItemName;
	}

	public int getTotal()
	{
		return this.mTotal;
	}

	public void setCount(int count)
	{
		this.mCount = count;
	}

	public void setItemName(String itemName)
	{
		this.mItemName = itemName;
	}

	public void setTotal(int total)
	{
		this.mTotal = total;
	}

	public String toString()
	{
		return "mTotal=" + this.mTotal + ", mItemName='" + this.mItemName + "', mCount=" + this.mCount + ", " + super.toString();
	}
}
