-- 初始数据：启动时执行，按主键合并（已有行保持原样的主键）
-- 名称、电话按 CodeUtils1 编码存放

-- 集团公司、其管理员 admin（密码 admin123，按 MD516 存放）、人民币
MERGE INTO bd_corp (pk_corp, unitcode, innercode, unitname, isseal, ishasaccount, isaccountcorp, isdatacorp, createdate, dr)
	KEY (pk_corp) VALUES ('000001', '000001', '000001', 'KZPVHTPBZXKZNNGBKNHS', 'N', 'N', 'N', 'N', '2026-01-01', 0);
MERGE INTO bd_account (pk_corp, unitcode, innercode, unitname, isseal, ishasaccount, isaccountcorp, isdatacorp, createdate, dr)
	KEY (pk_corp) VALUES ('000001', '000001', '000001', 'KZPVHTPBZXKZNNGBKNHS', 'N', 'N', 'N', 'N', '2026-01-01', 0);
MERGE INTO sm_user (cuserid, user_code, user_name, user_password, pk_corp, pk_creatcorp, locked_tag, ismanager, able_time, dr)
	KEY (cuserid) VALUES ('000001000000000000ADMIN1', 'admin', 'MPJHMSZBKSRQ', '7bbd73250516f069', '000001', '000001', 'N', 'Y', '2026-01-01', 0);
MERGE INTO bd_currency (pk_currency, pk_corp, currencycode, currencyname, currencysymbol, precision, dr)
	KEY (pk_currency) VALUES ('00000100AA10000000000BKT', '000001', 'CNY', '人民币', '￥', 2, 0);

