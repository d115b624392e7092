/*
 * Declares an empty public interface in the tax report package; it has no constants or methods.
 */
package com.cylaria.model.gl.taxrpt;

public interface ITaxReportConst {
}
