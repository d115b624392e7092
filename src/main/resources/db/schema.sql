-- 建表脚本：启动时执行，只建缺少的表（H2 Oracle兼容模式）
-- 约定：日期 varchar2(10) yyyy-MM-dd，时间与ts char(19)，Y/N char(1)，dr 删除标志 0/1

-- 公司、用户、角色、功能节点、币种、操作日志
CREATE TABLE IF NOT EXISTS bd_corp (
	pk_corp varchar2(50) not null,
	unitcode varchar2(200),
	innercode varchar2(200),
	unitname varchar2(200),
	unitshortname varchar2(200),
	fathercorp varchar2(50),
	isaccountcorp char(1),
	isdatacorp char(1),
	ishasaccount char(1),
	isseal char(1),
	sealeddate varchar2(10),
	drelievedate varchar2(10),
	idelayuse number(10),
	isformal char(1),
	ischannel char(1),
	isfactory char(1),
	companyproperty number(10),
	channeltype number(10),
	corptype varchar2(200),
	custtype number(10),
	foreignname varchar2(200),
	foreignid varchar2(50),
	begindate varchar2(10),
	busibegindate varchar2(10),
	icbegindate varchar2(10),
	bbuildic varchar2(200),
	ibuildicstyle number(10),
	icostforwardstyle number(10),
	holdflag char(1),
	chargedeptname varchar2(200),
	industry varchar2(200),
	indusname varchar2(200),
	createdate varchar2(10),
	coperatorid varchar2(50),
	approve_user varchar2(50),
	isworkingunit char(1),
	lastmodifytime char(19),
	accountfactoryid varchar2(200),
	url varchar2(500),
	postaddr varchar2(500),
	legalbodycode varchar2(200),
	linkman1 varchar2(200),
	linkman2 varchar2(200),
	linkman3 varchar2(200),
	phone1 varchar2(200),
	phone2 varchar2(200),
	email1 varchar2(200),
	citycounty varchar2(200),
	vprovince number(10),
	vcity number(10),
	varea number(10),
	briefintro varchar2(500),
	vcustsource varchar2(200),
	vsourcenote varchar2(200),
	accbooks varchar2(50),
	taxcode varchar2(200),
	vbankcode varchar2(200),
	vbankname varchar2(200),
	memo varchar2(500),
	djoindate varchar2(10),
	isweixin char(1),
	bkpnode varchar2(200),
	icompanytype number(10),
	vtradecode varchar2(200),
	vbusinescope varchar2(500),
	ispersonal char(1),
	vcorporationid varchar2(200),
	vcorporatephone varchar2(200),
	vsoccrecode varchar2(200),
	destablishdate varchar2(10),
	dapprovaldate varchar2(10),
	vcustothertel varchar2(200),
	vregistorgans varchar2(200),
	isukey char(1),
	vtaxtype varchar2(200),
	isdsbsjg number(10),
	taxlevytype number(10),
	ikjzc number(10),
	unitdistinction varchar2(200),
	def1 varchar2(200),
	def2 varchar2(200),
	def3 varchar2(200),
	def4 varchar2(200),
	def5 varchar2(200),
	def6 varchar2(200),
	def7 varchar2(200),
	def8 varchar2(200),
	def9 varchar2(200),
	def10 varchar2(200),
	def11 varchar2(200),
	def12 varchar2(200),
	def13 varchar2(200),
	def14 varchar2(200),
	def15 varchar2(200),
	def16 varchar2(200),
	def17 varchar2(200),
	def18 varchar2(200),
	def19 varchar2(200),
	def20 varchar2(200),
	dr number(1) default 0,
	ts char(19),
	constraint pk_bd_corp primary key (pk_corp)
);

