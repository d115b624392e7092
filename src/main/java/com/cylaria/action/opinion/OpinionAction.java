/*
 * Saves and lists user feedback under /opinion/opinionBack. save binds the request into an
 * OpinionVO and validates its content and contact. It then stamps the VO with the logged-in
 * company, user id, user name and login date, plus dr 0, before handing it to the service. query
 * binds the same VO type as its filter and returns the rows with a separately counted total. Both
 * methods report failures through printErrorLog and always write a JSON reply.
 */
package com.cylaria.action.opinion;

import com.cylaria.action.pub.BaseAction;
import com.cylaria.model.opinion.OpinionVO;
import com.cylaria.model.pub.Grid;
import com.cylaria.model.pub.Json;
import com.cylaria.pub.BusinessException;
import com.cylaria.pub.DzfTypeUtils;
import com.cylaria.pub.StringUtil;
import com.cylaria.service.opinion.IOpinionService;

import java.util.List;

import org.apache.log4j.Logger;
import org.apache.struts2.convention.annotation.Action;
import org.apache.struts2.convention.annotation.Namespace;
import org.apache.struts2.convention.annotation.ParentPackage;
import org.springframework.beans.factory.annotation.Autowired;

@ParentPackage("basePackage")
@Namespace("/opinion")
@Action(value = "opinionBack")
public class OpinionAction extends BaseAction<OpinionVO> {

	private static final long serialVersionUID = 1L;
	private Logger log = Logger.getLogger(this.getClass());

	@Autowired
	private IOpinionService opinionService;

	public void save() {

		Json json = new Json();

		try {

			OpinionVO vo = new OpinionVO();
			vo = DzfTypeUtils.cast(getRequest(), vo);

			if (vo == null) {
				json.setSuccess(false);
				json.setMsg("意见为空!");
			} else {
				// checkSave throws a BusinessException that the catch below handles, so an invalid
				// opinion is never stamped or saved.
				checkSave(vo);
				vo.setPk_corp(getLogincorppk());
				vo.setSendman(getLoginUserid());
				vo.setSendmanname(getLoginUserInfo().getUser_name());
				vo.setDsenddate(getLoginDate());
				// dr is set to 0 explicitly on every new record rather than left to any default.
				vo.setDr(0);

				opinionService.save(vo);

				json.setSuccess(true);
				json.setMsg("保存成功");
			}

		} catch (Exception e) {
			printErrorLog(json, log, e, "保存失败");
		}

		writeJson(json);
	}

	/**
	 * Content is checked for emptiness before its length is read. Contact is only checked for
	 * emptiness.
	 */
	private void checkSave(OpinionVO vo) {
		if (StringUtil.isEmpty(vo.getVcontent())) {
			throw new BusinessException("反馈内容不能为空。");
		}
		if (StringUtil.isEmpty(vo.getVcontact())) {
			throw new BusinessException("联系方式不能为空。");
		}
		// length counts UTF-16 chars, so 200 Chinese characters pass and 201 fail.
		if (vo.getVcontent().length() > 200) {
			throw new BusinessException("反馈内容长度不能大于200。");
		}
	}

	public void query() {

		Grid grid = new Grid();

		try {

			OpinionVO paramvo = new OpinionVO();
			paramvo = DzfTypeUtils.cast(getRequest(), paramvo);
			
			List<OpinionVO> list = opinionService.query(paramvo);
			// The total comes from a separate count query on the same filter. It is widened to
			// long for the grid, so it can differ from the size of list.
			int total = opinionService.queryTotalRow(paramvo);
			
			grid.setMsg("查询成功");
			grid.setRows(list);
			grid.setSuccess(true);
			grid.setTotal((long) total);

		} catch (Exception e) {
			printErrorLog(grid, log, e, "查询失败！");
		}

		writeJson(grid);
	}
}