-- 地区：国家(1) > 省 > 市 > 区县，地区ID取行政区划代码
MERGE INTO ynt_area (region_id, parent_id, region_name, region_type, dr) KEY (region_id) VALUES (1, 0, '中国', 0, 0);
MERGE INTO ynt_area (region_id, parent_id, region_name, region_type, dr) KEY (region_id) VALUES (110000, 1, '北京市', 1, 0);
MERGE INTO ynt_area (region_id, parent_id, region_name, region_type, dr) KEY (region_id) VALUES (110100, 110000, '北京市', 2, 0);
MERGE INTO ynt_area (region_id, parent_id, region_name, region_type, dr) KEY (region_id) VALUES (110101, 110100, '东城区', 3, 0);
MERGE INTO ynt_area (region_id, parent_id, region_name, region_type, dr) KEY (region_id) VALUES (110105, 110100, '朝阳区', 3, 0);
MERGE INTO ynt_area (region_id, parent_id, region_name, region_type, dr) KEY (region_id) VALUES (110108, 110100, '海淀区', 3, 0);
MERGE INTO ynt_area (region_id, parent_id, region_name, region_type, dr) KEY (region_id) VALUES (310000, 1, '上海市', 1, 0);
MERGE INTO ynt_area (region_id, parent_id, region_name, region_type, dr) KEY (region_id) VALUES (310100, 310000, '上海市', 2, 0);
MERGE INTO ynt_area (region_id, parent_id, region_name, region_type, dr) KEY (region_id) VALUES (310101, 310100, '黄浦区', 3, 0);
MERGE INTO ynt_area (region_id, parent_id, region_name, region_type, dr) KEY (region_id) VALUES (310104, 310100, '徐汇区', 3, 0);
MERGE INTO ynt_area (region_id, parent_id, region_name, region_type, dr) KEY (region_id) VALUES (310115, 310100, '浦东新区', 3, 0);
MERGE INTO ynt_area (region_id, parent_id, region_name, region_type, dr) KEY (region_id) VALUES (370000, 1, '山东省', 1, 0);
MERGE INTO ynt_area (region_id, parent_id, region_name, region_type, dr) KEY (region_id) VALUES (370100, 370000, '济南市', 2, 0);
MERGE INTO ynt_area (region_id, parent_id, region_name, region_type, dr) KEY (region_id) VALUES (370102, 370100, '历下区', 3, 0);
MERGE INTO ynt_area (region_id, parent_id, region_name, region_type, dr) KEY (region_id) VALUES (370103, 370100, '市中区', 3, 0);
MERGE INTO ynt_area (region_id, parent_id, region_name, region_type, dr) KEY (region_id) VALUES (370200, 370000, '青岛市', 2, 0);
MERGE INTO ynt_area (region_id, parent_id, region_name, region_type, dr) KEY (region_id) VALUES (370202, 370200, '市南区', 3, 0);
MERGE INTO ynt_area (region_id, parent_id, region_name, region_type, dr) KEY (region_id) VALUES (370212, 370200, '崂山区', 3, 0);
MERGE INTO ynt_area (region_id, parent_id, region_name, region_type, dr) KEY (region_id) VALUES (440000, 1, '广东省', 1, 0);
MERGE INTO ynt_area (region_id, parent_id, region_name, region_type, dr) KEY (region_id) VALUES (440100, 440000, '广州市', 2, 0);
MERGE INTO ynt_area (region_id, parent_id, region_name, region_type, dr) KEY (region_id) VALUES (440103, 440100, '荔湾区', 3, 0);
MERGE INTO ynt_area (region_id, parent_id, region_name, region_type, dr) KEY (region_id) VALUES (440106, 440100, '天河区', 3, 0);
MERGE INTO ynt_area (region_id, parent_id, region_name, region_type, dr) KEY (region_id) VALUES (440300, 440000, '深圳市', 2, 0);
MERGE INTO ynt_area (region_id, parent_id, region_name, region_type, dr) KEY (region_id) VALUES (440304, 440300, '福田区', 3, 0);
MERGE INTO ynt_area (region_id, parent_id, region_name, region_type, dr) KEY (region_id) VALUES (440305, 440300, '南山区', 3, 0);
-- 行业（国民经济行业分类，编码以上级编码开头）
MERGE INTO bd_trade (pk_trade, pk_corp, tradecode, tradename, doperatedate, dr) KEY (pk_trade) VALUES ('00000100AA10000000TRADE1', '000001', 'A', '农、林、牧、渔业', '2026-01-01', 0);
MERGE INTO bd_trade (pk_trade, pk_corp, tradecode, tradename, doperatedate, dr) KEY (pk_trade) VALUES ('00000100AA10000000TRADE2', '000001', 'A01', '农业', '2026-01-01', 0);
MERGE INTO bd_trade (pk_trade, pk_corp, tradecode, tradename, doperatedate, dr) KEY (pk_trade) VALUES ('00000100AA10000000TRADE3', '000001', 'F', '批发和零售业', '2026-01-01', 0);
MERGE INTO bd_trade (pk_trade, pk_corp, tradecode, tradename, doperatedate, dr) KEY (pk_trade) VALUES ('00000100AA10000000TRADE4', '000001', 'F51', '批发业', '2026-01-01', 0);
MERGE INTO bd_trade (pk_trade, pk_corp, tradecode, tradename, doperatedate, dr) KEY (pk_trade) VALUES ('00000100AA10000000TRADE5', '000001', 'F52', '零售业', '2026-01-01', 0);
MERGE INTO bd_trade (pk_trade, pk_corp, tradecode, tradename, doperatedate, dr) KEY (pk_trade) VALUES ('00000100AA10000000TRADE6', '000001', 'I', '信息传输、软件和信息技术服务业', '2026-01-01', 0);
MERGE INTO bd_trade (pk_trade, pk_corp, tradecode, tradename, doperatedate, dr) KEY (pk_trade) VALUES ('00000100AA10000000TRADE7', '000001', 'I65', '软件和信息技术服务业', '2026-01-01', 0);
-- 科目方案
MERGE INTO ynt_tdaccschema (pk_trade_accountschema, pk_corp, accountcode, accname, doperatedate, dr) KEY (pk_trade_accountschema) VALUES ('00000100AA1000000SCHEMA1', '000001', '00001', '企业会计准则', '2026-01-01', 0);
MERGE INTO ynt_tdaccschema (pk_trade_accountschema, pk_corp, accountcode, accname, doperatedate, dr) KEY (pk_trade_accountschema) VALUES ('00000100AA1000000SCHEMA2', '000001', '00002', '小企业会计准则', '2026-01-01', 0);
-- 产品与业务类型（集团）
MERGE INTO ynt_product (pk_product, pk_corp, vproductcode, vproductname, vshortname, vuint, nprice, pstatus, iorder, vbusitype, ispreset, dr) KEY (pk_product) VALUES ('00000100AA100000PRODUCT1', '000001', 'P001', '代理记账', '记账', '户/月', 200, 0, 1, 'Y', 'Y', 0);
MERGE INTO ynt_product (pk_product, pk_corp, vproductcode, vproductname, vshortname, vuint, nprice, pstatus, iorder, vbusitype, ispreset, dr) KEY (pk_product) VALUES ('00000100AA100000PRODUCT2', '000001', 'P002', '工商注册', '注册', '次', 500, 0, 2, 'Y', 'Y', 0);
MERGE INTO ynt_busitype (pk_busitype, pk_corp, pk_product, vbusitypecode, vbusitypename, pstatus, ispreset, iorder, dr) KEY (pk_busitype) VALUES ('00000100AA10000BUSITYPE1', '000001', '00000100AA100000PRODUCT1', 'B001', '小规模纳税人记账', 1, 'Y', 1, 0);
MERGE INTO ynt_busitype (pk_busitype, pk_corp, pk_product, vbusitypecode, vbusitypename, pstatus, ispreset, iorder, dr) KEY (pk_busitype) VALUES ('00000100AA10000BUSITYPE2', '000001', '00000100AA100000PRODUCT1', 'B002', '一般纳税人记账', 1, 'Y', 2, 0);
MERGE INTO ynt_busitype (pk_busitype, pk_corp, pk_product, vbusitypecode, vbusitypename, pstatus, ispreset, iorder, dr) KEY (pk_busitype) VALUES ('00000100AA10000BUSITYPE3', '000001', '00000100AA100000PRODUCT2', 'B003', '公司设立登记', 1, 'Y', 1, 0);
-- 产品版本日志（isystype 1普通加盟商 2渠道加盟商）
MERGE INTO ynt_proversionlog (pk_versionlog, vsyscode, vversionno, vcontent, dpublishdate, islock, isystype, dr) KEY (pk_versionlog) VALUES ('00000100AA100000VERLOG01', 'admin_kj', 'V1.0', '首次发布：客户、用户、角色管理', '2026-01-01', 'N', 1, 0);
MERGE INTO ynt_proversionlog (pk_versionlog, vsyscode, vversionno, vcontent, dpublishdate, islock, isystype, dr) KEY (pk_versionlog) VALUES ('00000100AA100000VERLOG02', 'admin_kj', 'V1.1', '新增行业科目方案与凭证模板', '2026-03-01', 'N', 1, 0);
MERGE INTO ynt_proversionlog (pk_versionlog, vsyscode, vversionno, vcontent, dpublishdate, islock, isystype, dr) KEY (pk_versionlog) VALUES ('00000100AA100000VERLOG03', 'admin_kj', 'V1.1', '渠道商版：新增加盟商数据统计', '2026-03-01', 'N', 2, 0);