CREATE TABLE IF NOT EXISTS bd_account (
	pk_corp varchar2(50) not null,
	unitcode varchar2(200),
	innercode varchar2(200),
	unitname varchar2(200),
	unitshortname varchar2(200),
	fathercorp varchar2(50),
	isaccountcorp char(1),
	isdatacorp char(1),
	ishasaccount char(1),
	isseal char(1),
	sealeddate varchar2(10),
	drelievedate varchar2(10),
	idelayuse number(10),
	isformal char(1),
	ischannel char(1),
	isfactory char(1),
	companyproperty number(10),
	channeltype number(10),
	corptype varchar2(200),
	custtype number(10),
	foreignname varchar2(200),
	foreignid varchar2(50),
	begindate varchar2(10),
	busibegindate varchar2(10),
	icbegindate varchar2(10),
	bbuildic varchar2(200),
	ibuildicstyle number(10),
	icostforwardstyle number(10),
	holdflag char(1),
	chargedeptname varchar2(200),
	industry varchar2(200),
	indusname varchar2(200),
	createdate varchar2(10),
	coperatorid varchar2(50),
	approve_user varchar2(50),
	isworkingunit char(1),
	lastmodifytime char(19),
	accountfactoryid varchar2(200),
	url varchar2(500),
	postaddr varchar2(500),
	legalbodycode varchar2(200),
	linkman1 varchar2(200),
	linkman2 varchar2(200),
	linkman3 varchar2(200),
	phone1 varchar2(200),
	phone2 varchar2(200),
	email1 varchar2(200),
	citycounty varchar2(200),
	vprovince number(10),
	vcity number(10),
	varea number(10),
	briefintro varchar2(500),
	vcustsource varchar2(200),
	vsourcenote varchar2(200),
	accbooks varchar2(50),
	taxcode varchar2(200),
	vbankcode varchar2(200),
	vbankname varchar2(200),
	memo varchar2(500),
	djoindate varchar2(10),
	isweixin char(1),
	bkpnode varchar2(200),
	icompanytype number(10),
	vtradecode varchar2(200),
	vbusinescope varchar2(500),
	ispersonal char(1),
	vcorporationid varchar2(200),
	vcorporatephone varchar2(200),
	vsoccrecode varchar2(200),
	destablishdate varchar2(10),
	dapprovaldate varchar2(10),
	vcustothertel varchar2(200),
	vregistorgans varchar2(200),
	isukey char(1),
	vtaxtype varchar2(200),
	isdsbsjg number(10),
	taxlevytype number(10),
	ikjzc number(10),
	unitdistinction varchar2(200),
	def1 varchar2(200),
	def2 varchar2(200),
	def3 varchar2(200),
	def4 varchar2(200),
	def5 varchar2(200),
	def6 varchar2(200),
	def7 varchar2(200),
	def8 varchar2(200),
	def9 varchar2(200),
	def10 varchar2(200),
	def11 varchar2(200),
	def12 varchar2(200),
	def13 varchar2(200),
	def14 varchar2(200),
	def15 varchar2(200),
	def16 varchar2(200),
	def17 varchar2(200),
	def18 varchar2(200),
	def19 varchar2(200),
	def20 varchar2(200),
	dr number(1) default 0,
	ts char(19),
	constraint pk_bd_account primary key (pk_corp)
);

CREATE TABLE IF NOT EXISTS sm_user (
	cuserid varchar2(50) not null,
	user_code varchar2(200),
	user_name varchar2(200),
	user_password varchar2(200),
	pk_corp varchar2(50),
	pk_creatcorp varchar2(50),
	locked_tag char(1),
	ismanager char(1),
	dpwddate varchar2(10),
	phone varchar2(200),
	user_mail varchar2(200),
	able_time varchar2(10),
	disable_time varchar2(10),
	deptname varchar2(200),
	user_note varchar2(500),
	emcode varchar2(200),
	emname varchar2(200),
	dr number(1) default 0,
	ts char(19),
	constraint pk_sm_user primary key (cuserid)
);

CREATE TABLE IF NOT EXISTS sm_role (
	pk_role varchar2(50) not null,
	role_code varchar2(200),
	role_name varchar2(200),
	pk_corp varchar2(50),
	roletype number(10),
	seal char(1),
	resource_type number(10),
	coperatorid varchar2(50),
	doperatedate varchar2(10),
	dr number(1) default 0,
	ts char(19),
	constraint pk_sm_role primary key (pk_role)
);

