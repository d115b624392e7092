/*
 * Holds one currency: code, name, symbol, precision, operator and operation date. It is stored in
 * table bd_currency keyed by pk_currency, with no parent key. Unlike the other VOs shown, it
 * extends SuperVO parameterized with its own type. Code and name carry FieldValidate annotations
 * whose text marks them as required, with a Chinese message before the colon and the rule after
 * it.
 */
package com.cylaria.model.sys.sys_set;

import com.cylaria.pub.SuperVO;
import com.cylaria.pub.Field.FieldValidate;
import com.cylaria.pub.lang.DZFDate;
import com.cylaria.pub.lang.DZFDateTime;

/**
 * 币种
 */
public class BdCurrencyVO extends SuperVO<BdCurrencyVO> {

	private static final long serialVersionUID = 1L;

	// 主键
	private String pk_currency;

	// 公司
	private String pk_corp;

	// 币种编码
	@FieldValidate("币种编码不能为空:currencycode is not null;")
	private String currencycode;

	// 币种名称
	@FieldValidate("币种名称不能为空:currencyname is not null;")
	private String currencyname;

	// 币种符号
	private String currencysymbol;

	// 精度
	private Integer precision;

	// 操作人
	private String coperatorid;

	// 操作日期
	private DZFDate doperatedate;

	private Integer dr;

	private DZFDateTime ts;

	public String getPk_currency() {
		return pk_currency;
	}

	public void setPk_currency(String pk_currency) {
		this.pk_currency = pk_currency;
	}

	public String getPk_corp() {
		return pk_corp;
	}

	public void setPk_corp(String pk_corp) {
		this.pk_corp = pk_corp;
	}

	public String getCurrencycode() {
		return currencycode;
	}

	public void setCurrencycode(String currencycode) {
		this.currencycode = currencycode;
	}

	public String getCurrencyname() {
		return currencyname;
	}

	public void setCurrencyname(String currencyname) {
		this.currencyname = currencyname;
	}

	public String getCurrencysymbol() {
		return currencysymbol;
	}

	public void setCurrencysymbol(String currencysymbol) {
		this.currencysymbol = currencysymbol;
	}

	/**
	 * Precision is a boxed Integer, so it returns null when unset, and unboxing it into an int
	 * throws NullPointerException.
	 */
	public Integer getPrecision() {
		return precision;
	}

	public void setPrecision(Integer precision) {
		this.precision = precision;
	}

	public String getCoperatorid() {
		return coperatorid;
	}

	public void setCoperatorid(String coperatorid) {
		this.coperatorid = coperatorid;
	}

	public DZFDate getDoperatedate() {
		return doperatedate;
	}

	public void setDoperatedate(DZFDate doperatedate) {
		this.doperatedate = doperatedate;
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
		return null;
	}

	@Override
	public String getPKFieldName() {
		// The key-name string must match the pk_currency field, or the key lookup goes to a name
		// that does not exist.
		return "pk_currency";
	}

	@Override
	public String getTableName() {
		return "bd_currency";
	}
}