-- 演示会计公司（尚无用户：集团为它新增的第一个用户会收到开户短信），手机 13800138000
MERGE INTO bd_corp (pk_corp, unitcode, innercode, unitname, fathercorp, isseal, ishasaccount, isaccountcorp, isdatacorp, phone1, corptype, createdate, dr)
	KEY (pk_corp) VALUES ('000001000000000000KJDEMO', 'KJDEMO', 'KJDEMO', 'ZWMXMZKRPWMRHPJHKVWKKJNQ', '000001', 'N', 'N', 'Y', 'N', 'WBKHWBKGWBKQWBKNWBKNWBKHWBKGWBKQWBKNWBKNWBKN', '00000100AA1000000SCHEMA1', '2026-01-01', 0);
MERGE INTO bd_account (pk_corp, unitcode, innercode, unitname, fathercorp, isseal, ishasaccount, isaccountcorp, isdatacorp, phone1, corptype, createdate, dr)
	KEY (pk_corp) VALUES ('000001000000000000KJDEMO', 'KJDEMO', 'KJDEMO', 'ZWMXMZKRPWMRHPJHKVWKKJNQ', '000001', 'N', 'N', 'Y', 'N', 'WBKHWBKGWBKQWBKNWBKNWBKHWBKGWBKQWBKNWBKNWBKN', '00000100AA1000000SCHEMA1', '2026-01-01', 0);

