/*
 * Reads the first sheet of an .xlsx upload into an array of UserVO. onBoImp opens the file and
 * workbook, rejects a workbook with no sheets, and hands sheet 0 to doImport. doImport calls
 * getDataByExcel and rejects an empty result. getDataByExcel walks the data rows, maps columns 0
 * to 10 to attribute names through STYLE_1, and uses getExcelCellValue to turn each cell into a
 * string. Failures reach the caller as BusinessException with a user-facing message, and the input
 * stream is closed in a finally block.
 */
package com.cylaria.action.sys.sys_power;

import com.cylaria.action.pub.BaseAction;
import com.cylaria.model.sys.sys_power.UserVO;
import com.cylaria.pub.BusinessException;
import com.cylaria.pub.DZFWarpException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.apache.poi.hssf.usermodel.HSSFDateUtil;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * 功能说明：用户的导入功能的实现
 */
public class UserTransImport<T> extends BaseAction<T> {

	private static final long serialVersionUID = -3979246282091095216L;

	private Logger log = Logger.getLogger(this.getClass());

	/**
	 * EXCEL中的数据顺序与实体的数据顺序对照。
	 */

	public static final Object[][] STYLE_1 = {
			{ new Integer(0), "user_code" }, { new Integer(1), "user_name" },
			{ new Integer(2), "phone" }, { new Integer(3), "user_mail" },
			{ new Integer(4), "able_time" }, { new Integer(5), "disable_time" },
			{ new Integer(6), "deptname" }, { new Integer(7), "ismanager" },
			{ new Integer(8), "user_note" }, { new Integer(9), "emcode" },
			{ new Integer(10), "emname" }

	};

	/**
	 * Column headings used only to build the "cannot be empty" message; entry j must name the same
	 * column as STYLE_1[j], because both arrays are indexed by the same j.
	 */
	public static final Object[][] TITLE_1 = {
			{ new Integer(0), "用户编码" }, { new Integer(1), "用户名称" },
			{ new Integer(2), "手机号" }, { new Integer(3), "邮箱" },
			{ new Integer(4), "生效时间" }, { new Integer(5), "失效时间" },
			{ new Integer(6), "所属部门" }, { new Integer(7), "是否管理员" },
			{ new Integer(8), "用户描述" }, { new Integer(9), "员工编码" },
			{ new Integer(10), "员工姓名" }

	};

	/**
	 * Only the first sheet is imported; any other sheets are ignored.
	 */
	public UserVO[] onBoImp(File infile) throws DZFWarpException {

		FileInputStream is = null;

		try {
			is = new FileInputStream(infile);// 文件流对象
			// 工作簿
			XSSFWorkbook rwb = new XSSFWorkbook(is);
			// 得到总的SHEET个数

			int sheetno = rwb.getNumberOfSheets();

			if (sheetno == 0) {
				throw new BusinessException("需要导入的数据为空！");
			}

			XSSFSheet sheets = rwb.getSheetAt(0);
			// 进行导入处理
			return doImport(infile, sheets);

		} catch (FileNotFoundException e2) {
			// Any other IOException raised while reading or parsing the workbook is reported as a
			// wrong file format.
			throw new BusinessException("文件未找到");
		} catch (IOException e2) {
			throw new BusinessException("文件格式不正确，请选择导入文件");
		} finally {
			// The stream is closed whether parsing succeeded or threw; a failure while closing is
			// only logged, so it never hides the import result.
			if (is != null)
				try {
					is.close();
				} catch (Exception e) {
					log.error("导入文件解析错误", e);
				}
		}
	}

	private UserVO[] doImport(File excelfile, XSSFSheet sheets)
			throws DZFWarpException {
		UserVO[] vos = this.getDataByExcel(excelfile.getPath(), sheets);

		if (vos == null || vos.length <= 0) {
			throw new BusinessException("导入文件数据为空，请检查。");
		}

		return vos;
	}

