/*
 * Contract for rotating an image named by picname, with failures raised as DZFWarpException.
 */
package com.cylaria.pub.image;

import com.cylaria.pub.DZFWarpException;

public abstract interface IRotateImage {

	void rotateImage(String picname,int downDirection)throws DZFWarpException;
	
}
