-- 初始数据：启动时执行，按主键合并（已有行保持原样的主键）
-- 名称、电话按 CodeUtils1 编码存放

-- == issue 2: group company, admin user (password admin123, stored as MD516), RMB ==
MERGE INTO bd_corp (pk_corp, unitcode, innercode, unitname, isseal, ishasaccount, isaccountcorp, isdatacorp, createdate, dr)
	KEY (pk_corp) VALUES ('000001', '000001', '000001', 'KZPVHTPBZXKZNNGBKNHS', 'N', 'N', 'N', 'N', '2026-01-01', 0);
MERGE INTO sm_user (cuserid, user_code, user_name, user_password, pk_corp, pk_creatcorp, locked_tag, ismanager, able_time, dr)
	KEY (cuserid) VALUES ('000001000000000000ADMIN1', 'admin', 'MPJHMSZBKSRQ', '7bbd73250516f069', '000001', '000001', 'N', 'Y', '2026-01-01', 0);
MERGE INTO bd_currency (pk_currency, pk_corp, currencycode, currencyname, currencysymbol, precision, dr)
	KEY (pk_currency) VALUES ('00000100AA10000000000BKT', '000001', 'CNY', '人民币', '￥', 2, 0);
-- == end issue 2 ==

-- == issue 3 ==
-- == end issue 3 ==

-- == issue 4 ==
-- == end issue 4 ==

-- == issue 5 ==
-- == end issue 5 ==

-- == issue 6 ==
-- == end issue 6 ==

-- == issue 7 ==
-- == end issue 7 ==

-- == issue 8 ==
-- == end issue 8 ==
