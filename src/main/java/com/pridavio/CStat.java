/*
 * Holds a short name, a full name and an integer value.
 */
package com.pridavio;

public class CStat {
	String is_short_name;
	String is_full_name;
	int ii_value;

	public CStat() {
		this.is_short_name = null;
		this.is_full_name = null;
		this.ii_value = 0;
	}

	/**
	 * The short name keeps the second char only when it is neither '\0' nor a space (32), e.g.
	 * ('C','A') gives "CA" and ('N',' ') gives "N"; ii_value stays 0.
	 */
	public CStat(char ac_near_name0, char ac_near_name1, String as_full_name) {
		char l_oFull[] = { ' ', ' ' };
		char l_oShort[] = { ' ' };

		l_oFull[0] = ac_near_name0;
		l_oShort[0] = ac_near_name0;
		if (ac_near_name1 == '\0' || ac_near_name1 == 32) {
			this.is_short_name = String.copyValueOf(l_oShort);
		} else {
			l_oFull[1] = ac_near_name1;
			this.is_short_name = String.copyValueOf(l_oFull);
		}

		this.is_full_name = as_full_name;
	}

	public CStat(String as_short_name, String as_full_name) {
		this.is_short_name = as_short_name;
		this.is_full_name = as_full_name;
	}
}
