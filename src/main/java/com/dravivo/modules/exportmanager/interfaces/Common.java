/*
 * Holds the border sides that PDF cell styles take when setting a border's width or colour.
 */
package com.dravivo.modules.exportmanager.interfaces;

/**
 * Types shared by the exporters.
 */
public interface Common {

	/**
	 * The sides of a cell border; ALL stands for all four.
	 */
	enum BorderSide {
		ALL,
		TOP,
		RIGHT,
		BOTTOM,
		LEFT
	}
}
