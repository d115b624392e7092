/*
 * An ObjectOutputStream subtype paired with NetObjectInputStream in IOUtils; it adds no behavior
 * of its own.
 */
package com.cylaria.framework.comn;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

/**
 * 缓存对象序列化输出流（对象序列化及 DataOutput 的读写方法）
 */
public class NetObjectOutputStream extends ObjectOutputStream {

	public NetObjectOutputStream(OutputStream out) throws IOException {
		super(out);
	}
}