-- 功能节点：集团(sys_dzf)与会计公司(admin_kj)
MERGE INTO sm_funnode (pk_funnode, pk_parent, fun_code, fun_name, nodeurl, module, show_order, dr)
	KEY (pk_funnode) VALUES ('000001FUNNODE00000000001', null, '01', '系统管理', null, 'sys_dzf', 1, 0);
MERGE INTO sm_funnode (pk_funnode, pk_parent, fun_code, fun_name, nodeurl, module, show_order, dr)
	KEY (pk_funnode) VALUES ('000001FUNNODE00000000002', '000001FUNNODE00000000001', '0101', '角色管理', 'sys/sys_power/sys_roleadmin.jsp', 'sys_dzf', 1, 0);
MERGE INTO sm_funnode (pk_funnode, pk_parent, fun_code, fun_name, nodeurl, module, show_order, dr)
	KEY (pk_funnode) VALUES ('000001FUNNODE00000000003', '000001FUNNODE00000000001', '0102', '用户管理', 'sys/sys_power/sys_useradmin.jsp', 'sys_dzf', 2, 0);
MERGE INTO sm_funnode (pk_funnode, pk_parent, fun_code, fun_name, nodeurl, module, show_order, dr)
	KEY (pk_funnode) VALUES ('000001FUNNODE00000000004', '000001FUNNODE00000000001', '0103', '功能节点', 'sys/sys_power/sys_nodeurl.jsp', 'sys_dzf', 3, 0);
MERGE INTO sm_funnode (pk_funnode, pk_parent, fun_code, fun_name, nodeurl, module, show_order, dr)
	KEY (pk_funnode) VALUES ('000001FUNNODE00000000005', '000001FUNNODE00000000001', '0104', '会计人员权限', 'sys/sys_power/sys_kjryqxfp.jsp', 'sys_dzf', 4, 0);
MERGE INTO sm_funnode (pk_funnode, pk_parent, fun_code, fun_name, nodeurl, module, show_order, dr)
	KEY (pk_funnode) VALUES ('000001FUNNODE00000000006', '000001FUNNODE00000000001', '0105', '数据人员权限', 'sys/sys_power/sys_sjryqxfp.jsp', 'sys_dzf', 5, 0);
MERGE INTO sm_funnode (pk_funnode, pk_parent, fun_code, fun_name, nodeurl, module, show_order, dr)
	KEY (pk_funnode) VALUES ('000001FUNNODE00000000011', null, '02', '客户管理', null, 'admin_kj', 1, 0);
MERGE INTO sm_funnode (pk_funnode, pk_parent, fun_code, fun_name, nodeurl, module, show_order, dr)
	KEY (pk_funnode) VALUES ('000001FUNNODE00000000012', '000001FUNNODE00000000011', '0201', '客户档案', 'sys/sys_set/bdcorp.jsp', 'admin_kj', 1, 0);
