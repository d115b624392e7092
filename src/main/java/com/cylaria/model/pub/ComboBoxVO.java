/*
 * Carries one combo-box option as id, code and name and implements ICodeName through getCode and
 * getName. It returns null for the table, key and parent key names, so the object declares no
 * table binding.
 */
package com.cylaria.model.pub;

import com.cylaria.pub.SuperVO;

/**
 * 下拉框
 */
public class ComboBoxVO extends SuperVO implements ICodeName {

	private static final long serialVersionUID = 1L;

	private String id;
	private String code;
	private String name;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * All three SuperVO names are null: this object only transports option values.
	 */
	@Override
	public String getParentPKFieldName() {
		return null;
	}

	@Override
	public String getPKFieldName() {
		return null;
	}

	@Override
	public String getTableName() {
		return null;
	}
}
