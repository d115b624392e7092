/*
 * Describes one function node: its parent node, code, name, display order, URL, module, module
 * name and short name. Nodes link upward through pk_parent, which holds another node's key. Even
 * so, getParentPKFieldName returns null, so no parent key is declared to SuperVO. It maps to table
 * sm_funnode keyed by pk_funnode.
 */
package com.cylaria.model.sys.sys_power;

import com.cylaria.pub.SuperVO;
import com.cylaria.pub.lang.DZFDateTime;

/**
 * 功能节点
 */
public class SysFunNodeVO extends SuperVO {

	private static final long serialVersionUID = 1L;

	/**
	 * Primary-key field; its name must stay equal to the string getPKFieldName returns.
	 */
	private String pk_funnode;
	/**
	 * Holds another row's pk_funnode as a plain String; this class neither checks nor resolves the
	 * link.
	 */
	private String pk_parent;// 父节点
	private String fun_code;// 节点编码
	private String fun_name;// 节点名称
	private String file_dir;
	private String pk_power;
	private String pcode;
	/**
	 * Boxed Integer, so a node with no order set returns null, and a sort on this value must
	 * handle null before unboxing.
	 */
	private Integer show_order;// 显示顺序
	private String nodeurl;// 节点地址
	private String module;// 模块
	private String modulename;// 模块名称
	private String shortname;// 简称
	private Integer dr;
	private DZFDateTime ts;

	public String getPk_funnode() {
		return pk_funnode;
	}

	public void setPk_funnode(String pk_funnode) {
		this.pk_funnode = pk_funnode;
	}

	public String getPk_parent() {
		return pk_parent;
	}

	public void setPk_parent(String pk_parent) {
		this.pk_parent = pk_parent;
	}

	public String getFun_code() {
		return fun_code;
	}

	public void setFun_code(String fun_code) {
		this.fun_code = fun_code;
	}

	public String getFun_name() {
		return fun_name;
	}

	public void setFun_name(String fun_name) {
		this.fun_name = fun_name;
	}

	public String getFile_dir() {
		return file_dir;
	}

	public void setFile_dir(String file_dir) {
		this.file_dir = file_dir;
	}

	public String getPk_power() {
		return pk_power;
	}

	public void setPk_power(String pk_power) {
		this.pk_power = pk_power;
	}

	public String getPcode() {
		return pcode;
	}

	public void setPcode(String pcode) {
		this.pcode = pcode;
	}

	public Integer getShow_order() {
		return show_order;
	}

	public void setShow_order(Integer show_order) {
		this.show_order = show_order;
	}

	public String getNodeurl() {
		return nodeurl;
	}

	public void setNodeurl(String nodeurl) {
		this.nodeurl = nodeurl;
	}

	public String getModule() {
		return module;
	}

	public void setModule(String module) {
		this.module = module;
	}

	public String getModulename() {
		return modulename;
	}

	public void setModulename(String modulename) {
		this.modulename = modulename;
	}

	public String getShortname() {
		return shortname;
	}

	public void setShortname(String shortname) {
		this.shortname = shortname;
	}

	public Integer getDr() {
		return dr;
	}

	public void setDr(Integer dr) {
		this.dr = dr;
	}

	public DZFDateTime getTs() {
		return ts;
	}

	public void setTs(DZFDateTime ts) {
		this.ts = ts;
	}

	@Override
	public String getParentPKFieldName() {
		// Returns null even though pk_parent exists, so the parent link is a plain field as far as
		// SuperVO is told.
		return null;
	}

	@Override
	public String getPKFieldName() {
		return "pk_funnode";
	}

	@Override
	public String getTableName() {
		return "sm_funnode";
	}
}
