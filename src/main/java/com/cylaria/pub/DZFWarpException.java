/*
 * Unchecked exception base that BusinessException extends; each constructor passes message and
 * cause straight to RuntimeException.
 */
package com.cylaria.pub;

/**
 * 平台统一的非受检异常
 */
public class DZFWarpException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public DZFWarpException() {
		super();
	}

	public DZFWarpException(String msg) {
		super(msg);
	}

	public DZFWarpException(Throwable cause) {
		super(cause);
	}

	public DZFWarpException(String msg, Throwable cause) {
		super(msg, cause);
	}
}