CREATE TABLE IF NOT EXISTS sm_user_role (
	pk_user_role varchar2(50) not null,
	cuserid varchar2(50),
	pk_role varchar2(50),
	pk_corp varchar2(50),
	dr number(1) default 0,
	ts char(19),
	constraint pk_sm_user_role primary key (pk_user_role)
);

CREATE TABLE IF NOT EXISTS sm_funnode (
	pk_funnode varchar2(50) not null,
	pk_parent varchar2(50),
	fun_code varchar2(200),
	fun_name varchar2(200),
	file_dir varchar2(500),
	pk_power varchar2(50),
	pcode varchar2(200),
	show_order number(10),
	nodeurl varchar2(500),
	module varchar2(200),
	modulename varchar2(200),
	shortname varchar2(200),
	dr number(1) default 0,
	ts char(19),
	constraint pk_sm_funnode primary key (pk_funnode)
);

CREATE TABLE IF NOT EXISTS sm_datacc (
	pk_datacc varchar2(50) not null,
	pk_datacorp varchar2(50),
	pk_acccorp varchar2(50),
	dr number(1) default 0,
	ts char(19),
	constraint pk_sm_datacc primary key (pk_datacc)
);

CREATE TABLE IF NOT EXISTS ynt_corpdoc (
	pk_doc varchar2(50) not null,
	pk_corp varchar2(50),
	docname varchar2(200),
	docowner varchar2(200),
	doctime char(19),
	doctemp varchar2(200),
	vfilepath varchar2(500),
	isads char(1),
	vurllink varchar2(500),
	sys_type number(10),
	dr number(1) default 0,
	ts char(19),
	constraint pk_ynt_corpdoc primary key (pk_doc)
);

CREATE TABLE IF NOT EXISTS bd_currency (
	pk_currency varchar2(50) not null,
	pk_corp varchar2(50),
	currencycode varchar2(50),
	currencyname varchar2(200),
	currencysymbol varchar2(20),
	precision number(2),
	coperatorid varchar2(50),
	doperatedate varchar2(10),
	dr number(1) default 0,
	ts char(19),
	constraint pk_bd_currency primary key (pk_currency)
);

CREATE TABLE IF NOT EXISTS sys_operatelog (
	pk_operatelog varchar2(50) not null,
	pk_corp varchar2(50),
	pk_user varchar2(50),
	ioptype number(10),
	vmemo varchar2(2000),
	ilevel number(2),
	vip varchar2(50),
	doperatetime char(19),
	dr number(1) default 0,
	ts char(19),
	constraint pk_sys_operatelog primary key (pk_operatelog)
);

