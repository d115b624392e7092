/*
 * Serves the accounting-company screens under the /sys action sys_accorpact. It creates, updates,
 * lists, deletes, seals and re-enables AccountVO records through IBDAccorpService, and also
 * manages a company's attachment documents. It uploads, crops and streams logo images, exports a
 * company list to Excel, and links a data corp to an accounting corp. Handlers read either the
 * bound data object or raw request parameters, then check the caller's corp against the session or
 * stored father corp where needed. Each ends by writing a Json or Grid through writeJson. A fixed
 * list of text columns passes through QueryDeCodeUtils.decKeyUtils in mode 0 before saving and in
 * mode 1 before values are returned.
 */
package com.cylaria.action.sys.sys_set;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.cylaria.action.pub.BaseAction;
import com.cylaria.action.sys.excel.KjgsExcelField;
import com.cylaria.model.pub.Grid;
import com.cylaria.model.pub.Json;
import com.cylaria.model.pub.QueryParamVO;
import com.cylaria.model.sys.sys_power.AccountVO;
import com.cylaria.model.sys.sys_power.CorpDocVO;
import com.cylaria.model.sys.sys_power.CorpVO;
import com.cylaria.model.sys.sys_power.DataAccRelationVO;
import com.cylaria.model.sys.xsgl.GondlsVO;
import com.cylaria.pub.BusinessException;
import com.cylaria.pub.Common;
import com.cylaria.pub.DZFWarpException;
import com.cylaria.pub.DzfTypeUtils;
import com.cylaria.pub.Field.FieldMapping;
import com.cylaria.pub.QueryDeCodeUtils;
import com.cylaria.pub.StringUtil;
import com.cylaria.pub.SuperVO;
import com.cylaria.pub.excel.Excelexport2007;
import com.cylaria.pub.jm.CodeUtils1;
import com.cylaria.pub.lang.DZFBoolean;
import com.cylaria.pub.lang.DZFDate;
import com.cylaria.pub.lang.DZFDateTime;
import com.cylaria.pub.util.DZfcommonTools;
import com.cylaria.pub.util.JSONConvtoJAVA;
import com.cylaria.service.pub.LogRecordEnum;
import com.cylaria.service.sys.sys_set.IBDAccorpService;
import com.sun.image.codec.jpeg.JPEGCodec;
import com.sun.image.codec.jpeg.JPEGImageEncoder;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.awt.image.CropImageFilter;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageFilter;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts2.convention.annotation.Action;
import org.apache.struts2.convention.annotation.Namespace;
import org.apache.struts2.convention.annotation.ParentPackage;
import org.apache.struts2.dispatcher.multipart.MultiPartRequestWrapper;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The public no-argument methods below are the request handlers; BaseAction supplies data, the
 * session, the request and response, and writeJson.
 */
@Namespace("/sys")
@ParentPackage("basePackage")
@Action(value = "sys_accorpact")
public class BDAccorpAction extends BaseAction<AccountVO> {

    /**
     * @return the sys_accorpserv
     */
    public IBDAccorpService getSys_accorpserv() {
        return sys_accorpserv;
    }

    @Autowired
    public void setSys_accorpserv(IBDAccorpService sys_accorpserv) {
        this.sys_accorpserv = sys_accorpserv;
    }

    /**
     * Injected through the setter above; every handler that touches the database goes through it.
     */
    private IBDAccorpService sys_accorpserv;

    /**
     * These three flags only choose which text doRecord writes to the operation log.
     */
    private static String OPERAT_SAVE = "SAVE";

    private static String OPERAT_EDIT = "EDIT";

    private static String OPERAT_QUERY = "QUERY";

    private Logger log = Logger.getLogger(this.getClass());

    /**
     * Creates a company from the bound data. It fills defaults, converts the listed columns in
     * mode 0, inserts the record, then converts again in mode 1 so the row sent back carries the
     * readable form. unitname is captured before any conversion, so the log gets the submitted
     * name. A null data gives a failure message, and the log is written only on success.
     */
    public void save() {

        Json json = new Json();
        String unitname = null;
        if (data != null) {
            try {
                unitname = data.getUnitname();
                //设置默认值
                setDefaultValue(data);
                // decKeyUtils works on arrays, so the single record is wrapped, and the element at
                // index 0 of the result is what gets inserted.
                AccountVO[] corpvoss = new AccountVO[] { data };
                corpvoss = QueryDeCodeUtils
                        .decKeyUtils(new String[] { "unitname", "legalbodycode", "phone1", "phone2", "unitshortname",
                                "def3" }, corpvoss, 0);
                sys_accorpserv.insertCorpVO(corpvoss[0]);

                json.setSuccess(true);

                // Mode 1 starts again from data, and its result becomes the row returned to the
                // page.
                AccountVO[] corpvoss1 = new AccountVO[] { data };
                corpvoss1 = QueryDeCodeUtils
                        .decKeyUtils(new String[] { "unitname", "legalbodycode", "phone1", "phone2", "unitshortname",
                                "def3" }, corpvoss1, 1);

                json.setRows(corpvoss1[0]);
                json.setMsg("保存成功");

            } catch (Exception e) {
                printErrorLog(json, log, e, "保存失败");
            }
        } else {
            json.setSuccess(false);
            json.setMsg("失败");
        }
        // Failed saves are not logged; doRecord also skips logging unless the login corp is
        // "000001".
        if (json.isSuccess())
            doRecord(OPERAT_SAVE, unitname);
        writeJson(json);

    }

