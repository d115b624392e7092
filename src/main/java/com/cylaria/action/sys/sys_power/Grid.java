/*
 * Response object that extends Json with the user and role arrays taken from an AssendVO, so
 * KJCorpRolAuthAction can return permission-grid users and role columns in one JSON object. The
 * constructor clones both arrays, so replacing elements of the AssendVO's arrays later does not
 * change this object.
 */
package com.cylaria.action.sys.sys_power;

import com.cylaria.model.pub.Json;
import com.cylaria.model.sys.sys_power.AssendVO;
import com.cylaria.model.sys.sys_power.ExCorpVO;
import com.cylaria.model.sys.sys_power.ExRoleVO;
import com.cylaria.model.sys.sys_power.ExUserVO;

class Grid extends Json {
	
	public Grid(AssendVO sendvo){
		this.uservos = sendvo.getUservos().clone();
		this.rolevos = sendvo.getRolevos().clone();
	}

	private ExUserVO[] uservos = null;
	private ExRoleVO[] rolevos = null;
	
	private ExCorpVO[] oldcorpvos = null;
	
	public ExUserVO[] getUservos() {
		return uservos;
	}
	public void setUservos(ExUserVO[] uservos) {
		this.uservos = uservos;
	}
	public ExRoleVO[] getRolevos() {
		return rolevos;
	}
	public void setRolevos(ExRoleVO[] rolevos) {
		this.rolevos = rolevos;
	}
	public ExCorpVO[] getOldcorpvos() {
		return oldcorpvos;
	}
	public void setOldcorpvos(ExCorpVO[] oldcorpvos) {
		this.oldcorpvos = oldcorpvos;
	}
}
