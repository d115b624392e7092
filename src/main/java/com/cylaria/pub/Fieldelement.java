/*
 * One export column: the property code to read, the header text, a numeric flag with its number of
 * decimal places, and a width in characters. Excelexport2007 multiplies that width by 256 to set
 * the sheet column width.
 */
package com.cylaria.pub;

/**
 * 导出列信息
 */
public class Fieldelement {

	private String code;// 字段名
	private String name;// 列标题
	private boolean isdecimal;// 是否数值
	private int digit;// 小数位数
	private boolean issum;// 是否合计
	/**
	 * The five-argument constructor keeps this default of 15 characters; the seven-argument
	 * constructor overwrites it.
	 */
	private int width = 15;// 列宽（字符数）
	private boolean isdate;// 是否日期

	public Fieldelement(String code, String name, boolean isdecimal, int digit, boolean issum) {
		this.code = code;
		this.name = name;
		this.isdecimal = isdecimal;
		this.digit = digit;
		this.issum = issum;
	}

	public Fieldelement(String code, String name, boolean isdecimal, int digit, boolean issum, int width,
			boolean isdate) {
		this(code, name, isdecimal, digit, issum);
		this.width = width;
		this.isdate = isdate;
	}

	public String getCode() {
		return code;
	}

	public String getName() {
		return name;
	}

	public boolean isIsdecimal() {
		return isdecimal;
	}

	public int getDigit() {
		return digit;
	}

	public int getWidth() {
		return width;
	}
}