    /**
     * Marks the record as an accounting corp that has an account and is not a data corp, stamps
     * today's date and makes the session login corp its father corp. When that father corp is not
     * "000001" and the login corp's ischannel is true, the new record gets ischannel TRUE;
     * otherwise ischannel keeps the submitted value.
     */
    public void setDefaultValue(AccountVO accountvo) {
        accountvo.setIshasaccount(DZFBoolean.TRUE);
        accountvo.setIsdatacorp(DZFBoolean.FALSE);
        accountvo.setIsaccountcorp(DZFBoolean.TRUE);
        accountvo.setCreatedate(new DZFDate());
        accountvo.setFathercorp((String) getSession().getAttribute(LOGIN_CORP));
        if (!"000001".equals(accountvo.getFathercorp())) {
            CorpVO accvo = getLoginCorpInfo();
            if (accvo != null && accvo.getIschannel() != null && accvo.getIschannel().booleanValue()) {
                accountvo.setIschannel(DZFBoolean.TRUE);
            }
        }
    }

    /**
     * Updates a company after loading its stored copy by data's pk_corp. The login corp must be
     * the stored record's father corp or the record itself. loginType is 2, or 3 when the login
     * corp is "000001", and is passed to updateCorpVO.
     */
    public void update() {

        Json json = new Json();
        String unitname = null;
        if (data != null) {
            try {
                unitname = data.getUnitname();
                String pk_corp = getLoginCorpInfo().getPk_corp();
                QueryParamVO paramvo = new QueryParamVO();
                paramvo.setPk_corp(data.getPk_corp());
                AccountVO corp = sys_accorpserv.queryCorpPk(paramvo);
                int loginType = 2;
                // These early exits write their own Json and return, so the log step and the final
                // writeJson below are skipped.
                if (corp == null) {
                    json.setMsg("该数据不存在，或已被删除！");
                    json.setSuccess(false);
                    writeJson(json);
                    return;
                }
                // The empty branch is the allowed case: a parent editing its child, or a company
                // editing itself.
                if (pk_corp.equals(corp.getFathercorp()) || pk_corp.equals(corp.getPk_corp())) {
                } else {
                    json.setMsg("对不起，您无操作权限！");
                    json.setSuccess(false);
                    writeJson(json);
                    return;
                }
                if (pk_corp.equals("000001")) {
                    loginType = 3;
                }
                // unitcode is taken from the stored record, so a code sent by the page is never
                // saved.
                data.setUnitcode(corp.getUnitcode());
                AccountVO[] datas = QueryDeCodeUtils
                        .decKeyUtils(new String[] { "unitname", "legalbodycode", "phone1", "phone2", "unitshortname",
                                "def3" }, new AccountVO[] { data }, 0);
                sys_accorpserv.updateCorpVO(datas[0], loginType);

                // The response row is the mode 1 conversion of the record just sent to
                // updateCorpVO.
                AccountVO[] decdatas = QueryDeCodeUtils
                        .decKeyUtils(new String[] { "unitname", "legalbodycode", "phone1", "phone2", "unitshortname",
                                "def3" }, new AccountVO[] { datas[0] }, 1);

                json.setSuccess(true);
                json.setRows(decdatas[0]);
                json.setMsg("修改成功！");
            } catch (Exception e) {
                printErrorLog(json, log, e, "更新失败");
            }
        } else {
            json.setSuccess(false);
            json.setMsg("失败");
        }

        if (json.isSuccess())
            doRecord(OPERAT_EDIT, unitname);

        writeJson(json);
    }

    /**
     * Lists companies for the session login corp and fills dlsname on each row. doRecord is called
     * even when the query throws, unlike save and update.
     */
    public void query() {

        Json grid = new Json();
        try {
            QueryParamVO paramvo = getQueryParamVO();
            // Any pk_corp bound from the request is replaced by the session corp, so the list is
            // always scoped to the caller's own corp.
            paramvo.setPk_corp((String) getSession().getAttribute(LOGIN_CORP));
            //执行查询
            AccountVO[] corpvos = sys_accorpserv.queryCorp(paramvo);

            dodlsName(corpvos);

            grid.setRows(corpvos);

            grid.setMsg("查询成功!");
        } catch (Exception e) {
            printErrorLog(grid, log, e, "查询失败");
        }
        doRecord(OPERAT_QUERY, null);
        writeJson(grid);
    }

