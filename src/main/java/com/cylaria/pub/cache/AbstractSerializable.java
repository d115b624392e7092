/*
 * Base for hand-written cache serializers. Subclasses write fields in setSerializable and must
 * read them back in exactly the same order in getSerializable, using the matching helper pairs.
 * Every value is written as a boolean presence flag, followed by the data only when it is present.
 */
package com.cylaria.pub.cache;

import java.io.IOException;

import com.cylaria.framework.comn.NetObjectInputStream;
import com.cylaria.framework.comn.NetObjectOutputStream;
import com.cylaria.pub.lang.DZFBoolean;
import com.cylaria.pub.lang.DZFDate;

/**
 * 缓存对象的自定义序列化：子类按固定顺序写出、读回各字段（每个值先写是否为 null 的标志）
 */
public abstract class AbstractSerializable<T> {

	public abstract void setSerializable(T svo, NetObjectOutputStream nos) throws IOException;

	public abstract T getSerializable(NetObjectInputStream nos) throws IOException, ClassNotFoundException;

	protected void write(NetObjectOutputStream nos, String value) throws IOException {
		nos.writeBoolean(value != null);
		if (value != null) {
			nos.writeUTF(value);
		}
	}

	protected void writeInt(NetObjectOutputStream nos, Integer value) throws IOException {
		nos.writeBoolean(value != null);
		if (value != null) {
			nos.writeInt(value.intValue());
		}
	}

	protected void writeBoolean(NetObjectOutputStream nos, DZFBoolean value) throws IOException {
		// A DZFBoolean is stored as its text, "Y" or "N", and read back through
		// DZFBoolean.valueOf.
		write(nos, value == null ? null : value.toString());
	}

	protected void writeDate(NetObjectOutputStream nos, DZFDate value) throws IOException {
		// Dates are also stored as text; readDate rebuilds them with the DZFDate string
		// constructor.
		write(nos, value == null ? null : value.toString());
	}

	/** len 为 -1 时不截断 */
	protected String readerString(NetObjectInputStream nos, int len) throws IOException {
		if (!nos.readBoolean()) {
			return null;
		}
		String s = nos.readUTF();
		// Truncates to len characters; for example, "abcdef" with len 3 reads as "abc", and len 0
		// gives "" for any non-null value.
		return len >= 0 && s.length() > len ? s.substring(0, len) : s;
	}

	/** 写出时为 null 则返回 null；len 未用（与 readerString 同形） */
	protected Integer readToInt(NetObjectInputStream nos, int len) throws IOException {
		// Must pair with writeInt, because its data is a raw int rather than UTF text.
		if (!nos.readBoolean()) {
			return null;
		}
		return Integer.valueOf(nos.readInt());
	}

	protected DZFBoolean readerDZFBoolean(NetObjectInputStream nos) throws IOException {
		String s = readerString(nos, -1);
		return s == null ? null : DZFBoolean.valueOf(s);
	}

	protected DZFDate readDate(NetObjectInputStream nos) throws IOException {
		String s = readerString(nos, -1);
		return s == null ? null : new DZFDate(s);
	}
}
