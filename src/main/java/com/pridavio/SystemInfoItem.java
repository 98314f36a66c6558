/*
 * Holds one name/value pair for a system-information row, set once in the constructor.
 */
package com.pridavio;

public class SystemInfoItem
{
	String is_sys_info_name = null;
	String is_sys_info_value = null;

	SystemInfoItem(String is_name, String is_value)
	{
		is_sys_info_name = is_name;
		is_sys_info_value = is_value;
	}
}
