/*
 * Extends the company record with an account-book name, an agent name, image width and height, and
 * four crop coordinates, and maps to table bd_account instead of bd_corp. Only the table name is
 * overridden, so the key column stays CorpVO's pk_corp and the parent key stays null.
 */
package com.cylaria.model.sys.sys_power;

/**
 * 会计公司(代账公司)档案：公司档案的字段存于bd_account，另有LOGO截图与账簿信息
 */
public class AccountVO extends CorpVO {

	private static final long serialVersionUID = 1L;

	private String booksname;// 账簿名称
	private String dlsname;// 代理商名称
	/**
	 * Width and height are boxed Integer values and are null until set; auto-unboxing an unset one
	 * into an int throws NullPointerException.
	 */
	private Integer imgwidth;
	private Integer imgheight;
	private Integer x1;// 截图坐标
	private Integer y1;
	private Integer x2;
	private Integer y2;

	public String getBooksname() {
		return booksname;
	}

	public void setBooksname(String booksname) {
		this.booksname = booksname;
	}

	public String getDlsname() {
		return dlsname;
	}

	public void setDlsname(String dlsname) {
		this.dlsname = dlsname;
	}

	public Integer getImgwidth() {
		return imgwidth;
	}

	public void setImgwidth(Integer imgwidth) {
		this.imgwidth = imgwidth;
	}

	public Integer getImgheight() {
		return imgheight;
	}

	public void setImgheight(Integer imgheight) {
		this.imgheight = imgheight;
	}

	public Integer getX1() {
		return x1;
	}

	public void setX1(Integer x1) {
		this.x1 = x1;
	}

	public Integer getY1() {
		return y1;
	}

	public void setY1(Integer y1) {
		this.y1 = y1;
	}

	public Integer getX2() {
		return x2;
	}

	public void setX2(Integer x2) {
		this.x2 = x2;
	}

	public Integer getY2() {
		return y2;
	}

	public void setY2(Integer y2) {
		this.y2 = y2;
	}

	@Override
	public String getTableName() {
		return "bd_account";
	}
}
