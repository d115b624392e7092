/*
 * Declares an empty public class in this package, with no fields or methods.
 */
package com.cylaria.action.cqtc;

public class CqtcZLBHConst {
}