    /**
     * Sets dlsname on each AccountVO whose foreignid matches a GondlsVO pk_dls among the rows
     * returned for the login corp. Rows with an empty foreignid or no match keep their current
     * dlsname. Example: foreignid "A1" and a GondlsVO with pk_dls "A1" copy that row's dlsname.
     * Null or empty input returns before the service is called.
     */
    public void dodlsName(AccountVO[] corpvos) {
        if (corpvos == null || corpvos.length == 0) {
            return;
        }
        GondlsVO[] vos = sys_accorpserv.queryGondlsVOs(getLogincorppk());

        // Builds a map keyed by each GondlsVO's pk_dls value, so every company row is resolved by
        // one lookup.
        Map<String, GondlsVO> map = DZfcommonTools
                .hashlizeObjectByPk(new ArrayList<GondlsVO>(Arrays.asList(vos)), new String[] { "pk_dls" });
        for (AccountVO s : corpvos) {
            String forid = s.getForeignid();
            if (!StringUtil.isEmpty(forid)) {
                GondlsVO v = map.get(forid);
                if (v != null) {
                    s.setDlsname(v.getDlsname());
                }
            }
        }

    }

    /**
     * Logs only when the login corp pk is "000001". With data present, SAVE and EDIT log the
     * action with data's unitcode and the captured name (blank becomes ""), and QUERY logs a fixed
     * query text. Without data a generic operation text is logged. A flag outside these three,
     * with data present, logs an empty text.
     */
    private void doRecord(String opeflag, String unitname) {

        if ("000001".equals(getLogincorppk())) {
            if (StringUtil.isEmptyWithTrim(unitname)) {
                unitname = "";
            }

            StringBuffer sf = new StringBuffer();
            if (data != null) {
                if (OPERAT_SAVE.equals(opeflag)) {
                    sf.append("新增").append("会计公司：").append(data.getUnitcode()).append(",").append(unitname);
                } else if (OPERAT_EDIT.equals(opeflag)) {
                    sf.append("修改").append("会计公司：").append(data.getUnitcode()).append(",").append(unitname);
                } else if (OPERAT_QUERY.equals(opeflag)) {
                    sf.append("会计公司查询");
                }
            } else {
                sf.append("会计公司操作");
            }
            writeLogRecord(LogRecordEnum.OPE_JITUAN_BDSET.getValue(), sf.toString(), 0);
        }
    }

    /**
     * Returns the attachment document list of the login corp.
     */
    public void queryfj() {

        Json json = new Json();
        CorpVO corpvo = getLoginCorpInfo();

        try {
            CorpDocVO[] list = sys_accorpserv.queryFJChild(corpvo);
            json.setSuccess(true);
            json.setRows(list);
            json.setMsg("查询成功");
        } catch (Exception e) {
            printErrorLog(json, log, e, "查询失败");
        }
        writeJson(json);
    }

