/*
 * Contract for one processing step on an ImageObject, with failures raised as DZFWarpException.
 */
package com.cylaria.pub.image;

import com.cylaria.pub.DZFWarpException;

public abstract interface ImageProcessor {
	public abstract void ProcessImage(ImageObject image) throws DZFWarpException;
}