MERGE INTO sm_funnode (pk_funnode, pk_parent, fun_code, fun_name, nodeurl, module, show_order, dr)
	KEY (pk_funnode) VALUES ('000001FUNNODE00000000013', '000001FUNNODE00000000011', '0202', '客户备注', 'sys/sys_set/corpsub.jsp', 'admin_kj', 2, 0);
MERGE INTO sm_funnode (pk_funnode, pk_parent, fun_code, fun_name, nodeurl, module, show_order, dr)
	KEY (pk_funnode) VALUES ('000001FUNNODE00000000014', null, '03', '权限管理', null, 'admin_kj', 2, 0);
MERGE INTO sm_funnode (pk_funnode, pk_parent, fun_code, fun_name, nodeurl, module, show_order, dr)
	KEY (pk_funnode) VALUES ('000001FUNNODE00000000015', '000001FUNNODE00000000014', '0301', '角色管理', 'sys/sys_power/sys_roleadmin.jsp', 'admin_kj', 1, 0);
MERGE INTO sm_funnode (pk_funnode, pk_parent, fun_code, fun_name, nodeurl, module, show_order, dr)
	KEY (pk_funnode) VALUES ('000001FUNNODE00000000016', '000001FUNNODE00000000014', '0302', '用户角色分配', 'sys/sys_power/corpuserrole.jsp', 'admin_kj', 2, 0);
MERGE INTO sm_funnode (pk_funnode, pk_parent, fun_code, fun_name, nodeurl, module, show_order, dr)
	KEY (pk_funnode) VALUES ('000001FUNNODE00000000017', '000001FUNNODE00000000014', '0303', '图片授权', 'sys/sys_power/authassign.jsp', 'admin_kj', 3, 0);
-- 审核主体角色(图片授权时分配)
MERGE INTO sm_role (pk_role, role_code, role_name, pk_corp, roletype, seal, resource_type, dr)
	KEY (pk_role) VALUES ('000001ROLE00000000000001', 'shzd', '审核主体', '000001', 3, 'N', 1, 0);
-- 首页版块：会计公司标准版/旗舰版，funnodeid 为空的总显示，其余按用户分配到的功能节点显示
MERGE INTO ynt_indexset (pk_indexset, vsectionid, vsectionname, versionid, versionname, funnodeid, funname, vareacode, iareaorder, itypeorder, pk_corp, module, dr)
	KEY (pk_indexset) VALUES ('000001INDEXSET0000000001', 'kjrk', '快捷入口', 'kjgs_bzb', '标准版', null, null, 'top', 1, 1, '000001', 'admin_kj', 0);
MERGE INTO ynt_indexset (pk_indexset, vsectionid, vsectionname, versionid, versionname, funnodeid, funname, vareacode, iareaorder, itypeorder, pk_corp, module, dr)
	KEY (pk_indexset) VALUES ('000001INDEXSET0000000002', 'khgk', '客户概况', 'kjgs_bzb', '标准版', '000001FUNNODE00000000012', '客户档案', 'left', 2, 1, '000001', 'admin_kj', 0);
MERGE INTO ynt_indexset (pk_indexset, vsectionid, vsectionname, versionid, versionname, funnodeid, funname, vareacode, iareaorder, itypeorder, pk_corp, module, dr)
	KEY (pk_indexset) VALUES ('000001INDEXSET0000000003', 'tpsq', '图片授权', 'kjgs_bzb', '标准版', '000001FUNNODE00000000017', '图片授权', 'right', 3, 1, '000001', 'admin_kj', 0);
MERGE INTO ynt_indexset (pk_indexset, vsectionid, vsectionname, versionid, versionname, funnodeid, funname, vareacode, iareaorder, itypeorder, pk_corp, module, dr)
	KEY (pk_indexset) VALUES ('000001INDEXSET0000000004', 'xxtx', '消息提醒', 'kjgs_bzb', '标准版', null, null, 'right', 3, 2, '000001', 'admin_kj', 0);