    /**
     * Applies all attachment changes of the login corp in one service call. The parameters adddoc,
     * deldoc and upddoc each carry CorpDocVO JSON objects written back to back. Each is cast to
     * CorpDocVO[] and stored in sendData under adddocvos, deldocvos or upddocvos when non-empty.
     * The refreshed list is then returned.
     */
    public void fjmgupdate() {

        Json json = new Json();
        try {
            CorpVO corpvo = getLoginCorpInfo();

            HashMap<String, SuperVO[]> sendData = new HashMap<>();
            //上传文件
            File[] files = ((MultiPartRequestWrapper) getRequest()).getFiles("file");
            //文件名
            String[] filenames = ((MultiPartRequestWrapper) getRequest()).getFileNames("file");

            //增加文件
            String adddoc = getRequest().getParameter("adddoc");
            // Turns adjacent objects into a JSON array: '{"a":1}{"a":2}' becomes
            // '[{"a":1},{"a":2}]', and an empty parameter becomes '[]'.
            adddoc = adddoc.replace("}{", "},{");
            adddoc = "[" + adddoc + "]";
            JSONArray adddocArray = JSON.parseArray(adddoc);
            Map<String, String> adddocMapping = FieldMapping.getFieldMapping(new CorpDocVO());
            CorpDocVO[] adddocvos = DzfTypeUtils.cast(adddocArray, adddocMapping, CorpDocVO[].class,
                    JSONConvtoJAVA.getParserConfig());
            if (adddocvos != null && adddocvos.length > 0) {
                sendData.put("adddocvos", adddocvos);
            }

            // New document rows without any uploaded file are rejected before paths are built.
            if (files == null && (adddocvos != null && adddocvos.length > 0)) {
                throw new BusinessException("请选择需要上传的附件");
            }

            // Files of one company are grouped in a folder named by its unitcode under
            // imageBasePath/adfile.
            String filePath = Common.imageBasePath + "adfile" + File.separator + corpvo.getUnitcode();

            if (adddocvos != null && adddocvos.length > 0) {
                long t = 0;
                String temp = null;
                String vfilepath = null;

                // adddocvos[i] is paired with filenames[i], so the files must arrive in the same
                // order as the adddoc entries. The stored name is current millis plus i, followed
                // by the original name from its first dot: at t=5000, the second file "a.b.pdf"
                // becomes "5001.b.pdf". Adding i keeps names in one batch distinct when the clock
                // has not moved.
                for (int i = 0; i < adddocvos.length; i++) {
                    t = System.currentTimeMillis();
                    t = t + i;
                    temp = t + filenames[i].substring(filenames[i].indexOf("."));
                    adddocvos[i].setDocOwner(getLoginUserInfo().getUser_name());
                    adddocvos[i].setDocTime(new DZFDateTime(new Date()));
                    adddocvos[i].setDocName(filenames[i]);
                    adddocvos[i].setDocTemp(temp);
                    adddocvos[i].setIsads(DZFBoolean.TRUE);
                    vfilepath = filePath + File.separator + temp;
                    adddocvos[i].setVfilepath(vfilepath);

                }
            }
            //删除的文件
            String deldoc = getRequest().getParameter("deldoc");
            deldoc = deldoc.replace("}{", "},{");
            deldoc = "[" + deldoc + "]";
            JSONArray deldocArray = JSON.parseArray(deldoc);
            Map<String, String> deldocMapping = FieldMapping.getFieldMapping(new CorpDocVO());
            CorpDocVO[] deldocvos = DzfTypeUtils.cast(deldocArray, deldocMapping, CorpDocVO[].class,
                    JSONConvtoJAVA.getParserConfig());
            if (deldocvos != null && deldocvos.length > 0) {

                sendData.put("deldocvos", deldocvos);

            }

            //需要更新的文件
            String uptdoc = getRequest().getParameter("upddoc");
            uptdoc = uptdoc.replace("}{", "},{");
            uptdoc = "[" + uptdoc + "]";
            JSONArray uptdocArray = JSON.parseArray(uptdoc);
            Map<String, String> uptdocMapping = FieldMapping.getFieldMapping(new CorpDocVO());
            CorpDocVO[] uptdocvos = DzfTypeUtils.cast(uptdocArray, uptdocMapping, CorpDocVO[].class,
                    JSONConvtoJAVA.getParserConfig());

            if (uptdocvos != null && uptdocvos.length > 0) {
                sendData.put("upddocvos", uptdocvos);
            }
            // Runs on the bracketed strings. When all three are "[]" there is nothing to apply,
            // and the request is refused before the service call.
            checkfjValid(files, adddoc, deldoc, uptdoc);

            sys_accorpserv.fjmgupdate(corpvo, sendData, files, filePath);
            CorpDocVO[] list = sys_accorpserv.queryFJChild(corpvo);
            json.setSuccess(true);
            json.setRows(list);
            json.setMsg("更新成功");
        } catch (Exception e) {
            printErrorLog(json, log, e, "更新失败");
        }
        writeJson(json);
    }

    /**
     * Throws when none of the three parameters carried any document.
     */
    private void checkfjValid(File[] files, String adddoc, String deldoc, String upddoc) throws DZFWarpException {

        if ("[]".equals(adddoc) && "[]".equals(deldoc) && "[]".equals(upddoc)) {
            throw new BusinessException("未上传文件，请检查");
        }

    }

    /**
     * Loads the single company whose pk is the login corp, converts the listed columns in mode 1,
     * fills dlsname and returns it as a one-row grid.
     */
    public void queryPk() throws Exception {
        Grid grid = new Grid();

        try {
            QueryParamVO paramvo = getQueryParamVO();
            paramvo.setPk_corp(getLogincorppk());
            //执行查询
            AccountVO corpvos = sys_accorpserv.queryCorpPk(paramvo);
            //解密
            AccountVO[] corpvoss = new AccountVO[] { corpvos };
            corpvoss = QueryDeCodeUtils
                    .decKeyUtils(new String[] { "unitname", "legalbodycode", "phone1", "phone2", "unitshortname",
                            "def3" }, corpvoss, 1);

            dodlsName(corpvoss);

            grid.setRows(Arrays.asList(corpvoss[0]));

            grid.setMsg("查询成功!");

        } catch (Exception e) {
            printErrorLog(grid, log, e, "查询失败");
        }

        writeJson(grid);
    }

