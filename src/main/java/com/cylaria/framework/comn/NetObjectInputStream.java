/*
 * Deserializes objects, resolving classes first through the current thread's context class loader.
 * It falls back to ObjectInputStream's default resolution when that loader is absent or lacks the
 * class.
 */
package com.cylaria.framework.comn;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;

/**
 * 缓存对象序列化输入流：类由线程上下文类加载器加载（Web 应用中可找到应用的类）
 */
public class NetObjectInputStream extends ObjectInputStream {

	public NetObjectInputStream(InputStream in) throws IOException {
		super(in);
	}

	@Override
	protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
		ClassLoader cl = Thread.currentThread().getContextClassLoader();
		if (cl != null) {
			try {
				// Passing false defers the class's static initialization until first use.
				return Class.forName(desc.getName(), false, cl);
			} catch (ClassNotFoundException e) {
				// 交给默认方式
			}
		}
		return super.resolveClass(desc);
	}
}
