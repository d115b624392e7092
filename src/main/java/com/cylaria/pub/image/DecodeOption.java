/*
 * Carries two public, mutable image decode settings in a serializable object.
 */
package com.cylaria.pub.image;

import java.io.Serializable;

public class DecodeOption implements Serializable{

	public boolean InJustDecodeBounds;
	public int InSampleSize;

	public DecodeOption() {

		// The defaults are a full decode rather than bounds only, with a sample size of 1.
		this(false, 1);

	}

	public DecodeOption(boolean inJustDecodeBounds, int inSampleSize) {

		InJustDecodeBounds = inJustDecodeBounds;
		InSampleSize = inSampleSize;

	}
	
}