    //分页查询参数VO设置
    public QueryParamVO getQueryParamVO() {
        // Request parameters are bound onto a fresh QueryParamVO by DzfTypeUtils.cast; every
        // caller then overwrites pk_corp.
        QueryParamVO paramvo = new QueryParamVO();
        paramvo = DzfTypeUtils.cast(getRequest(), paramvo);
        return paramvo;
    }

    /**
     * Searches companies by name, but only for the "000001" login corp with a non-empty name. In
     * every other case, including no match, the preset failure grid is written unchanged. The name
     * is encoded with CodeUtils1.enCode before the query, and unitname of the results goes through
     * mode 1.
     */
    public void queryCorpByDZFUser() {
        Grid grid = new Grid();
        grid.setSuccess(false);
        grid.setMsg("查询失败!");
        try {
            String logincorp = getLoginCorpInfo().getPk_corp();
            String name = getRequest().getParameter("name");
            if ("000001".equals(logincorp) && !StringUtil.isEmpty(name)) {
                name = CodeUtils1.enCode(name);
                List<AccountVO> corpvos = sys_accorpserv.queryCorpByDZFUser(name);
                if (corpvos != null && corpvos.size() > 0) {

                    String[] columnkeys = new String[] { "unitname" };
                    QueryDeCodeUtils.decKeyUtils(columnkeys, corpvos, 1);
                    grid.setSuccess(true);
                    grid.setTotal((long) (corpvos == null ? 0 : corpvos.size()));
                    grid.setRows(corpvos);
                    grid.setMsg("查询成功!");
                }
            }
        } catch (Exception e) {
            printErrorLog(grid, log, e, "查询失败");
        }

        writeJson(grid);
    }

    /**
     * Deletes the bound company only when the login corp equals the father corp stored for data's
     * pk_corp. An unknown pk_corp yields a null father corp, which fails this check and throws the
     * no-permission exception.
     */
    public void delete() {

        Json json = new Json();
        if (data != null) {
            try {
                String pk_corp = getLoginCorpInfo().getPk_corp();
                if (!pk_corp.equals(getStoredFathercorp())) {
                    throw new BusinessException("无权操作！");
                }
                sys_accorpserv.deleteCorpVO(data);
                json.setSuccess(true);
                json.setRows(data);
                json.setMsg("删除成功");
            } catch (Exception e) {
                printErrorLog(json, log, e, "删除失败");
            }
        } else {
            json.setSuccess(false);
            json.setMsg("删除失败");
        }
        writeJson(json);

    }