-- 地区（参照数据，种子提供）
CREATE TABLE IF NOT EXISTS ynt_area (
	region_id number(10) not null,
	parent_id number(10),
	region_name varchar2(120),
	region_type number(1),
	dr number(1) default 0,
	ts char(19),
	primary key (region_id)
);
-- 行业
CREATE TABLE IF NOT EXISTS bd_trade (
	pk_trade varchar2(50) not null,
	pk_corp varchar2(50),
	tradecode varchar2(50),
	tradename varchar2(200),
	doperatedate varchar2(10),
	dr number(1) default 0,
	ts char(19),
	primary key (pk_trade)
);
-- 行业科目方案
CREATE TABLE IF NOT EXISTS ynt_tdaccschema (
	pk_trade_accountschema varchar2(50) not null,
	pk_corp varchar2(50),
	accountcode varchar2(50),
	accname varchar2(200),
	doperatedate varchar2(10),
	dr number(1) default 0,
	ts char(19),
	primary key (pk_trade_accountschema)
);
-- 产品、业务类型
CREATE TABLE IF NOT EXISTS ynt_product (
	pk_product varchar2(50) not null,
	pk_corp varchar2(50),
	vproductname varchar2(200),
	vproductcode varchar2(50),
	vshortname varchar2(200),
	vuint varchar2(50),
	nprice number(20,4),
	pstatus number(10),
	iorder number(10),
	vbusitype char(1),
	ispreset char(1),
	coperatorid varchar2(50),
	doperatedate varchar2(19),
	pk_sources varchar2(50),
	classify number(10),
	dr number(1) default 0,
	ts char(19),
	primary key (pk_product)
);
CREATE TABLE IF NOT EXISTS ynt_busitype (
	pk_busitype varchar2(50) not null,
	pk_corp varchar2(50),
	pk_product varchar2(50),
	vbusitypename varchar2(200),
	vbusitypecode varchar2(50),
	pstatus number(10),
	ispreset char(1),
	iorder number(10),
	ispersional char(1),
	coperatorid varchar2(50),
	doperatedate varchar2(19),
	pk_sources varchar2(50),
	dr number(1) default 0,
	ts char(19),
	primary key (pk_busitype)
);
-- 产品版本日志
CREATE TABLE IF NOT EXISTS ynt_proversionlog (
	pk_versionlog varchar2(50) not null,
	vsyscode varchar2(50),
	vversionno varchar2(50),
	vcontent varchar2(2000),
	dpublishdate varchar2(10),
	islock char(1),
	isystype number(1),
	dr number(1) default 0,
	ts char(19),
	primary key (pk_versionlog)
);
-- 计提数模板
CREATE TABLE IF NOT EXISTS ynt_jtsjmb (
	pk_jtsjmb varchar2(50) not null,
	pk_corp varchar2(50),
	kmmethod varchar2(50),
	vtype varchar2(50),
	vname varchar2(200),
	jfkmbm varchar2(50),
	dfkmbm varchar2(50),
	jtbl number(20,4),
	coperatorid varchar2(50),
	doperatedate varchar2(10),
	dr number(1) default 0,
	ts char(19),
	primary key (pk_jtsjmb)
);
-- 报销单凭证模板、发票凭证模板
CREATE TABLE IF NOT EXISTS ynt_eamodel_h (
	pk_model_h varchar2(50) not null,
	pk_corp varchar2(50),
	pk_trade_accountschema varchar2(50),
	chargedeptname varchar2(200),
	vspstylecode varchar2(50),
	vspstylename varchar2(200),
	szstylecode varchar2(50),
	szstylename varchar2(200),
	dr number(1) default 0,
	ts char(19),
	primary key (pk_model_h)
);
CREATE TABLE IF NOT EXISTS ynt_eamodel_b (
	pk_model_b varchar2(50) not null,
	pk_model_h varchar2(50),
	pk_corp varchar2(50),
	zy varchar2(200),
	pk_accsubj varchar2(50),
	kmbm varchar2(50),
	kmmc varchar2(200),
	direction number(1),
	vfield varchar2(50),
	dr number(1) default 0,
	ts char(19),
	primary key (pk_model_b)
);
CREATE TABLE IF NOT EXISTS ynt_tkmodel_h (
	pk_model_h varchar2(50) not null,
	pk_corp varchar2(50),
	pk_trade_accountschema varchar2(50),
	chargedeptname varchar2(200),
	vspstylecode varchar2(50),
	vspstylename varchar2(200),
	szstylecode varchar2(50),
	szstylename varchar2(200),
	dr number(1) default 0,
	ts char(19),
	primary key (pk_model_h)
);
CREATE TABLE IF NOT EXISTS ynt_tkmodel_b (
	pk_model_b varchar2(50) not null,
	pk_model_h varchar2(50),
	pk_corp varchar2(50),
	zy varchar2(200),
	pk_accsubj varchar2(50),
	kmbm varchar2(50),
	kmmc varchar2(200),
	direction number(1),
	vfield varchar2(50),
	dr number(1) default 0,
	ts char(19),
	primary key (pk_model_b)
);

ALTER TABLE sm_user ADD COLUMN IF NOT EXISTS isnewguide char(1);

CREATE TABLE IF NOT EXISTS ynt_user_ext (
	pk_user_ext varchar2(50) not null,
	cuserid varchar2(50),
	pk_corp varchar2(50),
	usersign varchar2(500),
	imagepath varchar2(500),
	dr number(1) default 0,
	ts char(19),
	constraint pk_ynt_user_ext primary key (pk_user_ext)
);