MERGE INTO ynt_indexset (pk_indexset, vsectionid, vsectionname, versionid, versionname, funnodeid, funname, vareacode, iareaorder, itypeorder, pk_corp, module, dr)
	KEY (pk_indexset) VALUES ('000001INDEXSET0000000005', 'kjrk', '快捷入口', 'kjgs_qjb', '旗舰版', null, null, 'top', 1, 1, '000001', 'admin_kj', 0);
MERGE INTO ynt_indexset (pk_indexset, vsectionid, vsectionname, versionid, versionname, funnodeid, funname, vareacode, iareaorder, itypeorder, pk_corp, module, dr)
	KEY (pk_indexset) VALUES ('000001INDEXSET0000000006', 'khgk', '客户概况', 'kjgs_qjb', '旗舰版', '000001FUNNODE00000000012', '客户档案', 'left', 2, 1, '000001', 'admin_kj', 0);

-- 集团默认参数：dzf014 建账后发送激活码短信（默认否），dzf008 允许会计工厂确认（默认是）；pardetailvalue 为 parametervalue 中选中值的序号
MERGE INTO ynt_parameter (pk_parameter, pk_corp, parameterbm, parametername, parametervalue, pardetailvalue, dr)
	KEY (pk_parameter) VALUES ('000001PARAM0000000DZF014', '000001', 'dzf014', '建账后发送激活码短信', '是;否', 1, 0);
MERGE INTO ynt_parameter (pk_parameter, pk_corp, parameterbm, parametername, parametervalue, pardetailvalue, dr)
	KEY (pk_parameter) VALUES ('000001PARAM0000000DZF008', '000001', 'dzf008', '允许会计工厂确认', '是;否', 0, 0);
-- 集团默认税种税率
MERGE INTO bd_corptaxinfo (pk_corptaxinfo, pk_corp, taxcode, taxname, taxrate, dr) KEY (pk_corptaxinfo) VALUES ('000001TAXINFO00000000001', '000001', '01', '增值税', 3, 0);
MERGE INTO bd_corptaxinfo (pk_corptaxinfo, pk_corp, taxcode, taxname, taxrate, dr) KEY (pk_corptaxinfo) VALUES ('000001TAXINFO00000000002', '000001', '02', '城市维护建设税', 7, 0);
MERGE INTO bd_corptaxinfo (pk_corptaxinfo, pk_corp, taxcode, taxname, taxrate, dr) KEY (pk_corptaxinfo) VALUES ('000001TAXINFO00000000003', '000001', '03', '教育费附加', 3, 0);
MERGE INTO bd_corptaxinfo (pk_corptaxinfo, pk_corp, taxcode, taxname, taxrate, dr) KEY (pk_corptaxinfo) VALUES ('000001TAXINFO00000000004', '000001', '04', '地方教育附加', 2, 0);
MERGE INTO bd_corptaxinfo (pk_corptaxinfo, pk_corp, taxcode, taxname, taxrate, dr) KEY (pk_corptaxinfo) VALUES ('000001TAXINFO00000000005', '000001', '05', '企业所得税', 25, 0);
-- 纳税申报表模板（全国适用；periodtype 0月报 1季报 2年报）
MERGE INTO ynt_taxrpttemplet (pk_taxrpttemplet, reportcode, reportname, chargedeptname, periodtype, orderno, dr) KEY (pk_taxrpttemplet) VALUES ('000001TAXRPT000000000001', '10101', '增值税纳税申报表（一般纳税人适用）', '一般纳税人', 0, 1, 0);
MERGE INTO ynt_taxrpttemplet (pk_taxrpttemplet, reportcode, reportname, chargedeptname, periodtype, orderno, dr) KEY (pk_taxrpttemplet) VALUES ('000001TAXRPT000000000002', '10102', '增值税纳税申报表（小规模纳税人适用）', '小规模纳税人', 1, 2, 0);
MERGE INTO ynt_taxrpttemplet (pk_taxrpttemplet, reportcode, reportname, chargedeptname, periodtype, orderno, dr) KEY (pk_taxrpttemplet) VALUES ('000001TAXRPT000000000003', '10412', '企业所得税月（季）度预缴纳税申报表', null, 1, 3, 0);
MERGE INTO ynt_taxrpttemplet (pk_taxrpttemplet, reportcode, reportname, chargedeptname, periodtype, orderno, dr) KEY (pk_taxrpttemplet) VALUES ('000001TAXRPT000000000004', 'C1', '资产负债表', null, 1, 4, 0);
MERGE INTO ynt_taxrpttemplet (pk_taxrpttemplet, reportcode, reportname, chargedeptname, periodtype, orderno, dr) KEY (pk_taxrpttemplet) VALUES ('000001TAXRPT000000000005', 'C2', '利润表', null, 1, 5, 0);

