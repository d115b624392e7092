/*
 * Builds a user's workbench layout for one module. It first picks a version id from the company's
 * flags, then loads the undeleted layout rows stored under the fixed company key for that version
 * and module. It keeps each row that has no function node, or whose node is among the nodes this
 * user and company can reach. The kept rows are grouped by vareacode, and the method returns null
 * when no row is kept.
 */
package com.cylaria.service.sys.homeset.impl;

import com.cylaria.dao.bs.SingleObjectBO;
import com.cylaria.dao.jdbc.framework.SQLParameter;
import com.cylaria.dzfservice.pub.IDzfServiceConst;
import com.cylaria.model.sys.homeset.HomeSetVO;
import com.cylaria.model.sys.sys_power.CorpVO;
import com.cylaria.model.sys.sys_power.SysFunNodeVO;
import com.cylaria.model.sys.sys_power.UserVO;
import com.cylaria.pub.DZFWarpException;
import com.cylaria.pub.StringUtil;
import com.cylaria.pub.util.DZfcommonTools;
import com.cylaria.service.sys.homeset.IHomeSetService;
import com.cylaria.service.sys.sys_power.ISysFunnodeService;
import com.cylaria.service.sys.sys_power.IVersionMngService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 工作台自定义设置 服务层
 *
 */
@Service("homeSetImpl")
public class HomeSetServiceImpl implements IHomeSetService {
	
	@Autowired
	private SingleObjectBO singleObjectBO;
	@Autowired
	private IVersionMngService sys_funnodeversionserv;

	@Autowired
	private ISysFunnodeService sysFunnodeService = null;

	/**
	 * 自定义设置 公司大版本区分
	 * @param cvo
	 * @param uvo
	 * @param module
	 * @return
	 * @throws DZFWarpException
	 */
	@Override
	public Map<String, List<HomeSetVO>> queryVersionSet(CorpVO cvo, UserVO uvo, String module) throws DZFWarpException {
		// 先查询公司版本
		String versionid = null;
		// The channel flag is checked before the factory flag, so a company with both set gets the
		// channel version; only when neither is true is the version looked up for the company
		// itself.
		if (cvo.getIschannel() != null && cvo.getIschannel().booleanValue()) {
			versionid = IDzfServiceConst.versionMap.get(IDzfServiceConst.PRODUCT_QD);
		} else if (cvo.getIsfactory() != null && cvo.getIsfactory().booleanValue()) {
			versionid = IDzfServiceConst.versionMap.get(IDzfServiceConst.PRODUCT_GC);
		} else {
			versionid = sys_funnodeversionserv.queryKjgsBigVersion(cvo.getPk_corp());
		}

		// Rows come back sorted by iareaorder and then itypeorder, and the filter loop below adds
		// them to listSets in that order.
		String condition = "nvl(dr,0) = 0 and pk_corp = ? and versionid = ? and module = ? order by iareaorder,itypeorder ";
		SQLParameter params = new SQLParameter();
		params.addParam("000001");
		params.addParam(versionid);
		params.addParam(module);
		HomeSetVO[] hvos = (HomeSetVO[])singleObjectBO.queryByCondition(HomeSetVO.class, condition, params);
		// 查询当前登录用户相关配置项及自定义设置
		List<String> listNodes = queryFunnodes(uvo, cvo, module);
		List<HomeSetVO> listSets = new ArrayList<HomeSetVO>();
		if(hvos != null && hvos.length > 0){
			for(HomeSetVO hvo : hvos){
				//funnodeid为空默认返回
				if(StringUtil.isEmpty(hvo.getFunnodeid())){
					listSets.add(hvo);
					continue;
				}
				// 自定义设置不为空 且在注册菜单 将其相关配置项加入列表
				if(listNodes.contains(hvo.getFunnodeid())){
					listSets.add(hvo);
					continue;
				}

			}
		}
		// When the query returns nothing, or every row is filtered out, the caller receives null
		// rather than an empty map.
		if(listSets != null && listSets.size() > 0) {
			Map<String, List<HomeSetVO>> map = DZfcommonTools.hashlizeObject(listSets,
					new String[] { "vareacode" });
			return map;
		}
		return null;
	}

	/**
	 * Reduces the nodes returned for this user, company and path to their pk_funnode keys, keeping
	 * their order; each layout row is then checked against this list.
	 */
	public List<String> queryFunnodes(UserVO uvo, CorpVO cvo, String path) {
		List<SysFunNodeVO> lnode = sysFunnodeService.querySysnodeByUserAndCorp(uvo, cvo, path);
		List<String> list = new ArrayList<String>();
		for (SysFunNodeVO svo : lnode) {
			list.add(svo.getPk_funnode());
		}
		return list;
	}

}