CREATE TABLE IF NOT EXISTS ynt_imperror (
	pk_imperror varchar2(50) not null,
	pk_corp varchar2(50),
	coperatorid varchar2(50),
	doperatedate varchar2(10),
	code varchar2(200),
	name varchar2(200),
	errmsg varchar2(500),
	dr number(1) default 0,
	ts char(19),
	constraint pk_ynt_imperror primary key (pk_imperror)
);

CREATE TABLE IF NOT EXISTS ynt_msgremindset (
	pk_msgremindset varchar2(50) not null,
	pk_corp varchar2(50),
	pwdstrategy char(1),
	strategynum number(10),
	remindnum number(10),
	ismngremind char(1),
	dr number(1) default 0,
	ts char(19),
	constraint pk_ynt_msgremindset primary key (pk_msgremindset)
);

-- 角色分配的功能节点
CREATE TABLE IF NOT EXISTS sm_power_func (
	pk_power varchar2(50) not null,
	pk_role varchar2(50),
	pk_funnode varchar2(50),
	pk_corp varchar2(50),
	dr number(1) default 0,
	ts char(19),
	constraint pk_sm_power_func primary key (pk_power)
);

-- 图片授权
CREATE TABLE IF NOT EXISTS ynt_authassign (
	pk_authassign varchar2(50) not null,
	pk_datacorp varchar2(50),
	pk_user varchar2(50),
	pk_auth_account varchar2(50),
	pk_auth_corp varchar2(50),
	plevel number(10) default 0,
	pk_corp varchar2(50),
	memo varchar2(500),
	dr number(1) default 0,
	ts char(19),
	constraint pk_ynt_authassign primary key (pk_authassign)
);

-- 首页(工作台)版块设置
CREATE TABLE IF NOT EXISTS ynt_indexset (
	pk_indexset varchar2(50) not null,
	pk_corp varchar2(50),
	vsectionid varchar2(50),
	vsectionname varchar2(200),
	versionid varchar2(50),
	versionname varchar2(200),
	funnodeid varchar2(50),
	funname varchar2(200),
	module varchar2(50),
	vareacode varchar2(50),
	iareaorder number(10),
	itypeorder number(10),
	dr number(1) default 0,
	ts char(19),
	constraint pk_ynt_indexset primary key (pk_indexset)
);

-- 公司购买的产品版本
CREATE TABLE IF NOT EXISTS ynt_buyversion (
	pk_buyversion varchar2(50) not null,
	pk_corp varchar2(50),
	pk_product varchar2(50),
	dbegindate varchar2(10),
	denddate varchar2(10),
	dr number(1) default 0,
	ts char(19),
	constraint pk_ynt_buyversion primary key (pk_buyversion)
);

-- 客户：记账会计、税负预警线、单据处理方式
ALTER TABLE bd_corp ADD COLUMN IF NOT EXISTS vsuperaccount varchar2(50);
ALTER TABLE bd_corp ADD COLUMN IF NOT EXISTS taxradio number(20,4);
ALTER TABLE bd_corp ADD COLUMN IF NOT EXISTS ipicmode number(10);

CREATE TABLE IF NOT EXISTS bd_corp_creden (
	pk_corpcreden varchar2(50) not null,
	pk_corp varchar2(50),
	vcredenname varchar2(200),
	vcredencode varchar2(200),
	dbegindate varchar2(10),
	denddate varchar2(10),
	iremindday number(10),
	vdealman varchar2(50),
	vmemo varchar2(500),
	dr number(1) default 0,
	ts char(19),
	constraint pk_bd_corp_creden primary key (pk_corpcreden)
);

CREATE TABLE IF NOT EXISTS bd_corp_sholder (
	pk_corpsholder varchar2(50) not null,
	pk_corp varchar2(50),
	vsholdername varchar2(200),
	vsholderid varchar2(200),
	ncapital number(20,4),
	nratio number(20,4),
	vmemo varchar2(500),
	dr number(1) default 0,
	ts char(19),
	constraint pk_bd_corp_sholder primary key (pk_corpsholder)
);

CREATE TABLE IF NOT EXISTS bd_corpnote (
	pk_corpnote varchar2(50) not null,
	pk_corp varchar2(50),
	vnote varchar2(2000),
	coperatorid varchar2(50),
	drecorddate varchar2(10),
	drecordtime char(19),
	dr number(1) default 0,
	ts char(19),
	constraint pk_bd_corpnote primary key (pk_corpnote)
);

