/*
 * Base class for VOs. Subclasses name their table, primary-key field and parent-key field. Generic
 * reads and writes go by case-insensitive name: first to a real field found through BeanProcessor,
 * otherwise to a per-object extension map. Children and extension values travel with the object
 * differently when it is serialized or cloned.
 */
package com.cylaria.pub;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import com.cylaria.dao.jdbc.framework.processor.BeanProcessor;

/**
 * VO基类：表名、主键、父键、子表与按名取值
 */
public abstract class SuperVO<T> implements Serializable, Cloneable {

	private static final long serialVersionUID = 1L;

	/**
	 * Transient, so it reads 0 again after deserialization.
	 */
	private transient int status;

	/**
	 * Not transient, so the children are serialized along with the parent.
	 */
	private SuperVO[] children;

	/**
	 * Created on the first write to an unknown name. It is transient, so extension values are lost
	 * on serialization.
	 */
	private transient Map<String, Object> extAttributes;

	public abstract String getParentPKFieldName();

	public abstract String getPKFieldName();

	public abstract String getTableName();

	public String getPrimaryKey() {
		// Returns null when there is no PK field name; otherwise returns the value's toString, so
		// non-String keys come back as text.
		Object pk = getPKFieldName() == null ? null : getAttributeValue(getPKFieldName());
		return pk == null ? null : pk.toString();
	}

	public void setPrimaryKey(String key) {
		setAttributeValue(getPKFieldName(), key);
	}

	public SuperVO[] getChildren() {
		return children;
	}

	public void setChildren(SuperVO[] children) {
		this.children = children;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public Object getAttributeValue(String name) {
		if (name == null) {
			return null;
		}
		// Names are lowercased before the lookup, so "PK_Corp" and "pk_corp" reach the same field
		// or extension entry.
		Field f = BeanProcessor.getFields(getClass()).get(name.toLowerCase());
		if (f != null) {
			return BeanProcessor.getValue(this, f);
		}
		return extAttributes == null ? null : extAttributes.get(name.toLowerCase());
	}

	public void setAttributeValue(String name, Object value) {
		if (name == null) {
			return;
		}
		Field f = BeanProcessor.getFields(getClass()).get(name.toLowerCase());
		if (f != null) {
			BeanProcessor.setValue(this, f, value);
		} else {
			if (extAttributes == null) {
				extAttributes = new HashMap<String, Object>();
			}
			extAttributes.put(name.toLowerCase(), value);
		}
	}

	@Override
	public Object clone() {
		try {
			// Object.clone is shallow, so the copy shares the children array and the extension map
			// with the original.
			return super.clone();
		} catch (CloneNotSupportedException e) {
			throw new WiseRunException(e);
		}
	}
}
