/*
 * Lists the seven weekdays, Monday first, with ordinals running from 0 for MON to 6 for SUN.
 */
package com.ixtabex.network.model;

public enum DayOfWeekType {

	MON,
	TUE,
	WED,
	THU,
	FRI,
	SAT,
	SUN;

}
