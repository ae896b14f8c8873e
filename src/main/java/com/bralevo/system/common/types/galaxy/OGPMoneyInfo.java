/*
 * Value object that pairs a currency code with an amount held as text. Equality and hashing both
 * use the two fields and treat nulls consistently, so equal objects always share a hash.
 */
package com.bralevo.system.common.types.galaxy;

import com.bralevo.core.common.types.api.IInfo;

import java.io.Serializable;

/**
 * OGPMoneyInfo
 */
public class OGPMoneyInfo implements IInfo, Serializable {
  private static final long serialVersionUID = 8777258281265648265L;
  private String currencyCode;
  /**
   * Kept as a String, so equals compares text and not numeric value: "10.0" and "10.00" are not
   * equal.
   */
  private String amount;

  public OGPMoneyInfo() {

  }

  /* (non-Javadoc)
   * @see java.lang.Object#hashCode()
   */
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    // A null field adds 0, so with both fields null the result is 31*(31*1+0)+0 = 961.
    result = prime * result + ((amount == null) ? 0 : amount.hashCode());
    result = prime * result + ((currencyCode == null) ? 0 : currencyCode.hashCode());
    return result;
  }

  /* (non-Javadoc)
   * @see java.lang.Object#equals(java.lang.Object)
   */
  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    // Uses an exact class check, so a subclass instance is never equal to a plain OGPMoneyInfo.
    if (getClass() != obj.getClass())
      return false;
    OGPMoneyInfo other = (OGPMoneyInfo) obj;
    // Two null amounts count as equal; a null amount against a non-null one does not.
    if (amount == null) {
      if (other.amount != null)
        return false;
    } else if (!amount.equals(other.amount))
      return false;
    if (currencyCode == null) {
      if (other.currencyCode != null)
        return false;
    } else if (!currencyCode.equals(other.currencyCode))
      return false;
    return true;
  }

  public String getAmount() {
    return amount;
  }

  public String getCurrencyCode() {
    return currencyCode;
  }

  public void setAmount(String amount) {
    this.amount = amount;
  }

  public void setCurrencyCode(String currencyCode) {
    this.currencyCode = currencyCode;
  }

  /* (non-Javadoc)
   * @see java.lang.Object#toString()
   */
  @Override
  public String toString() {
    // The output is labelled MoneyInfo, not with the class name.
    return "MoneyInfo [currencyCode=" + currencyCode + ", amount=" + amount + "]";
  }

}
