package com.cylaria.pub;

/**
 * 标签模块导出类
 */
public interface IExceport<T> {

	/**
	 * 获取导出2007的Excel格式工作蒲名
	 * @return
	 */
	public String getExcelport2007Name();

	
	/**
	 * 获取导出2003的Excel格式工作蒲名
	 * @return
	 */
	public String getExcelport2003Name();
	
	/**
	 * 获取导出文件抬头名称
	 * @return
	 */
	public String getExceportHeadName();
	
	/**
	 * 获取sheet名称
	 * @return
	 */
	public String getSheetName();

	/**
	 * 获取导出的数据
	 * @return
	 */
	public T[] getData();

	/**
	 * 获取导出的字段信息
	 * @return
	 */
	public Fieldelement[]  getFieldInfo();

	
	/**
	 * 期间
	 * @return
	 */
	public String                   getQj();

	/**
	 * 生成日期
	 * @return
	 */
	public String  getCreateSheetDate();
	
	/**
	 * 生成人
	 * @return
	 */
	public String getCreateor();
	
	/**
	 * 公司名称
	 * @return
	 */
	public String getCorpName();
	
	/**
	 * 是否显示标题下面详细信息
	 * @return  boolean[0]代表是否显示期间
	 *          boolean[1]代表是否显示生成时间
	 *          boolean[2]代表是否显示生成人
	 *          boolean[3]代表是否显示公司单位
	 */
	public boolean[] isShowTitDetail();
}
