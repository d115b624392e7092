/*
 * Holds one industry row from table bd_trade keyed by pk_trade. Per the class comment, codes form
 * a tree in which each child code starts with its parent's code. Code and name carry FieldValidate
 * annotations that mark them as required. The fields state, page and rows carry a tree node state
 * and paging input, so the same object serves storage, paging and tree display.
 */
package com.cylaria.model.sys.sys_set;

import com.cylaria.pub.Field.FieldValidate;
import com.cylaria.pub.SuperVO;
import com.cylaria.pub.lang.DZFDate;
import com.cylaria.pub.lang.DZFDateTime;

/**
 * 行业（表bd_trade）；编码以上级编码开头构成树
 */
public class BDTradeVO extends SuperVO {

	private static final long serialVersionUID = 1L;

	private String pk_trade;// 主键
	private String pk_corp;// 公司
	/**
	 * Marks the code as required, with a Chinese message before the colon and the rule after it.
	 * Under the prefix rule, a code 01 could have child 0101 and grandchild 010101.
	 */
	@FieldValidate("行业编码不能为空:tradecode is not null;")
	private String tradecode;// 行业编码
	/**
	 * Same required-value rule as the code, applied to the name.
	 */
	@FieldValidate("行业名称不能为空:tradename is not null;")
	private String tradename;// 行业名称
	private Integer dr;
	private DZFDate doperatedate;// 操作日期
	private DZFDateTime ts;
	private String state;// 树节点状态（参照）
	/**
	 * Primitive int, so a page that was never set reads 0 rather than null.
	 */
	private int page;// 查询页号
	/**
	 * Also primitive; an unset page size reads 0.
	 */
	private int rows;// 查询每页行数
	public String getPk_trade() {
		return pk_trade;
	}

	public void setPk_trade(String pk_trade) {
		this.pk_trade = pk_trade;
	}

	public String getPk_corp() {
		return pk_corp;
	}

	public void setPk_corp(String pk_corp) {
		this.pk_corp = pk_corp;
	}

	public String getTradecode() {
		return tradecode;
	}

	public void setTradecode(String tradecode) {
		this.tradecode = tradecode;
	}

	public String getTradename() {
		return tradename;
	}

	public void setTradename(String tradename) {
		this.tradename = tradename;
	}

	public Integer getDr() {
		return dr;
	}

	public void setDr(Integer dr) {
		this.dr = dr;
	}

	public DZFDate getDoperatedate() {
		return doperatedate;
	}

	public void setDoperatedate(DZFDate doperatedate) {
		this.doperatedate = doperatedate;
	}

	public DZFDateTime getTs() {
		return ts;
	}

	public void setTs(DZFDateTime ts) {
		this.ts = ts;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public int getRows() {
		return rows;
	}

	public void setRows(int rows) {
		this.rows = rows;
	}

	@Override
	public String getParentPKFieldName() {
		return null;
	}

	@Override
	public String getPKFieldName() {
		return "pk_trade";
	}

	@Override
	public String getTableName() {
		return "bd_trade";
	}
}
