/*
 * Immutable decimal value for amounts and prices that wraps a BigDecimal so arithmetic stays
 * exact. Every operation returns a new instance and treats a null operand as zero through val.
 * Equality, hashing and ordering ignore scale, so 1.0 and 1.00 are equal.
 */
package com.cylaria.pub.lang;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 数值（金额、单价等）
 */
public final class DZFDouble implements Serializable, Comparable<DZFDouble> {

	private static final long serialVersionUID = 1L;

	/** 除法保留的小数位 */
	private static final int DIV_SCALE = 8;

	public static final DZFDouble ZERO_DBL = new DZFDouble(BigDecimal.ZERO);

	private final BigDecimal value;

	public DZFDouble(String value) {
		// Null or blank text becomes zero, and commas are removed before parsing, so " 1,234.50 "
		// gives 1234.50; any other non-numeric text makes BigDecimal throw NumberFormatException.
		this.value = value == null || value.trim().length() == 0 ? BigDecimal.ZERO
				: new BigDecimal(value.trim().replace(",", ""));
	}

	public DZFDouble(double value) {
		// BigDecimal.valueOf uses the double's shortest decimal text, so 0.1 stays 0.1 rather than
		// its long binary expansion.
		this.value = BigDecimal.valueOf(value);
	}

	public DZFDouble(BigDecimal value) {
		this.value = value == null ? BigDecimal.ZERO : value;
	}

	private static BigDecimal val(DZFDouble d) {
		return d == null ? BigDecimal.ZERO : d.value;
	}

	public DZFDouble add(DZFDouble d) {
		return new DZFDouble(value.add(val(d)));
	}

	public DZFDouble sub(DZFDouble d) {
		return new DZFDouble(value.subtract(val(d)));
	}

	public DZFDouble multiply(DZFDouble d) {
		return new DZFDouble(value.multiply(val(d)));
	}

	public DZFDouble div(DZFDouble d) {
		// The quotient is rounded half-up to eight places and trailing zeros are then stripped, so
		// 1/3 gives 0.33333333 and 10/4 gives 2.5; a zero or null divisor throws
		// ArithmeticException.
		return new DZFDouble(value.divide(val(d), DIV_SCALE, RoundingMode.HALF_UP).stripTrailingZeros());
	}

	public double doubleValue() {
		return value.doubleValue();
	}

	public BigDecimal toBigDecimal() {
		return value;
	}

	@Override
	public int compareTo(DZFDouble o) {
		return value.compareTo(val(o));
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof DZFDouble && ((DZFDouble) obj).value.compareTo(value) == 0;
	}

	@Override
	public int hashCode() {
		// Zero is handled on its own so that every scale of zero hashes to 0; other values hash
		// their stripped form, which keeps hashing consistent with the scale-blind equals.
		return value.signum() == 0 ? 0 : value.stripTrailingZeros().hashCode();
	}

	@Override
	public String toString() {
		return value.toPlainString();
	}
}
