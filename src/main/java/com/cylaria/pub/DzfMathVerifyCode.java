/*
 * Returns a random arithmetic question on two digits from 0 to 9, with its answer, written either
 * in digits and symbols or in Chinese words.
 */
package com.cylaria.pub;

/**
 * 生成验证码(加减乘除算式)
 * 
 */
public class DzfMathVerifyCode {

	// 数字0-9对应的汉字
	private static String[] saNumber1 = new String[] { "零", "一", "二", "三", "四",
			"五", "六", "七", "八", "九" };

	/**
	 * 生成加减乘除算式
	 * 
	 * @return [0]算式, [1]结果
	 */
	public static synchronized String[] getVerifyCodes() {
		String[] sa = new String[2];

		int i = (int) (Math.random() * 10);// 取一个0-9之间的随机整数
		int j = (int) (Math.random() * 10);// 取一个0-9之间的随机整数
		// Math.random() is below 1, so dividing by 0.25 gives 0 to 3: add, subtract, multiply or
		// divide.
		int symbol = (int) (Math.random() / 0.25);// 取一个0-3之间的随机整数，标识加减乘除

		double typeSymbol = Math.random();

		// Division shows i*j divided by i, so the answer j is a whole number; for example, 12÷3=
		// gives 4. A zero operand falls through to multiplication.
		if (symbol >= 3 && i != 0 && j != 0) {// 除法
			sa[0] = i * j
					+ (typeSymbol < 0.5 ? "÷" : "除")
					+ (typeSymbol < 0.5 ? Integer.valueOf(i) : saNumber1[i]) + "=";
			sa[1] = String.valueOf(j);
		} else {

			sa[0] = (typeSymbol < 0.5 ? Integer.valueOf(i) : saNumber1[i])
					+ (symbol == 0 ? typeSymbol < 0.5 ? "+" : "加"
							: symbol == 1 ? typeSymbol < 0.5 ? "-" : "减"
									: typeSymbol < 0.5 ? "*" : "乘")
					+ (typeSymbol < 0.5 ? Integer.valueOf(j) : saNumber1[j]) + "=";
			// Subtraction can give a negative answer; for example, 2-7 gives -5.
			int value = symbol == 0 ? i + j : symbol == 1 ? i - j : i * j;
			sa[1] = String.valueOf(value);
		}
		return sa;
	}
}
