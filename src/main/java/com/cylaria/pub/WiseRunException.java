/*
 * Unchecked wrapper. The one-argument constructor reuses the cause's message, or passes null when
 * the cause is null.
 */
package com.cylaria.pub;

/**
 * 运行期异常包装
 */
public class WiseRunException extends DZFWarpException {

	private static final long serialVersionUID = 1L;

	public WiseRunException(Throwable cause) {
		super(cause == null ? null : cause.getMessage(), cause);
	}

	public WiseRunException(String msg, Throwable cause) {
		super(msg, cause);
	}
}
