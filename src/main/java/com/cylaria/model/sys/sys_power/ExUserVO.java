/*
 * Holds one user account record stored in table sm_user and keyed by cuserid, with its company,
 * role flags and role lists. New roles collect in rolevos, which addExUserRoleVOs creates lazily,
 * while oldrolevos and userrolmap keep the earlier assignments. The company name is read lazily
 * from CorpCache unless a value was set.
 */
package com.cylaria.model.sys.sys_power;

import com.cylaria.pub.SuperVO;
import com.cylaria.pub.cache.CorpCache;
import com.cylaria.pub.lang.DZFBoolean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 
 * 扩展用户信息VO
 *
 */
public class ExUserVO extends SuperVO {
	private static final long serialVersionUID = 1L;
	
	//账号
	private String user_code;
	//用户名称
	private String user_name;
	//用户id
	private String cuserid;
	// 企业
	private String pk_corp;
	private String corpname;
	
	//添加
	private List<ExUserRoleVOs> rolevos;
	
	/**
	 * Kept apart from rolevos and set only through setOldrolevos, so the earlier roles stay
	 * distinct from the roles being added.
	 */
	private List<ExUserRoleVOs> oldrolevos;
	
	/**是否是企业管理员*/
	private DZFBoolean ismanager;
	
	//保存原有的角色赋权记录
	private Map userrolmap;
	//是否是实施人员
	private DZFBoolean isfactory;
	//是否渠道经理
	private DZFBoolean ischannel;
	
	public DZFBoolean getIschannel() {
		return ischannel;
	}
	public void setIschannel(DZFBoolean ischannel) {
		this.ischannel = ischannel;
	}
	public DZFBoolean getIsfactory() {
		return isfactory;
	}
	public void setIsfactory(DZFBoolean isfactory) {
		this.isfactory = isfactory;
	}
	/**
	 * Raw Map, so the key and value types are not checked here.
	 */
	public Map getUserrolmap() {
		return userrolmap;
	}
	public void setUserrolmap(Map userrolmap) {
		this.userrolmap = userrolmap;
	}
	/**
	 * 获取账号
	 * @return
	 */
	public String getUser_code() {
		return user_code;
	}

	/**
	 * 设置账号
	 * @param user_code
	 */
	public void setUser_code(String user_code) {
		this.user_code = user_code;
	}

	/**
	 * 获取用户名称
	 * @return
	 */
	public String getUser_name() {
		return user_name;
	}

	/**
	 * 设置用户名称
	 * @param user_name
	 */
	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	/**
	 * 获取用户id
	 * @return
	 */
	public String getCuserid() {
		return cuserid;
	}

	/**
	 * 设置用户id
	 * @param cuserid
	 */
	public void setCuserid(String cuserid) {
		this.cuserid = cuserid;
	}
	
	/**
	 * 获取企业
	 * @return
	 */
	public String getPk_corp() {
		return pk_corp;
	}

	/**
	 * 设置企业
	 * @param pk_corp
	 */
	public void setPk_corp(String pk_corp) {
		this.pk_corp = pk_corp;
	}
	
	public void addExUserRoleVOs(ExUserRoleVOs ss){
		// The list is created on the first add, so a VO that never gets a role keeps rolevos null
		// and getRolevos can return null.
		if(rolevos == null){
			rolevos = new ArrayList<ExUserRoleVOs>();
		}
		rolevos.add(ss);
	}
	
	public List<ExUserRoleVOs> getRolevos() {
		return rolevos;
	}

	public void setRolevos(List<ExUserRoleVOs> rolevos) {
		this.rolevos = rolevos;
	}

	public String getCorpname() {
		// The cache is read twice, first to test and then to read. The found name is stored, so
		// later calls skip the lookup. If the company is not cached, null is returned and the
		// lookup runs again on the next call.
		if(corpname == null && CorpCache.getInstance().get(null, getPk_corp())!=null){
			corpname = CorpCache.getInstance().get(null, getPk_corp()).getUnitname();
		}
		return corpname;
	}
	/**
	 * A non-null value set here stops the cache lookup in getCorpname.
	 */
	public void setCorpname(String corpname) {
		this.corpname = corpname;
	}
	
		@Override
		public String getPKFieldName() {
			return "cuserid";
		}
		
		@Override 
		public String getParentPKFieldName() {
			// No parent key, so the record has no parent table.
			return null;
		}
	
		@Override
		public String getTableName() {
			return "sm_user";
		}
		public List<ExUserRoleVOs> getOldrolevos() {
			return oldrolevos;
		}
		public void setOldrolevos(List<ExUserRoleVOs> oldrolevos) {
			this.oldrolevos = oldrolevos;
		}
		public DZFBoolean getIsmanager() {
			return ismanager;
		}
		public void setIsmanager(DZFBoolean ismanager) {
			this.ismanager = ismanager;
		}
		
}
