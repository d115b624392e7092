/*
 * Serializable contract for objects that expose a code and a name through getters and setters.
 */
package com.cylaria.model.pub;

import java.io.Serializable;

public interface ICodeName extends Serializable {
	public void setCode(String code);

	public String getCode();

	public String getName();

	public void setName(String name);

}
