/*
 * Builds an .xls workbook with a data sheet and a hidden sheet. The header row comes from
 * cnFields, and the data rows come from enFields read through getAttributeValue. Each listed field
 * gets an options column on the hidden sheet, a workbook name for that column, and a list
 * validation on its data column. The whole workbook is buffered in memory before it is copied to
 * the caller's stream.
 */
package com.cylaria.pub.excel;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.DVConstraint;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFDataValidation;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Name;
import org.apache.poi.ss.util.CellRangeAddressList;

import com.cylaria.pub.SuperVO;
import com.cylaria.pub.lang.DZFBoolean;

/**
 * 导出.xls：第一行标题，之后一行一条数据；arrayList 中的字段按 arrayMap 的可选值给出下拉，
 * 是/否类字段按可选值的第1、2项显示
 */
public class ExportArrayExcel<T extends SuperVO> {

	/**
	 * The last row index of the .xls format, so the validations reach the bottom of the sheet.
	 */
	private static final int MAX_ROWS = 65535;

	/**
	 * 写出工作簿，返回写出的字节数（十进制文本的UTF-8字节）
	 */
	public byte[] exportExcel(String title, String[] cnFields, String[] enFields, List<T> list, OutputStream out,
			List<String> arrayList, Map<String, String[]> arrayMap) throws IOException {
		HSSFWorkbook workbook = new HSSFWorkbook();
		HSSFSheet sheet = workbook.createSheet(title);
		HSSFSheet hidden = workbook.createSheet("hidden");

		HSSFCellStyle headStyle = workbook.createCellStyle();
		HSSFFont font = workbook.createFont();
		font.setBold(true);
		headStyle.setFont(font);
		HSSFRow head = sheet.createRow(0);
		// Header and data columns line up by index, so cnFields[i] labels enFields[i].
		for (int i = 0; i < cnFields.length; i++) {
			HSSFCell cell = head.createCell(i);
			cell.setCellValue(cnFields[i]);
			cell.setCellStyle(headStyle);
			sheet.setColumnWidth(i, 20 * 256);
		}

		int rowIndex = 1;
		if (list != null) {
			for (T vo : list) {
				HSSFRow row = sheet.createRow(rowIndex++);
				for (int i = 0; i < enFields.length; i++) {
					// Options are looked up for every field, not only dropdown fields, so any
					// field with a two-value option list also gets its DZFBoolean values
					// relabeled.
					String text = getText(vo.getAttributeValue(enFields[i]), arrayMap == null ? null : arrayMap.get(enFields[i]));
					row.createCell(i).setCellValue(text);
				}
			}
		}

		// 下拉：可选值放在隐藏页的一列，用名称引用（免去显式列表的255字符限制）
		if (arrayList != null) {
			int col = 0;
			for (String field : arrayList) {
				// Fields missing from enFields or without options get no dropdown and take no
				// hidden column.
				int index = indexOf(enFields, field);
				String[] values = arrayMap.get(field);
				if (index < 0 || values == null || values.length == 0) {
					continue;
				}
				for (int r = 0; r < values.length; r++) {
					// Option lists share hidden rows, so a row created for an earlier column is
					// reused rather than replaced.
					HSSFRow row = hidden.getRow(r) == null ? hidden.createRow(r) : hidden.getRow(r);
					row.createCell(col).setCellValue(values[r]);
				}
				Name name = workbook.createName();
				name.setNameName("list_" + field);
				// Hidden columns are lettered from 'A' in dropdown order. For example, a second
				// field with three options uses column B, and its name refers to hidden!$B$1:$B$3.
				String colName = String.valueOf((char) ('A' + col));
				name.setRefersToFormula("hidden!$" + colName + "$1:$" + colName + "$" + values.length);
				DVConstraint constraint = DVConstraint.createFormulaListConstraint("list_" + field);
				// Validation starts at row 1, so the header row is not restricted.
				sheet.addValidationData(new HSSFDataValidation(new CellRangeAddressList(1, MAX_ROWS, index, index), constraint));
				col++;
			}
		}
		workbook.setSheetHidden(workbook.getSheetIndex(hidden), true);

		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		workbook.write(bos);
		workbook.close();
		out.write(bos.toByteArray());
		// For example, a 4096-byte workbook returns the bytes of "4096".
		return String.valueOf(bos.size()).getBytes("UTF-8");
	}

	private String getText(Object value, String[] options) {
		if (value == null) {
			return "";
		}
		// With exactly two options, true maps to the first and false to the second; any other
		// count falls back to "Y"/"N" through toString.
		if (value instanceof DZFBoolean && options != null && options.length == 2) {
			return ((DZFBoolean) value).booleanValue() ? options[0] : options[1];
		}
		return value.toString();
	}

	private int indexOf(String[] fields, String field) {
		for (int i = 0; i < fields.length; i++) {
			if (fields[i].equals(field)) {
				return i;
			}
		}
		return -1;
	}
}