-- 会计公司的购买记录：iproducttype 1=账户（usercount 户） 2=凭证产品
CREATE TABLE IF NOT EXISTS ynt_datatruans (
	pk_datatruans varchar2(50) not null,
	pk_corp varchar2(50),
	iproducttype number(10),
	usercount number(10),
	dbuydate varchar2(10),
	vmemo varchar2(500),
	dr number(1) default 0,
	ts char(19),
	constraint pk_ynt_datatruans primary key (pk_datatruans)
);

CREATE TABLE IF NOT EXISTS ynt_parameter (
	pk_parameter varchar2(50) not null,
	pk_corp varchar2(50),
	parameterbm varchar2(50),
	parametername varchar2(200),
	parametervalue varchar2(200),
	pardetailvalue number(10),
	dr number(1) default 0,
	ts char(19),
	constraint pk_ynt_parameter primary key (pk_parameter)
);

CREATE TABLE IF NOT EXISTS bd_corptaxinfo (
	pk_corptaxinfo varchar2(50) not null,
	pk_corp varchar2(50),
	taxcode varchar2(50),
	taxname varchar2(200),
	taxrate number(20,4),
	vmemo varchar2(500),
	dr number(1) default 0,
	ts char(19),
	constraint pk_bd_corptaxinfo primary key (pk_corptaxinfo)
);

CREATE TABLE IF NOT EXISTS ynt_taxrpttemplet (
	pk_taxrpttemplet varchar2(50) not null,
	reportcode varchar2(50),
	reportname varchar2(200),
	location number(10),
	chargedeptname varchar2(200),
	periodtype number(10),
	orderno number(10),
	dr number(1) default 0,
	ts char(19),
	constraint pk_ynt_taxrpttemplet primary key (pk_taxrpttemplet)
);

-- 流水号（会计工厂编号 KJGC+日期+4位）
CREATE TABLE IF NOT EXISTS fct_serialnumber (
	pk_serialnumber varchar2(50) not null,
	constant varchar2(50),
	serialdate varchar2(10),
	serialnumber number(10),
	dr number(1) default 0,
	ts char(19),
	primary key (pk_serialnumber)
);
-- 部门
CREATE TABLE IF NOT EXISTS ynt_department (
	pk_department varchar2(50) not null,
	pk_corp varchar2(50),
	deptcode varchar2(50),
	deptname varchar2(200),
	deptlevel number(10),
	isleaf char(1),
	ispreset char(1),
	iorder number(10),
	doperatedate varchar2(10),
	dr number(1) default 0,
	ts char(19),
	primary key (pk_department)
);
-- 资料档案模板（集团）
CREATE TABLE IF NOT EXISTS ynt_filedoc (
	pk_filedoc varchar2(50) not null,
	pk_corp varchar2(50),
	vcode varchar2(50),
	vname varchar2(200),
	isleaf char(1),
	issealed char(1),
	filelevel number(10),
	ifiletype number(10),
	isonly char(1),
	vmemo varchar2(500),
	dr number(1) default 0,
	ts char(19),
	primary key (pk_filedoc)
);
-- 会计公司资料档案
CREATE TABLE IF NOT EXISTS ynt_kfiledoc (
	pk_kfiledoc varchar2(50) not null,
	pk_source varchar2(50),
	pk_corp varchar2(50),
	vcode varchar2(50),
	vname varchar2(200),
	isleaf char(1),
	issealed char(1),
	filelevel number(10),
	ifiletype number(10),
	isonly char(1),
	vmemo varchar2(500),
	dr number(1) default 0,
	ts char(19),
	primary key (pk_kfiledoc)
);
-- 费用类型
CREATE TABLE IF NOT EXISTS ynt_feetype (
	pk_feetype varchar2(50) not null,
	pk_corp varchar2(50),
	vcode varchar2(50),
	vname varchar2(200),
	vmemo varchar2(500),
	dr number(1) default 0,
	ts char(19),
	primary key (pk_feetype)
);
-- 代理商
CREATE TABLE IF NOT EXISTS ynt_gondls (
	pk_dls varchar2(50) not null,
	pk_corp varchar2(50),
	dlsname varchar2(200),
	dr number(1) default 0,
	ts char(19),
	primary key (pk_dls)
);
-- 业务资料（新会计公司复制集团FW0101的业务资料）
CREATE TABLE IF NOT EXISTS ynt_datafile (
	pk_datafile varchar2(50) not null,
	pk_busitype varchar2(50),
	vfilename varchar2(200),
	vfilecode varchar2(50),
	iorder number(10),
	pk_corp varchar2(50),
	pk_sources varchar2(50),
	dr number(1) default 0,
	ts char(19),
	primary key (pk_datafile)
);

