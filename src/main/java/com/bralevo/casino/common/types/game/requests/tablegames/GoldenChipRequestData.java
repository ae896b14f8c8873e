package com.bralevo.casino.common.types.game.requests.tablegames;

import com.bralevo.casino.common.types.game.GwtIncompatible;
import com.bralevo.core.common.types.api.IData;

/**
 * Golden chip request
 * 
 */
public class GoldenChipRequestData implements IData {
	/**
	 * Kept fixed so serialized forms written earlier still deserialize into this class.
	 */
	private static final long serialVersionUID = 5694857734330080291L;

	/**
	 * Value
	 */
	private Long value;
	/**
	 * Count
	 */
	private Long count;
	/**
	 * Bonus identifier
	 */
	private String bonusId;

	/**
	 * Default constructor
	 */
	public GoldenChipRequestData() {
	}

	/**
	 * @return the bonusId
	 */
	public String getBonusId() {
		return this.bonusId;
	}

	/**
	 * @return the count
	 */
	public Long getCount() {
		return this.count;
	}

	/**
	 * @return the value
	 */
	public Long getValue() {
		return this.value;
	}

	/**
	 * @param bonusId
	 *            the bonusId to set
	 */
	public void setBonusId(String bonusId) {
		this.bonusId = bonusId;
	}

	/**
	 * @param count
	 *            the count to set
	 */
	public void setCount(Long count) {
		this.count = count;
	}

	/**
	 * @param value
	 *            the value to set
	 */
	public void setValue(Long value) {
		this.value = value;
	}

	@Override
	@GwtIncompatible
	public String toString() {
		// The label reads "GoldenChip" rather than the class name, so anything matching on the log
		// text sees that prefix.
		return "GoldenChip [value=" + this.value + ", count=" + this.count + ", bonusId=" + this.bonusId + "]";
	}

	/**
	 * Constructor
	 * 
	 * @param value
	 * @param count
	 */
	public GoldenChipRequestData(Long value, Long count) {
		// Fields are stored as given, with no check for null or negative values.
		this.value = value;
		this.count = count;
	}

	public GoldenChipRequestData(Long value, Long count, String bonusId) {
		// Delegates to the two-argument constructor so value and count are assigned in one place,
		// then adds the bonus identifier.
		this(value, count);
		this.bonusId = bonusId;
	}
}
