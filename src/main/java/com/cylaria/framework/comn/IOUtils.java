/*
 * Converts objects to and from byte arrays with Java serialization through NetObjectOutputStream
 * and NetObjectInputStream. Each getBytes variant either writes the object directly or hands the
 * stream to an AbstractSerializable, and its output must be decoded by the matching reader. copy
 * streams data through an 8 KB buffer.
 */
package com.cylaria.framework.comn;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import com.cylaria.pub.cache.AbstractSerializable;

/**
 * 对象与字节数组互转（缓存用）、流复制
 */
public class IOUtils {

	/** Java 序列化 */
	public static byte[] getBytes(Object obj) throws IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		// try-with-resources closes and flushes the object stream before toByteArray, so the
		// returned bytes are complete.
		try (NetObjectOutputStream nos = new NetObjectOutputStream(bos)) {
			nos.writeObject(obj);
		}
		return bos.toByteArray();
	}

	/** 按指定的序列化方式写出对象 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static byte[] getBytes(Object obj, AbstractSerializable ser) throws IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		try (NetObjectOutputStream nos = new NetObjectOutputStream(bos)) {
			ser.setSerializable(obj, nos);
		}
		return bos.toByteArray();
	}

	/** getBytes(Object) 的反向；bs 为 null 时返回 null */
	public static Object getBytetoObj(byte[] bs) throws IOException {
		if (bs == null) {
			return null;
		}
		try (NetObjectInputStream nis = new NetObjectInputStream(new ByteArrayInputStream(bs))) {
			return nis.readObject();
		} catch (ClassNotFoundException e) {
			// ClassNotFoundException is wrapped so callers handle only IOException.
			throw new IOException(e);
		}
	}

	/** getBytes(Object, AbstractSerializable) 的反向；bs 为 null 时返回 null */
	@SuppressWarnings("rawtypes")
	public static Object getObject(byte[] bs, AbstractSerializable ser) throws IOException {
		if (bs == null) {
			return null;
		}
		try (NetObjectInputStream nis = new NetObjectInputStream(new ByteArrayInputStream(bs))) {
			return ser.getSerializable(nis);
		} catch (ClassNotFoundException e) {
			throw new IOException(e);
		}
	}

	public static long copy(InputStream in, OutputStream out) throws IOException {
		byte[] buf = new byte[8192];
		long total = 0;
		int n;
		// Reads until end of stream and returns the total bytes copied; neither stream is closed
		// here.
		while ((n = in.read(buf)) != -1) {
			out.write(buf, 0, n);
			total += n;
		}
		return total;
	}
}