CREATE TABLE IF NOT EXISTS ynt_workmachine (
	pk_workmachine varchar2(50) not null,
	pk_corp varchar2(50),
	code varchar2(50),
	name varchar2(200),
	pk_roles varchar2(2000),
	begindate varchar2(10),
	enddate varchar2(10),
	coperatorid varchar2(50),
	doperatedate varchar2(10),
	dr number(1) default 0,
	ts char(19),
	constraint pk_ynt_workmachine primary key (pk_workmachine)
);

CREATE TABLE IF NOT EXISTS ynt_workmachine_b (
	pk_workmachine_b varchar2(50) not null,
	pk_workmachine varchar2(50),
	ipaddress varchar2(50),
	macaddress varchar2(50),
	dr number(1) default 0,
	ts char(19),
	constraint pk_ynt_workmachine_b primary key (pk_workmachine_b)
);

CREATE TABLE IF NOT EXISTS ynt_cpaccount (
	pk_corp_account varchar2(50) not null,
	pk_corp_accountschema varchar2(50),
	pk_corp varchar2(50),
	coperatorid varchar2(50),
	doperatedate varchar2(10),
	accountcode varchar2(50),
	accountname varchar2(200),
	accountlevel number(10),
	accountkind number(10),
	direction number(10),
	isleaf char(1),
	fullname varchar2(500),
	bisseal char(1),
	pk_currency varchar2(50),
	currname varchar2(50),
	isnum char(1),
	isadjust char(1),
	issyscode char(1),
	iswhhs char(1),
	exc_pk_currency varchar2(500),
	exc_crycode varchar2(500),
	exc_cryname varchar2(500),
	isfzhs varchar2(50),
	dr number(1) default 0,
	ts char(19),
	constraint pk_ynt_cpaccount primary key (pk_corp_account)
);

-- 在线客服消息：主键为客户端送来的消息 id
CREATE TABLE IF NOT EXISTS ynt_hximmsgrec (
	pk_hximmsgrec varchar2(50) not null,
	fromid varchar2(50),
	toid varchar2(50),
	msgtime char(19),
	msgtext varchar2(4000),
	msgindex number(10),
	def01 varchar2(200),
	def02 varchar2(200),
	def03 varchar2(200),
	def04 varchar2(200),
	def05 varchar2(200),
	constraint pk_ynt_hximmsgrec primary key (pk_hximmsgrec)
);

CREATE TABLE IF NOT EXISTS ynt_openregister (
	pk_register varchar2(50) not null,
	appkey varchar2(50),
	secretkey varchar2(200),
	dr number(1) default 0,
	ts char(19),
	constraint pk_ynt_openregister primary key (pk_register)
);

CREATE TABLE IF NOT EXISTS ynt_opinion (
	pk_opinion varchar2(50) not null,
	pk_corp varchar2(50),
	sendman varchar2(50),
	sendmanname varchar2(200),
	dsenddate varchar2(10),
	vcontent varchar2(600),
	vcontact varchar2(200),
	sys_send varchar2(50),
	dr number(1) default 0,
	ts char(19),
	constraint pk_ynt_opinion primary key (pk_opinion)
);
-- 会计工厂：带会计工厂编号(accountfactoryid)的公司档案（见 BDFactoryServiceImpl）
CREATE OR REPLACE VIEW bd_factory AS
	select pk_corp, dr from bd_corp where accountfactoryid is not null;
