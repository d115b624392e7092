/*
 * Reads and maintains the industry table bd_trade. getWhere builds a shared filter and appends its
 * parameters to the caller's SQLParameter, so the count, list and paged queries all filter the
 * same way. queryRef and queryComboBox reuse queryTrade and reshape its rows into a code-prefix
 * tree or into combo entries. existCheck runs one uniqueness query per field, code first.
 */
package com.cylaria.service.sys.sys_set.impl;

import com.cylaria.dao.bs.SingleObjectBO;
import com.cylaria.dao.jdbc.framework.SQLParameter;
import com.cylaria.dao.jdbc.framework.processor.BeanListProcessor;
import com.cylaria.dao.jdbc.framework.processor.ColumnProcessor;
import com.cylaria.model.pub.ComboBoxVO;
import com.cylaria.model.sys.sys_set.BDTradeVO;
import com.cylaria.pub.DZFWarpException;
import com.cylaria.pub.StringUtil;
import com.cylaria.service.sys.sys_set.IBDTradeService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("sys_hyserv")
public class BDTradeServiceImpl implements IBDTradeService {

	@Autowired
	private SingleObjectBO singleObjectBO;

	// 查询条件：编码或名称包含查询值
	private String getWhere(BDTradeVO paramvo, SQLParameter sp) {
		String where = " nvl(dr,0) = 0 ";
		if (!StringUtil.isEmpty(paramvo.getTradename())) {
			where += " and (tradecode like ? or tradename like ?) ";
			sp.addParam("%" + paramvo.getTradename() + "%");
			sp.addParam("%" + paramvo.getTradename() + "%");
		}
		return where;
	}

	@Override
	public int queryTotalRow(BDTradeVO paramvo) throws DZFWarpException {
		SQLParameter sp = new SQLParameter();
		String sql = "select count(1) from bd_trade where " + getWhere(paramvo, sp);
		BigDecimal total = (BigDecimal) singleObjectBO.executeQuery(sql, sp, new ColumnProcessor());
		// When no count row comes back, the total is 0.
		return total == null ? 0 : total.intValue();
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<BDTradeVO> queryTrade(BDTradeVO paramvo) throws DZFWarpException {
		SQLParameter sp = new SQLParameter();
		String sql = "select * from bd_trade where " + getWhere(paramvo, sp) + " order by tradecode";
		// Pages only when both page and rows are positive; otherwise all matching rows come back.
		if (paramvo.getPage() > 0 && paramvo.getRows() > 0) {
			// Uses an Oracle rownum window: page 2 with 10 rows binds 20 and 10 and returns rows
			// 11 to 20 in tradecode order. These two parameters follow the filter's own
			// parameters.
			sql = "select * from (select t.*, rownum rn from (" + sql + ") t where rownum <= ?) where rn > ?";
			sp.addParam(paramvo.getPage() * paramvo.getRows());
			sp.addParam((paramvo.getPage() - 1) * paramvo.getRows());
		}
		return (List<BDTradeVO>) singleObjectBO.executeQuery(sql, sp, new BeanListProcessor(BDTradeVO.class));
	}

	@Override
	public BDTradeVO queryByID(String pk_trade) throws DZFWarpException {
		return (BDTradeVO) singleObjectBO.queryByPrimaryKey(BDTradeVO.class, pk_trade);
	}

	@Override
	public String existCheck(BDTradeVO vo) throws DZFWarpException {
		if (vo == null) {
			return null;
		}
		// Reports a code clash before a name clash, so only the first clash found is returned.
		if (isExists(vo, "tradecode", vo.getTradecode())) {
			return "行业编码已存在!";
		}
		if (isExists(vo, "tradename", vo.getTradename())) {
			return "行业名称已存在!";
		}
		return null;
	}

	private boolean isExists(BDTradeVO vo, String field, String value) {
		// An empty value is never reported as a duplicate.
		if (StringUtil.isEmpty(value)) {
			return false;
		}
		SQLParameter sp = new SQLParameter();
		sp.addParam(value);
		String sql = "select 1 from bd_trade where nvl(dr,0) = 0 and " + field + " = ?";
		// When a saved row is edited, its own key is excluded so it does not clash with itself.
		if (!StringUtil.isEmpty(vo.getPk_trade())) {
			sql += " and pk_trade <> ?";
			sp.addParam(vo.getPk_trade());
		}
		return singleObjectBO.isExists(vo.getPk_corp(), sql, sp);
	}

	@Override
	public void save(BDTradeVO vo) throws DZFWarpException {
		singleObjectBO.saveObject(vo.getPk_corp(), vo);
	}

	@Override
	public void delete(BDTradeVO vo) throws DZFWarpException {
		singleObjectBO.deleteObject(vo);
	}

	@Override
	public List<BDTradeVO> queryRef(BDTradeVO paramvo) throws DZFWarpException {
		// The fresh VO carries only the name filter, so page and rows come from its defaults.
		BDTradeVO qvo = new BDTradeVO();
		qvo.setTradename(paramvo.getTradename());
		List<BDTradeVO> list = queryTrade(qvo);
		List<BDTradeVO> roots = new ArrayList<BDTradeVO>();
		for (BDTradeVO vo : list) {
			BDTradeVO parent = null;
			// The parent is the other row with the longest code that prefixes this one. With A,
			// A01 and A0101, A0101 goes under A01 and A01 goes under A. A row whose parent was
			// filtered out becomes a root.
			for (BDTradeVO p : list) {
				if (p != vo && vo.getTradecode().startsWith(p.getTradecode())
						&& (parent == null || p.getTradecode().length() > parent.getTradecode().length())) {
					parent = p;
				}
			}
			if (parent == null) {
				roots.add(vo);
			} else {
				// Children are kept as an array, so each addition copies it into a list and back.
				List<BDTradeVO> children = new ArrayList<BDTradeVO>();
				if (parent.getChildren() != null) {
					children.addAll(Arrays.asList((BDTradeVO[]) parent.getChildren()));
				}
				children.add(vo);
				parent.setChildren(children.toArray(new BDTradeVO[0]));
			}
		}
		return roots;
	}

	@Override
	public ArrayList<ComboBoxVO> queryComboBox() throws DZFWarpException {
		List<BDTradeVO> list = queryTrade(new BDTradeVO());
		ArrayList<ComboBoxVO> combos = new ArrayList<ComboBoxVO>();
		for (BDTradeVO vo : list) {
			ComboBoxVO combo = new ComboBoxVO();
			combo.setId(vo.getPk_trade());
			combo.setCode(vo.getTradecode());
			combo.setName(vo.getTradename());
			combos.add(combo);
		}
		return combos;
	}
}