    //公司LOGO图片上传
    public void uploadPic() {

        // Saves the first picFile into imageBasePath/website/dzfadmin/accountlogo/temp under a
        // millis-based name. If the picture is wider than 500 or taller than 400 it is scaled down
        // in place. The method returns url, imgwidth and imgheight in an AccountVO. With no file
        // it returns without writing any response. Because the saved path starts with
        // imageBasePath, cutImage and search accept it.
        Json json = new Json();
        AccountVO accvo = new AccountVO();
        try {
            File[] files = ((MultiPartRequestWrapper) getRequest()).getFiles("picFile");
            if (files == null || files.length == 0)
                return;

            //图片名
            String[] filenames = ((MultiPartRequestWrapper) getRequest()).getFileNames("picFile");

            String uploadPath = null;
            String filePath = null;
            //处理 图片名称
            if (filenames != null && filenames.length > 0) {
                long t = System.currentTimeMillis();
                // The name keeps everything from the original's first dot: at t=5000, "logo.png"
                // becomes "5000.png".
                String temp = t + filenames[0].substring(filenames[0].indexOf("."));

                filePath = Common.imageBasePath + "website" + File.separator + "dzfadmin" + File.separator
                        + "accountlogo" + File.separator + "temp";
                uploadPath = filePath + File.separator + temp;

                InputStream is = null;
                OutputStream os = null;
                try {
                    if (files != null && files.length > 0) {
                        is = new FileInputStream(files[0]);
                        File toFile = new File(uploadPath);
                        // The temp folder is created on first use so the FileOutputStream can
                        // open.
                        if (!toFile.getParentFile().exists())
                            toFile.getParentFile().mkdirs();
                        os = new FileOutputStream(toFile);
                        byte[] buffer = new byte[1024];
                        int length = 0;
                        // Copies the upload in 1 KB chunks until read reports no more bytes.
                        while ((length = is.read(buffer)) > 0) {
                            os.write(buffer, 0, length);
                        }
                    }
                } catch (FileNotFoundException e) {
                    // Both I/O errors become BusinessExceptions, which the outer catch turns into
                    // the failure Json.
                    throw new BusinessException("查找文件出错" + e.getMessage());
                } catch (IOException e) {
                    throw new BusinessException("文件读取出错" + e.getMessage());
                } finally {
                    if (is != null)
                        is.close();
                    if (os != null)
                        os.close();
                }

                //超出500x400的图片按比例缩小
                FileOutputStream out = null;
                int outputWidth = 500;
                int outputHeight = 400;
                try {
                    File file = new File(uploadPath);
                    Image img = ImageIO.read(file);
                    // rate is the larger of width/500 and height/400, each plus 0.1, so the result
                    // fits with a margin. Example: 1000x400 gives rates 2.1 and 1.1, so rate 2.1
                    // and new size 476x190.
                    if (img.getWidth(null) > outputWidth || img.getHeight(null) > outputHeight) {
                        double rate1 = ((double) img.getWidth(null)) / (double) outputWidth + 0.1;
                        double rate2 = ((double) img.getHeight(null)) / (double) outputHeight + 0.1;
                        double rate = rate1 > rate2 ? rate1 : rate2;
                        int newWidth = (int) (((double) img.getWidth(null)) / rate);
                        int newHeight = (int) (((double) img.getHeight(null)) / rate);
                        // An RGB canvas without alpha is drawn and JPEG-encoded over the same
                        // file, whatever the original extension was.
                        BufferedImage tag = new BufferedImage(newWidth, newHeight, BufferedImage.TYPE_INT_RGB);
                        tag.getGraphics().drawImage(img.getScaledInstance(newWidth, newHeight, Image.SCALE_SMOOTH), 0, 0,
                                null);
                        out = new FileOutputStream(file);
                        JPEGImageEncoder encoder = JPEGCodec.createJPEGEncoder(out);
                        encoder.encode(tag);
                        accvo.setImgwidth(newWidth);
                        accvo.setImgheight(newHeight);
                    } else {
                        // Pictures already within 500x400 keep their size, and only their
                        // dimensions are reported.
                        accvo.setImgwidth(img.getWidth(null));
                        accvo.setImgheight(img.getHeight(null));
                    }
                } catch (Exception e) {
                    // Any read, scale or encode failure is reported with one message. This
                    // includes ImageIO.read returning null for a file it cannot decode.
                    throw new BusinessException("图片读取出错，请上传正确的图片");
                } finally {
                    if (out != null)
                        out.close();
                }
            }
            // The returned url is the stored file path, which the page later passes to cutImage
            // and search.
            accvo.setUrl(uploadPath);

            json.setSuccess(true);
            json.setRows(accvo);
            json.setMsg("上传成功!");
        } catch (Exception e) {
            printErrorLog(json, log, e, "上传失败!");
        }
        writeJson(json);
    }

