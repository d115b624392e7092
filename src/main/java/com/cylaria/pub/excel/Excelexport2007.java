/*
 * Builds one .xlsx sheet from an IExceport source and writes it to the caller's stream. The sheet
 * holds a bold merged title row, an optional detail row, and a bold header row whose column widths
 * come from Fieldelement, followed by one row per VO.
 */
package com.cylaria.pub.excel;

import com.cylaria.pub.Fieldelement;
import com.cylaria.pub.IExceport;
import com.cylaria.pub.SuperVO;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;

import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * 导出Excel(.xlsx)：标题、期间/生成时间/生成人/公司行、列标题、数据
 */
public class Excelexport2007<T extends SuperVO> {

	public void exportExcel(IExceport<T> exp, OutputStream out) throws IOException {
		XSSFWorkbook wb = new XSSFWorkbook();
		XSSFSheet sheet = wb.createSheet(exp.getSheetName());
		Fieldelement[] fields = exp.getFieldInfo();
		int rownum = 0;

		CellStyle titleStyle = wb.createCellStyle();
		Font titleFont = wb.createFont();
		titleFont.setBold(true);
		titleFont.setFontHeightInPoints((short) 16);
		titleStyle.setFont(titleFont);
		titleStyle.setAlignment(HorizontalAlignment.CENTER);
		XSSFCell title = sheet.createRow(rownum++).createCell(0);
		title.setCellValue(exp.getExceportHeadName());
		title.setCellStyle(titleStyle);
		// A single column needs no merge, so a one-cell merge range is never created.
		if (fields.length > 1) {
			sheet.addMergedRegion(new CellRangeAddress(0, 0, 0, fields.length - 1));
		}

		boolean[] show = exp.isShowTitDetail();
		String[] details = { "期间：" + nvl(exp.getQj()), "生成时间：" + nvl(exp.getCreateSheetDate()),
				"生成人：" + nvl(exp.getCreateor()), "公司：" + nvl(exp.getCorpName()) };
		XSSFRow detailRow = null;
		int col = 0;
		// Only flagged items are written, packed left in the order period, time, creator, company.
		// For example, flags {true,false,true} put the period in column A and the creator in
		// column B. With no true flag there is no detail row, and the header becomes the second
		// row.
		for (int i = 0; show != null && i < show.length && i < details.length; i++) {
			if (show[i]) {
				if (detailRow == null) {
					detailRow = sheet.createRow(rownum++);
				}
				detailRow.createCell(col++).setCellValue(details[i]);
			}
		}

		CellStyle headStyle = wb.createCellStyle();
		Font headFont = wb.createFont();
		headFont.setBold(true);
		headStyle.setFont(headFont);
		headStyle.setAlignment(HorizontalAlignment.CENTER);
		XSSFRow head = sheet.createRow(rownum++);
		for (int i = 0; i < fields.length; i++) {
			XSSFCell cell = head.createCell(i);
			cell.setCellValue(fields[i].getName());
			cell.setCellStyle(headStyle);
			// POI column widths are in 1/256 of a character, so a width of 15 becomes 3840.
			sheet.setColumnWidth(i, fields[i].getWidth() * 256);
		}

		T[] data = exp.getData();
		if (data != null) {
			for (T vo : data) {
				XSSFRow row = sheet.createRow(rownum++);
				for (int i = 0; i < fields.length; i++) {
					Object value = vo == null ? null : vo.getAttributeValue(fields[i].getCode());
					XSSFCell cell = row.createCell(i);
					// For a null value or a null VO, the cell is still created but left empty.
					if (value == null) {
						continue;
					}
					if (fields[i].isIsdecimal()) {
						// Parses the value's text and rounds it half up; for example, 2.345 with 2
						// digits becomes 2.35. Text that is not a number throws
						// NumberFormatException and aborts the export.
						cell.setCellValue(new BigDecimal(value.toString())
								.setScale(fields[i].getDigit(), BigDecimal.ROUND_HALF_UP).doubleValue());
					} else {
						cell.setCellValue(value.toString());
					}
				}
			}
		}
		wb.write(out);
		// Closes only the workbook; the output stream stays open for the caller.
		wb.close();
	}

	private String nvl(String s) {
		return s == null ? "" : s;
	}
}
