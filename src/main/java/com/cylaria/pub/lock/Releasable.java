/*
 * Declares the single release hook that lock implementations use to free their resources.
 */
package com.cylaria.pub.lock;

public interface Releasable {
	public void release();
}
