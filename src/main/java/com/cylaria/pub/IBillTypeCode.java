package com.cylaria.pub;

/**
 * Interface fields are implicitly public static final, so these codes cannot be reassigned even
 * without the final keyword. As constant string expressions they are inlined into the classes that
 * use them, so changing a value means recompiling every caller. Each name matches its value, and
 * the codes are not declared in numeric order, so look them up by name.
 */
public interface IBillTypeCode {
	
	//财务凭证-核算
	public static String HP03 = "HP03";
	//期初余额
	public static String HP04 = "HP04";
	//结转损益
	public static String HP05 = "HP05";
	//申报
	public static String HP07 = "HP07";
	//计提税金
	public static String HP08 = "HP08";
	//消耗库存
	public static String HP12 = "HP12";
	//生成库存
	public static String HP14 = "HP14";
	
	//js-分摊单/计提单
	public static String HP15 = "HP15";
	//分摊单/计提
	public static String HP13 = "HP13";
	
	//存货结转
	public static String HP16 = "HP16";
	//期末结账
	public static String HP17 = "HP17";
	//费用化
	public static String HP34 = "HP34";
	//固定资产
	public static String HP09 = "HP09";
	//固定资产折旧
	public static String HP31 = "HP31";
	//固定资产处置
	public static String HP32 = "HP32";
	//固定资产增加
	public static String HP35 = "HP35";
	//资产计提减值
	public static String HP33 = "HP33";
	//摊销
	public static String HP37 = "HP37";
	//直接摊销
	public static String HP38 = "HP38";
	//预提返回
	public static String HP39 = "HP39";
	//预估增值税
	public static String HP40 = "HP40";
	//预估收入的本年利润结转
	public static String HP4001 = "HP4001";
	// 预估成本的本年利润结转
	public static String HP41 = "HP41";
	//调汇记录
	public static String HP43 = "HP43";
	//跨期分摊
	public static String HP44 = "HP44";
	//应收款项融资
	public static String HP45 = "HP45";
	
	//负债管理-借款
	public static String HP50 = "HP50";
	//负债管理-应付款管理
	public static String HP59 = "HP59";
	//负债管理-付款单
	public static String HP60 = "HP60";
	//负债管理-代账
	public static String HP61 = "HP61";
	
	//往来调整
	public static String HP66 = "HP66";
	//远程报税
	public static String HP67 = "HP67";
	
	//--------------------------------------------------------------------------
	//发票
	public static String H501 = "H501";
	//普通查验
	public static String HP23 = "HP23";
	//销项
	public static String H503 = "H503";
	//收款单
	public static String HP26 = "HP26";
	//退票
	public static String HP25 = "HP25";
	//收款单重开
	public static String HP27 = "HP27";
	//退款单
	public static String HP28 = "HP28";
	
	//税务管理-认证作废单
	public static String HP70 = "HP70";
	//计提附加税
	public static String HP75 = "HP75";	
	//印花税申报表
	public static String HP80 = "HP80";	
	//报税单据
	public static String HP85 = "HP85";	
	//报税单据(其他)
	public static String HP90 = "HP90";	
	//缴税单据
	public static String HP95 = "HP95";
	//汇算清缴
	public static String HP100 = "HP100";
	//批量申报
	public static String HP101 = "HP101";	
	//预缴企所税
	public static String HP110 = "HP110";
	
	//工商业务-申报
	public static String EP01 = "EP01";
	//印花税
	public static String EP02 = "EP02";
	//股东分红
	public static String EP03 = "EP03";
	//股东变更
	public static String EP04 = "EP04";
	//注销
	public static String EP05 = "EP05";
	//公司设立
	public static String EP06 = "EP06";
	//注册地址变更
	public static String EP07 = "EP07";
	//银行业务
	public static String EP08 = "EP08";
	//税票
	public static String EP09 = "EP09";
	//涉税业务
	public static String EP10 = "EP10";
	//行政业务
	public static String EP11 = "EP11";
	
	//税单查验
	public static String HP120 = "HP120";
	//税单匹配
	public static String HP125 = "HP125";
	//税单录入
	public static String HP130 = "HP130";
	//抵扣预警
	public static String HP135 = "HP135";
	//税单重开
	public static String HP140 = "HP140";
	//税单作废
	public static String HP141 = "HP141";
}
