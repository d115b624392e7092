/*
 * Struts action that saves or deletes a function node bound from the request. After success it
 * redirects to the node list page for the node's parent. On failure it stores an errorMsg in the
 * session and redirects to the error page. When no node can be bound, nothing is written or
 * redirected.
 */
package com.cylaria.action.sys.sys_power;

import com.cylaria.action.pub.BaseAction;
import com.cylaria.model.sys.sys_power.SysFunNodeVO;
import com.cylaria.service.sys.sys_power.ISysFunnodeService;

import java.io.IOException;

import org.apache.log4j.Logger;
import org.apache.struts2.convention.annotation.Action;
import org.apache.struts2.convention.annotation.Namespace;
import org.apache.struts2.convention.annotation.ParentPackage;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 功能节点Action
 * 
 */
@Namespace("/sys")
@Action(value = "sys_funnode")
@ParentPackage("basePackage")
public class SysFunnodeAction  extends BaseAction<SysFunNodeVO> {
	
	private ISysFunnodeService sys_funnodeserv;
	
	private Logger log = Logger.getLogger(this.getClass());
	
	public ISysFunnodeService getSys_Funnodeserv() {
		return sys_funnodeserv;
	}
	
	@Autowired
	public void setSys_Funnode(ISysFunnodeService sys_funnodeserv) {
		this.sys_funnodeserv = sys_funnodeserv;
	}

	/**
	 * 保存
	 */
	@SuppressWarnings("unchecked")
	public void save() throws IOException{
		SysFunNodeVO vo = super.getActionVO(SysFunNodeVO.class);
		if(vo!=null){
			try {
				sys_funnodeserv.save(vo);
				// When pk_parent is null, the parentId parameter is sent empty.
				getResponse().sendRedirect(getRequest().getContextPath()+"/sys/sys_power/sys_nodeurl.jsp?parentId="+(vo.getPk_parent()!=null?vo.getPk_parent():""));
			} catch (Exception e) {
				log.error("错误", e);
				getSession().setAttribute("errorMsg", "保存失败");
				getResponse().sendRedirect(getRequest().getContextPath()+"/error_kj.jsp");
			}
		}
	}
	
	/**
	 * 删除节点方法
	 * @throws IOException 
	 */
	public void delete() throws IOException{
		SysFunNodeVO vo = super.getActionVO(SysFunNodeVO.class);
		if(vo!=null){
			String parentId = vo.getPk_parent();//父节点id
			// A parent id that arrives as the literal text "null" is treated as no parent, so the
			// redirect drops the parentId parameter.
			if("null".equals(parentId)){
				parentId = "";
			}
			// Children are looked up by this node's key before deleting, and a node that still has
			// any is refused with an error redirect.
			SysFunNodeVO[] list = sys_funnodeserv.querySysNode(vo.getPk_funnode());
			if(list!=null&&list.length>0){
				getSession().setAttribute("errorMsg", "请先删除子节点！");
				getResponse().sendRedirect(getRequest().getContextPath()+"/error_kj.jsp");
				return;
			}
			try {
				sys_funnodeserv.delete(vo);
				if(parentId == null || parentId.equals("")){
					getResponse().sendRedirect(getRequest().getContextPath()+"/sys/sys_power/sys_nodeurl.jsp");
				}else{
					getResponse().sendRedirect(getRequest().getContextPath()+"/sys/sys_power/sys_nodeurl.jsp?parentId="+parentId);
				}
			} catch (Exception e) {
				log.error("错误", e);
				getSession().setAttribute("errorMsg", "删除失败");
				getResponse().sendRedirect(getRequest().getContextPath()+"/error_kj.jsp");
			}
		}
	}

}