	/**
	 * 将EXCEL转为UserVO对象数组
	 * 
	 * @param filepath
	 *            上传文件的路径
	 * @param sheets1
	 *            叶签
	 * @return
	 * @throws DZFWarpException
	 */
	public UserVO[] getDataByExcel(String filepath, XSSFSheet sheets1)
			throws DZFWarpException {

		List<UserVO> clist = null;
		UserVO[] vos = null;

		try {
			clist = new ArrayList<UserVO>();

			// Row 0 is taken as the title row, and getLastRowNum is 0-based, so the bound is
			// inclusive: a header plus three data rows gives lastRowNum 3 and visits rows 1, 2 and
			// 3.
			for (int iBegin = 1; iBegin < sheets1.getLastRowNum() + 1; iBegin++) {

				// 空行跳过
				if (sheets1.getRow(iBegin) == null) {
					continue;
				}
				UserVO excelvo = new UserVO();

				for (int j = 0; j < STYLE_1.length; j++) {

					XSSFCell aCell = sheets1
							.getRow(iBegin)
							.getCell(
									new Integer(STYLE_1[j][0].toString())
											.intValue());
					// A missing cell comes back as null and a blank cell as null, so both fall
					// into the empty branch below.
					String sTmp = getExcelCellValue(aCell);

					if (sTmp != null && !"".equals(sTmp)) {

						// Removes every space, including inner ones, so "Li Ming" is stored as
						// "LiMing".
						sTmp = sTmp.replaceAll(" ", "");

						excelvo.setAttributeValue(STYLE_1[j][1].toString(),
								sTmp);
					} else {

						String filed = STYLE_1[j][1].toString();
						// Only user_code, user_name and able_time are required; other empty
						// columns are simply left unset on the VO.
						if ("user_code".equals(filed)
								|| "user_name".equals(filed)
								|| "able_time".equals(filed))

						{
							// iBegin is the 0-based row index, so the first data row, which is
							// spreadsheet row 2, is reported as row 1.
							throw new BusinessException("第" + iBegin + "行"
									+ TITLE_1[j][1].toString() + "不能为空");

						}

					}

				}

				clist.add(excelvo);

			}
			

			// When no row was read, vos stays null, and doImport turns that into the "data is
			// empty" error.
			if (clist.size() > 0) {

				vos = clist.toArray(new UserVO[1]);
			}

		} catch (BusinessException e) {
			// Keeps the row-specific message, while any other exception is replaced by the generic
			// parse failure below.
			throw new BusinessException(e.getMessage());
		} catch (Exception e) {

			throw new BusinessException("解析Excel失败");
		}

		return vos;
	}

	/**
	 * Returns null for a missing or blank cell. Numbers use the pattern "#########", which has no
	 * decimals, so 13800138000.0 becomes "13800138000" and 12.6 becomes "13". A numeric cell is
	 * formatted as a yyyy-MM-dd date when its format string is null, starts with "reserved", or is
	 * a date format. A formula yields its cached result, and error and boolean cells yield their
	 * value as text.
	 */
	@SuppressWarnings("deprecation")
	private String getExcelCellValue(XSSFCell cell) throws DZFWarpException {

		String ret = "";

		try {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

			if (cell == null) {

				ret = null;
			} else if (cell.getCellType() == XSSFCell.CELL_TYPE_STRING) {

				ret = cell.getRichStringCellValue().getString();
			} else if (cell.getCellType() == XSSFCell.CELL_TYPE_NUMERIC) {

				DecimalFormat formatter = new DecimalFormat("#########");

				String format = cell.getCellStyle().getDataFormatString();
				// 常规与数值格式取数字；日期格式（含无格式串的内置中文日期格式）取日期
				if (format != null && !format.startsWith("reserved") && !HSSFDateUtil.isCellDateFormatted(cell)) {

					ret = formatter.format(cell.getNumericCellValue());
				} else {
					ret = sdf.format(HSSFDateUtil.getJavaDate(cell
							.getNumericCellValue()));

				}

			} else if (cell.getCellType() == XSSFCell.CELL_TYPE_FORMULA) {

				// 取公式的计算结果
				ret = cell.getCachedFormulaResultType() == XSSFCell.CELL_TYPE_NUMERIC ? new DecimalFormat("#########")
						.format(cell.getNumericCellValue()) : cell.getStringCellValue();
			} else if (cell.getCellType() == XSSFCell.CELL_TYPE_ERROR) {

				ret = cell.getErrorCellValue() + "";
			} else if (cell.getCellType() == XSSFCell.CELL_TYPE_BOOLEAN) {

				ret = cell.getBooleanCellValue() + "";
			} else if (cell.getCellType() == XSSFCell.CELL_TYPE_BLANK) {

				ret = null;
			}
		} catch (BusinessException e) {

			ret = null;
			throw new BusinessException("获取单元格的值失败");
		}

		return ret;
	}

}
