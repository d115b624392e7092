/*
 * Tracks fct_task rows for image groups and operators and moves their vstatus between values, with
 * every database call going through the injected SingleObjectBO. The two updatePictureStatus
 * variants change only rows that are still in the expected old status, so a row another caller has
 * already moved is left alone. isPicOverdue first expires the caller's pending (status 0) tasks
 * whose wait has run out, setting them to 4 and resetting their rows in ynt_image_group through
 * updateImageState. It then asks isPicFree whether any pending task is left for that group and
 * operator. isCrossValidate reads the group's tasks through getTaskVOByPkGroup.
 */
package com.cylaria.service.fct.impl;

import com.cylaria.dao.bs.SingleObjectBO;
import com.cylaria.dao.jdbc.framework.SQLParameter;
import com.cylaria.dao.jdbc.framework.processor.BeanListProcessor;
import com.cylaria.factory.pub.CommonStringUtil;
import com.cylaria.model.task.FctTaskVO;
import com.cylaria.pub.BusinessException;
import com.cylaria.pub.StringUtil;
import com.cylaria.pub.lang.DZFBoolean;
import com.cylaria.pub.lang.DZFDateTime;
import com.cylaria.service.fct.IFctTaskService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("fctTaskService")
public class FctTaskServiceImpl implements IFctTaskService {
	
	/**
	 * Shared data-access object used by every query and update in this class.
	 */
	@Autowired
	private SingleObjectBO singleObjectBO;
	
	/**
	 * 根据凭证联合主键更改凭证的处理状态
	 * @param operatorid
	 * @param pzPkAndPics	Map<pzPk, pic>	pzPk:凭证联合主键	pic:图片联合主键
	 * @param newStatus	新状态
	 * @param oldStatus
	 */
	@Override
	public void updatePictureStatus(String operatorid, Map<String, String> pzPkAndPics, int newStatus, int oldStatus) {
		// Splits the map by value: an entry whose picture key is empty is matched by its voucher
		// key in pk_tzpz_h_fct, otherwise by the picture key in pk_image_group; e.g. {A→"",
		// B→"g1"} gives pks=[A] and pics=[g1].
		List<String> pks = new ArrayList<>();
		List<String> pics = new ArrayList<>();
		for (String pk : pzPkAndPics.keySet()) {
			String pic = pzPkAndPics.get(pk);
			if(StringUtil.isEmpty(pic)) {
				pks.add(pk);
			} else {
				pics.add(pic);
			}
		}
		
		// Parameter order must follow the placeholders: new status for the SET clause, then old
		// status for the WHERE clause, and the operator id last, only when that clause is
		// appended.
		SQLParameter param = new SQLParameter();
		param.addParam(newStatus);
		param.addParam(oldStatus);
		
		if(pics.size() > 0) {
			String sql = new StringBuilder("update fct_task set vstatus = ? where nvl(dr,0)=0 and vstatus = ? and pk_image_group ").append(
					CommonStringUtil.getInSql(pics.toArray(new String[0]))).toString();
			// The operator filter applies only to the image-group update; the voucher-key update
			// below never filters by operator.
			if(!StringUtil.isEmpty(operatorid)) {
				sql = new StringBuilder(sql).append(" and coperatorid =? ").toString();
				param.addParam(operatorid);
			}
			singleObjectBO.executeUpdate(sql, param);
		}
		
		if(pks.size() > 0) {
			String sql2 = new StringBuilder("update fct_task set vstatus = ? where nvl(dr,0)=0 and vstatus = ? and pk_tzpz_h_fct ").append(
					CommonStringUtil.getInSql(pks.toArray(new String[0]))).toString();
			// A fresh parameter list is needed because param may already carry the operator id,
			// which this statement has no placeholder for.
			SQLParameter param2 = new SQLParameter();
			param2.addParam(newStatus);
			param2.addParam(oldStatus);
			singleObjectBO.executeUpdate(sql2, param2);
		}
	}
	
	@Override
	public boolean isPicOverdue(String pk_group, String pk_corp,
			String pk_operator) {
		// Selects this operator's pending (status 0) tasks in the group that have a wait time set.
		StringBuffer sb = new StringBuffer();
		SQLParameter sp = new SQLParameter();
		sb.append("select * ");
		sb.append("from fct_task ");
		sb.append("where nvl(dr, 0) = 0 ");
		sb.append("and pk_image_group = ? ");
		sb.append("and waittime is not null ");
		sb.append("and vstatus = ? ");
		sb.append("and coperatorid = ? ");
		sp.addParam(pk_group);
		sp.addParam(0);
		sp.addParam(pk_operator);
		List<FctTaskVO> taskList = (ArrayList<FctTaskVO>) singleObjectBO.executeQuery(sb.toString(), sp,
				new BeanListProcessor(FctTaskVO.class));
		// 修改任务的和状态信息
		if (taskList != null && taskList.size() > 0) {
			
			List<FctTaskVO> updateList = new ArrayList<>();
			List<String> updateGroupKey = new ArrayList<>(); 
			DZFDateTime curTime = new DZFDateTime();
			for (int i=0; i<taskList.size();i++) {
				FctTaskVO taskVO = taskList.get(i);
				// The task's ts is taken as the start of the wait; elapsed seconds use integer
				// division, e.g. ts 10:00:00, now 10:02:05, waittime 120 gives 125 >= 120, so the
				// task is overdue.
				DZFDateTime begintime = taskVO.getTs(); 
				int wait = taskVO.getWaittime();
				// 判断时间间隔
				if (curTime.getMillisAfter(begintime) / 1000 >= wait) {	// 超时
					// Status 4 marks a timed-out task; the whole VO is written back by updateAry
					// below.
					taskVO.setVstatus(4);
					updateList.add(taskVO);
					updateGroupKey.add(taskVO.getPk_image_group());
				}
			}
			// 修改任务
			if(updateList.size() > 0) {
				// Timed-out tasks are saved first, then their image groups are reset with FALSE,
				// which writes isuer 'N' and istate 0.
				singleObjectBO.updateAry(updateList.toArray(new FctTaskVO[0]));
				// 修改单据状态
				updateImageState(updateGroupKey.toArray(new String[0]), DZFBoolean.FALSE);
			}
		}
		
		// Runs after the expiry step, so tasks that were just marked 4 no longer count as pending.
		return isPicFree(pk_group, pk_corp, pk_operator);
	}
	
