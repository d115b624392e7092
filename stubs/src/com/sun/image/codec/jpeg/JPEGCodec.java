/*
 * Stand-in (stubs/): replacement for the old com.sun.image.codec.jpeg.JPEGCodec, which left the JDK.
 * Only what the project calls: createJPEGEncoder(OutputStream); the encoder writes through javax.imageio.
 */
package com.sun.image.codec.jpeg;

import java.io.OutputStream;

public class JPEGCodec {

	private JPEGCodec() {
	}

	public static JPEGImageEncoder createJPEGEncoder(OutputStream dest) {
		return new JPEGImageEncoder(dest);
	}
}