-- 新会计公司复制的集团模板：资料档案、费用类型、产品FW01、业务类型FW0101及其业务资料
MERGE INTO ynt_filedoc (pk_filedoc, pk_corp, vcode, vname, isleaf, issealed, filelevel, ifiletype, isonly, dr) KEY (pk_filedoc) VALUES ('00000100AA100000FILEDOC1', '000001', '01', '营业执照', 'Y', 'N', 1, 1, 'Y', 0);
MERGE INTO ynt_filedoc (pk_filedoc, pk_corp, vcode, vname, isleaf, issealed, filelevel, ifiletype, isonly, dr) KEY (pk_filedoc) VALUES ('00000100AA100000FILEDOC2', '000001', '02', '法人身份证', 'Y', 'N', 1, 1, 'Y', 0);
MERGE INTO ynt_filedoc (pk_filedoc, pk_corp, vcode, vname, isleaf, issealed, filelevel, ifiletype, isonly, dr) KEY (pk_filedoc) VALUES ('00000100AA100000FILEDOC3', '000001', '03', '银行开户许可证', 'Y', 'N', 1, 1, 'Y', 0);
MERGE INTO ynt_feetype (pk_feetype, pk_corp, vcode, vname, dr) KEY (pk_feetype) VALUES ('00000100AA100000FEETYPE1', '000001', '01', '代理记账费', 0);
MERGE INTO ynt_feetype (pk_feetype, pk_corp, vcode, vname, dr) KEY (pk_feetype) VALUES ('00000100AA100000FEETYPE2', '000001', '02', '账本费', 0);
MERGE INTO ynt_product (pk_product, pk_corp, vproductcode, vproductname, pstatus, ispreset, iorder, dr) KEY (pk_product) VALUES ('00000100AA10000000FW01PD', '000001', 'FW01', '财税服务', 1, 'Y', 3, 0);
MERGE INTO ynt_busitype (pk_busitype, pk_corp, pk_product, vbusitypecode, vbusitypename, pstatus, ispreset, iorder, dr) KEY (pk_busitype) VALUES ('00000100AA1000000FW0101B', '000001', '00000100AA10000000FW01PD', 'FW0101', '记账报税', 1, 'Y', 1, 0);
MERGE INTO ynt_datafile (pk_datafile, pk_busitype, pk_corp, vfilecode, vfilename, iorder, dr) KEY (pk_datafile) VALUES ('00000100AA100000FW0101F1', '00000100AA1000000FW0101B', '000001', '01', '银行对账单', 1, 0);
MERGE INTO ynt_datafile (pk_datafile, pk_busitype, pk_corp, vfilecode, vfilename, iorder, dr) KEY (pk_datafile) VALUES ('00000100AA100000FW0101F2', '00000100AA1000000FW0101B', '000001', '02', '销售发票', 2, 0);