	/**
	 * Same query as isPicOverdue but without the wait-time filter; returns true only when no
	 * status-0 task exists for the group and operator.
	 */
	private boolean isPicFree(String pk_group, String pk_corp,
			String pk_operator) {
		StringBuffer sb = new StringBuffer();
		SQLParameter sp = new SQLParameter();
		sb.append("select * ");
		sb.append("from fct_task ");
		sb.append("where nvl(dr, 0) = 0 ");
		sb.append("and pk_image_group = ? ");
		sb.append("and vstatus = ? ");
		sb.append("and coperatorid = ? ");

		sp.addParam(pk_group);
		sp.addParam(0);
		sp.addParam(pk_operator);
		List<FctTaskVO> taskList = (ArrayList<FctTaskVO>) singleObjectBO.executeQuery(sb.toString(), sp,
				new BeanListProcessor(FctTaskVO.class));
		if (taskList != null && taskList.size() != 0) {
			return false;
		}
		
		return true;
	}
	
	/**
	 * 修改图片组状态
	 */
	private void updateImageState(String[] groupKeys, DZFBoolean flag) throws BusinessException {
		// A null or empty key array returns without issuing any update.
		if(groupKeys == null || groupKeys.length <= 0) return;
		
		String sql = new StringBuilder("update ynt_image_group set isuer = ?, istate = ? ")	
			.append("where nvl(dr,0)=0 and pk_image_group ").append(CommonStringUtil.getInSql(groupKeys)).toString();
		SQLParameter sp = new SQLParameter();
		// TRUE writes isuer 'Y' and istate 8; any other flag, including null, writes 'N' and 0.
		if(DZFBoolean.TRUE.equals(flag)) {
			sp.addParam("Y");
			sp.addParam(8);
		}else {
			sp.addParam("N");
			sp.addParam(0);
		}
		singleObjectBO.executeUpdate(sql, sp);
	}
	
	@Override
	public boolean isCrossValidate(String pk_image_group) throws BusinessException {
		// Only statuses 0 to 3 are considered, so timed-out tasks (status 4) never make a group
		// cross-validated; the loop stops at the first task flagged true.
		Collection<FctTaskVO> result = getTaskVOByPkGroup(new String[] {pk_image_group},
				new String[] {"0", "1", "2", "3"});
		if(result != null && result.size() > 0) {
			boolean isCross = false;
			Iterator<FctTaskVO> iterator = result.iterator();
			while(iterator.hasNext()) {
				if(iterator.next().getIscrossvalidate().booleanValue()) {
					isCross = true;
					break;
				}
			}
			return isCross;
		}
		return false;
	}

	@Override
	public Collection<FctTaskVO> getTaskVOByPkGroup(String[] inGroups, String[] inVstatus) throws BusinessException {
		// Both the group keys and the statuses go into IN clauses; statuses are passed as strings
		// such as "0".
		String condition = new StringBuilder(" pk_image_group ").append(CommonStringUtil.getInSql(inGroups)).append(" AND vstatus ")
				.append(CommonStringUtil.getInSql(inVstatus)).toString();
		Collection<FctTaskVO> result = singleObjectBO.retrieveByClause(FctTaskVO.class,condition, new SQLParameter());
		return result;
	}
	
	/**
	 * 更改凭证的处理状态
	 * @param operatorId
	 * @param pk_picGroup
	 * @param newStatus	新状态
	 * @param oldStatus
	 */
	@Override
	public void updatePictureStatus(String operatorId, String[] pk_picGroup, int newStatus, int oldStatus) {
		// Unlike the map variant, the operator id is always part of the WHERE clause, and only
		// rows still in oldStatus change.
		String sql = new StringBuilder("update fct_task set vstatus = ? ").append("where nvl(dr,0)=0 and vstatus = ? and coperatorid = ? and pk_image_group ").append(
				CommonStringUtil.getInSql(pk_picGroup)).toString();
		SQLParameter param = new SQLParameter();
		param.addParam(newStatus);
		param.addParam(oldStatus);
		param.addParam(operatorId);
		singleObjectBO.executeUpdate(sql, param);
	}

	@Override
	public void addTask(FctTaskVO tzaskVO) {
		// Inserts the single task, passing its pk_factory as the first argument to insertVOArr.
		singleObjectBO.insertVOArr(tzaskVO.getPk_factory(), new FctTaskVO[]{tzaskVO});
	}

}