    /**
     * Streams the file named by request parameter imurl as raw bytes to the response. A path
     * containing ".." or not starting with imageBasePath ends the request with no body. A missing
     * file is replaced by picnoexist.jpg under the working directory. The grid is never written;
     * the response body is only the image bytes.
     */
    public void search() {

        Grid grid = new Grid();
        String imurl = getRequest().getParameter("imurl");
        if (imurl.indexOf("..") != -1 || !imurl.startsWith(Common.imageBasePath)) {
            return;
        }

        ServletOutputStream sos = null;
        FileInputStream fis = null;
        try {

            File dir = new File(imurl);
            // The path is resolved to absolute form before the existence check.
            String lujing = dir.getAbsolutePath();
            File file = new File(lujing);

            if (!file.exists()) {
                String rootPath = System.getProperty("user.dir");
                String pathNoExist = rootPath + "/Embedded/webapps/dzf_admin2/img/picnoexist.jpg";
                File picNoExist = new File(pathNoExist);
                fis = new FileInputStream(picNoExist);
                sos = getResponse().getOutputStream();
                int i = 0;
                byte[] buffer = new byte[1024];
                while ((i = fis.read(buffer)) != -1) {
                    sos.write(buffer, 0, i);
                }
                sos.flush();
                fis.close();

                grid.setSuccess(true);
                log.info("图片不存在!");
                return;
            }

            fis = new FileInputStream(file);
            sos = getResponse().getOutputStream();
            int i = 0;
            byte[] buffer = new byte[1024];
            while ((i = fis.read(buffer)) != -1) {
                sos.write(buffer, 0, i);
            }
            sos.flush();
            fis.close();

            grid.setSuccess(true);
        } catch (Exception e) {
            printErrorLog(grid, log, e, "查询图片失败！");
        } finally {
            // Streams are closed here on every path; close errors are only logged, because the
            // response may already be partly sent.
            if (sos != null) {
                try {
                    sos.close();
                } catch (Exception e1) {
                    log.error(e1.getMessage(), e1);
                }
            }

            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception e1) {
                    log.error(e1.getMessage(), e1);
                }
            }
        }
    }

    //公司LOGO图片剪切
    public void cutImage() {

        // Crops the image at the bound url using x1, y1, x2 and y2, and writes the result as JPEG
        // to the logo temp folder. The path is returned in data. The url must not contain ".." and
        // must start with imageBasePath. When x2 or y2 is beyond the source size, nothing is
        // written and the Json keeps its default values.
        Json json = new Json();
        try {
            AccountVO vo = new AccountVO();
            vo = DzfTypeUtils.cast(getRequest(), vo);
            if (vo.getUrl() == null || vo.getUrl().indexOf("..") != -1 || !vo.getUrl().startsWith(Common.imageBasePath)) {
                throw new BusinessException("图片路径不合法！");
            }
            BufferedImage bi = ImageIO.read(new File(vo.getUrl()));
            int srcWidth = bi.getWidth(); // 原图宽度
            int srcHeight = bi.getHeight(); // 原图高度

            if (srcWidth >= vo.getX2() && srcHeight >= vo.getY2()) {
                Image image = bi.getScaledInstance(srcWidth, srcHeight, Image.SCALE_DEFAULT);
                //四个参数分别为图像起点坐标和宽高
                ImageFilter cropFilter = new CropImageFilter(vo.getX1(), vo.getY1(), vo.getX2(), vo.getY2());
                Image img = Toolkit.getDefaultToolkit()
                        .createImage(new FilteredImageSource(image.getSource(), cropFilter));
                // The output canvas is (x2-x1) by (y2-y1); for example, x1=10, y1=20, x2=110,
                // y2=220 gives 100x200.
                BufferedImage tag = new BufferedImage(vo.getX2() - vo.getX1(), vo.getY2() - vo.getY1(),
                        BufferedImage.TYPE_INT_RGB);
                Graphics g = tag.getGraphics();
                g.drawImage(img, 0, 0, null); // 绘制切割后的图
                g.dispose();

                long t = System.currentTimeMillis();
                // The new name keeps the source's last extension: "/img/temp/5000.png" at t=6000
                // becomes "6000.png".
                String temp = t + vo.getUrl().substring(vo.getUrl().lastIndexOf("."));
                String filePath = Common.imageBasePath + "website" + File.separator + "dzfadmin" + File.separator
                        + "accountlogo" + File.separator + "temp";
                String dirImageFile = filePath + File.separator + temp;
                ImageIO.write(tag, "JPEG", new File(dirImageFile));

                json.setSuccess(true);
                json.setData(dirImageFile);
                json.setMsg("剪切成功!");
            }
        } catch (Exception e) {
            printErrorLog(json, log, e, "剪切失败!");
        }
        writeJson(json);
    }

    /**
     * Builds an Excel download from the JSON array in request parameter list. The rows are cast to
     * AccountVO[], put into KjgsExcelField with the sheet date, the login user's name as creator
     * and a fixed corp name, and written by Excelexport2007 straight to the response. IOExceptions
     * are only logged, so no Json reply is sent.
     */
    public void excelReport() {

        String strlist = getRequest().getParameter("list");
        JSONArray array = JSON.parseArray(strlist);
        Map<String, String> bodymapping = FieldMapping.getFieldMapping(new AccountVO());
        AccountVO[] listVo = DzfTypeUtils.cast(array, bodymapping, AccountVO[].class,
                JSONConvtoJAVA.getParserConfig());

        Excelexport2007<AccountVO> lxs = new Excelexport2007<>();
        KjgsExcelField xsz = new KjgsExcelField();

        xsz.setAccountVOs(listVo);
        xsz.setQj(xsz.getCreateSheetDate());
        xsz.setCreator(getLoginUserInfo().getUser_name());
        xsz.setCorpName("集团");

        HttpServletResponse response = this.getResponse();
        OutputStream toClient = null;
        try {
            // reset clears any earlier headers and buffered output before the attachment header
            // and content type are set.
            response.reset();
            String filename = xsz.getExcelport2007Name();
            // 文件保存名称中文乱码问题
            response.addHeader("Content-Disposition",
                    "attachment;filename=" + new String(filename.getBytes("UTF-8"), "ISO8859-1"));
            toClient = new BufferedOutputStream(response.getOutputStream());
            response.setContentType("application/vnd.ms-excel;charset=gb2312");

            lxs.exportExcel(xsz, toClient);
            toClient.flush();
            response.getOutputStream().flush();

        } catch (IOException e) {
            log.error("excel导出错误", e);
        } finally {
            try {
                // Both the buffered wrapper and the servlet stream are closed; an error here is
                // only logged.
                if (toClient != null)
                    toClient.close();
                if (response.getOutputStream() != null)
                    response.getOutputStream().close();
            } catch (IOException e1) {
                log.error("excel导出错误", e1);
            }
        }

    }

    /**
     * Links one data corp to one accounting corp. Missing ids throw inside getAuthData before
     * saveDataCorp is called.
     */
    public void distAuth() {

        Json json = new Json();
        try {
            List<DataAccRelationVO> list = getAuthData();
            sys_accorpserv.saveDataCorp(list);
            json.setSuccess(true);
            json.setMsg("关联数据公司成功！");
        } catch (Exception e) {
            printErrorLog(json, log, e, "关联数据公司失败");
        }
        writeJson(json);

    }

    /**
     * Reads dcorpid as the data corp and kcorpid as the accounting corp and returns them as a
     * one-element list for saveDataCorp.
     */
    private List<DataAccRelationVO> getAuthData() {
        List<DataAccRelationVO> list = new ArrayList<>();
        String dcorpid = getRequest().getParameter("dcorpid");
        String kcorpid = getRequest().getParameter("kcorpid");
        checkAuthDataValide(dcorpid, kcorpid);
        DataAccRelationVO dataAccRelaVO = new DataAccRelationVO();
        dataAccRelaVO.setPk_datacorp(dcorpid);
        dataAccRelaVO.setPk_acccorp(kcorpid);
        list.add(dataAccRelaVO);
        return list;
    }

    private void checkAuthDataValide(String dcorpid, String kcorpid) {
        // An empty or absent id on either side stops the request with a parameter error.
        if (StringUtil.isEmpty(dcorpid) || StringUtil.isEmpty(kcorpid)) {
            throw new BusinessException("参数不合法，请检查");
        }
    }

    //库中所存该会计公司的上级公司
    private String getStoredFathercorp() throws DZFWarpException {
        // Reads data's pk_corp, so data must be non-null; every caller checks that first. It
        // returns null for an unknown record, which then fails every login-corp comparison.
        QueryParamVO paramvo = new QueryParamVO();
        paramvo.setPk_corp(data.getPk_corp());
        AccountVO corp = sys_accorpserv.queryCorpPk(paramvo);
        return corp == null ? null : corp.getFathercorp();
    }

    /**
     * Seals a company when the login corp is its stored father corp. It stamps sealeddate with
     * today, calls updateSeal and returns data converted in mode 1. Non-owners get the
     * no-permission message without an exception.
     */
    public void updateSeal() {

        Json json = new Json();
        if (data != null) {
            try {
                String pk_corp = getLoginCorpInfo().getPk_corp();
                if (pk_corp.equals(getStoredFathercorp())) {
                    data.setSealeddate(new DZFDate());
                    sys_accorpserv.updateSeal(data);
                    // This column list has vcorporatephone where save and update use def3.
                    AccountVO[] descdatas = QueryDeCodeUtils.decKeyUtils(new String[] { "legalbodycode",
                                    "phone1", "phone2", "unitname", "unitshortname", "vcorporatephone" },
                            new AccountVO[] { data }, 1);
                    json.setSuccess(true);
                    json.setRows(descdatas[0]);
                    json.setMsg("封存成功。");
                    // Unlike doRecord, this log entry is written for any login corp that passes
                    // the owner check.
                    writeLogRecord(LogRecordEnum.OPE_JITUAN_BDSET.getValue(), "封存会计公司：" + data.getUnitname(), 0);
                } else {
                    json.setMsg("对不起，您无操作权限！");
                    json.setSuccess(false);
                }
            } catch (Exception e) {
                printErrorLog(json, log, e, "封存失败");
            }
        } else {
            json.setSuccess(false);
            json.setMsg("封存失败");
        }
        writeJson(json);

    }

    /**
     * Re-enables a company under the same stored father corp check as updateSeal. It also sets
     * sealeddate to today before calling updateEnable, and returns data converted in mode 1 with
     * the same column list.
     */
    public void updateEnable() {
        Json json = new Json();
        if (data != null) {
            try {
                String pk_corp = getLoginCorpInfo().getPk_corp();
                if (pk_corp.equals(getStoredFathercorp())) {
                    data.setSealeddate(new DZFDate());
                    sys_accorpserv.updateEnable(data);
                    AccountVO[] descdatas = QueryDeCodeUtils.decKeyUtils(new String[] { "legalbodycode",
                            "phone1", "phone2", "unitname", "unitshortname", "vcorporatephone" },
                            new AccountVO[] { data }, 1);
                    json.setSuccess(true);
                    json.setRows(descdatas[0]);
                    json.setMsg("启用成功。");
                    // Logged for every successful owner, with data's unitname as sent by the page.
                    writeLogRecord(LogRecordEnum.OPE_JITUAN_BDSET.getValue(), "启用会计公司：" + data.getUnitname(), 0);
                } else {
                    json.setMsg("对不起，您无操作权限！");
                    json.setSuccess(false);
                }
            } catch (Exception e) {
                printErrorLog(json, log, e, "启用失败");
            }
        } else {
            json.setSuccess(false);
            json.setMsg("封存失败");
        }
        writeJson(json);
    }

}
